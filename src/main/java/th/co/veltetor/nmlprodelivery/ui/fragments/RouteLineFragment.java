/*
 * Lists route lines for the user to choose from and confirms the choice before the presenter
 * applies it. Tapping an item stores its position and opens a confirm dialog with the route name
 * in bold. The positive button passes that item to the presenter's chooseRouteLine, and
 * onUserRouteLineUpdated later gives the same item to the host activity's Listener. The position
 * is saved and restored with the instance state so it survives re-creation while the dialog is
 * shown. IDs to hide arrive through the Builder's arguments and reach the presenter through
 * getHideRouteLineIds.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ViewRecyclerviewBinding;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.presenter.RouteLinePresenter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RecyclerBaseAdapter;
import th.co.veltetor.nmlprodelivery.ui.adapters.recyclerview.RouteLineAdapter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.views.RouteLineView;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public class RouteLineFragment extends MvpFragment<RouteLinePresenter, RouteLineView>
  implements RouteLineView, RecyclerBaseAdapter.OnAdapterItemClick,
  ConfirmDialog.OnBaseDialogClickFragmentListener {

  private static final String TAG = RouteLineFragment.class.getSimpleName();
  private static final String KEY_SELECTED_ROUTE_LINE_POSITION = "SELECTED_ROUTE_LINE_POSITION";
  private ViewRecyclerviewBinding mBinding;
  private RouteLineAdapter mRouteLineAdapter;
  /**
   * Builder writes this key and onCreate reads it, so the two must stay identical.
   */
  private static final String ARGS_HIDE_ROUTE_LINE_IDS = "HIDE_ROUTE_LINE_IDS";
  /**
   * A value of -1 means no item has been tapped. It is replaced on each item click.
   */
  private int mSelectedRouteLinePosition = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Arguments are read without a null check, so the fragment must be created through Builder.
    mHideRouteLineIds = args.getIntArray(ARGS_HIDE_ROUTE_LINE_IDS);

    if (savedInstanceState != null) {
      // Restoring here, before any view exists, means the dialog callbacks find the saved position
      // after re-creation.
      onRestoreInstanceState(savedInstanceState);
    }
  }

  /**
   * Null if the Builder's hideRouteLineIds was never called. Calling it with no arguments gives an
   * empty array instead.
   */
  private int[] mHideRouteLineIds;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, container, false);
    initInstances(savedInstanceState);
    return mBinding.getRoot();
  }

  private void initInstances(Bundle savedInstanceState) {
    ((ToolbarCommunicator) getActivity()).setTitle(getString(R.string.choose_your_route_line));
    mRouteLineAdapter = new RouteLineAdapter();
    mRouteLineAdapter.setOnAdapterItemClick(this);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mBinding.recyclerView.setLayoutManager(linearLayoutManager);
    mBinding.recyclerView.setHasFixedSize(true);
    mBinding.recyclerView.setAdapter(mRouteLineAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mBinding = null;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_SELECTED_ROUTE_LINE_POSITION, mSelectedRouteLinePosition);
  }

  private void onRestoreInstanceState(Bundle savedInstanceState) {
    mSelectedRouteLinePosition = savedInstanceState.getInt(KEY_SELECTED_ROUTE_LINE_POSITION);
  }

  @Override public void showEmptyRouteLine() {
    // The adapter is created only in onCreateView, so this call is ignored if it arrives before
    // the views exist.
    if (mRouteLineAdapter == null) return;

    mRouteLineAdapter.setEmptyData(true);
  }

  @Override public void showErrorLoadingRouteLine() {
    ToastUtil.showLongToast(getContext(), getString(R.string.error_fetch_route_line));
  }

  @Override public void showErrorUserRouteLineRequestDenied() {
    ToastUtil.showLongToast(getContext(), getString(R.string.error_no_authorize_to_access_route_line));
  }

  @Override public void showErrorLoadTimeout() {
    ToastUtil.showLongToast(getContext(), getString(R.string.n_took_too_long_to_load_please_try_again,
      getString(R.string.route_line)));
  }

  @Override public void showInternetError() {
    ToastUtil.showLongToast(getContext(), getString(R.string.error_check_internet_connection_and_try_again));
  }

  @Override public void onRouteLineReceived(List<RouteLine> routeLineList) {
    // Replacing is skipped when the list is unchanged. Marking no more data is applied in both
    // cases.
    if(!mRouteLineAdapter.equalsTo(routeLineList)) {
      mRouteLineAdapter.replaceAll(routeLineList);
    }

    mRouteLineAdapter.setNoMoreData(true);
  }

  @Override public void onShowUpdatingUserRouteLineDialog() {
    showProgressDialog(getFragmentManager(), getString(R.string.updating_your_route_line));
  }

  @Override public void onDismissUpdatingUserRouteLineDialog() {
    dismissProgressDialog(getFragmentManager());
  }

  @Override public void onUserRouteLineUpdated() {
    // Uses the position stored at click time, so the adapter contents must not change between the
    // tap and this callback.
    RouteLine routeLine = mRouteLineAdapter.getItem(mSelectedRouteLinePosition);

    Listener listener = (Listener) getActivity();
    listener.onRouteLineItemClick(routeLine);
  }

  @Override public void onUserRouteLineUpdatedFailed(Throwable error) {
    // The raw toString shows the exception class and its message.
    ToastUtil.showLongToast(getContext(), error.toString());
  }

  @Override public String getMessagingToken() {
    // Returns whatever token Firebase currently holds, which can be null if none has been
    // generated yet.
    return FirebaseInstanceId.getInstance().getToken();
  }

  @Override public int[] getHideRouteLineIds() {
    return mHideRouteLineIds;
  }

  @Override protected RouteLinePresenter initPresenter() {
    return new RouteLinePresenter();
  }

  @Override protected void onBeforePresenterRemoved(RouteLinePresenter presenter) {

  }

  @Override public void onPositiveButtonClick(String tag) {
    // The tag is ignored, so any positive click chooses the last tapped item.
    RouteLine routeLine = mRouteLineAdapter.getItem(mSelectedRouteLinePosition);
    getPresenter().chooseRouteLine(routeLine);
  }

  @Override public void onNegativeButtonClick(String tag) {

  }

  @Override public void onCancelDialog(String tag) {

  }

  @Override public void onTryAgainButtonClick() {
    // The adapter state is reset before refetching, so a new result or error replaces the retry
    // state.
    mRouteLineAdapter.resetState();
    getPresenter().fetchRouteLine();
  }

  public static class Builder {
    private int[] hideRouteLindIds;

    /**
     * A varargs call with no IDs stores an empty array, and a null argument stores null.
     */
    public Builder hideRouteLineIds(int... routeLineIds) {
      hideRouteLindIds = routeLineIds;
      return this;
    }

    public RouteLineFragment build() {
      Bundle args = new Bundle();
      args.putIntArray(ARGS_HIDE_ROUTE_LINE_IDS, hideRouteLindIds);
      RouteLineFragment fragment = new RouteLineFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }

  @Override public void onItemClick(View itemView, int position) {
    // The position is saved before the dialog opens. Both onPositiveButtonClick and
    // onUserRouteLineUpdated rely on it.
    mSelectedRouteLinePosition = position;
    RouteLine routeLine = mRouteLineAdapter.getItem(position);

    SpannableStringBuilder routeNameBuilder = new SpannableStringBuilder();
    routeNameBuilder.append(getString(R.string.are_you_sure_to_choose_route_line_n));
    routeNameBuilder.append(" ");
    // With a prompt of 20 characters plus the space, the name starts at 21. A name of 2 characters
    // ends at 23.
    int routeLineNameStart = routeNameBuilder.length();
    routeNameBuilder.append(routeLine.getRouteName());
    int routeLineNameEnd = routeNameBuilder.length();
    routeNameBuilder.setSpan(new StyleSpan(Typeface.BOLD), routeLineNameStart, routeLineNameEnd,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold span from spreading over text added at its end, so "
    // ?" at 23 to 25 stays normal.
    routeNameBuilder.append(" ?");

    showConfirmDialog(getFragmentManager(), getString(R.string.choose_route_line), routeNameBuilder,
      getString(R.string.choose), getString(R.string.cancel));
  }

  @Override public void onLongItemClick(View itemView, int position) {

  }

  /**
   * The host activity must implement this interface; onUserRouteLineUpdated casts getActivity() to
   * it to pass on the chosen route line.
   */
  public interface Listener {
    void onRouteLineItemClick(RouteLine routeLine);
  }
}
