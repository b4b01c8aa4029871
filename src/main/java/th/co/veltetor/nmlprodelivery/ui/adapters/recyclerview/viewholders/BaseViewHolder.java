/*
 * Common base for the list row holders: it keeps the click callback the adapter passes in, gives
 * subclasses the row's context and resources, and can resize the row so that the first position
 * fills the list.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private RecyclerBaseAdapter.OnAdapterItemClick mOnAdapterItemClick;

    public BaseViewHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView);
        mOnAdapterItemClick = onAdapterItemClick;
    }

    public void setOnAdapterItemClick(RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        mOnAdapterItemClick = onAdapterItemClick;
    }

    public RecyclerBaseAdapter.OnAdapterItemClick getOnAdapterItemClick() {
        return mOnAdapterItemClick;
    }

    /**
     * Position 0 gets MATCH_PARENT height and fills the list, and any other position wraps its
     * content; the width is MATCH_PARENT in both cases.
     */
    public void fullEnlargeIfFirstPosition() {
        int height = getAdapterPosition() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        enlargeItemView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Replaces the row's whole layout params with plain ViewGroup.LayoutParams, so margins from
     * the inflated layout are not kept.
     */
    public void enlargeItemView(View itemView, int width, int height) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        itemView.setLayoutParams(params);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

}
