package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.CircleProgressTextHolder;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.MessageButtonHolder;
import th.co.veltetor.nmlprodelivery.ui.customviews.CircleProgressText;
import th.co.veltetor.nmlprodelivery.ui.customviews.MessageButton;

/**
 * Provide loading view, empty view, message button view
 * to RecyclerBaseAdapter and extension to implement
 */
public abstract class RecyclerLoadingBaseAdapter<I> extends RecyclerSelectableAdapter<I> {
    /**
     * View types for the single status row. Subclass content types must avoid these three values.
     */
    private static final int LOADING_TYPE = 10000;
    private static final int EMPTY_TYPE = 10001;
    private static final int LOADING_ERROR_TYPE = 10002;

    private boolean mIsNoMoreData;
    private boolean mIsEmptyData;
    private boolean mIsLoadingError;

    /**
     * Get item count and also add circle progress text here
     *
     * @return item count, event add circle progress text
     */
    @Override
    public int getItemCount() {
        int size = getItems().size();
        // One extra status row while more data may load, when the data is empty, or after a load
        // error. With 4 items still loading, the count is 5.
        if (!isNoMoreData() || isEmptyData() || isLoadingError())
            ++size;

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Because getItemCount is overridden, getLastPosition includes the status row. With no
        // items it is 0, which is the status row itself.
        final int lastPosition = getLastPosition();
        // Checked in priority order: empty, then error, then loading. When no status row is shown,
        // the last position is a content item and falls through to getContentViewType.
        if (position == lastPosition && isEmptyData())
            return EMPTY_TYPE;

        else if (position == lastPosition && isLoadingError())
            return LOADING_ERROR_TYPE;

        else if (position == lastPosition && !isNoMoreData())
            return LOADING_TYPE;

        else
            return getContentViewType(position);
    }

    // Not allow same value
    private int getContentViewType(int position) {
        final int contentViewType = getContentItemViewType(position);
        switch (contentViewType) {
            case LOADING_TYPE:
            case EMPTY_TYPE:
            case LOADING_ERROR_TYPE:
                // Thrown at type lookup, so a clash fails at once instead of building the wrong
                // holder.
                throw new RuntimeException("Your viewType " + position +
                        " must not have the same value as " +
                        RecyclerLoadingBaseAdapter.class.getSimpleName() + " defined " +
                        "which is " + LOADING_TYPE + ", " + EMPTY_TYPE + ", " + LOADING_ERROR_TYPE);
            default:
                return contentViewType;
        }
    }

    /**
     * Content view item type
     *
     * @return view type
     */
    protected abstract int getContentItemViewType(int position);

    /**
     * Create content view holder in only if content view type is correct
     *
     * @return view holder of content view
     */
    protected abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOADING_TYPE:
                return getLoadingViewHolder(parent);

            case EMPTY_TYPE:
                return getEmptyViewHolder(parent);

            case LOADING_ERROR_TYPE:
                return getLoadingErrorViewHolder(parent);

            default:
                return createContentViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only status rows are bound here. Subclasses call super and then bind their own content
        // holders.
        if (holder instanceof CircleProgressTextHolder)
            ((CircleProgressTextHolder) holder).fullEnlargeIfFirstPosition();
        else if (holder instanceof MessageButtonHolder)
            ((MessageButtonHolder) holder).fullEnlargeIfFirstPosition();
    }

    private RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        MessageButton emptyMessage = getMessageButton(parent, getEmptyMessage(parent.getResources()));
        // The message row gets the adapter's click listener, which may be null if none was set.
        return new MessageButtonHolder(emptyMessage, getOnAdapterItemClick());
    }

    private RecyclerView.ViewHolder getLoadingErrorViewHolder(ViewGroup parent) {
        MessageButton loadingErrorMessage = getMessageButton(parent, getLoadingErrorMessage(parent.getResources()));
        return new MessageButtonHolder(loadingErrorMessage, getOnAdapterItemClick());
    }

    /**
     * Message to be displayed when empty data
     * @return empty message
     */
    protected abstract String getEmptyMessage(Resources resources);

    /**
     * Message to be displayed when loading error
     * @return loading error message
     */
    protected abstract String getLoadingErrorMessage(Resources resources);

    private RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        CircleProgressText circleProgressText = new CircleProgressText(parent.getContext());
        String loadingMessage = getLoadingMessage(parent.getResources());
        // A null message keeps the view's own default text.
        if (loadingMessage != null)
            circleProgressText.setMessage(loadingMessage);

        // The loading row gets no click listener.
        return new CircleProgressTextHolder(circleProgressText, null);
    }

    /**
     * Loading message.
     * @param resources resource compat class
     * @return loading message
     */
    protected abstract String getLoadingMessage(Resources resources);

    @NonNull
    private MessageButton getMessageButton(ViewGroup parent, String message) {
        MessageButton messageButton = new MessageButton(parent.getContext());
        if (message != null)
            messageButton.setMessageText(message);

        // The empty row and the error row show the same retry button text.
        messageButton.setButtonText(parent.getResources().getString(R.string.retry));
        return messageButton;
    }

    /**
     * Reset no more data, empty data and loading error states
     */
    public void resetState() {
        int oldItemCount = getItemCount();
        mIsNoMoreData = false;
        mIsEmptyData = false;
        mIsLoadingError = false;
        // The count is read before and after the flags change, so the status row that appears,
        // goes or changes type is notified as such. The setters below follow the same order.
        notifyStatusRowChanged(oldItemCount);
    }

    /**
     * With 4 items, a count going from 5 to 4 removes the status row at 4, from 4 to 5 inserts it
     * at 4, and an unchanged count changes the last row.
     */
    private void notifyStatusRowChanged(int oldItemCount) {
        int itemCount = getItemCount();
        if (itemCount < oldItemCount)
            notifyItemRemoved(itemCount);
        else if (itemCount > oldItemCount)
            notifyItemInserted(oldItemCount);
        else
            notifyItemChanged(getLastPosition());
    }

    /**
     * Set no more data
     * @param isNoMoreData true if all data is loaded
     */
    public void setNoMoreData(boolean isNoMoreData) {
        int oldItemCount = getItemCount();
        mIsNoMoreData = isNoMoreData;
        notifyStatusRowChanged(oldItemCount);
    }

    /**
     * Set empty data
     * @param isEmpty true if all data is empty
     */
    public void setEmptyData(boolean isEmpty) {
        int oldItemCount = getItemCount();
        mIsEmptyData = isEmpty;
        notifyStatusRowChanged(oldItemCount);
    }

    /**
     * Set loading error state
     * @param isLoadingError isLoadingError
     */
    public void setIsLoadingError(boolean isLoadingError) {
        int oldItemCount = getItemCount();
        mIsLoadingError = isLoadingError;
        notifyStatusRowChanged(oldItemCount);
    }

    /**
     * Get no more data state
     * @return status for checking no more data in this adapter
     */
    public boolean isNoMoreData() {
        return mIsNoMoreData;
    }

    /**
     * Get empty data state
     * @return status for checking is empty in this adapter
     */
    public boolean isEmptyData() {
        return mIsEmptyData;
    }

    /**
     * Get loading error status
     * @return status for checking loading error in this adapter
     */
    public boolean isLoadingError() {
        return mIsLoadingError;
    }
}
