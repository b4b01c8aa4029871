/*
 * Shows a titled list of Parcelable items and reports which one the user taps. newInstance stores
 * the title and the list in the fragment arguments. onCreateView binds the layout, and
 * onViewCreated reads the arguments back into an ArrayAdapter. A tap dismisses the dialog and
 * passes the tag, position and item to the host listener, while a cancellation goes through
 * onCancel.
 */
package th.co.veltetor.nmlprodelivery.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.DialogButtonListBinding;
import th.co.veltetor.nmlprodelivery.ui.common.dialogs.BaseDialogFragment;

public class ListDialog<E extends Parcelable>
        extends BaseDialogFragment<ListDialog.OnItemClickListener> {
    private static final String ARGS_TITLE = "args:TITLE";
    private static final String ARGS_LIST_ITEMS = "args:BUTTON_TEXTS";

    private DialogButtonListBinding mBinding;

    /**
     * Returns the raw ListDialog type, so E is not kept for callers, and the listener receives
     * each item as Object.
     */
    public static <E extends Parcelable> ListDialog newInstance(CharSequence title,
                                                                ArrayList<E> items) {

        Bundle args = new Bundle();
        args.putCharSequence(ARGS_TITLE, title);
        args.putParcelableArrayList(ARGS_LIST_ITEMS, items);
        ListDialog fragment = new ListDialog<E>();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DialogButtonListBinding.inflate(inflater, container, false);
        removeTitleDialog();
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAttribute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed stops the fragment from holding views
        // it no longer shows. mBinding stays null until the next onCreateView.
        mBinding = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getDialogListener() != null) {
            getDialogListener().onCancelDialog(getTag());
        }
    }

    private void initView() {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 4 dp to pixels for the title elevation, for example 12 px at density 3.0.
        ViewCompat.setElevation(mBinding.buttonListTitleTextView, 4.0f * scale);
    }

    private void initAttribute() {
        Bundle args = getArguments();
        CharSequence titleText = args.getCharSequence(ARGS_TITLE);
        // The adapter and the click handler share this one list instance, so a clicked position
        // always indexes the item shown at that row.
        ArrayList<E> items = args.getParcelableArrayList(ARGS_LIST_ITEMS);

        mBinding.buttonListTitleTextView.setText(titleText);
        setListItem(items);
    }

    private void setListItem(ArrayList<E> items) {
        // ArrayAdapter renders each item by its toString() value inside view_simple_list_item.
        ArrayAdapter<E> adapter = new ArrayAdapter<>(getContext(),
                R.layout.view_simple_list_item,
                items
        );

        mBinding.buttonListListView.setAdapter(adapter);
        mBinding.buttonListListView.setDivider(null);
        mBinding.buttonListListView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before notifying the listener. The item comes from the list backing the
            // adapter, so position 2 yields items.get(2).
            dismiss();

            if (getDialogListener() != null) {
                E selectedItem = items.get(position);
                getDialogListener().onListItemClick(getTag(), position, selectedItem);
            }
        });
    }

    public interface OnItemClickListener extends BaseDialogFragmentListener {
        void onListItemClick(String tag, int position, Object item);

        void onCancelDialog(String tag);
    }
}
