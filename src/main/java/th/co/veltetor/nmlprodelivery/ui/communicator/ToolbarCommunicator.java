package th.co.veltetor.nmlprodelivery.ui.communicator;

import android.support.v7.widget.Toolbar;
import android.view.Menu;

/**
 * A communicator between fragments and parent activity. Using for setting a Toolbar of a activity.
 */
public interface ToolbarCommunicator {
    void setTitle(String title);

    void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled);

    void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener);

    void inflateMenu(int resId);

    void setIcon(int resId);

    /**
     * Gives the toolbar menu so a fragment can change items after inflateMenu has added them.
     */
    Menu getMenu();
}
