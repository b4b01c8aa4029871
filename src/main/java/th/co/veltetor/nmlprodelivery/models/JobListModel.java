/*
 * Loads JobDetail records from the local Realm for job list, barcode, customer, address and detail
 * views. Each public load method wraps a private query in Observable.fromCallable, runs it on an
 * IO thread and delivers the result on the Android main thread. Each query opens the default
 * Realm, detaches its results with copyFromRealm, then closes the Realm. All list queries filter
 * by the caller's order statuses. A non-empty free-text query adds the shared multi-field match
 * built by getRealmQueryJob.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;

public class JobListModel extends MvpModel {

    /**
     * Emits the jobs with the given statuses, newest id first; a null or empty query means no text
     * filter.
     */
    public void loadJobListByStatuses(Observer<List<JobDetail>> jobListObserver, int[] orderStatuses, String query) {
        Observable.fromCallable(() -> getJobList(orderStatuses, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobListObserver);
    }

    /**
     * Both branches sort by id descending, so a job with id 42 comes before id 17. The only
     * difference is whether the text match from getRealmQueryJob is applied.
     */
    private List<JobDetail> getJobList(int[] orderStatuses, String query) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList;
        if (query == null || query.isEmpty()) {
            jobList = realm.where(JobDetail.class)
                    .in("orderStatus", ArrayUtil.convert(orderStatuses))
                    .findAllSorted("id", Sort.DESCENDING);
        } else {
            jobList = getRealmQueryJob(query, realm, orderStatuses)
                    .findAllSorted("id", Sort.DESCENDING);
        }

        // copyFromRealm makes standalone copies so the list stays usable after close and on the
        // main thread.
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Works like loadJobListByStatuses but yields one job per barcode instead of every job.
     */
    public void loadJobBarcodeListByStatuses(Observer<List<JobDetail>> jobListObserver, int[] orderStatuses, String query) {
        Observable.fromCallable(() -> getBarcodeJobList(orderStatuses, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobListObserver);
    }

    /**
     * Sorts by barcode descending, then applies distinct on barcode, so three jobs sharing one
     * barcode produce a single entry.
     */
    private List<JobDetail> getBarcodeJobList(int[] orderStatuses, String query) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList;
        if (query == null || query.isEmpty()) {
            jobList = realm.where(JobDetail.class)
                    .in("orderStatus", ArrayUtil.convert(orderStatuses))
                    .findAllSorted("barcode", Sort.DESCENDING)
                    .distinct("barcode");
        } else {
            jobList = getRealmQueryJob(query, realm, orderStatuses)
                    .findAllSorted("barcode", Sort.DESCENDING)
                    .distinct("barcode");
        }

        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Emits the single job whose id equals jobId, as a detached copy.
     */
    public void loadJobById(int jobId, Observer<JobDetail> jobObserver) {
        Observable.fromCallable(() -> getJobDetailById(jobId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobObserver);
    }

    /**
     * The try/finally closes the Realm even when the lookup or the copy throws, so the error still
     * reaches the observer's onError.
     */
    private JobDetail getJobDetailById(int jobId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            JobDetail jobDetail = realm.where(JobDetail.class).equalTo("id", jobId).findFirst();
            return realm.copyFromRealm(jobDetail);
        } finally {
            realm.close();
        }
    }

    /**
     * The barcodes varargs array is passed straight to the query as the set of allowed barcodes.
     */
    public void loadJobByBarcode(int[] orderStatuses, Observer<List<JobDetail>> jobObserver, String ... barcodes) {
        Observable.fromCallable(() -> getJobListByBarcodes(orderStatuses, barcodes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobObserver);
    }

    /**
     * Matches jobs whose status is in orderStatuses and whose barcode is one of the given values,
     * newest id first. With barcodes {"A1","B2"}, a job with barcode "C3" is excluded.
     */
    private List<JobDetail> getJobListByBarcodes(int[] orderStatuses, String[] barcode) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .in("barcode", barcode)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * With a non-empty query, the text match is applied inside the barcode set. Otherwise this
     * delegates to loadJobByBarcode, which filters by status and barcode only.
     */
    public void loadJobListByBarcodeList(Observer<List<JobDetail>> jobListObserver, int[] orderStatuses, String query, String ... barcode) {
        if (query != null && !query.isEmpty()) {
            Observable.fromCallable(() -> getSearchedJobList(orderStatuses, query, barcode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobListObserver);
        } else {
            loadJobByBarcode(orderStatuses, jobListObserver, barcode);
        }
    }

    /**
     * Starts from getRealmQueryJob and narrows it to the given barcodes, so a job must match both
     * the text and one of the barcodes.
     */
    private List<JobDetail> getSearchedJobList(int[] orderStatuses, String query, String[] barcode) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = getRealmQueryJob(query, realm, orderStatuses)
                .in("barcode", barcode)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Picks the text-filtered or the plain query for one customer, using the same null-or-empty
     * test on query as the other load methods.
     */
    public void loadJobListByCustomerId(Observer<List<JobDetail>> jobListObserver, int[] orderStatuses, int customerId, String query) {
        if (query != null && !query.isEmpty()) {
            Observable.fromCallable(() -> getSearchedJobListByCustomerId(orderStatuses, customerId, query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobListObserver);
        } else {
            Observable.fromCallable(() -> getJobListByCustomerId(orderStatuses, customerId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobListObserver);
        }
    }

    /**
     * Returns the jobs of one customerId that have an allowed status, newest id first.
     */
    private List<JobDetail> getJobListByCustomerId(int[] orderStatuses, int customerId) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .equalTo("customerId", customerId)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Adds the customerId condition after the grouped text match, so both conditions must hold.
     */
    private List<JobDetail> getSearchedJobListByCustomerId(int[] orderStatuses, int customerId, String query) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = getRealmQueryJob(query, realm, orderStatuses)
                .equalTo("customerId", customerId)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * nameAddressQuery must equal receiverFullAddress exactly, while query is a substring search
     * over many fields.
     */
    public void loadJobListByNameAddress(Observer<List<JobDetail>> jobListObserver, int[] orderStatuses, String nameAddressQuery, String query) {
        if (query != null && !query.isEmpty()) {
            Observable.fromCallable(() -> getSearchedJobListByNameAddress(orderStatuses, nameAddressQuery, query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobListObserver);
        } else {
            Observable.fromCallable(() -> getJobListByNameAddress(orderStatuses, nameAddressQuery))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(jobListObserver);
        }
    }

    /**
     * equalTo compares case-sensitively by default, so "12 Main Rd" does not match a job stored as
     * "12 main rd".
     */
    private List<JobDetail> getJobListByNameAddress(int[] orderStatuses, String nameAddressQuery) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .equalTo("receiverFullAddress", nameAddressQuery)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * A job must have both the exact address and a text match.
     */
    private List<JobDetail> getSearchedJobListByNameAddress(int[] orderStatuses, String nameAddressQuery, String query) {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = getRealmQueryJob(query, realm, orderStatuses)
                .equalTo("receiverFullAddress", nameAddressQuery)
                .findAllSorted("id", Sort.DESCENDING);
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    /**
     * Returns a query that has not yet run: orderStatus must be in the set, and at least one
     * listed text field must contain query, ignoring case. The begin/end group joins the OR
     * alternatives into one condition next to the status filter. For example, query "0812" matches
     * a job whose contactTelephone contains it even if no other field does. Callers add further
     * conditions and a sort before running it.
     */
    private RealmQuery<JobDetail> getRealmQueryJob(String query, Realm realm, int[] orderStatuses) {
        return realm.where(JobDetail.class)
                .in("orderStatus", ArrayUtil.convert(orderStatuses))
                .beginGroup()
                .contains("jobNumber", query, Case.INSENSITIVE)
                .or().contains("barcode", query, Case.INSENSITIVE)
                .or().contains("customerName", query, Case.INSENSITIVE)
                .or().contains("goodsNumber", query, Case.INSENSITIVE)
                .or().contains("goodsDetails", query, Case.INSENSITIVE)
                .or().contains("goodsType", query, Case.INSENSITIVE)
                .or().contains("receiverName", query, Case.INSENSITIVE)
                .or().contains("receiverAddress", query, Case.INSENSITIVE)
                .or().contains("contactName", query, Case.INSENSITIVE)
                .or().contains("contactTelephone", query, Case.INSENSITIVE)
                .or().contains("contactEmail", query, Case.INSENSITIVE)
                .or().contains("reference1", query, Case.INSENSITIVE)
                .or().contains("reference2", query, Case.INSENSITIVE)
                .or().contains("reference3", query, Case.INSENSITIVE)
                .or().contains("remark", query, Case.INSENSITIVE)
                .endGroup();
    }

}
