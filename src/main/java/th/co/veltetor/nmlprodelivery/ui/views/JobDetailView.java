/*
 * Job-detail screen contract: it supplies its JobDetail, shows a given one, or reports that the
 * job was not found.
 */
package th.co.veltetor.nmlprodelivery.ui.views;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;

public interface JobDetailView extends MvpView {

  JobDetail getJobDetail();

  void onShowDetail(JobDetail jobDetail);

  void onShowNotFoundJob();
}
