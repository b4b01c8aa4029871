package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.JobBarcodeItemHolder;

/**
 * Lists job barcodes and, in a non-zero selection mode, draws a checked or unchecked box on each
 * one.
 */
public class JobBarcodeListAdapter extends RecyclerLoadingBaseAdapter<JobDetail> {

    private final static int JOB_BARCODE_TYPE = 0;

    @Override
    protected int getContentItemViewType(int position) {
        return JOB_BARCODE_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = getInflatedLayout(parent, R.layout.view_job_barcode_item);
        return new JobBarcodeItemHolder(view, getOnAdapterItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof JobBarcodeItemHolder) {
            JobBarcodeItemHolder jobBarcodeItemHolder = (JobBarcodeItemHolder) holder;

            JobDetail jobDetail = getItem(position);

            jobBarcodeItemHolder.bind(jobDetail);

            // In NONE_SELECT_MODE no checkbox is drawn, and the row keeps only what bind set.
            if (getSelectionMode() != NONE_SELECT_MODE) {
                jobBarcodeItemHolder.setCheckboxDrawableToJobItemTextView(
                        isSelected(jobDetail.hashCode())
                        , R.drawable.ic_layer_list_check_box_accent_24dp
                        , R.drawable.ic_layer_list_check_box_outline_blank_accent_24dp);
            }
        }
    }

    @Override
    protected String getLoadingMessage(Resources res) {
        return res.getString(R.string.job_barcode_loading);
    }

    @Override
    protected String getEmptyMessage(Resources res) {
        return res.getString(R.string.job_barcode_empty_barcode);
    }

    @Override
    protected String getLoadingErrorMessage(Resources res) {
        return res.getString(R.string.job_barcode_error_loading);
    }

    /**
     * Separates a tap on the barcode from a tap on its detail; both report the adapter position.
     */
    public interface OnBarcodeClickListener extends RecyclerBaseAdapter.OnAdapterItemClick {
        /**
         * Triggered when job barcode item is clicked.
         * @param view Related view with adapter.
         * @param position Position of job barcode.
         */
        void onBarcodeItemClick(View view, int position);

        /**
         * Triggered when job barcode detail item is clicked.
         * @param view Related view with adapter.
         * @param position Position of job barcode.
         */
        void onDetailBarcodeItemClick(View view, int position);
    }
}
