/*
 * Manages the photos attached to a job: it creates photo files, starts the camera or gallery
 * picker, saves images through SaveImageModel and keeps the saved entries in one of three lists.
 * Every save, from the gallery or from addPhoto, ends in mSaveCapturedPhotoObserver, which appends
 * to a list and then, with a view attached, shows the photo and refreshes the buttons through
 * addCapturedPhotoToList and checkButtonsState. updateView replays the current list into a newly
 * attached view and hides a progress dialog left pending by a finished save. removeSelectedPhoto
 * needs showRemovePhotoDialog to have stored a position first, and sendAllImages hands the files
 * of the current list to the view.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.models.SaveImageModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.CaptureJobPhotoView;

/**
 * One photo list is kept per action type 0, 1 and 2, and each method picks its list by
 * view().getActionType(), removeAllCapturedPhotoFile by its argument. Any other type does nothing.
 */
public class CaptureJobPhotoPresenter extends MvpPresenter<SaveImageModel, CaptureJobPhotoView> {

  /**
   * Entries are added only by the save observer and taken out only by removeCapturedPhoto or
   * removeAllCapturedPhotoFile, so each list holds the photos saved for its action type in save
   * order.
   */
  ArrayList<ImageInfoFile> mImageInfoFileList = new ArrayList<>();
  ArrayList<ImageInfoFile> mCheckInImageInfoFileList = new ArrayList<>();
  ArrayList<ImageInfoFile> mCheckOutImageInfoFileList = new ArrayList<>();

  /**
   * Set by every successful save, even one that finished with no view attached; updateView hides
   * the dialog once and clears the flag.
   */
  boolean mShouldHideProgressDialog;
  /**
   * Position picked in showRemovePhotoDialog, -1 when none is pending; removeSelectedPhoto throws
   * on -1 and resets it to -1 after removing.
   */
  int mSelectedRemovePhotoPosition = -1;

  @Override
  protected void updateView() {
    if (mShouldHideProgressDialog) {
      view().onHideProgressDialog();
      mShouldHideProgressDialog = false;
    }

    view().onFetchedCapturedLimitOnServer();
    // The buttons are set here as well because the loops below call checkButtonsState only when
    // the current list has entries.
    checkButtonsState();

    int actionType = view().getActionType();
    // Each stored photo is handed to the view again, and every call reports the full list size
    // rather than a running count, so with 3 photos the view is told 3 of the limit three times.
    if (actionType == 0) {
      //re-add captured photos to list
      final int size = mImageInfoFileList.size();
      for (int i = 0; i < size; i++) {
        ImageInfoFile capturedPhoto = mImageInfoFileList.get(i);
        addCapturedPhotoToList(capturedPhoto);
      }
    } else if (actionType == 1) {
      //re-add captured photos to list
      final int size = mCheckInImageInfoFileList.size();
      for (int i = 0; i < size; i++) {
        ImageInfoFile capturedPhoto = mCheckInImageInfoFileList.get(i);
        addCapturedPhotoToList(capturedPhoto);
      }
    } else if (actionType == 2) {
      //re-add captured photos to list
      final int size = mCheckOutImageInfoFileList.size();
      for (int i = 0; i < size; i++) {
        ImageInfoFile capturedPhoto = mCheckOutImageInfoFileList.get(i);
        addCapturedPhotoToList(capturedPhoto);
      }
    }
  }

  @Override protected SaveImageModel createModel() {
    return new SaveImageModel();
  }

  private void checkButtonsState() {
    int actionType = view().getActionType();

    // Only type 0 needs at least one photo for the action button; types 1 and 2 enable it always,
    // which lets them send an empty list.
    if (actionType == 0) {
      view().onShouldEnableActionButton(!mImageInfoFileList.isEmpty());

      // Capture and choose share one rule: with a limit of 5, four photos leave both enabled and
      // the fifth disables them.
      boolean shouldEnableCaptureButton = mImageInfoFileList.size() < view()
          .getMaximumCapturedLimit();
      view().onShouldEnableCapturePhotoButton(shouldEnableCaptureButton);
      view().onShouldEnableChoosePhotoButton(shouldEnableCaptureButton);
    } else if (actionType == 1) {
      view().onShouldEnableActionButton(true);
      boolean shouldEnableCaptureButton = mCheckInImageInfoFileList.size() < view()
          .getMaximumCapturedLimit();
      view().onShouldEnableCapturePhotoButton(shouldEnableCaptureButton);
      view().onShouldEnableChoosePhotoButton(shouldEnableCaptureButton);
    } else if (actionType == 2) {
      view().onShouldEnableActionButton(true);
      boolean shouldEnableCaptureButton = mCheckOutImageInfoFileList.size() < view()
          .getMaximumCapturedLimit();
      view().onShouldEnableCapturePhotoButton(shouldEnableCaptureButton);
      view().onShouldEnableChoosePhotoButton(shouldEnableCaptureButton);
    }
  }

  public void sendAllImages() {
    int actionType = view().getActionType();
    // Type 0 sends nothing when its list is empty, while types 1 and 2 send an empty list,
    // matching the action button that checkButtonsState keeps enabled for them.
    if (actionType == 0) {
      List<File> fileList;
      if (!mImageInfoFileList.isEmpty()) {
        // Only the File of each entry is passed on, in the order the saves finished.
        fileList = new ArrayList<>(mImageInfoFileList.size());

        final int size = mImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile capturedPhoto = mImageInfoFileList.get(i);
          fileList.add(capturedPhoto.getFile());
        }

        view().onSendAllPhoto(fileList);
      }
    } else if (actionType == 1) {
      List<File> fileList;
      if (!mCheckInImageInfoFileList.isEmpty()) {
        fileList = new ArrayList<>(mCheckInImageInfoFileList.size());

        final int size = mCheckInImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile capturedPhoto = mCheckInImageInfoFileList.get(i);
          fileList.add(capturedPhoto.getFile());
        }

        view().onSendAllPhoto(fileList);
      } else {
        //No image captured, send empty list
        view().onSendAllPhoto(new ArrayList<File>(0));
      }
    } else if (actionType == 2) {
      List<File> fileList;
      if (!mCheckOutImageInfoFileList.isEmpty()) {
        fileList = new ArrayList<>(mCheckOutImageInfoFileList.size());

        final int size = mCheckOutImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile capturedPhoto = mCheckOutImageInfoFileList.get(i);
          fileList.add(capturedPhoto.getFile());
        }

        view().onSendAllPhoto(fileList);
      } else {
        //No image captured, send empty list
        view().onSendAllPhoto(new ArrayList<File>(0));
      }
    }
  }

  public void remarkTextChanged(String input) {
    // The presenter keeps no copy of the remark; it only forwards it when a view is attached.
    if (isViewAttached()) {
      view().onRemarkTextChanged(input);
    }
  }

  /**
   * Takes a permission request result; only the first permission and its result are checked, and
   * choosing goes on only when that pair is the write storage permission and it was granted.
   */
  public void choosePhotosIfPermissionsGranted(String[] permissions, int[] grantResults) {
    if (permissions.length == 0) {
      return;
    }

    if (grantResults.length == 0) {
      return;
    }

    if (!permissions[0].equals(view().getWriteStoragePermission())) {
      //if permission not equal permission to write file to storage
      return;
    }

    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      //if user denied permission for writing file to storage
      return;
    }

    // choosePhotos checks the permission once more before opening the picker.
    choosePhotos();
  }

  public void choosePhotos() {
    final String[] permissions = {view().getWriteStoragePermission()};

    // Without the permission the picker is not opened here; a later call to
    // choosePhotosIfPermissionsGranted with a granted result comes back to this method.
    if (!view().isPermissionsGranted(permissions)) {
      //ask user for available write storage permission
      view().onRequestRuntimePermissions(permissions);
      return;
    }

    view().onStartChoosePhotos();
  }

  /**
   * Copies a gallery image into a newly created photo file; a null or empty uri, or a file that
   * cannot be created, ends the call with nothing shown.
   */
  public void addPhotoFromGallery(String uri) {
    if (uri == null || uri.isEmpty()) {
      return;
    }

    File destinationFile = createPhotoFile();
    if (destinationFile == null) {
      return;
    }

    try {
      // The descriptor, source path and quality all come from the view, and the model reports the
      // saved image to mSaveCapturedPhotoObserver like any other save.
      ParcelFileDescriptor parcelFileDescriptor = view().getUriParcelFileDescriptor(uri);
      String sourceAbsolutePath = view().getUriAbsolutePath(uri);
      model().saveImageToFile(parcelFileDescriptor, sourceAbsolutePath, destinationFile, view().getCapturedPhotoQuality(),
          mSaveCapturedPhotoObserver);
      // The dialog shown here is hidden by the observer on success or error, or by updateView
      // after a save finished while no view was attached.
      view().onShowLoadingPhotoProgressDialog();
    } catch (IOException e) {
      //unable to save to file
      view().onHideProgressDialog();
      e.printStackTrace();
    }
  }

  public void capturePhoto() {
    // The camera is given a file created beforehand; nothing starts if that file cannot be made.
    final File photoFile = createPhotoFile();
    if (photoFile == null) {
      //could not create photo file
      return;
    }

    view().onStartCamera(photoFile);
  }

  /**
   * An IOException from the view is swallowed and null returned, so each caller must check for
   * null, as addPhotoFromGallery and capturePhoto do.
   */
  private File createPhotoFile() {
    File photoFile = null;
    try {
      photoFile = view().onCreateFilePhoto(model().getLoggedInUser());
    } catch (IOException e) {
      e.printStackTrace();
    }

    return photoFile;
  }

  /**
   * Saves the image at photoFileName back into that same file at the view's quality, ending in the
   * same observer as gallery images, so both routes fill the current action type's list.
   */
  public void addPhoto(String photoFileName) {
    if (!isViewAttached()) {
      return;
    }

    int pictureQuality = view().getCapturedPhotoQuality();

    File destinationFile = new File(photoFileName);
    model().saveImageToFile(destinationFile, pictureQuality, mSaveCapturedPhotoObserver);
  }

  public void removeCapturedPhoto(ImageInfoFile imageInfoFile) {
    if (!isViewAttached()) {
      return;
    }

    // contains and remove rely on ImageInfoFile equality; an entry not in the current type's list
    // is ignored before any view or disk change.
    int actionType = view().getActionType();
    if (actionType == 0) {
      //check if given file is valid
      if (!mImageInfoFileList.contains(imageInfoFile)) {
        return;
      }
      // The view drops the item first, then the list entry and the file on disk go, and the count
      // shown is the new size, so 3 photos become 2 of the limit.
      view().onRemoveCapturedPhotoFromList(imageInfoFile);

      //remove image from list and delete a file
      mImageInfoFileList.remove(imageInfoFile);
      deleteCapturedPhotoFile(imageInfoFile.getFile().getAbsolutePath());

      view().onShowTotalPhotoCaptured(mImageInfoFileList.size(),
          view().getMaximumCapturedLimit());
    } else if (actionType == 1) {
      //check if given file is valid
      if (!mCheckInImageInfoFileList.contains(imageInfoFile)) {
        return;
      }
      view().onRemoveCapturedPhotoFromList(imageInfoFile);

      //remove image from list and delete a file
      mCheckInImageInfoFileList.remove(imageInfoFile);
      deleteCapturedPhotoFile(imageInfoFile.getFile().getAbsolutePath());

      view().onShowTotalPhotoCaptured(mCheckInImageInfoFileList.size(),
          view().getMaximumCapturedLimit());
    } else if (actionType == 2) {
      //check if given file is valid
      if (!mCheckOutImageInfoFileList.contains(imageInfoFile)) {
        return;
      }
      view().onRemoveCapturedPhotoFromList(imageInfoFile);

      //remove image from list and delete a file
      mCheckOutImageInfoFileList.remove(imageInfoFile);
      deleteCapturedPhotoFile(imageInfoFile.getFile().getAbsolutePath());

      view().onShowTotalPhotoCaptured(mCheckOutImageInfoFileList.size(),
          view().getMaximumCapturedLimit());
    }

    // Reached only after a removal, or when the action type is none of 0, 1 or 2.
    checkButtonsState();
  }

  /**
   * With shouldDelete false only the list is cleared, and the files stay on disk. The list is
   * picked by the given action type, so this also works while the view is detached.
   */
  public void removeAllCapturedPhotoFile(boolean shouldDelete, int actionType) {
    // No view method is called here, so photos and counts already shown by the view are not
    // updated by this method.
    if (actionType == 0) {
      if (shouldDelete) {
        //delete each file and remove from list
        final int size = mImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile imageInfoFile = mImageInfoFileList.get(i);
          // A failed File.delete is ignored; the list is cleared either way.
          imageInfoFile.getFile().delete();
        }
      }

      mImageInfoFileList.clear();
    } else if (actionType == 1) {
      if (shouldDelete) {
        //delete each file and remove from list
        final int size = mCheckInImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile imageInfoFile = mCheckInImageInfoFileList.get(i);
          imageInfoFile.getFile().delete();
        }
      }

      mCheckInImageInfoFileList.clear();
    } else if (actionType == 2) {
      if (shouldDelete) {
        //delete each file and remove from list
        final int size = mCheckOutImageInfoFileList.size();
        for (int i = 0; i < size; i++) {
          ImageInfoFile imageInfoFile = mCheckOutImageInfoFileList.get(i);
          imageInfoFile.getFile().delete();
        }
      }

      mCheckOutImageInfoFileList.clear();
    }
  }


  /**
   * Works by path alone and touches no list, so callers remove the list entry themselves; a
   * missing file is skipped.
   */
  public void deleteCapturedPhotoFile(String filePath) {
    File file = new File(filePath);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * Only updates the view: the entry must already be in the list, since the count shown is the
   * list's current size.
   */
  void addCapturedPhotoToList(final ImageInfoFile imageInfoFile) {
    int actionType = view().getActionType();
    if (actionType == 0) {
      //display captured image
      view().onAddCapturedPhotoToList(imageInfoFile);
      //show total number of captured image
      view().onShowTotalPhotoCaptured(mImageInfoFileList.size(), view().getMaximumCapturedLimit());
    } else if (actionType == 1) {
      //display captured image
      view().onAddCapturedPhotoToList(imageInfoFile);
      //show total number of captured image
      view().onShowTotalPhotoCaptured(mCheckInImageInfoFileList.size(), view().getMaximumCapturedLimit());
    } else if (actionType == 2) {
      //display captured image
      view().onAddCapturedPhotoToList(imageInfoFile);
      //show total number of captured image
      view().onShowTotalPhotoCaptured(mCheckOutImageInfoFileList.size(), view().getMaximumCapturedLimit());
    }

    checkButtonsState();
  }

  private Observer<ImageInfoFile> mSaveCapturedPhotoObserver = new Observer<ImageInfoFile>() {
    @Override public void onCompleted() {

    }

    // A failed save leaves every list unchanged and only hides the dialog.
    @Override public void onError(Throwable e) {
      //dismiss processing dialog
      view().onHideProgressDialog();
    }

    @Override public void onNext(ImageInfoFile imageInfoFile) {
      // The target list follows the action type when the save finishes, not when it started.
      int actionType = view().getActionType();
      if (actionType == 0) {
        mImageInfoFileList.add(imageInfoFile);
      } else if (actionType == 1) {
        mCheckInImageInfoFileList.add(imageInfoFile);
      } else if (actionType == 2) {
        mCheckOutImageInfoFileList.add(imageInfoFile);
      }

      // Set before the attach check so a save that finishes while no view is attached still has
      // its dialog hidden by updateView, which also shows the new entry.
      mShouldHideProgressDialog = true;
      if (!isViewAttached()) {
        //activity might be destroyed for some reasons
        return;
      }

      view().onHideProgressDialog();
      addCapturedPhotoToList(imageInfoFile);
    }
  };

  public void showRemovePhotoDialog(int selectedRemovePhotoPosition) {
    // The position is kept until removeSelectedPhoto uses it.
    mSelectedRemovePhotoPosition = selectedRemovePhotoPosition;
    view().onShowRemoveCapturedPhotoDialog();
  }

  public void removeSelectedPhoto() {
    if (mSelectedRemovePhotoPosition == -1) {
      throw new IllegalArgumentException("mSelectedRemovePhotoPosition must not be -1");
    }

    // The view turns the position into its entry, and removeCapturedPhoto drops it only if it
    // belongs to the current action type's list.
    ImageInfoFile selectedImageInfoFile =
        view().getImageInfoByPosition(mSelectedRemovePhotoPosition);
    removeCapturedPhoto(selectedImageInfoFile);

    //reset selected position
    mSelectedRemovePhotoPosition = -1;
  }
}
