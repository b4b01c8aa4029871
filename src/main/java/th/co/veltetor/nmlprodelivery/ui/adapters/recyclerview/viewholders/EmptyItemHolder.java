/*
 * Row holder that shows a message in the empty-list layout; the caller supplies the text on each
 * bind, and no click handling is set up.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.view.View;

import th.co.veltetor.nmlprodelivery.databinding.ViewEmptyMessageBinding;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;

public class EmptyItemHolder extends BaseViewHolder {

    private ViewEmptyMessageBinding mBinding;

    public EmptyItemHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        mBinding = ViewEmptyMessageBinding.bind(itemView);
    }

    public void bind(CharSequence message) {
        mBinding.emptyMessageTextView.setText(message);
    }

}
