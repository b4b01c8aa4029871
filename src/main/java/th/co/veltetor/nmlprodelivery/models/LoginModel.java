/*
 * Logs in against the remote service and keeps at most the latest logged-in user in the local
 * Realm. login maps the response to a User or null, clears the stored users and saves a successful
 * user with a fresh sync time. It then delivers the result on the main thread.
 * getValidatedLoggedInUser checks the stored user before it is used.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Realm;

import java.util.Date;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;

public class LoginModel extends MvpModel {

    public void login(Observer<User> userObserver, String username, String password) {
        HttpManager.getDefaultInstance().getDefaultService().login(username, password)
                .map(loginResult -> {
                    // Only the first status entry is checked, and only the first data entry is
                    // used. Any other status makes the stream emit null, which the observer
                    // receives as the result.
                    if (loginResult.getStatus().get(0).getEnStatus().equals("success")) {
                        return loginResult.getData().get(0);
                    }
                    return null;
                })
                .doOnNext(user -> deleteAllUsers())
                .doOnNext(user -> {
                    if (user != null) {
                        saveUserToDatabase(user);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userObserver);
    }

    private void deleteAllUsers() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> realm.where(User.class).findAll().deleteAllFromRealm());
        realm.close();
    }

    private void saveUserToDatabase(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Sets the sync time on the object inside the transaction, before insertOrUpdate
            // writes it, so the stored record carries the login time.
            user.setLastSyncDate(new Date(System.currentTimeMillis()));
            r.insertOrUpdate(user);
        });
        realm.close();
    }

    /**
     * Returns null when there is no stored user, when routeLineId is zero or negative, or when
     * routeLineName is null; otherwise returns the stored user.
     */
    public User getValidatedLoggedInUser() {
        // A user is valid only with an assigned route line
        User user = getLoggedInUser();
        if (user == null) {
            return null;
        } else if (user.getRouteLineId() <= 0) {
            return null;
        } else if (user.getRouteLineName() == null) {
            return null;
        }
        return user;
    }
}
