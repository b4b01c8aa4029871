/*
 * Row holder that shows one prepared name-and-address string in a text item; a tap anywhere on the
 * row goes to onItemClick with the row's current adapter position.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.databinding.DataBindingUtil;
import android.view.View;

import th.co.veltetor.nmlprodelivery.databinding.ViewTextItemBinding;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class FullNameAddressHolder extends BaseViewHolder {

    private final ViewTextItemBinding mBinding;

    public FullNameAddressHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        mBinding = DataBindingUtil.bind(itemView);
        itemView.setOnClickListener(v -> onFullNameAddressContainerClick());
    }

    /**
     * Shows the string exactly as given; it is not split or styled here.
     */
    public void bind(String fullNameAddress) {
        mBinding.textItemTextView.setText(fullNameAddress);
    }

    private void onFullNameAddressContainerClick() {
        getOnAdapterItemClick().onItemClick(itemView, getAdapterPosition());
    }

}
