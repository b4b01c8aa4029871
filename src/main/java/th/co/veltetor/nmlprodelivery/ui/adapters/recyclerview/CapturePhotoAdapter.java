/*
 * Lists captured photos, one row per ImageInfoFile, and when there are none shows a single row
 * with a no-photo message instead. getItemCount, getItemViewType and onCreateViewHolder work
 * together to add that extra row: the count is raised to 1 for an empty list, that row gets
 * EMPTY_TYPE, and it is built with the empty-message layout. The click listener is handed to each
 * photo holder when the holder is created.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.datatypes.ImageInfoFile;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.CaptureJobPhotoItemHolder;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.EmptyItemHolder;

public class CapturePhotoAdapter extends RecyclerBaseAdapter<ImageInfoFile> {
    private static final int PHOTO_TYPE = 1;
    private static final int EMPTY_TYPE = 2;

    private CaptureJobPhotoItemHolder.PhotoItemOnAdapterItemClick mOnPhotoAdapterItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PHOTO_TYPE) {
            View view = getInflatedLayout(parent, R.layout.view_photo_captured);
            // The listener is read now, so set it with setOnPhotoAdapterItemClick before holders
            // are created. Holders built earlier were given the older value.
            return new CaptureJobPhotoItemHolder(view, getOnPhotoAdapterItemClick());
        }

        View view = getInflatedLayout(parent, R.layout.view_empty_message);
        return new EmptyItemHolder(view, null);
    }

    @Override
    public int getItemCount() {
        int size = getItems().size();
        // An empty list reports 1 row, for the message, and 3 photos report 3.
        return size == 0 ? ++size : size;
    }

    @Override
    public int getItemViewType(int position) {
        // EMPTY_TYPE needs both an empty list and a position that matches getLastPosition(). With
        // any photos present, every row is PHOTO_TYPE.
        return position == getLastPosition() && getItems().isEmpty() ? EMPTY_TYPE : PHOTO_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CaptureJobPhotoItemHolder) {
            CaptureJobPhotoItemHolder captureJobPhotoItemHolder = (CaptureJobPhotoItemHolder) holder;
            captureJobPhotoItemHolder.bind(getItem(position));
        } else if (holder instanceof EmptyItemHolder) {
            EmptyItemHolder emptyItemHolder = (EmptyItemHolder) holder;
            emptyItemHolder.fullEnlargeIfFirstPosition();
            emptyItemHolder.bind(emptyItemHolder.getResources().getString(R.string.capture_job_photo_you_are_not_captured_any_photo));
        }
    }

    public void setOnPhotoAdapterItemClick(CaptureJobPhotoItemHolder.PhotoItemOnAdapterItemClick onPhotoAdapterItemClick) {
        mOnPhotoAdapterItemClick = onPhotoAdapterItemClick;
    }

    public CaptureJobPhotoItemHolder.PhotoItemOnAdapterItemClick getOnPhotoAdapterItemClick() {
        return mOnPhotoAdapterItemClick;
    }
}
