/*
 * Contract for a job photo-capture screen, extending the MvpView marker. Its getters and is-check
 * hand the caller the values it needs, such as permission strings, the action type, a capture
 * limit, photo quality and image file access. Its void callbacks take results to show, such as
 * capture counts, button enable states, dialogs and photo list changes.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.entities.User;

public interface CaptureJobPhotoView extends MvpView {

  String getWriteStoragePermission();

  void onRequestRuntimePermissions(String[] permissionRequestStrings);

  boolean isPermissionsGranted(String[] permissionRequestStrings);

  void onShowRemoveCapturedPhotoDialog();

  void onStartCamera(File photoFile);

  void onFetchedCapturedLimitOnServer();

  void onShouldEnableCapturePhotoButton(boolean isFlag);

  void onShouldEnableChoosePhotoButton(boolean isFlag);

  void onStartChoosePhotos();

  void onShowLoadingPhotoProgressDialog();

  void onHideProgressDialog();

  void onRemarkTextChanged(String remark);

  int getActionType();

  int getMaximumCapturedLimit();

  String getUriAbsolutePath(String imagePath);

  int getCapturedPhotoQuality();

  ImageInfoFile getImageInfoByPosition(int position);

  /**
   * Declared to throw IOException, so callers that open a descriptor for an image path must handle
   * that failure.
   */
  ParcelFileDescriptor getUriParcelFileDescriptor(String imagePath) throws IOException;

  /**
   * Takes the User and may throw IOException; the File it returns is the same type that
   * onStartCamera accepts.
   */
  File onCreateFilePhoto(User user) throws IOException;

  void onAddCapturedPhotoToList(ImageInfoFile photoImageInfo);

  void onSendAllPhoto(List<File> photoFileList);

  void onShowTotalPhotoCaptured(int size, int maximumCapturedPhoto);

  void onRemoveCapturedPhotoFromList(ImageInfoFile imageInfoFile);

  void onShouldEnableActionButton(boolean isFlag);
}
