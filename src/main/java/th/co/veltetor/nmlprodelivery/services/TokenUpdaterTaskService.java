/*
 * Reports the user's route line and stored messaging token to the server as a one-off GCM network
 * task. runTask builds the task for a caller to schedule. onRunTask reads the User from the
 * default Realm and the UserToken from the encrypted constant Realm. It then sends both in one
 * synchronous call and maps the outcome to a GCM result code.
 */
package th.co.veltetor.nmlprodelivery.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import th.co.veltetor.nmlprodelivery.MainApplication;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.entities.UserToken;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;

public class TokenUpdaterTaskService extends GcmTaskService {

    private static final String TOKEN_UPDATER = "TOKEN_UPDATER";

    /**
     * The task runs once a network is connected, within 0 to 300 seconds (5 * 60);
     * setUpdateCurrent(false) keeps an already queued task with the same tag.
     */
    public static OneoffTask runTask() {
        return new OneoffTask.Builder()
                .setService(TokenUpdaterTaskService.class)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setTag(TOKEN_UPDATER)
                .setExecutionWindow(0L, 5L * 60L)
                .setUpdateCurrent(false)
                .build();
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        User user = findCopiedFirst(User.class);
        Realm constantRealm = RealmUtil.getRealmInstance(RealmUtil.REALM_CONSTANT_NAME, MainApplication.getRealmEncryptKey());
        UserToken userToken = RealmUtil.findCopiedFirst(constantRealm, UserToken.class);
        constantRealm.close();
        // Without a user or a token, every pending task of this service is cancelled and no retry
        // is requested.
        if (user == null || userToken == null) {
            GcmNetworkManager.getInstance(this).cancelAllTasks(TokenUpdaterTaskService.class);
            return GcmNetworkManager.RESULT_FAILURE;
        }

        Call<NetworkResult> caller = HttpManager.getDefaultInstance().getDefaultService()
                .updateRouteLineAndMessagingToken(user.getUserId(), user.getLoginName(), user
                        .getRouteLineId(), user.getToken(), userToken.getToken());

        Response<NetworkResult> result;
        try {
            // An HTTP error status gives failure with no retry, while an IOException asks GCM to
            // reschedule.
            result = caller.execute();

            if (!result.isSuccessful()) {
                return GcmNetworkManager.RESULT_FAILURE;
            }

        } catch (IOException e) {
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }

        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Opens the default Realm, does one RealmUtil.findCopiedFirst lookup and closes the Realm
     * before returning the result.
     */
    private <E extends RealmModel> E findCopiedFirst(Class<E> clazz) {
        Realm realm = Realm.getDefaultInstance();
        E copyItem = RealmUtil.findCopiedFirst(realm, clazz);
        realm.close();

        return copyItem;
    }
}
