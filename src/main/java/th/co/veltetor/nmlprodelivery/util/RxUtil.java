package th.co.veltetor.nmlprodelivery.util;

import rx.Subscription;

public class RxUtil {

  /**
   * A null or already unsubscribed subscription is left alone.
   */
  public static void unsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

}
