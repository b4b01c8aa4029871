/*
 * Main job-overview screen contract. Callbacks show loading, content, or an empty range given by
 * start and end dates. They also open one of four job-list screens with order statuses and report
 * the per-status counts. Load failures come in internet and general forms.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import java.util.Date;

public interface MainContentView extends MvpView {

  void onShowLoadingAllJobs();

  void onShowLoadAllJobsInternetError(Throwable throwable);

  void onShowLoadAllJobsFailed(Throwable throwable);

  void onShowJobsContent();

  void onOpenOpenJobListScreen(int[] orderStatuses);

  void onOpenReceivedJobListScreen(int[] orderStatuses);

  void onOpenSentJobListScreen(int[] orderStatuses);

  void onOpenRejectedJobListScreen(int[] orderStatuses);

  void onShowEmptyJob(Date startDate, Date endDate);

  /**
   * Kept apart from the plain load-all-jobs error callbacks, so a forced reload has its own
   * message callbacks for internet and general failures.
   */
  void onShowMessageForceLoadAllJobsInternetError(Throwable throwable);

  void onShowMessageForceLoadAllJobsFailed(Throwable throwable);

  /**
   * The arguments run open, received, sent, rejected, the same order as the screen-opening methods
   * above.
   */
  void onReceivedEachJobAmount(int numberOpenJobs, int numberReceivedJobs, int numberSentJobs,
      int numberRejectedJobs);
}
