/*
 * Shows JobDetail entries as job rows. When a selection mode is active, it marks each row with a
 * filled or an empty checkbox according to whether its job id is selected. The loading, empty and
 * error texts come from the three getters that RecyclerLoadingBaseAdapter uses.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.JobItemHolder;

/**
 * Adapter for list of job description for user view.
 */
public class JobListAdapter extends RecyclerLoadingBaseAdapter<JobDetail> {
    private final static int JOB_DESC_TYPE = 0;

    @Override
    protected int getContentItemViewType(int position) {
        return JOB_DESC_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = getInflatedLayout(parent, R.layout.view_job_item);
        // Uses the view_job_item layout, and the holder gets the base's item click listener as it
        // stands at creation time.
        return new JobItemHolder(view, getOnAdapterItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs first, and the instanceof check skips holders of other types.
        super.onBindViewHolder(holder, position);
        if (holder instanceof JobItemHolder) {
            JobItemHolder jobViewHolder = (JobItemHolder) holder;

            JobDetail jobDetail = getItem(position);

            jobViewHolder.bind(jobDetail);

            // In NONE_SELECT_MODE no checkbox is drawn, and the row keeps only what bind set.
            if (getSelectionMode() != NONE_SELECT_MODE) {
                // Selection is looked up by getId(), so two JobDetail objects with the same id
                // show the same state. The first drawable is used when selected, the second when
                // not.
                jobViewHolder.setCheckboxDrawableToJobItemTextView(
                        isSelected(jobDetail.getId())
                        , R.drawable.ic_layer_list_check_box_accent_24dp
                        , R.drawable.ic_layer_list_check_box_outline_blank_accent_24dp);
            }
        }
    }

    @Override
    protected String getLoadingMessage(Resources res) {
        return res.getString(R.string.loading_job_description);
    }

    @Override
    protected String getEmptyMessage(Resources res) {
        return res.getString(R.string.empty_job_list);
    }

    @Override
    protected String getLoadingErrorMessage(Resources res) {
        return res.getString(R.string.error_loading_job_description_list);
    }
}
