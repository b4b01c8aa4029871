/*
 * Builds a customer list from locally stored jobs, optionally narrowed by a customer name search.
 * Each public call runs a Realm query on an IO thread and detaches the matching JobDetail rows. A
 * shared transformer then turns each row into a Customer, and the observer gets one list on the
 * Android main thread.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Case;
import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;

public class CustomerListModel extends MvpModel implements SimpleItemListModel<Customer> {

    @Override
    public void loadList(Observer<List<Customer>> customerListObserver, int[] orderStatuses) {
        // Because of subscribeOn, the Realm read in getCustomerList runs on an IO thread. The
        // observer receives one list through onNext, or onError if the query throws.
        Observable.fromCallable(() -> getCustomerList(orderStatuses))
                .compose(composeCustomerResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerListObserver);
    }

    @Override
    public void searchList(Observer<List<Customer>> customerListObserver, String searchQuery, int[] orderStatuses) {
        Observable.fromCallable(() -> getSearchedCustomerList(searchQuery, orderStatuses))
                .compose(composeCustomerResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerListObserver);
    }

    /**
     * Keeps jobs whose orderStatus is in the given set and returns one job per customerId, so a
     * customer with five matching jobs still appears once.
     */
    private List<JobDetail> getCustomerList(int[] orderStatuses) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .distinct("customerId");
        // copyFromRealm makes standalone copies, so the rows stay readable after realm.close() and
        // on the main thread.
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Same as getCustomerList, plus a case-insensitive substring match on customerName; for
     * example "abc" matches a job for "ABC Trading".
     */
    private List<JobDetail> getSearchedCustomerList(String searchQuery, int[] orderStatuses) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .contains("customerName", searchQuery, Case.INSENSITIVE)
                .distinct("customerId");
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    private Observable.Transformer<List<JobDetail>, List<Customer>> composeCustomerResult() {
        // Flattens the job list into single items, builds a Customer from each, and gathers them
        // back into one list, so an empty job list yields an empty customer list.
        return customerObservable -> customerObservable
                .flatMap(Observable::from)
                .map(Customer::new)
                .toList();
    }
}
