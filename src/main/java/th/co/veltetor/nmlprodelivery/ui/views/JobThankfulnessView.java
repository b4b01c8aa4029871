/*
 * Marker contract for a screen that adds no methods beyond MvpView.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

public interface JobThankfulnessView extends MvpView {}
