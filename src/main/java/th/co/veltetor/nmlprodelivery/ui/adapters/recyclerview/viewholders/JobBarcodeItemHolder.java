/*
 * Row holder for a job in a barcode list. bind writes the barcode, enlarged and bold, above the
 * receiver's full address in one text view, and a left drawable marks whether the row is selected.
 * A tap on the row and a tap on its detail button go to two different methods of the adapter's
 * barcode listener, each with the current adapter position.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import th.co.veltetor.nmlprodelivery.databinding.ViewJobBarcodeItemBinding;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.JobBarcodeListAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.util.TextUtil;
import th.co.veltetor.nmlprodelivery.util.TextViewUtil;

public class JobBarcodeItemHolder extends BaseViewHolder {

    public ViewJobBarcodeItemBinding mBinding;
    private Drawable mSelectedDrawable;
    private Drawable mDeselectedDrawable;

    public JobBarcodeItemHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        mBinding = DataBindingUtil.bind(itemView);

        // The listener is cast on each tap, so the adapter must pass a
        // JobBarcodeListAdapter.OnBarcodeClickListener. The detail tap reports the button view,
        // while the row tap reports the row view.
        mBinding.jobBarcodeDetailButton.setOnClickListener(v -> getOnBarcodeItemClick().onDetailBarcodeItemClick(v, getAdapterPosition()));
        itemView.setOnClickListener(v -> getOnBarcodeItemClick().onBarcodeItemClick(itemView, getAdapterPosition()));
    }

    public void bind(JobDetail jobDetail) {
        SpannableStringBuilder builder = new SpannableStringBuilder(jobDetail.getBarcode());
        // The spans cover only the barcode, because they are set before the address is appended.
        // For example, a 6-character barcode gets spans on 0..6, and the newline and address after
        // it keep the normal style.
        TextUtil.setSpans(builder, 0, builder.length(), new RelativeSizeSpan(1.2f), new StyleSpan(Typeface.BOLD));
        builder.append("\n").append(jobDetail.getReceiverFullAddress());
        mBinding.jobBarcodeTextView.setText(builder);
    }

    public void setCheckboxDrawableToJobItemTextView(boolean isItemSelected, int selectedDrawable, int deselectedDrawable) {
        // Each drawable loads once per holder from the ids of the first call, and ids passed later
        // are ignored, so each holder must always be given the same pair.
        if (mSelectedDrawable == null) {
            mSelectedDrawable = ContextCompat.getDrawable(getContext(), selectedDrawable);
        }
        if (mDeselectedDrawable == null) {
            mDeselectedDrawable = ContextCompat.getDrawable(getContext(), deselectedDrawable);
        }

        TextViewUtil.setLeftDrawable(mBinding.jobBarcodeTextView, isItemSelected ? mSelectedDrawable : mDeselectedDrawable);
    }

    private JobBarcodeListAdapter.OnBarcodeClickListener getOnBarcodeItemClick() {
        return ((JobBarcodeListAdapter.OnBarcodeClickListener) getOnAdapterItemClick());
    }
}
