/*
 * Connects ComplacencyPointView to a plain MvpModel; updateView is empty, so this presenter sends
 * nothing to its view.
 */
package th.co.veltetor.nmlprodelivery.presenter;

import th.co.veltetor.nmlprodelivery.models.MvpModel;
import th.co.veltetor.nmlprodelivery.ui.views.ComplacencyPointView;

public class ComplacencyPointPresenter extends MvpPresenter<MvpModel, ComplacencyPointView> {

    @Override
    protected MvpModel createModel() {
        return new MvpModel();
    }

    @Override
    protected void updateView() {

    }

}
