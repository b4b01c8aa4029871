/*
 * Declares ways to open another activity by class, with optional extras in a Bundle and an option
 * to ask for a result back.
 */
package th.co.veltetor.nmlprodelivery.ui.common.activities;

import android.os.Bundle;

public interface ActivityCommunicator {

    void navigateToActivity(Class cls);

    void navigateToActivity(Class cls, boolean isNeedReturnResult);

    void navigateToActivity(Class cls, Bundle bundle);

    void navigateToActivity(Class cls, Bundle bundle, boolean isNeedReturnResult);
}
