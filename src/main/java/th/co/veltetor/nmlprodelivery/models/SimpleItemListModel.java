package th.co.veltetor.nmlprodelivery.models;

import java.util.List;

import rx.Observer;

/**
 * Results go to the observer; items come only from jobs whose order status is one of the given
 * statuses.
 */
public interface SimpleItemListModel<E> {

    void loadList(Observer<List<E>> observer, int[] orderStatuses);

    void searchList(Observer<List<E>> observer, String query, int[] orderStatuses);
}
