/*
 * Saves a drawn signature to an image file through the model and reports the file, or the failure,
 * back to the view. saveSigning asks the view for a target file and a bitmap, then hands both to
 * SaveImageModel with fileSigningObserver. mIsSavingFile blocks a second save until the observer
 * answers. If the answer comes while no view is attached, a pending flag is stored (with the
 * throwable, for errors) and updateView replays it on reattach.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.models.SaveImageModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.JobSigningView;

public class JobSigningPresenter extends MvpPresenter<SaveImageModel, JobSigningView> {

    private String mRemark;
    private File mSigningFile;
    private boolean mIsSavingFile;
    private boolean mShouldHandleOnSigningError;
    private boolean mShouldHandleOnSigningSucceed;
    private Throwable mSigningThrowable;

    private Observer<ImageInfoFile> fileSigningObserver = new Observer<ImageInfoFile>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            handleOnSigningError(e);
        }

        @Override
        public void onNext(ImageInfoFile imageInfoFile) {
            handleOnSigningSucceed();
        }
    };


    @Override
    protected void updateView() {
        // The next button follows whether the view reports a signature.
        view().onShouldEnableNextButton(
                view().isUserSigned()
        );

        // When both flags are set, the error is replayed and the success is not.
        if (mShouldHandleOnSigningError) {
            handleOnSigningError(mSigningThrowable);
        } else if (mShouldHandleOnSigningSucceed) {
            handleOnSigningSucceed();
        }
    }

    @Override
    protected SaveImageModel createModel() {
        return new SaveImageModel();
    }

    public void clearSigning() {
        view().onClearSigning();
    }

    /**
     * Returns early when detached or while a save is running. Throws NullPointerException when the
     * view supplies no file; when it supplies no bitmap, the new file is deleted first and then
     * the same exception is thrown.
     */
    public void saveSigning() {
        if (!isViewAttached()) {
            return;
        }
        if (mIsSavingFile) {
            return;
        }

        // The previous signature file is deleted, so a new save replaces it on disk.
        if (mSigningFile != null && mSigningFile.exists()) {
            mSigningFile.delete();
            mSigningFile = null;
        }

        mIsSavingFile = true;

        File existingFile = createFileDirectory();

        Bitmap signingBitmap = view().onCreatedSigningBitmap();
        mSigningFile = existingFile;

        if (signingBitmap == null) {
            clearSigningFile(true);
            throw new NullPointerException();
        }

        view().onShowLoadingImage();
        model().saveImageToFile(existingFile, signingBitmap, view().getSigningImageQuality(), fileSigningObserver);

    }

    /**
     * true deletes the file from disk; false only drops the reference, leaving the file in place.
     */
    public void clearSigningFile(boolean shouldDeleteFile) {
        if (mSigningFile != null) {
            if (shouldDeleteFile) {
                mSigningFile.delete();
            }
            mSigningFile = null;
        }
    }

    /**
     * An IOException from the view is printed and then surfaces as a NullPointerException, the
     * same result as the view returning null.
     */
    private File createFileDirectory() {
        File existingFile = null;
        try {
            existingFile = view().onCreatedSigningFile(model().getLoggedInUser());
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (existingFile == null) {
            throw new NullPointerException();
        }

        return existingFile;
    }

    /**
     * The saving flag is cleared even when detached, so a new save can start. When detached, only
     * the pending flag is set, and mSigningFile is reported on replay.
     */
    void handleOnSigningSucceed() {
        mIsSavingFile = false;
        if (!isViewAttached()) {
            mShouldHandleOnSigningSucceed = true;
            return;
        }
        if (mShouldHandleOnSigningSucceed) {
            mShouldHandleOnSigningSucceed = false;
        }
        view().onDismissLoadingImage();
        view().onReceivedFilePathImage(mSigningFile);
    }

    /**
     * The file is deleted before the attachment check, so a replayed error reports after the file
     * is gone. The throwable is kept until it is delivered, then cleared.
     */
    void handleOnSigningError(Throwable e) {
        mIsSavingFile = false;
        clearSigningFile(true);
        if (!isViewAttached()) {
            mShouldHandleOnSigningError = true;
            mSigningThrowable = e;
            return;
        }
        if (mShouldHandleOnSigningError) {
            mShouldHandleOnSigningError = false;
        }

        view().onDismissLoadingImage();
        view().onReceivedFilePathImageFailed(e);
        mSigningThrowable = null;
    }
}
