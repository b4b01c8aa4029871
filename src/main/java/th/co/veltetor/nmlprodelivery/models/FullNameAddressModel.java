/*
 * Supplies the distinct receiver full-address strings of stored jobs for a pick list, optionally
 * narrowed by a search text. Each public call queries Realm on an IO thread, sorts by
 * receiverFullAddress ascending and keeps one job per address. It then detaches the rows and maps
 * them to their address strings through a shared transformer. The observer gets one list on the
 * main thread.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;

public class FullNameAddressModel extends MvpModel implements SimpleItemListModel<String> {

    @Override
    public void loadList(Observer<List<String>> fullNameAddressObserver, int[] orderStatuses) {
        // The observer receives a single List<String>, or onError if the query fails.
        Observable.fromCallable(() -> getFullNameAddressList(orderStatuses))
                .compose(composeReceiverFullAddressList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fullNameAddressObserver);
    }

    @Override
    public void searchList(Observer<List<String>> fullNameAddressObserver, String searchQuery, int[] orderStatuses) {
        Observable.fromCallable(() -> getSearchedFullNameAddressList(searchQuery, orderStatuses))
                .compose(composeReceiverFullAddressList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fullNameAddressObserver);
    }

    /**
     * Filters by orderStatus in the given set and then keeps one job per address, so two jobs for
     * the same address collapse to one entry in the list.
     */
    private List<JobDetail> getFullNameAddressList(int[] orderStatuses) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .findAllSorted("receiverFullAddress", Sort.ASCENDING)
                .distinct("receiverFullAddress");
        // Detaching with copyFromRealm lets the list outlive realm.close() and cross to the main
        // thread.
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * The search is a case-insensitive substring match on the address itself, so "main road"
     * matches "12 MAIN ROAD, Bangkok".
     */
    private List<JobDetail> getSearchedFullNameAddressList(String searchQuery, int[] orderStatuses) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .contains("receiverFullAddress", searchQuery, Case.INSENSITIVE)
                .findAllSorted("receiverFullAddress", Sort.ASCENDING)
                .distinct("receiverFullAddress");
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    private Observable.Transformer<List<JobDetail>, List<String>> composeReceiverFullAddressList() {
        // Unpacks each job to its receiverFullAddress and collects the strings back into one list;
        // an empty result gives an empty list.
        return customerObservable -> customerObservable
                .flatMap(Observable::from)
                .map(JobDetail::getReceiverFullAddress)
                .toList();
    }
}
