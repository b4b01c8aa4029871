/*
 * Copies a file descriptor's content into a file over NIO channels and closes Closeables quietly.
 * It also deletes single files, every file in a directory tree, or only files of a given age and
 * extension. The recursive cleaners go into subdirectories but never delete the directories
 * themselves.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil {

    /**
     * Transfers the whole source from offset 0. On IOException the partly written destination is
     * deleted and false is returned. Both streams and the passed ParcelFileDescriptor are always
     * closed, so the caller must not reuse the descriptor.
     */
    public static boolean copy(ParcelFileDescriptor sourceDescFile, File destinationFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(sourceDescFile.getFileDescriptor());
            outputStream = new FileOutputStream(destinationFile);
            FileChannel source = inputStream.getChannel();
            FileChannel destination = outputStream.getChannel();
            source.transferTo(0, source.size(), destination);
        } catch (IOException e) {
            destinationFile.delete(); //delete copied-because-error file.
            e.printStackTrace();
            return false;
        } finally {
            closeCloseable(inputStream);
            closeCloseable(outputStream);
            closeCloseable(sourceDescFile);
        }
        return true;
    }

    /**
     * Null is ignored, and close failures are only printed.
     */
    public static void closeCloseable(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteIfExists(String fullPath) {
        File file = new File(fullPath);
        return deleteIfExists(file);
    }

    public static boolean deleteIfExists(File file) {
        return file.exists() && file.delete();
    }

    public static void cleanDirectory(File sourceFile) {
        if (!sourceFile.exists()) {
            return;
        }
        for (File file : sourceFile.listFiles()) {
            if (file.isDirectory()) {
                cleanDirectory(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * Deletes a file when it is older than cleanStaleGapInMillis and its lowercased extension
     * equals one of extensions, so pass the extensions in lowercase. With a one-day gap of
     * 86400000, "IMG.JPG" modified two days ago matches "jpg" and is deleted.
     */
    public static void cleanStaleDirectoryWithSpecificExtensions(File sourceFile, long cleanStaleGapInMillis, String... extensions) {
        if (!sourceFile.exists()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        for (File file : sourceFile.listFiles()) {
            if (file.isDirectory()) {
                cleanStaleDirectoryWithSpecificExtensions(file, cleanStaleGapInMillis, extensions);
                continue;
            }
            String extension = getExtension(file.getName());
            long lastModifiedTime = file.lastModified();
            boolean isNeedClean = (currentTime - lastModifiedTime) > cleanStaleGapInMillis;
            if (isNeedClean) {
                for (String ext : extensions) {
                    if (extension.equals(ext)) {
                        file.delete();
                        break;
                    }
                }
            }
        }
    }

    public static String getExtension(String name) {
        // Returns the text after the last dot, lowercased. With no dot, lastIndexOf gives -1 and
        // the whole name is used, so "README" gives "readme".
        int dotIndex = name.lastIndexOf(".");
        return name.substring(dotIndex + 1).toLowerCase();
    }
}
