/*
 * Empty marker interface with no methods; it is the common supertype that the screen contracts
 * extend.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

public interface MvpView {}
