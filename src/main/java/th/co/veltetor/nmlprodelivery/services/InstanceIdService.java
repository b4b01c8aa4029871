/*
 * When Firebase issues a new instance token, stores it in the single UserToken Realm record and
 * schedules a background task to upload it.
 */
package th.co.veltetor.nmlprodelivery.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.realm.Realm;

import th.co.veltetor.nmlprodelivery.MainApplication;
import th.co.veltetor.nmlprodelivery.entities.UserToken;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;

public class InstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        this.saveTokenToDatabase(token);
        this.saveTokenToServer();
    }

    private void saveTokenToDatabase(String token) {
        // A null or empty token skips the database write, but onTokenRefresh still schedules the
        // upload.
        if (token == null || token.isEmpty()) return;

        Realm realm = RealmUtil.getRealmInstance(RealmUtil.REALM_CONSTANT_NAME, MainApplication.getRealmEncryptKey());
        // The first existing record is reused, so repeated refreshes overwrite one token instead
        // of adding rows.
        UserToken userToken = realm.where(UserToken.class).findFirst();

        if (userToken == null)
            userToken = new UserToken();

        // A Realm object returned by a query can only be changed inside a write transaction, so
        // setToken comes after beginTransaction.
        realm.beginTransaction();
        userToken.setToken(token);
        realm.insertOrUpdate(userToken);
        realm.commitTransaction();
        realm.close();
    }

    private void saveTokenToServer() {
        // The upload runs as a scheduled task rather than directly from this service
        GcmNetworkManager.getInstance(this).schedule(TokenUpdaterTaskService.runTask());
    }
}
