/*
 * Shows one route line in a recycler list as a numbered text row, and reports a tap on the row to
 * the adapter's click callback along with the row's position.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.view.View;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ViewTextItemBinding;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class RouteLineHolder extends BaseViewHolder {

    private ViewTextItemBinding mBinding;

    public RouteLineHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        mBinding = ViewTextItemBinding.bind(itemView);
        // The whole row view is the tap target, not only the text view inside it.
        itemView.setOnClickListener(v -> onRouteLineContainerClick());
    }

    public void bind(RouteLine routeLine) {
        // Numbering is one-based. The holder at adapter position 0 shows 1, then the route name,
        // through the number_and_text format string.
        mBinding.textItemTextView.setText(getContext().getString(R.string.number_and_text,
                getAdapterPosition() + 1, routeLine.getRouteName()));
    }

    private void onRouteLineContainerClick() {
        // The position is read when the tap happens, so the callback gets the holder's current
        // adapter position rather than the one it had when bound.
        getOnAdapterItemClick().onItemClick(itemView, getAdapterPosition());
    }
}
