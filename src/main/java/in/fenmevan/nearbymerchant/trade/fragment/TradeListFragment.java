/*
 * Shows the merchant's trade list in a RecyclerView, passes all data work to TradeListPresenter
 * and renders what it returns. onAttach injects the presenter and gives it this view, and
 * onActivityCreated initializes it from the fragment arguments. After that it receives refresh,
 * load-more, click and broadcast events. onCreateView binds the views, registers a local receiver
 * for new-trade and refresh intents, and builds the adapter with a sticky-header decoration;
 * onDestroyView undoes the receiver and any pending hide. Two overlays are animated: a new-trade
 * banner that slides down and auto-hides after five seconds, and a notify bar that slides and
 * fades in after layout.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.trade.adapter.TradeListAdapter;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradeListPresenter;
import in.fenmevan.nearbymerchant.trade.view.TradeListView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.NearAnimationListener;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

import java.util.List;

import timber.log.Timber;

public class TradeListFragment extends BaseListFragment<TradeListPresenter> implements TradeListView<TradeListModel>,
    TradeListAdapter.TradeListListener, TradeListNotifyBar.OnNotifyClickListener {

  @BindView(R.id.tv_notify) public MarqueeTextView tvNotify;
  @BindView(R.id.trade_ll_newpoint) public LinearLayout llNewTradePoint;
  @BindView(R.id.rl_custom_notify_bar) public TradeListNotifyBar customNotifyBar;
  public TradeListAdapter adapter;
  public StickyHeaderDecoration stickyHeader;
  /**
   * The handler and runnable for the pending auto-hide are replaced together on each
   * scheduleAutoHide, so the previous runnable can still be cancelled.
   */
  public Handler handler2;
  public Runnable hideRunnable;
  /**
   * Created on the first notify animation and then reused, so onPause removes the same instance
   * that was posted.
   */
  public NotifyBarAnimator notifyAnimator;
  /**
   * Set when the user closes the notify bar. Nothing in this class clears it, so later setNotify
   * calls are ignored for this fragment instance.
   */
  public boolean notifyDismissed = false;

  public static TradeListFragment createFragment() {
    return new TradeListFragment();
  }

  // Reacts to new-trade pushes and to external requests to refresh the list
  public BroadcastReceiver tradeReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Null intents and unknown actions are ignored. The two action strings match the ones
      // registered in onCreateView.
      if (intent != null) {
        if ("in.fenmevan.action.new_trade".equals(intent.getAction())) {
          presenter.receivedTradePush();
        } else if ("in.fenmevan.action.outsid.refresh.tradelist".equals(intent.getAction())) {
          presenter.refresh();
        }
      }
    }
  };

  /**
   * The timed hide slides the banner up without attaching the reset listener. The banner therefore
   * stays VISIBLE, held off-screen by fill-after, and the filter is not reset.
   */
  private void autoHideNewTradePoint() {
    slideNewTradePoint(false);
  }

  public void clearHeader() {
    // Does nothing until onCreateView has created the decoration.
    if (stickyHeader != null) {
      stickyHeader.clearHeaderCache();
    }
  }

  @Override
  public void clearPreOrderId() {
    presenter.clearPreOrderId();
  }

  @OnClick(R.id.trade_ll_newpoint)
  public void clickNewTradePoint() {
    slideNewTradePoint(true);
  }

  @Override
  public String getPreOrderId() {
    return presenter.getPreListOrderId();
  }

  @Override
  public void initialRenderList(List<TradeListModel> modelList, boolean clearFilter) {
    Timber.d("------initialRenderList");
    // The header cache is cleared before the data swap so headers built for the old list are not
    // drawn over the new one.
    clearHeader();
    adapter.initData(modelList, clearFilter);
    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean isRecycleViewNotRolling() {
    // True only when the list exists and sits at its very top (vertical offset 0). Any scroll,
    // even one pixel, or a missing list gives false.
    return rvBaseListFragment != null && rvBaseListFragment.computeVerticalScrollOffset() == 0;
  }

  @Override
  public void loadMoreData() {
    // The statistic event is recorded before the presenter is asked to load, whatever the outcome
    // of the load.
    NearStatistic.onSdkEvent(getContext(), "PULL_UP_VIEWMORE");
    presenter.loadMore();
  }

  public final void hideNotifyBar() {
    customNotifyBar.setVisibility(View.GONE);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onAttach has given the presenter its view, so intData can render into it.
    presenter.intData(getArguments());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (presenter != null) {
      presenter.handleActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When no activity is attached, injection and setView are skipped and presenter is left as it
    // was.
    if (getActivity() == null) {
      return;
    }
    getComponent(MainComponent.class).inject(this);
    presenter.setView(this);
  }

  @Override
  public void onChildClick(int position, View view) {
    presenter.onChildClick(position);
  }

  @Override
  public void onClickNotify() {
    presenter.clickNotify();
  }

  @Override
  public void onClickNotifyClose() {
    // Hides the bar locally first, then latches notifyDismissed so setNotify will not show it
    // again, and only then tells the presenter.
    hideNotifyBar();
    notifyDismissed = true;
    presenter.closeNotify();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trade_list, container, false);
    // The bound views used below, including customNotifyBar, stay null until ButterKnife fills
    // them, so binding must come first.
    ButterKnife.bind(this, view);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("in.fenmevan.action.new_trade");
    intentFilter.addAction("in.fenmevan.action.outsid.refresh.tradelist");
    // The receiver is registered per view, not per fragment. onDestroyView unregisters it, so
    // broadcasts sent while no view exists are not received.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(tradeReceiver, intentFilter);
    adapter = new TradeListAdapter(getActivity());
    adapter.setOnItemClickListener(this);
    stickyHeader = new StickyHeaderDecoration(adapter);
    rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
    rvBaseListFragment.setAdapter(adapter);
    // Index 0 places the sticky-header decoration ahead of any decorations already on the list.
    rvBaseListFragment.addItemDecoration(stickyHeader, 0);
    // Only the top padding is set; left, right and bottom are set to 0.
    rvBaseListFragment.setPadding(0, (int) getResources().getDimension(R.dimen.spacing_normal), 0, 0);
    customNotifyBar.setClickListener(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (llNewTradePoint != null) {
      // Stops any running banner slide so it does not continue on a view being torn down.
      llNewTradePoint.clearAnimation();
    }
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tradeReceiver);
    adapter = null;
    // scheduleAutoHide keeps at most one hide runnable pending, so this cancels it.
    if (handler2 != null && hideRunnable != null) {
      handler2.removeCallbacks(hideRunnable);
    }
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    this.setHasAppBar(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (customNotifyBar != null) {
      // Only the posted NotifyBarAnimator is removed; an intro animation that has already started
      // keeps running.
      customNotifyBar.removeCallbacks(notifyAnimator);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A bar that is visible but at alpha 0 was shown by setNotify, but its posted intro was
    // removed in onPause before it ran, so the intro is replayed.
    if (customNotifyBar != null && customNotifyBar.getVisibility() == View.VISIBLE
        && customNotifyBar.getAlpha() == 0) {
      startNotifyAnimation();
    }
  }

  public final void scheduleAutoHide() {
    if (handler2 != null && hideRunnable != null) {
      handler2.removeCallbacks(hideRunnable);
    }
    // new Handler() uses the current thread's Looper, so this method needs a thread that has one,
    // such as the UI thread.
    handler2 = new Handler();
    hideRunnable = () -> autoHideNewTradePoint();
    // The delay is 5000 ms: a banner shown at t=0 slides away at about t=5 s unless another
    // showNewTradePoint restarts the countdown.
    handler2.postDelayed(hideRunnable, 5000);
  }

  public final void slideNewTradePoint(final boolean reset) {
    // A banner that is unbound or already GONE is left alone, so taps after the tap-hide do
    // nothing.
    if (llNewTradePoint == null || llNewTradePoint.getVisibility() == View.GONE) {
      return;
    }
    // Y goes from 0 to -1.0 of the parent's height. With a 200 px parent, the banner moves 200 px
    // up, out of view, over 500 ms, and fill-after keeps it there.
    TranslateAnimation translateAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, -1.0f);
    translateAnimation.setDuration(500);
    translateAnimation.setFillAfter(true);
    llNewTradePoint.startAnimation(translateAnimation);
    // With reset false (the auto-hide path), the method returns here before any listener is
    // attached.
    if (!reset) {
      return;
    }

    // Only on the tap path (reset true) does the end of the slide set the banner GONE and ask the
    // presenter to reset the trade filter.
    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        TradeListFragment.this.llNewTradePoint.setVisibility(View.GONE);
        TradeListFragment.this.presenter.initTradeFilterCondition();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    });
  }

  @Override
  public void refreshData() {
    NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_REFRESH");
    if (presenter != null) presenter.refresh();
  }

  public void search() {
    presenter.search();
  }

  @Override
  public void setNotify(String notify) {
    // The bar is shown only if it is hidden and the user has not dismissed it. While one is
    // visible, new texts are dropped rather than replacing the current one.
    if (customNotifyBar.getVisibility() == View.GONE && !notifyDismissed) {
      customNotifyBar.setNotifyText(notify);
      // Alpha starts at 0 so that onResume can detect an intro that never ran.
      customNotifyBar.setAlpha(0);
      customNotifyBar.setVisibility(View.VISIBLE);
      startNotifyAnimation();
    }
  }

  @Override
  public void showNewTradePoint() {
    if (llNewTradePoint == null) {
      return;
    }
    // Made visible before animating, because the tap path may have left it GONE.
    llNewTradePoint.setVisibility(View.VISIBLE);
    // The banner starts one parent-height above (Y -1.0) and slides down to its laid-out position
    // (0).
    TranslateAnimation translateAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, -1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);
    translateAnimation.setDuration(500);
    translateAnimation.setFillAfter(true);
    llNewTradePoint.startAnimation(translateAnimation);

    // Each new-trade banner restarts the five-second auto-hide countdown.
    scheduleAutoHide();
  }

  public final void startNotifyAnimation() {
    if (notifyAnimator == null) {
      notifyAnimator = new NotifyBarAnimator();
    }
    // Posting waits until after the pending layout pass, so getHeight in run returns the measured
    // height rather than 0 for a bar that was just made visible.
    customNotifyBar.post(notifyAnimator);
  }

  public class NotifyBarAnimator implements Runnable {

    @Override
    public void run() {
      // The bar may already be unbound when the posted runnable runs.
      if (customNotifyBar == null) return;
      // The bar starts one full height above its place. For a 120 px bar, translationY animates
      // from -120 to 0 while alpha goes from 0 to 1, after a 100 ms delay and over 500 ms.
      int barHeight = customNotifyBar.getHeight();
      customNotifyBar.setTranslationY(-barHeight);
      customNotifyBar.setAlpha(0);
      final ViewPropertyAnimator valueAnimator = customNotifyBar.animate().alpha(1).translationY(0).setInterpolator(new LinearInterpolator())
          .setDuration(500)
          .setStartDelay(100)
          .setListener(new NearAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
              // tvNotify is selected only once the bar is fully in place. It is null-checked
              // because the view may be unbound by then.
              if (tvNotify != null) {
                tvNotify.setSelected(true);
              }
            }
          });
      valueAnimator.start();
    }
  }

}
