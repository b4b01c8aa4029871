/*
 * Row holder with no binding of its own; it only sizes the row through fullEnlargeIfFirstPosition
 * when it is created.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.view.View;

import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class CircleProgressTextHolder extends BaseViewHolder {

    public CircleProgressTextHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);

        fullEnlargeIfFirstPosition();
    }
}
