package th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over one item list. Every mutator changes the list first and then sends the
 * matching notify call, so RecyclerView always sees positions that already reflect the new list.
 */
public abstract class RecyclerBaseAdapter<I> extends RecyclerView.Adapter {
    /**
     * Item list
     */
    private ArrayList<I> mItems = new ArrayList<>();

    /**
     * On item click listener
     */
    private OnAdapterItemClick mOnAdapterItemClick;

    @Override
    public int getItemCount() {
        // Subclasses may override this to add extra rows. isValidPosition, getLastPosition and
        // addLastAll's start position all read it.
        return mItems.size();
    }

    public RecyclerBaseAdapter() {
    }

    public void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
        mOnAdapterItemClick = onAdapterItemClick;
    }

    public OnAdapterItemClick getOnAdapterItemClick() {
        return mOnAdapterItemClick;
    }

    /**
     * Get item list
     * @return item list
     */
    public ArrayList<I> getItems() {
        // Returns the live backing list, not a copy. Changing it directly sends no notify call.
        return mItems;
    }

    public View getInflatedLayout(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView attaches holder views itself. Parent is still
        // passed so the layout params are resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    /**
     * Check position good behaviour
     * @param position position of adapter
     * @return boolean for validation
     */
    public boolean isValidPosition(int position) {
        // Bounds come from getItemCount, so in a subclass that adds rows those extra positions
        // also count as valid.
        return position < getItemCount() && position >= 0;
    }

    /**
     * Add to last
     * @param item item
     */
    public void addLast(@NonNull I item) {
        mItems.add(item);
        // Notify after adding, so getLastPosition already points at the new item. With 3 items,
        // the new one lands at 3 and getLastPosition is 3.
        notifyItemInserted(getLastPosition());
    }

    /**
     * Put item into specific position
     * @param item item
     */
    public void add(int position, @NonNull I item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Add to first position
     * @param item item
     */
    public void addFirst(@NonNull I item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Add into specific position if not exists
     * @param item item to be added
     */
    public void addIfNotExists(int position, @NonNull I item) {
        // contains uses equals of I. An item equal to one already held is skipped and nothing is
        // notified.
        if (!mItems.contains(item))
            add(position, item);
    }

    /**
     * Add into first position if not exists
     * @param item item to be added
     */
    public void addFirstIfNotExists(@NonNull I item) {
        if (!mItems.contains(item))
            addFirst(item);
    }

    /**
     * Add into last position if not exists
     * @param item item to be added
     */
    public void addLastIfNotExists(@NonNull I item) {
        if (!mItems.contains(item))
            addLast(item);
    }

    /**
     * Add all into last position if not exists
     * @param list list to be added
     */
    public void addLastAllIfNotExists(@NonNull List<I> list) {
        // Items are added and notified one at a time. A duplicate inside list itself is also
        // skipped, because the earlier copy is already in mItems when it is checked.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            I item = list.get(i);
            if (!mItems.contains(item)) {
                addLast(item);
            }
        }
    }

    /**
     * Add all into first position if not exists
     * @param list list to be added
     */
    public void addFirstAllIfNotExists(@NonNull List<I> list) {
        // Every accepted item goes to position 0, so order comes out reversed: [a, b, c] ends up
        // as c, b, a ahead of the old items.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            I item = list.get(i);
            if (!mItems.contains(item)) {
                addFirst(item);
            }
        }
    }

    /**
     * Add all into last position
     * @param list list to be added
     */
    public void addLastAll(@NonNull List<I> list) {
        // Capture the count before addAll, because afterwards it is the end of the new range. With
        // 5 items and 3 new ones, the range sent is (5, 3).
        int startPosition = getItemCount();
        mItems.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    /**
     * Add all into first position
     * @param list list to be added
     */
    public void addFirstAll(@NonNull List<I> list) {
        mItems.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * Replace specific item in list
     * @param item replacing item
     * @return true if replace successful
     */
    public boolean replace(@NonNull I item) {
        // The slot is found by equals and then filled with the given instance, so the new object
        // takes the old one's place. An item not held gives -1 and returns false.
        int index = findPositionByItem(item);
        // Removing and re-inserting at the same index leaves every other position unchanged, so
        // one notifyItemChanged is enough.
        if (index > -1 && mItems.remove(index) != null) {
            mItems.add(index, item);
            notifyItemChanged(index);
            return true;
        }
        return false;
    }

    /**
     * Replace specific item in list
     * @param position position of item that replacing
     * @param item replacing item
     * @return true if replace successful
     */
    public boolean replace(int position, @NonNull I item) {
        if (mItems.remove(position) != null) {
            mItems.add(position, item);
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    /**
     * Reset all data with notifyDataSetChanged
     * @param list list to be added
     */
    public void replaceAll(@NonNull List<I> list) {
        // The old rows are cleared and refreshed before the new range is inserted from 0. On an
        // empty adapter only the insert is sent.
        if (!isEmpty()) {
            getItems().clear();
            notifyDataSetChanged();
        }
        addLastAll(list);
    }

    /**
     * Replace all with notifyItemRangeChanged instead of notifyDataSetChanged
     * @param list will be added
     */
    public void replaceAll(@NonNull List<I> list, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        // No full refresh here: the old rows are removed through clear, and the insert from
        // addLastAll is followed by a change over the visible window only. With first 2 and last
        // 6, notifyItemRangeChanged(2, 5) is sent.
        if (!isEmpty()) {
            clear();
        }
        addLastAll(list);
        int changedItemCount = findItemCountByVisibleItemPosition(firstVisibleItemPosition, lastVisibleItemPosition);
        notifyItemRangeChanged(firstVisibleItemPosition, changedItemCount);
    }

    /**
     * Remove internal
     * @param position position
     * @return item that removed
     */
    @Nullable
    private I removeInternal(int position) {
        // A position outside the items, such as -1 for an item not held or 0 on an empty list,
        // removes nothing and returns null.
        @Nullable I removedItem = position > -1 && position < mItems.size() ? getItems().remove(position) : null;
        if (removedItem != null) {
            notifyItemRemoved(position);
            return removedItem;
        }
        return null;
    }

    /**
     * Remove item from position
     * @param position position
     * @return item that removed
     */
    @Nullable
    public I remove(int position) {
        return removeInternal(position);
    }

    /**
     * Remove specific item
     * @param item item
     * @return item that removed
     */
    @Nullable
    public I remove(I item) {
        int position = findPositionByItem(item);
        return removeInternal(position);
    }

    /**
     * Remove first
     * @return item that removed
     */
    @Nullable
    public I removeFirst() {
        return removeInternal(0);
    }

    /**
     * Remove last
     * @return item that removed
     */
    @Nullable
    public I removeLast() {
        int lastPosition = getLastPosition();
        return removeInternal(lastPosition);
    }

    /**
     * Remove all
     * @param listToBeRemoved listToBeRemoved
     * @return true if remove successful
     */
    public boolean removeAll(List<I> listToBeRemoved) {
        // -1 for both positions selects the notifyDataSetChanged branch.
        return removeAll(listToBeRemoved, -1, -1);
    }

    /**
     * Remove all and notify each removed item at its own position with notifyItemRemoved
     *
     * @param listToBeRemoved listToBeRemoved
     * @param firstVisibleItemPosition firstVisibleItemPosition
     * @param lastVisibleItemPosition lastVisibleItemPosition
     *
     * @return true if remove successful
     */
    public boolean removeAll(List<I> listToBeRemoved,
                    int firstVisibleItemPosition,
                    int lastVisibleItemPosition) {
        // Uses equals and drops every matching element, including repeated ones.
        boolean isRemoved = false;
        // Both positions must be 0 or more to use the per-item notify. Any negative value falls
        // back to a full refresh.
        if (firstVisibleItemPosition > -1 && lastVisibleItemPosition > -1) {
            // Walks from the end, so the positions still to visit stay right. Removing b and d
            // from [a, b, c, d] notifies 3, then 1; items not held notify nothing.
            for (int position = mItems.size() - 1; position >= 0; position--) {
                if (listToBeRemoved.contains(mItems.get(position))) {
                    removeInternal(position);
                    isRemoved = true;
                }
            }
        } else {
            isRemoved = getItems().removeAll(listToBeRemoved);
            notifyDataSetChanged();
        }
        return isRemoved;
    }

    /**
     * Find position that equal to hashcode <br/>
     * item.hashCode == hashCode -> position
     * @param hashCode hashCode
     * @return -1 if item not found
     */
    public int findPositionByHashcode(int hashCode) {
        // Matches on hashCode only. The first item whose hash matches is returned, even if a later
        // item has the same hash.
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            I item = mItems.get(i);
            int currentHashCode = item.hashCode();
            if (currentHashCode == hashCode)
                return i;
        }
        return -1;
    }

    /**
     * Find item that equal to hashcode <br/>
     * item.hashCode == hashCode -> item
     * @param hashCode hashCode
     * @return null if item not found
     */
    @Nullable
    public I findItemByHashcode(int hashCode) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            I item = mItems.get(i);
            int currentHashCode = item.hashCode();
            if (currentHashCode == hashCode)
                return item;
        }
        return null;
    }

    /**
     * Check for equals target items
     * @param targetList item list
     * @return true if all items in adapter and this list is the same
     */
    public boolean equalsTo(List<I> targetList) {
        List<I> selfList = mItems;
        int selfSize = selfList.size();
        // Different sizes return false before any element is compared. Otherwise elements must be
        // equal in the same order.
        if (targetList.size() != selfSize) return false;
        for (int i = 0; i < selfSize; i++) {
            I selfItem = selfList.get(i);
            I targetItem = targetList.get(i);
            if (!selfItem.equals(targetItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clear all items
     */
    public void clear() {
        // Read the size before clearing, because the notify needs the old count. An empty list
        // returns without notifying.
        int itemCount = getItems().size();
        if (itemCount == 0) {
            return;
        }
        mItems.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    /**
     * Move item to destination position
     * @param item item
     * @param destinationPosition from 0
     * @return previous position of the item, -1 if not found
     */
    public int moveItem(I item, int destinationPosition) {
        // The destination is checked against getItemCount before the item is looked up.
        if (!isValidPosition(destinationPosition))
            throw new ArrayIndexOutOfBoundsException(destinationPosition);

        int index = findPositionByItem(item);
        if (index > -1 && index != destinationPosition) {

            // Move data
            I itemToBeMoved = mItems.remove(index);
            // After the remove the list is one shorter, so inserting at destinationPosition leaves
            // the item at exactly that final index, matching notifyItemMoved. Moving a in [a, b,
            // c, d] to 2 gives [b, c, a, d].
            mItems.add(destinationPosition, itemToBeMoved);

            // Notify
            notifyItemMoved(index, destinationPosition);
        }
        // Returns the item's position before the move. It equals destinationPosition when nothing
        // moved, and is -1 when the item is not held.
        return index;
    }

    /**
     * Move item to destination position, then replace it
     * @param item item
     * @param destinationPosition from 0
     */
    public void moveItemAndReplace(I item, int destinationPosition) {
        // moveItem has already placed the item. replace then stores the given instance at the new
        // position and notifies that row to rebind.
        int index = moveItem(item, destinationPosition);
        if (index >= 0) {
            replace(item);
        }
    }

    @Nullable
    public I getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (isValidPosition(position))
            return mItems.get(position);
        else
            return null;
    }

    /**
     * Find position
     * @param item item
     * @return -1 if item not found
     */
    public int findPositionByItem(I item) {
        return mItems.indexOf(item);
    }

    public boolean contains(I item) {
        return mItems.contains(item);
    }

    public I getLastItem() {
        return getItem(getLastPosition());
    }

    public I getFirstItem() {
        return getItem(0);
    }

    /**
     * Retrieve last position of items
     * @return 0 if empty
     */
    public int getLastPosition() {
        // An empty list gives 0, the same as a one-item list. The emptiness test reads the backing
        // list, while the count comes from getItemCount and so includes any subclass rows.
        return isEmpty() ? 0 : getItemCount() - 1;
    }

    /**
     * Click callbacks handed to view holders. onTryAgainButtonClick serves the retry button rows.
     */
    public interface OnAdapterItemClick {
        void onItemClick(View view, int position);
        void onLongItemClick(View view, int position);

        /**
         * This method will be invoked when view item's try again button click
         */
        void onTryAgainButtonClick();
    }

    protected int findItemCountByVisibleItemPosition(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        // Inclusive count: first 2 and last 6 give 5.
        return lastVisibleItemPosition - firstVisibleItemPosition + 1;
    }
}
