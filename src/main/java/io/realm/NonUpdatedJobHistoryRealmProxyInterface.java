/*
 * Declares Realm accessor pairs for a record that holds a pending job update. Plain fields hold
 * ints, Strings and text timestamps, and three lists of file paths are stored as RealmList of
 * RealmString wrappers. The User and SimpleLocation fields are typed as other Realm entities, so
 * this record refers to them as related objects.
 */
package io.realm;

import th.co.veltetor.nmlprodelivery.datatypes.RealmString;
import th.co.veltetor.nmlprodelivery.entities.SimpleLocation;
import th.co.veltetor.nmlprodelivery.entities.User;

public interface NonUpdatedJobHistoryRealmProxyInterface {
    /**
     * All job ids are held in one String, unlike the photo paths below, which are held as lists.
     */
    public String realmGet$jobIdsToBeUpdated();
    public void realmSet$jobIdsToBeUpdated(String value);
    public int realmGet$selectedComplacencyLevel();
    public void realmSet$selectedComplacencyLevel(int value);
    public int realmGet$targetRemarkCategoryId();
    public void realmSet$targetRemarkCategoryId(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public int realmGet$targetOrderStatus();
    public void realmSet$targetOrderStatus(int value);
    /**
     * The setter takes a whole RealmList of RealmString objects, not a list of plain Strings.
     */
    public RealmList<RealmString> realmGet$capturedPhotoFilePathList();
    public void realmSet$capturedPhotoFilePathList(RealmList<RealmString> value);
    public String realmGet$signingImageFilePath();
    public void realmSet$signingImageFilePath(String value);
    /**
     * checkInDate and checkOutDate are Strings, not Dates, so any date arithmetic needs parsing
     * first.
     */
    public String realmGet$checkInDate();
    public void realmSet$checkInDate(String value);
    public String realmGet$checkOutDate();
    public void realmSet$checkOutDate(String value);
    public int realmGet$totalJob();
    public void realmSet$totalJob(int value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public RealmList<RealmString> realmGet$capturedCheckInPhotoFilePathList();
    public void realmSet$capturedCheckInPhotoFilePathList(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$capturedCheckOutPhotoFilePathList();
    public void realmSet$capturedCheckOutPhotoFilePathList(RealmList<RealmString> value);
    public SimpleLocation realmGet$simpleLocation();
    public void realmSet$simpleLocation(SimpleLocation value);
}
