/*
 * Row holder that shows a customer's name in a single text item and turns a tap anywhere on the
 * row into an onItemClick call.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.databinding.DataBindingUtil;
import android.view.View;

import th.co.veltetor.nmlprodelivery.databinding.ViewTextItemBinding;
import th.co.veltetor.nmlprodelivery.entities.Customer;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class CustomerHolder extends BaseViewHolder {

    private final ViewTextItemBinding mBinding;

    public CustomerHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        mBinding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(v -> onCustomerContainerClick());
    }

    public void bind(Customer customer) {
        mBinding.textItemTextView.setText(customer.getName());
    }

    /**
     * Reports the position at tap time, not at bind time, so it stays right after items above it
     * are inserted or removed.
     */
    private void onCustomerContainerClick() {
        getOnAdapterItemClick().onItemClick(itemView, getAdapterPosition());
    }

}
