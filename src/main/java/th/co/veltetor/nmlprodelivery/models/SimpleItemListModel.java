package th.co.veltetor.nmlprodelivery.models;

import java.util.List;

import rx.Observer;

/**
 * Results go to the observer; the id arrays mark preselected entries.
 */
public interface SimpleItemListModel<E> {

    void loadList(Observer<List<E>> observer, int[] defaultSelectedIds);

    void searchList(Observer<List<E>> observer, String query, int[] selectedId);
}
