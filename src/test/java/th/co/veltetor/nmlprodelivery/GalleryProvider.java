/*
 * A read-only content provider that serves files from one folder in the JVM temp directory. A
 * URI's last path segment names the file, and every URI is typed as JPEG. query answers null, and
 * insert, delete and update throw.
 */
package th.co.veltetor.nmlprodelivery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** The gallery app's provider on the device: serves its pictures (files in its own folder) read-only. */
public class GalleryProvider extends ContentProvider {

    static final String AUTHORITY = "com.android.gallery.pictures";

    static File folder() {
        return new File(System.getProperty("java.io.tmpdir"), "nml-gallery");
    }

    @Override
    public boolean onCreate() {
        // mkdirs returns false when the folder already exists, so isDirectory lets a repeated
        // onCreate still report success.
        return folder().mkdirs() || folder().isDirectory();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(folder(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
