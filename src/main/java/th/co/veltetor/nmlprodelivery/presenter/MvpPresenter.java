package th.co.veltetor.nmlprodelivery.presenter;

import java.lang.ref.WeakReference;

import th.co.veltetor.nmlprodelivery.models.MvpModel;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;

/**
 * {@link MvpPresenter} takes responsibility of containing presentation logic.
 * <p>
 * It's split into two classes:
 * One class for holding the presentation logic ({@link MvpPresenter}) and
 * the interface declaring the functionality of that presenter ({@link MvpView}).
 * <p>
 * NOTE:
 * {@code MvpPresenter} can be kept in {@link PresenterManager} for passing presenter through configuration change.
 * {@link MvpPresenter#attachView(MvpView)} must be called when binding presenter to a {@code View},
 * and {@link MvpPresenter#detachView()} when releasing reference to the {@code View} instance.
 *
 * @param <M> the {@link MvpModel} that the {@code Presenter} controls or retains.
 * @param <V> the view type that the {@code Presenter} controls.
 */
public abstract class MvpPresenter<M extends MvpModel, V extends MvpView> {
	/**
	 * A weak reference keeps a retained presenter from holding a destroyed view alive.
	 */
	private WeakReference<V> mView;
	private M mModel;

	public MvpPresenter() {
		//create model instance
		mModel = createModel();
	}

	//region attach, detach view implemented methods
	public void attachView(V view) {
		if (view == null) {
			throw new NullPointerException("View must be implemented on Activity, Fragment or ViewGroup.");
		}

		mView = new WeakReference<>(view);

		// Runs on every attach, after mView is set, so view() is non-null inside updateView.
		updateView();
	}

	public void detachView() {
		// If the view was already collected, mView stays as an empty reference. view() still
		// returns null then.
		if (isViewAttached()) {
			mView.clear();
			mView = null;
		}
	}
	//endregion

	//region abstract methods
	/**
	 * @return new model instance
	 */
	protected abstract M createModel();

	/**
	 * Updates the attached {@link MvpView} instance depend
	 * on data that have been retained by the presenter.
	 * Called every time a {@code View} is attached.
	 */
	protected abstract void updateView();

	//endregion

	//region set, return retained model, view
	/**
	 * Setting the model when passing presenter through configuration change.
	 *
	 * @param model the new retained model.
	 */
	protected void setModel(M model) {
		mModel = model;
	}

	/**
	 * Now you can retrieve the current {@link MvpView} from the {@link MvpPresenter}.
	 * Be aware, though, that the {@link MvpView} can be detached at times.
	 * So don't store it as a member variable.
	 */
	protected V view() {
		// Returns null when the view was never attached, was detached, or was collected. Callers
		// must check isViewAttached first.
		if (mView != null && mView.get() != null) {
			return mView.get();
		}

		return null;
	}

	/**
	 * Return retained model for using of the presenter.
	 *
	 * @return model instance.
	 */
	protected M model() {
		return mModel;
	}
	//endregion

	/**
	 * It's useful to check if your methods require a {@link MvpView}.
	 *
	 * @return If we currently have a {@link MvpView} instance, return true.
	 * If not, return false
	 */
	protected boolean isViewAttached() {
		return view() != null;
	}
}
