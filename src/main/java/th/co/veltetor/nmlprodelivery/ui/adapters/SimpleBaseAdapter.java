package th.co.veltetor.nmlprodelivery.ui.adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items of a ListView-style adapter in an ArrayList and offers add and remove operations
 * at the front, the back or an index. Each operation changes the list and then calls
 * notifyDataSetChanged so attached views redraw. getItems returns the live list, so changes made
 * through it directly are not announced.
 */
public abstract class SimpleBaseAdapter<I> extends BaseAdapter {
    private List<I> mItems;

    public SimpleBaseAdapter() {
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public I getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public List<I> getItems() {
        return mItems;
    }

    public void addFirst(I item) {
        getItems().add(0, item);
        notifyDataSetChanged();
    }

    public void addLast(I item) {
        getItems().add(item);
        notifyDataSetChanged();
    }

    public void add(int position, I item) {
        getItems().add(position, item);
        notifyDataSetChanged();
    }

    public void addFirstAll(List<I> items) {
        getItems().addAll(0, items);
        notifyDataSetChanged();
    }

    public void addLastAll(List<I> items) {
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(int position, List<I> items) {
        getItems().addAll(position, items);
        notifyDataSetChanged();
    }

    public I removeFirst() {
        return removeInternal(0);
    }

    public I removeLast() {
        return removeInternal(getLastPosition());
    }

    public I remove(int position) {
        return removeInternal(position);
    }

    /**
     * Shared by removeFirst, removeLast and remove. An index outside 0..size-1 throws from the
     * list before any notify.
     */
    private I removeInternal(int position) {
        I removedItem = getItems().remove(position);
        notifyDataSetChanged();
        return removedItem;
    }

    public boolean removeItem(I item) {
        // Removes the first element equal to item, and notifies even when nothing was removed.
        boolean isRemoved = getItems().remove(item);
        notifyDataSetChanged();
        return isRemoved;
    }

    /**
     * Get last position
     * @return Last position item of adapter
     */
    public int getLastPosition() {
        final int count = getCount();
        // A count of 3 gives 2, and an empty adapter gives 0 rather than -1.
        return count > 0 ? (count - 1) : count;
    }

}
