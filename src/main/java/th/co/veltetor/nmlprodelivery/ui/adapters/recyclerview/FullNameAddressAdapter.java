/*
 * Lists receiver full-name-and-address entries, each a plain String, as text rows in
 * view_text_item. RecyclerLoadingBaseAdapter takes the loading, empty and loading-error texts from
 * the three getters here.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders.FullNameAddressHolder;

public class FullNameAddressAdapter extends RecyclerLoadingBaseAdapter<String> {

    private static final int FULL_NAME_ADDRESS_TYPE = 0;

    @Override
    protected int getContentItemViewType(int position) {
        return FULL_NAME_ADDRESS_TYPE;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = getInflatedLayout(parent, R.layout.view_text_item);
        // The item click listener is taken from the base at creation time, so it must be set
        // before rows are created if it is to reach them.
        return new FullNameAddressHolder(view, getOnAdapterItemClick());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs first. Only FullNameAddressHolder rows then get their string bound,
        // and other holder types are left as the base bound them.
        super.onBindViewHolder(holder, position);
        if (holder instanceof FullNameAddressHolder) {
            FullNameAddressHolder fullNameAddressHolder = (FullNameAddressHolder) holder;
            String fullNameAddress = getItem(position);
            fullNameAddressHolder.bind(fullNameAddress);
        }
    }

    @Override
    protected String getLoadingMessage(Resources res) {
        return res.getString(R.string.receiver_address_loading);
    }

    @Override
    protected String getEmptyMessage(Resources res) {
        return res.getString(R.string.receiver_address_empty);
    }

    @Override
    protected String getLoadingErrorMessage(Resources res) {
        return res.getString(R.string.error_receiver_address_loading);
    }
}
