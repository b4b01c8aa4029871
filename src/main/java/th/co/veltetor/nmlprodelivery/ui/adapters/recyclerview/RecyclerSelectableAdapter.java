package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import th.co.veltetor.nmlprodelivery.datatypes.SparseBooleanArrayParcelable;

/**
 * Implement selectable model by list that using {@link SparseBooleanArrayParcelable}
 * <br/><br/>
 * Default is select mode is none select
 * @param <I> item
 */
public abstract class RecyclerSelectableAdapter<I> extends RecyclerBaseAdapter<I> {
    /**
     * Source-only IntDef for lint checks. setSelectionMode also checks the range 0..2 at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ NONE_SELECT_MODE, SINGLE_SELECT_MODE, MULTI_SELECT_MODE })
    public @interface SelectionMode {}
    public static final int NONE_SELECT_MODE = 0;
    public static final int SINGLE_SELECT_MODE = 1;
    public static final int MULTI_SELECT_MODE = 2;

    /**
     * Keep selected item keys
     */
    private SparseBooleanArrayParcelable mSelectedItems;

    /**
     * Selection mode
     */
    @SelectionMode
    private int mSelectionMode;

    public RecyclerSelectableAdapter() {
        mSelectedItems = new SparseBooleanArrayParcelable();
        mSelectionMode = NONE_SELECT_MODE;
    }

    /**
     * Set selection mode
     * @param selectionMode NONE_SELECT_MODE / SINGLE_SELECT_MODE / MULTI_SELECT_MODE
     */
    public void setSelectionMode(@SelectionMode int selectionMode) {
        if (selectionMode < NONE_SELECT_MODE || selectionMode > MULTI_SELECT_MODE)
            throw new IllegalArgumentException("Selection mode must be "
                    + "NONE_SELECT_MODE or SINGLE_SELECT_MODE or MULTI_SELECT_MODE.");

        mSelectionMode = selectionMode;
    }

    /**
     * Get selection mode
     * @return selection mode
     */
    @SelectionMode
    public int getSelectionMode() {
        return mSelectionMode;
    }

    /**
     * Check is selected item
     * @param key key
     * @return true if item selected
     */
    public boolean isSelected(int key) {
        // Selected keys are deleted rather than set to false, so presence alone means selected.
        return mSelectedItems.indexOfKey(key) >= 0;
    }

    /**
     * Get selected item count
     * @return selected items count
     */
    public int getSelectedItemCount() {
        return mSelectedItems.size();

    }

    /**
     * Empty selected item
     * @return true if empty
     */
    public boolean isEmptySelectedItem() {
        return getSelectedItemCount() == 0;
    }

    /**
     * Toggle selection if in mode is select mode and bind all
     * selection items again.
     * @param position position of view item
     * @param key key of data item
     */
    public void toggleSelection(int position, int key) {
        // Toggling in NONE mode throws, whereas selectAll in NONE mode returns silently.
        if (getSelectionMode() == NONE_SELECT_MODE) {
            throw new IllegalArgumentException("NONE_SELECT_MODE cannot toggle selection");
        }

        if (isSelected(key)) {
            mSelectedItems.delete(key);

        } else {
            // In single mode the old key is removed before the new one is put, so at most one key
            // remains.
            removePreviousSelectionOnSingleSelectMode();
            mSelectedItems.put(key, true);
        }
        // Only this row is refreshed. position and key are separate arguments and are not checked
        // against each other.
        notifyItemChanged(position);
    }

    /**
     * When single select mode, let's remove previous item and put new one
     */
    private void removePreviousSelectionOnSingleSelectMode() {
        if (getSelectionMode() == SINGLE_SELECT_MODE && !isEmptySelectedItem()) {

            // In single mode at most one key exists, so index 0 is that key. Its row is found by
            // matching item hashCode against the key, so keys are expected to be item hash codes.
            final int previousSelectedKeyItem = mSelectedItems.keyAt(0);
            mSelectedItems.delete(previousSelectedKeyItem);
            notifyItemChanged(findPositionByHashcode(previousSelectedKeyItem));
        }
    }

    /**
     * Select all keys
     * @param selectedKeys selected keys
     */
    public void selectAll(@NonNull int[] selectedKeys) {
        selectAllByKeyArray(selectedKeys);
        // Full refresh, because keys do not map directly to positions.
        notifyDataSetChanged();
    }

    private void selectAllByKeyArray(@NonNull int[] selectedKeys) {
        if (getSelectionMode() == NONE_SELECT_MODE) {
            return;
        }

        // Keys are added to the current selection; nothing is cleared first.
        for (int key : selectedKeys) {
            mSelectedItems.put(key, true);
        }
    }

    /**
     * Clear selection
     */
    public void clearSelection() {
        // Skip the refresh when there is nothing to clear.
        if (isEmptySelectedItem()) {
            return;
        }

        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Get this adapter selected item keys
     * @return keys of {@link #mSelectedItems}
     */
    public int[] getSelectedItemsKey() {
        final int size = getSelectedItemCount();
        final int[] selectedItemKeys = new int[size];

        for (int i = 0; i < size; i++) {
            selectedItemKeys[i] = mSelectedItems.keyAt(i);
        }

        return selectedItemKeys;
    }

    /**
     * Get selected items by searched
     * @param itemsToBeSearched items to be searched
     * @return item to be searched list
     */
    public List<I> getSelectedItemToList(@NonNull List<I> itemsToBeSearched) {
        // The result follows key order, not list order. Each key takes the first item whose
        // hashCode equals it, and keys with no match add nothing.
        final int[] selectedItemKeys    = getSelectedItemsKey();
        final List<I> selectedItemList  = new ArrayList<>(selectedItemKeys.length);
        final int searchedItemSize      = itemsToBeSearched.size();

        for (int key : selectedItemKeys) {
            for (int i = 0; i < searchedItemSize; i++) {
                I item = itemsToBeSearched.get(i);
                if (key == item.hashCode()) {
                    selectedItemList.add(item);
                    break;
                }
            }
        }

        return selectedItemList;
    }

    /**
     * Getter for save instance state
     * @return selected item keys
     */
    public SparseBooleanArrayParcelable getSelectedItems() {
        // Returns the field itself, so changes to it change this adapter's selection.
        return mSelectedItems;
    }

    /**
     * Setter for restore instance state
     * @param selectedItems selected item keys
     */
    public void setSelectedItems(SparseBooleanArrayParcelable selectedItems, boolean shouldNotify) {
        // The given object becomes the live selection store, and later toggles write into it.
        mSelectedItems = selectedItems;
        if (shouldNotify)
            notifyDataSetChanged();
    }
}
