/*
 * Supplies spinner rows for a list of language strings. It builds a padded plain TextView for a
 * new row, reuses a recycled view when one is offered, and sets the item text on either.
 */
package th.co.veltetor.nmlprodelivery.ui.adapters.spinner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.adapters.SimpleBaseAdapter;
import th.co.veltetor.nmlprodelivery.util.DimenUtil;

public class LanguageAdapter extends SimpleBaseAdapter<String> {

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView;
        // A new TextView is built only when no recycled view is offered. A recycled view is cast
        // straight to TextView, because every row this adapter returns is one.
        if (v == null) {
            Resources res = context.getResources();
            int padding = res.getDimensionPixelSize(R.dimen.default_margin_padding_large);
            textView = new TextView(context);
            textView.setPadding(padding, padding, padding, padding);
            // setTextSize(float) reads its value as scaled pixels, so the pixel size from the
            // dimension resource is first passed through DimenUtil.pxToDp.
            textView.setTextSize(DimenUtil.pxToDp(context, res.getDimension(
                    R.dimen.default_text_body_large)));
        } else {
            textView = (TextView) v;
        }

        textView.setText(getItem(position));

        return textView;
    }
}
