/*
 * Row holder whose row view must be a MessageButton. It sizes the row through
 * fullEnlargeIfFirstPosition and forwards the button's click to onTryAgainButtonClick.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.viewholders;

import android.view.View;

import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.ui.customviews.MessageButton;

public class MessageButtonHolder extends BaseViewHolder {

    public MessageButtonHolder(View itemView, RecyclerBaseAdapter.OnAdapterItemClick onAdapterItemClick) {
        super(itemView, onAdapterItemClick);
        MessageButton messageButton = (MessageButton) itemView;
        fullEnlargeIfFirstPosition();
        messageButton.setOnButtonClickListener(v -> {
            // The callback can be null here, so in that case the click is dropped instead of
            // failing.
            if(getOnAdapterItemClick() != null) {
                getOnAdapterItemClick().onTryAgainButtonClick();
            }
        });
    }
}
