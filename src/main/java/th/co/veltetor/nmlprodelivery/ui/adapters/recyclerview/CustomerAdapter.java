/*
 * Shows customers as text rows in view_text_item, one per Customer. It works on top of
 * RecyclerLoadingBaseAdapter, which asks it for the content view type, the content holders and the
 * loading, empty and error texts.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.CustomerHolder;

public class CustomerAdapter extends RecyclerLoadingBaseAdapter<Customer> {
    private static final int CUSTOMER_TYPE = 0;

    @Override
    protected int getContentItemViewType(int position) {
        // There is a single content type, so every content row shares one holder kind.
        return CUSTOMER_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = getInflatedLayout(parent, R.layout.view_text_item);
        // The holder gets whatever item click listener the base holds at creation time.
        return new CustomerHolder(view, getOnAdapterItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first for every holder. The instanceof check then limits customer
        // binding to holders made by createContentViewHolder.
        super.onBindViewHolder(holder, position);
        if (holder instanceof CustomerHolder) {
            CustomerHolder customerHolder = (CustomerHolder) holder;
            Customer customer = getItem(position);
            customerHolder.bind(customer);
        }
    }

    @Override
    protected String getLoadingMessage(Resources res) {
        return res.getString(R.string.loading_customer);
    }

    @Override
    protected String getEmptyMessage(Resources res) {
        return res.getString(R.string.empty_customer);
    }

    @Override
    protected String getLoadingErrorMessage(Resources res) {
        return res.getString(R.string.error_loading_customer);
    }
}
