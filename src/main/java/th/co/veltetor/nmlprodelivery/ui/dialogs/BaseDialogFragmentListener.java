/*
 * Empty marker interface that the dialog callback interfaces extend.
 */
package th.co.veltetor.nmlprodelivery.ui.dialogs;

public interface BaseDialogFragmentListener {
}
