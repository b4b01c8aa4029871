package th.co.veltetor.nmlprodelivery.datatypes;

import java.io.File;

/**
 * A saved image file with the pixel size of the bitmap written to it.
 */
public class ImageInfoFile {
    private final File file;
    private final int width;
    private final int height;

    public ImageInfoFile(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "ImageInfoFile{" +
                "file=" + file +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
