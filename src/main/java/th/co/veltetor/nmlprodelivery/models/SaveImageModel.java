/*
 * Decodes an image, scales it with MAX_SIZE as the bound, optionally rotates it, and writes it as
 * JPEG. The file and final pixel size are reported to the observer on the main thread. Three entry
 * points read from a file descriptor, a file or an in-memory bitmap, and all of them write through
 * saveBitmapToFile.
 */
package th.co.veltetor.nmlprodelivery.models;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.util.BitmapUtil;

public class SaveImageModel extends MvpModel {
    
    private static final int MAX_SIZE = 4000;
    
    /** @param sourceParcelFileDescriptor closed once the bitmap is read
        @param sourceAbsolutePath used to rotate the bitmap, can be `null` or empty to skip rotate
        @param destinationFile is deleted if an error occurs
     */
    public void saveImageToFile(ParcelFileDescriptor sourceParcelFileDescriptor,
                                String sourceAbsolutePath,
                                File destinationFile,
                                int quality,
                                Observer<ImageInfoFile> imageInfoObserver) {
        // using closes the descriptor when the stream ends and swallows any close error.
        Observable.using(
                () -> sourceParcelFileDescriptor,
                parcelFileDescriptor -> Observable.just(BitmapUtil.scaleIgnoreRatio(parcelFileDescriptor.getFileDescriptor(), MAX_SIZE)),
                parcelFileDescriptor -> {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignore) {
                    }
                }
        )
        .map(bitmap -> {
            if (sourceAbsolutePath != null && !sourceAbsolutePath.isEmpty()) {
                return BitmapUtil.rotate(bitmap, sourceAbsolutePath);
            }
            return bitmap;
        })
        .map(bitmap -> saveBitmapToFile(bitmap, destinationFile, quality))
        .doOnError(throwable -> destinationFile.delete())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(imageInfoObserver);
    }

    public void saveImageToFile(File sourceFile,
                                int quality,
                                Observer<ImageInfoFile> imageInfoObserver) {
        // Overwrites sourceFile with the scaled and rotated JPEG; rotation always uses the file's
        // own path.
        Observable.fromCallable(() -> sourceFile)
                .map(file -> BitmapUtil.scaleIgnoreRatio(file, MAX_SIZE))
                .map(bitmap -> BitmapUtil.rotate(bitmap, sourceFile.getAbsolutePath()))
                .map(bitmap -> saveBitmapToFile(bitmap, sourceFile, quality))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageInfoObserver);
    }
    
    public void saveImageToFile(File sourceFile,
                                Bitmap targetBitmap,
                                int quality,
                                Observer<ImageInfoFile> imageInfoObserver) {
        // Writes the scaled bitmap to sourceFile without any rotation.
        Observable.fromCallable(() -> targetBitmap)
                .map(bitmap -> BitmapUtil.scaleIgnoreRatio(bitmap, MAX_SIZE))
                .map(bitmap -> saveBitmapToFile(bitmap, sourceFile, quality))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageInfoObserver);
    }

    private ImageInfoFile saveBitmapToFile(Bitmap bitmap, File destinationFile, int compressQuality) {
        // Width and height are read first because recycle frees the bitmap's pixels afterwards.
        ImageInfoFile imageInfo = new ImageInfoFile(destinationFile, bitmap.getWidth(), bitmap.getHeight());
        try {
            BitmapUtil.saveToFile(destinationFile, bitmap, Bitmap.CompressFormat.JPEG, compressQuality);
            // Recycled only after a successful write.
            bitmap.recycle();
        } catch (IOException e) {
            // Exceptions.propagate wraps the checked IOException as unchecked so the enclosing map
            // delivers it to onError. In the descriptor overload that error also deletes the
            // destination file.
            throw Exceptions.propagate(e);
        }
        return imageInfo;
    }

}
