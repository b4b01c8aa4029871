package th.co.veltetor.nmlprodelivery.ui.communicator;

/**
 * A communicator for showing the action dialogs of a job.
 */
public interface MainJobCommunicator {
    /***
     * To show Dialog of send action.
     */
    void showSendActionDialog();

    /**
     * To show Dialog of receive action of job.
     */
    void showReceiveActionJobDialog();

}
