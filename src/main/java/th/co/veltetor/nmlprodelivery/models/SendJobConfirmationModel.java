/*
 * Loads the stored remark categories in ascending dataSort order and passes them to the action on
 * the main thread.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;

public class SendJobConfirmationModel extends MvpModel {

    public void getRemarkCatalogList(Action1<List<RemarkCategory>> rejectCatalogObserver) {
        Observable.using(
                () -> Realm.getDefaultInstance(),
                realm -> {
                    // just emits before it completes, so the map below copies the results before
                    // using closes the Realm on completion.
                    return Observable.just(realm.where(RemarkCategory.class)
                            .findAllSorted("dataSort", Sort.ASCENDING));
                }, realm -> realm.close()
        )
        .map(RealmUtil::copyItemFromRealm)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(rejectCatalogObserver);
    }
}
