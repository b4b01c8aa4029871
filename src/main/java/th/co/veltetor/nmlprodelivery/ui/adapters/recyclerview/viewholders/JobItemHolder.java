/*
 * Row holder for a job in the job list. bind collects the job's fields into topic/value rows,
 * hands them to TextUtil.getHeaderDetailFormat with a colon divider, and shows the result in one
 * text view. The topic labels, the styling spans and the red not-synced notice are all built once
 * in the constructor and reused on every bind. The first row is a styled header of the barcode
 * with the delivery date after it. A left drawable can mark selection, and a tap on the row goes
 * to onItemClick with the row's current adapter position.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ViewJobItemBinding;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.managers.MySpannableStringBuilder;
import th.co.veltetor.nmlprodelivery.span.ForceLineSpan;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.util.DateUtil;
import th.co.veltetor.nmlprodelivery.util.TextUtil;
import th.co.veltetor.nmlprodelivery.util.TextViewUtil;

public class JobItemHolder extends BaseViewHolder {

    /**
     * Passed to TextUtil.getHeaderDetailFormat to separate each topic from its value.
     */
    private static final String JOB_DIVIDER = ": ";
    /**
     * Gives a two-digit day and month, a four-digit year and 24-hour time. Locale.US fixes the
     * calendar and digits whatever the device locale is.
     */
    private static final SimpleDateFormat JOB_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
    /**
     * These span instances are made once in initSpan and attached to each new header text that
     * bind builds.
     */
    private ForegroundColorSpan mDeliveryDateForegroundSpan;
    private AlignmentSpan.Standard mDeliveryDateAlignmentSpan;
    private RelativeSizeSpan mJobNumberSizeSpan;
    private UnderlineSpan mJobNumberUnderlineSpan;
    private RelativeSizeSpan mDeliveryDateSizeSpan;
    private ForceLineSpan mForceDateLineSpan;
    private StyleSpan mJobNumberStyleSpan;

    public ViewJobItemBinding mBinding;
    private Drawable mSelectedDrawable;
    private Drawable mDeselectedDrawable;
    private String mJobNumberTopic;
    private String mDeliveryDocumentDateTopic;
    private String mCustomerTopic;
    private String mGoodsDetailTopic;
    private String mQuantityTopic;
    private String mDirectionToTopic;
    private String mDirectionFromTopic;
    private String mReceiverNameTopic;
    private String mReceiverAddressTopic;
    private String mReceiveDateTopic;
    private String mCreatedDateTopic;
    private String mRef3Topic;
    private String mRemarkTopic;
    /**
     * Built once as red, underlined text at 1.2x size; it is shown as the last row only when the
     * job's update failed.
     */
    private SpannableString mNotSyncedMessage;

    public JobItemHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);

        mBinding = DataBindingUtil.bind(itemView);

        itemView.setOnClickListener(v -> onJobContentClick());

        Resources res = getResources();
        initTopics(res);
        initSpan();
        initNotSyncedMessageSpan(res);
    }

    private void initTopics(Resources res) {
        mRef3Topic = res.getString(R.string.job_detail_ref_ref_3);
        mJobNumberTopic = res.getString(R.string.job_number);
        mCustomerTopic = res.getString(R.string.customer);
        mGoodsDetailTopic = res.getString(R.string.goods_detail);
        mQuantityTopic = res.getString(R.string.job_quantity);
        mDirectionToTopic = res.getString(R.string.job_direction_deliver_to);
        mDirectionFromTopic = res.getString(R.string.job_direction_receive_back);
        mReceiverNameTopic = res.getString(R.string.receiver_name);
        mReceiverAddressTopic = res.getString(R.string.receiver_address);
        mRemarkTopic = res.getString(R.string.remark);
        mDeliveryDocumentDateTopic = res.getString(R.string.delivery_job_document_date);
        mReceiveDateTopic = res.getString(R.string.job_receive_date);
        mCreatedDateTopic = res.getString(R.string.job_created_date);
    }

    private void initNotSyncedMessageSpan(Resources res) {
        String notSynced = res.getString(R.string.job_not_synced_yet);
        mNotSyncedMessage = new SpannableString(notSynced);
        int length = mNotSyncedMessage.length();
        // Each span covers the whole string, from 0 to its length, and is exclusive at both ends,
        // so text added at either edge would not take the style.
        mNotSyncedMessage.setSpan(new RelativeSizeSpan(1.2f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotSyncedMessage.setSpan(new ForegroundColorSpan(Color.RED), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotSyncedMessage.setSpan(new UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void initSpan() {
        mJobNumberSizeSpan = new RelativeSizeSpan(1.2f);
        mJobNumberUnderlineSpan = new UnderlineSpan();
        mJobNumberStyleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        mDeliveryDateSizeSpan = new RelativeSizeSpan(0.9f);
        // ALIGN_OPPOSITE places the date on the side opposite the text start, which is the right
        // edge for left-to-right text.
        mDeliveryDateAlignmentSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
        mForceDateLineSpan = new ForceLineSpan(1);
        int colorAccent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        mDeliveryDateForegroundSpan = new ForegroundColorSpan(colorAccent);
    }

    public void bind(JobDetail jobDetail) {
        CharSequence[][] jobDetailMessage = getJobDetailMessage(jobDetail);
        CharSequence formattedJobDetail = TextUtil.getHeaderDetailFormat(JOB_DIVIDER, jobDetailMessage);
        mBinding.jobItemTextView.setText(formattedJobDetail);
    }

    private CharSequence[][] getJobDetailMessage(JobDetail jobDetail) {
        String direction = getDirectionType(jobDetail);
        MySpannableStringBuilder builder = getBarcodeHeaderStyled(jobDetail);
        CharSequence barcodeHeaderStyled = appendDeliveryDateStyled(builder, jobDetail);
        // An empty string instead of the notice keeps the last row in the array, blank, when the
        // job synced.
        CharSequence notSyncedStyled = jobDetail.isUpdatedFailed() ? mNotSyncedMessage : "";

        // The row order sets the display order: header, reference 3, the three dates, job number,
        // customer, goods, quantity, receiver with direction prefix, address, remark, and then the
        // not-synced notice. The header and notice rows have empty topics.
        return new CharSequence[][]{
                {"", barcodeHeaderStyled},
                {mRef3Topic, jobDetail.getReference3()},
                {mReceiveDateTopic, DateUtil.format(JOB_DATE_FORMAT, jobDetail.getReceiveDate())},
                {mDeliveryDocumentDateTopic, DateUtil.format(JOB_DATE_FORMAT, jobDetail.getDeliveryDocumentDate())},
                {mCreatedDateTopic,DateUtil.format(JOB_DATE_FORMAT, jobDetail.getCreatedDateFromServer())},
                {mJobNumberTopic, jobDetail.getJobNumber()},
                {mCustomerTopic, jobDetail.getCustomerName()},
                {mGoodsDetailTopic, jobDetail.getGoodsDetails()},
                {mQuantityTopic, String.valueOf(jobDetail.getQty())},
                {mReceiverNameTopic, TextUtil.concat(direction, " ", jobDetail.getReceiverName())},
                {mReceiverAddressTopic, jobDetail.getReceiverAddress()},
                {mRemarkTopic, jobDetail.getRemark()},
                {"", notSyncedStyled}
        };
    }

    /**
     * Direction type 1 maps to the deliver-to label, and any other value maps to the receive-back
     * label, wrapped in parentheses. For example, type 1 gives "(" + deliver-to label + ")", which
     * is then joined to the receiver name with a space.
     */
    private String getDirectionType(JobDetail jobDetail) {
        String directionType;
        if (jobDetail.getDirectionType() == 1) {
            directionType = mDirectionToTopic;
        } else {
            directionType = mDirectionFromTopic;
        }
        return TextUtil.concat("(", directionType, ")");
    }

    /**
     * Starts a fresh builder on each bind and appends the barcode with the job number spans:
     * bold-italic, underlined and 1.2x size.
     */
    private MySpannableStringBuilder getBarcodeHeaderStyled(JobDetail jobDetail) {
        MySpannableStringBuilder builder = new MySpannableStringBuilder();
        builder.append(jobDetail.getBarcode(), mJobNumberSizeSpan,mJobNumberUnderlineSpan,mJobNumberStyleSpan);
        return builder;
    }

    private CharSequence appendDeliveryDateStyled(MySpannableStringBuilder builder, JobDetail jobDetail) {
        // The newline carries ForceLineSpan(1), and the date follows at 0.9x size in the accent
        // color, aligned to the opposite side. The builder returned is the one passed in, now
        // holding both parts.
        builder.append("\n", mForceDateLineSpan);
        String date = DateUtil.format(JOB_DATE_FORMAT, jobDetail.getDeliveryDate());
        builder.append(date, mDeliveryDateSizeSpan, mDeliveryDateForegroundSpan, mDeliveryDateAlignmentSpan);
        return builder;
    }

    public void setCheckboxDrawableToJobItemTextView(boolean isItemSelected, int selectedDrawable, int deselectedDrawable) {
        // Each drawable loads once from the ids of the first call and is then reused, and ids
        // passed later are ignored.
        if (mSelectedDrawable == null) {
            mSelectedDrawable = ContextCompat.getDrawable(getContext(), selectedDrawable);
        }
        if (mDeselectedDrawable == null) {
            mDeselectedDrawable = ContextCompat.getDrawable(getContext(), deselectedDrawable);
        }

        TextViewUtil.setLeftDrawable(mBinding.jobItemTextView, isItemSelected ? mSelectedDrawable : mDeselectedDrawable);
    }

    private void onJobContentClick() {
        getOnAdapterItemClick().onItemClick(itemView, getAdapterPosition());
    }

}
