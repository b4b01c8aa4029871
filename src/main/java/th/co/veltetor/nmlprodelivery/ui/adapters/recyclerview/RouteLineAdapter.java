/*
 * Shows RouteLine items as rows inflated from one text layout, on top of the loading base adapter,
 * which adds a loading, empty or error row after them. Each content row gets type 0 and a
 * RouteLineHolder, and the three strings below fill those status rows.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.RouteLineHolder;

public class RouteLineAdapter extends RecyclerLoadingBaseAdapter<RouteLine> {
    private static final int ROUTE_LINE_TYPE = 0;

    @Override
    protected int getContentItemViewType(int position) {
        // Every content row shares type 0, which stays clear of the status types that the base
        // adapter rejects with an exception.
        return ROUTE_LINE_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        final View view = getInflatedLayout(parent, R.layout.view_text_item);
        return new RouteLineHolder(view, getOnAdapterItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The super call enlarges the status holders; only route line holders are bound to an
        // item, so status rows never reach getItem.
        super.onBindViewHolder(holder, position);
        if (holder instanceof RouteLineHolder) {
            RouteLineHolder routeLineHolder = (RouteLineHolder) holder;
            RouteLine routeLine = getItem(position);
            routeLineHolder.bind(routeLine);
        }
    }

    @Override
    protected String getLoadingMessage(Resources resources) {
        return resources.getString(R.string.loading_route_line);
    }

    @Override
    protected String getEmptyMessage(Resources resources) {
        return resources.getString(R.string.empty_route_line);
    }

    @Override
    protected String getLoadingErrorMessage(Resources resources) {
        return resources.getString(R.string.error_loading_route_line);
    }
}
