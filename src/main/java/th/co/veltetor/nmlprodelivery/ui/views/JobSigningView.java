/*
 * Signing screen contract: the caller can check whether the user signed, get a bitmap, an image
 * quality and a target file, and receive either the signed file path or a failure. Loading and
 * next-button callbacks cover the steps in between.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import th.co.veltetor.nmlprodelivery.entities.User;

public interface JobSigningView extends MvpView {

  void onClearSigning();

  boolean isUserSigned();

  Bitmap onCreatedSigningBitmap();

  int getSigningImageQuality();

  /**
   * Declared to throw IOException, so building the signing file for a User can fail and callers
   * must handle that.
   */
  File onCreatedSigningFile(User user) throws IOException;

  void onReceivedFilePathImage(File signedFileImage);

  void onReceivedFilePathImageFailed(Throwable throwable);

  void onShowLoadingImage();

  void onDismissLoadingImage();

  void onShouldEnableNextButton(boolean isFlag);
}
