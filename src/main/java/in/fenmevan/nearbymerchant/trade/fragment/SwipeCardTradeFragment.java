/*
 * Runs the card-swipe payment screen: it shows the amount with the currency symbol and asks the
 * presenter to wait for a card. It uses the arguments packed by newInstance, which onAttach
 * unpacks after injecting the presenter. onActivityCreated starts the card read and registers a
 * receiver for the outside cancel action. onDestroyView releases the presenter's resources and
 * unregisters that receiver. The presenter reports back through the view callbacks, several of
 * which switch to the UI thread first. Each of the three failure callbacks records an error result
 * and closes the activity.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.trade.presenter.SwipeCardTradePresenter;
import in.fenmevan.nearbymerchant.trade.view.SwipeCardTradeView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class SwipeCardTradeFragment extends BaseFragment<SwipeCardTradePresenter>
  implements SwipeCardTradeView {
  @BindView(R.id.tv_money) public TextView tv_money;
  public String amount;
  public String outTradeNo;
  public String busiCode;
  public boolean fromThirdApp;
  public int waitCardTimeout;
  /**
   * Treats an outside cancel broadcast like the back button, and ignores intents that have no
   * action.
   */
  public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      String action = intent.getAction();
      if (TextUtils.isEmpty(action)) {
        return;
      }
      if (action.equals("in.fenmevan.action.outside.cancel_request")) {
        presenter.handleBack();
      }
    }
  };

  private void onBackClicked(View view) {
    presenter.handleBack();
  }

  /**
   * The keys written here must match those read back in onAttach; the wait timeout is read back
   * with a default of 0.
   */
  public static SwipeCardTradeFragment newInstance(String amount, String busiCode,
    String outTradeNo, boolean fromThirdApp, int waitCardTimeout) {
    SwipeCardTradeFragment fragment = new SwipeCardTradeFragment();

    Bundle arguments = new Bundle();
    arguments.putString("PARAMETER_AMOUNT", amount);
    arguments.putString("PARAMETER_BUSICD", busiCode);
    arguments.putString("PARAMETER_OUT_TRADE_NO", outTradeNo);
    arguments.putBoolean("PARAMETER_FROM_THIRD_APP", fromThirdApp);
    arguments.putInt("PARAMETER_WAIT_CARD_TIMEOUT", waitCardTimeout);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Records the error result before switching threads. The toast and finish are posted to the UI
   * thread, so the caller need not be on it.
   */
  @Override public void checkCardError(int swiftErrorCode, final String message) {
    OutSideTradeResultUtil.setErrorResult(false, 1001,
      "check Card Error");
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        ToastUtil.showLong(getContext(), message);
        getActivity().finish();
      }
    });
  }

  @Override public void checkCardTimeOut() {
    OutSideTradeResultUtil.setErrorResult(false, 1001,
      "check Card TimeOut");
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        ToastUtil.showLong(getContext(), getString(R.string.swipe_card_get_cardinfo_timeout));
        getActivity().finish();
      }
    });
  }

  /**
   * Unlike the other two failure callbacks, this one touches views directly, so it must be called
   * on the UI thread.
   */
  @Override public void dataError(String message) {
    OutSideTradeResultUtil.setErrorResult(false, 1001, "card data error");
    ToastUtil.showLong(getContext(), message);
    getActivity().finish();
  }

  @Override public Activity getCurrentActivity() {
    return getActivity();
  }

  public final void registerCancelReceiver(){
    IntentFilter filter = new IntentFilter();
    filter.addAction("in.fenmevan.action.outside.cancel_request");
    getContext().registerReceiver(cancelReceiver, filter);
  }

  @Override public void hideDataLoading() {
    hideLoading();
  }

  public final void initView() {
    // The amount string is shown exactly as passed. For example, a symbol of "$" and an amount of
    // "12.50" show "$12.50".
    tv_money.setText(MoneyUtil.getCurrencySymbol(getContext()) + amount);
    presenter.setView(this);
    // The view is set first so the presenter can report back once reading starts.
    presenter.startGetCardInfo(amount, busiCode, outTradeNo, fromThirdApp, waitCardTimeout);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    // Registered after the read starts; the matching unregister is in onDestroyView, so the two
    // must stay paired.
    registerCancelReceiver();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    ((PayComponent) getComponent(PayComponent.class)).inject(this);
    // Without arguments the fields keep their defaults: null strings, false and 0.
    Bundle arguments = getArguments();
    if (arguments != null) {
      amount = arguments.getString("PARAMETER_AMOUNT");
      busiCode = arguments.getString("PARAMETER_BUSICD");
      outTradeNo = arguments.getString("PARAMETER_OUT_TRADE_NO");
      fromThirdApp = arguments.getBoolean("PARAMETER_FROM_THIRD_APP");
      waitCardTimeout = arguments.getInt("PARAMETER_WAIT_CARD_TIMEOUT", 0);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_swipe_card_trade, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unregistering a receiver that was never registered throws, so this relies on
    // onActivityCreated having run.
    presenter.releaseSource();
    getContext().unregisterReceiver(cancelReceiver);
  }

  @Override public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setShowRight(false);
    appBar.setTitle(getString(R.string.swipe_card_fragment_title));
    // The back arrow goes through the same presenter.handleBack as an outside cancel broadcast.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onBackClicked(v));
  }

  /**
   * Posted to the UI thread so the presenter may call it from any thread.
   */
  @Override public void showDataLoading(final String hint) {
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        showLoading(hint);
      }
    });
  }

  @Override public void showToastInfo(final String message) {
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        showToast(message);
      }
    });
  }
}
