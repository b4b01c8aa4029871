/*
 * Loads one job by the id of the JobDetail the view holds and shows it, or shows a not-found state
 * when the model reports an error. updateView triggers showJobInfo, and the observer drops any
 * result that arrives while the view is detached rather than keeping it.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.models.JobListModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.JobDetailView;

public class JobDetailPresenter extends MvpPresenter<JobListModel, JobDetailView> {
    private Observer<JobDetail> mJobObserver = new Observer<JobDetail>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) {
                return;
            }

            view().onShowNotFoundJob();
        }

        @Override
        public void onNext(JobDetail jobDetail) {
            if (!isViewAttached()) {
                return;
            }

            view().onShowDetail(jobDetail);
        }
    };

    @Override
    protected void updateView() {
        showJobInfo();
    }

    @Override
    protected JobListModel createModel() {
        return new JobListModel();
    }

    /**
     * The view's JobDetail supplies only the id; the data shown comes from the model's fresh load.
     */
    public void showJobInfo() {
        if (!isViewAttached()) {
            return;
        }

        int jobId = view().getJobDetail().getId();
        model().loadJobById(jobId, mJobObserver);
    }
}
