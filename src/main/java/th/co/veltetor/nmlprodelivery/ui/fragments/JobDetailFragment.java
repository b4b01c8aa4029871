/*
 * Shows one delivery job's details on screen. newInstance packs the job and an up-button flag into
 * the fragment arguments, onCreate reads them back, and onCreateView inflates the data-bound
 * layout and sets the toolbar from the job. When onShowDetail is called through the view
 * interface, it turns the job into five sections of header/value rows, formats each with TextUtil
 * using ": " as separator, and fills five HeaderMessage views. mBinding exists only between
 * onCreateView and onDestroyView, so onShowDetail must run inside that window.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobDetailBinding;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.presenter.jobs.JobDetailPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage;
import th.co.veltetor.nmlprodelivery.ui.views.JobDetailView;
import th.co.veltetor.nmlprodelivery.util.DateUtil;
import th.co.veltetor.nmlprodelivery.util.TextUtil;

public class JobDetailFragment extends MvpFragment<JobDetailPresenter, JobDetailView> implements JobDetailView {

    /**
     * The job and flag travel in the argument Bundle rather than in fields so they survive the
     * fragment being re-created; init reads them back with the same two keys.
     */
    public static JobDetailFragment newInstance(JobDetail job, boolean shouldShowUpButton) {
        JobDetailFragment fragment = new JobDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_JOB_DETAIL, job);
        bundle.putBoolean(KEY_SHOULD_SHOW_UP_BUTTON, shouldShowUpButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected JobDetailPresenter initPresenter() {
        return new JobDetailPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(JobDetailPresenter presenter) {

    }

    /**
     * Shared by newInstance and init; changing one key without the other makes init read null for
     * the job or false for the flag.
     */
    private static final String KEY_JOB_DETAIL = "JOB_DETAIL";
    private static final String KEY_SHOULD_SHOW_UP_BUTTON = "SHOULD_SHOW_UP_BUTTON";

    /**
     * Locale.US fixes the calendar and digits whatever the device locale, so a Thai locale does
     * not switch the year to the Buddhist calendar; output is day/month/four-digit year then
     * 24-hour time.
     */
    private static final SimpleDateFormat JOB_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);

    private JobDetail mSelectedJob;
    private boolean mShouldShowUpButton;
    private FragmentJobDetailBinding mBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so mSelectedJob is set when initInstances uses it; a fragment
        // built without newInstance has no arguments and fails here.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the parent
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_detail, parent, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void init() {
        Bundle bundle = getArguments();
        mSelectedJob = bundle.getParcelable(KEY_JOB_DETAIL);
        mShouldShowUpButton = bundle.getBoolean(KEY_SHOULD_SHOW_UP_BUTTON);
    }

    private void initInstances(Bundle savedInstanceState) {
        getToolbarCommunicator().setTitle(mSelectedJob.getJobNumber());
        getToolbarCommunicator().inflateMenu(-1);
        // The flag only ever turns the up button on; false leaves whatever state the toolbar
        // already had.
        if (mShouldShowUpButton) getToolbarCommunicator().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; a later onShowDetail call
        // would then throw on mBinding.
        this.mBinding = null;
    }

    private void setDetail(HeaderMessage headerMessage, CharSequence header, CharSequence detail) {
        headerMessage.setHeader(header);
        headerMessage.setMessage(detail);
        // A section whose formatted text is empty is hidden entirely; detail must not be null,
        // since length() is called on it.
        headerMessage.setVisibility(detail.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private CharSequence[][] getGeneralDetails(JobDetail job) {
        // Builds the styled "not synced" warning on every call even when unused; the three spans
        // cover the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
        // edge unstyled.
        SpannableString spannableString = new SpannableString(getString(R.string.job_not_synced_yet));
        int length = spannableString.length();
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last row has an empty header and carries the red warning only when the job's update
        // failed, otherwise an empty value; dates go through DateUtil with the shared format.
        return new CharSequence[][]{
                {getString(R.string.job_detail_general_job_number), job.getJobNumber()},
                {getString(R.string.job_detail_general_barcode), job.getBarcode()},
                {getString(R.string.job_detail_general_customer_name), job.getCustomerName()},
                {getString(R.string.job_detail_general_delivery_date), DateUtil.format(JOB_DATE_FORMAT, job.getDeliveryDate())},
                {getString(R.string.job_detail_receive_date), DateUtil.format(JOB_DATE_FORMAT, job.getReceiveDate())},
                {getString(R.string.job_detail_delivery_document_date), DateUtil.format(JOB_DATE_FORMAT, job.getDeliveryDocumentDate())},
                {getString(R.string.job_detail_created_date), DateUtil.format(JOB_DATE_FORMAT, job.getCreatedDateFromServer())},
                {getString(R.string.job_detail_general_remark), job.getRemark()},
                {"", job.isUpdatedFailed() ? spannableString : ""}
        };
    }

    /**
     * Numeric fields become text through String.valueOf, so a zero quantity or size shows as "0"
     * rather than an empty value.
     */
    private String[][] getGoodsDetails(JobDetail job) {
        return new String[][]{
                {getString(R.string.job_detail_goods_number), job.getGoodsNumber()},
                {getString(R.string.job_detail_goods_type), job.getGoodsType()},
                {getString(R.string.job_detail_goods_detail), job.getGoodsDetails()},
                {getString(R.string.job_detail_goods_quantity), String.valueOf(job.getQty())},
                {getString(R.string.job_detail_goods_weight), String.valueOf(job.getWeight())},
                {getString(R.string.job_detail_goods_width), String.valueOf(job.getWidth())},
                {getString(R.string.job_detail_goods_height), String.valueOf(job.getHigh())},
                {getString(R.string.job_detail_goods_length), String.valueOf(job.getLength())}
        };
    }

    private String[][] getReceiverDetails(JobDetail job) {
        return new String[][]{
                {getString(R.string.job_detail_receiver_name), job.getReceiverName()},
                {getString(R.string.job_detail_receiver_address), job.getReceiverAddress()}
        };
    }

    private String[][] getContactDetails(JobDetail job) {
        return new String[][]{
                {getString(R.string.job_detail_contact_name), job.getContactName()},
                {getString(R.string.job_detail_contact_address), job.getContactEmail()},
                {getString(R.string.job_detail_contact_telephone), job.getContactTelephone()}
        };
    }

    private String[][] getReferenceDetails(JobDetail job) {
        return new String[][]{
                {getString(R.string.job_detail_ref_ref_1), job.getReference1()},
                {getString(R.string.job_detail_ref_ref_2), job.getReference2()},
                {getString(R.string.job_detail_ref_ref_3), job.getReference3()}
        };
    }

    @Override
    public void onShowDetail(JobDetail job) {
        // All five sections use the same ": " separator between each header and its value.
        CharSequence generalDetail = TextUtil.getHeaderDetailFormat(": ", getGeneralDetails(job));
        CharSequence goodsDetail = TextUtil.getHeaderDetailFormat(": ", getGoodsDetails(job));
        CharSequence receiverDetail = TextUtil.getHeaderDetailFormat(": ", getReceiverDetails(job));
        CharSequence contactDetail = TextUtil.getHeaderDetailFormat(": ", getContactDetails(job));
        CharSequence referenceDetail = TextUtil.getHeaderDetailFormat(": ", getReferenceDetails(job));
        // Each formatted section goes to its own HeaderMessage in the binding, with a section
        // title read from resources.
        setDetail(mBinding.jobMainDetail, getString(R.string.job_detail_general_header), generalDetail);
        setDetail(mBinding.jobGoodsDetail, getString(R.string.job_detail_goods_header), goodsDetail);
        setDetail(mBinding.jobReceiverDetail, getString(R.string.job_detail_receiver_header), receiverDetail);
        setDetail(mBinding.jobContactDetail, getString(R.string.job_detail_contact_header), contactDetail);
        setDetail(mBinding.jobReferenceDetail, getString(R.string.job_detail_ref_header), referenceDetail);

    }

    @Override
    public void onShowNotFoundJob() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced.
        showSnackbarMessage(getString(R.string.job_detail_not_found), Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public JobDetail getJobDetail() {
        // Returns the job read from the arguments in onCreate; before onCreate this is still null.
        return mSelectedJob;
    }
}
