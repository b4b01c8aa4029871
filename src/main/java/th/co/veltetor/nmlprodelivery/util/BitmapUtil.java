/*
 * Rotates, downscales, encodes and saves Android bitmaps. Rotation reads the EXIF orientation tag
 * and turns it into degrees. Downscaling picks a whole-number shrink factor from the image size
 * and a longest-side limit. It either shrinks a decoded bitmap through scaleByFactor and then
 * scale, or sets BitmapFactory density options so the image is shrunk while it decodes. Several
 * methods recycle the bitmap they receive after making a new one or compressing it, so callers
 * must keep only the returned value.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getSimpleName();

    public static Bitmap rotate(Bitmap bitmap, String imageFilePath) {
        return rotate(bitmap, getOrientation(imageFilePath));
    }

    /**
     * Rotates about the centre, and 0 degrees returns the same instance. On success the input is
     * recycled. If allocation throws OutOfMemoryError, the input is returned unrotated and still
     * usable.
     */
    public static Bitmap rotate(Bitmap oldBitmap, float degrees) {
        if (degrees == 0) {
            //no need to rotate
            return oldBitmap;
        }
        //rotate if needed
        final int oldWidth = oldBitmap.getWidth();
        final int oldHeight = oldBitmap.getHeight();
        final float px = oldWidth / 2f;
        final float py = oldHeight / 2f;
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees, px, py);
        try {
            Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldWidth, oldHeight, matrix, true);
            oldBitmap.recycle();
            return newBitmap;
        } catch (OutOfMemoryError e) {
            return oldBitmap;
        }
    }

    /**
     * An input that already fits both bounds comes back untouched. Otherwise it is drawn through a
     * filtered canvas scaled by newWidth/width and newHeight/height into a new ARGB_8888 bitmap,
     * and then the input is recycled. For 4000x3000 to 1000x750, both scales are 0.25.
     */
    public static Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        final float width = bitmap.getWidth();
        final float height = bitmap.getHeight();
        if (width <= newWidth && height <= newHeight) {
            return bitmap;
        }
        final float scaleX = newWidth / width;
        final float scaleY = newHeight / height;
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setDither(true);
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * If both sides are within longestSide, nothing is shrunk. Otherwise each side is
     * integer-divided by factor, so 3000x2000 with factor 3 becomes 1000x666, which scale then
     * draws.
     */
    public static Bitmap scaleByFactor(Bitmap bitmap, int longestSide, int factor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= longestSide && height <= longestSide) {
            //keep same size when original image size is lower than desired size
            return bitmap;
        }
        width = width / factor;
        height = height / factor;
        return scale(bitmap, width, height);
    }

    public static Bitmap scaleMaintainingRatio(Bitmap bitmap, int longestSide) {
        // With a power-of-two factor, 3000x2000 and longestSide 1024 give a factor of 4 and a
        // 750x500 result.
        final int factor = getScaleFactorOfTwo(bitmap.getWidth(), bitmap.getHeight(), longestSide);
        return scaleByFactor(bitmap, longestSide, factor);
    }

    public static Bitmap scaleIgnoreRatio(Bitmap bitmap, int longestSide) {
        // Uses the smallest whole factor, so the same 3000x2000 with 1024 gives 3 and a 1000x666
        // result.
        final int factor = getScaleFactorIgnoreRatio(bitmap.getWidth(), bitmap.getHeight(), longestSide);
        return scaleByFactor(bitmap, longestSide, factor);
    }

    public static Bitmap scaleIgnoreRatio(File imageFile, int longestSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels. The second
        // pass decodes at the density ratio chosen in calculateScaledBitmapOptions.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
        calculateScaledBitmapOptions(longestSide, opts);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
    }

    public static Bitmap scaleIgnoreRatio(FileDescriptor fileDescriptor, int longestSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
        calculateScaledBitmapOptions(longestSide, opts);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
    }

    /**
     * BitmapFactory scales by inTargetDensity/inDensity, so the image shrinks by about 1/scale. A
     * 4000-wide image with scale 4 gets 1000/4000, a quarter of its size.
     */
    private static void calculateScaledBitmapOptions(int longestSide, BitmapFactory.Options opts) {
        final int width = opts.outWidth;
        final int height = opts.outHeight;
        final int scale = getScaleFactorIgnoreRatio(width, height, longestSide);
        opts.inDensity = width;
        opts.inTargetDensity = width / scale;
    }

    /**
     * An unreadable file yields 0, which makes rotate return the bitmap unchanged.
     */
    public static float getOrientation(String imageFilePath) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(imageFilePath);
        } catch (IOException e) {
            return 0;
        }
        final int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        return exifToDegrees(exifOrientation);
    }

    /**
     * EXIF orientation tag to corresponding Android degrees
     */
    private static int exifToDegrees(int exifOrientation) {
        // Only the three pure rotations map to degrees. Mirrored, transposed, normal or undefined
        // orientations all give 0.
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                break;
        }
        return 0;
    }

    /**
     * A missing file throws IllegalArgumentException and an undecodable one throws
     * NullPointerException. The decoded bitmap is recycled inside toByteArray.
     */
    public static String toBase64(File imageFile, Bitmap.CompressFormat compressFormat, int quality) {
        if (!imageFile.exists()) {
            throw new IllegalArgumentException("File path: " + imageFile.getAbsolutePath() + " Not exists.");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new NullPointerException("File" + imageFile.getAbsolutePath() + " cannot be decoded to bitmap.");
        }
        return toBase64(bitmap, compressFormat, quality);
    }

    public static String toBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        // Base64.DEFAULT breaks the output into lines with newline characters.
        return Base64.encodeToString(toByteArray(bitmap, compressFormat, quality), Base64.DEFAULT);
    }

    /**
     * The bitmap is recycled after compression, so the caller must not draw or reuse it.
     */
    public static byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, bOutputStream);
        bitmap.recycle();
        return bOutputStream.toByteArray();
    }

    /**
     * The target must already exist or FileNotFoundException is thrown, and its contents are
     * overwritten. Flushing and then syncing the descriptor pushes the bytes to storage before
     * close. This method does not recycle the bitmap.
     */
    public static void saveToFile(File rawImageFile, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) throws IOException {
        if (!rawImageFile.exists()) {
            throw new FileNotFoundException("File in: " + rawImageFile.getAbsolutePath() + " is not exist.");
        }
        FileOutputStream fileOutputStream = new FileOutputStream(rawImageFile);
        try {
            BufferedOutputStream bStream = new BufferedOutputStream(fileOutputStream);
            bitmap.compress(compressFormat, quality /* ignored for PNG */, bStream);
            bStream.flush();
            fileOutputStream.getFD().sync();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Doubles factor until both sides divided by it fall below longestSide, and sides already
     * within the limit give 1. longestSide must be above zero, because a quotient is never below 0
     * and the loop would not end. For 4000x3000 and 1024 the factor goes 1, 2, 4, where 1000 and
     * 750 are both under 1024.
     */
    public static int getScaleFactorOfTwo(int height, int width, int longestSide) {
        int factor = 1;
        if (height > longestSide || width > longestSide) {
            while ((height / factor) >= longestSide || (width / factor) >= longestSide) {
                factor *= 2;
            }
        }
        return factor;
    }

    /**
     * Runs the same loop but steps by one, so 3000x2000 with 1024 stops at 3 (1000 and 666)
     * instead of 4.
     */
    public static int getScaleFactorIgnoreRatio(int height, int width, int longestSide) {
        int factor = 1;
        if (height > longestSide || width > longestSide) {
            while ((height / factor) >= longestSide || (width / factor) >= longestSide) {
                factor++;
            }
        }
        return factor;
    }
}
