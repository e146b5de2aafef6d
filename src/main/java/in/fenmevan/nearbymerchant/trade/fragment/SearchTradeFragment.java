/*
 * Lets the user look up a trade by order number. Typed text, a scan result or the enquiry button
 * either feed the presenter or start another activity. Views are bound in onCreateView.
 * onViewCreated then hands the fragment to the presenter before wiring the key and cancel
 * listeners, so the presenter must already be injected in onAttach. A search is sent only for
 * non-empty text.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.qtsdk.openapi.QFOffLineTradeManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.presenter.SearchTradePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class SearchTradeFragment extends BaseFragment<SearchTradePresenter> {
  @BindView(R.id.et_order_no) public EditText etOrderNo;

  @BindView(R.id.tv_cancel) public TextView tvCancel;

  private void onCloseClicked(View view) {
    hideSoftKeyBoard();
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * Consumes every Enter event, with or without text, so the EditText never handles Enter itself.
   * The search fires only on the non-up event (key down), so one press sends one search rather
   * than two.
   */
  private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      String searchKey = etOrderNo.getText().toString();
      if (!TextUtils.isEmpty(searchKey)) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
          presenter.search(searchKey);
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Used for scan results: the text box is filled even with an empty string, but the presenter is
   * asked to search only when there is text.
   */
  public final void setOrderNoAndSearch(String orderNo){
    etOrderNo.setText(orderNo);
    if (!TextUtils.isEmpty(orderNo)){
      presenter.search(orderNo);
    }
  }

  public final void initCancelClick() {
    tvCancel.setOnClickListener(v -> onCloseClicked(v));
  }

  public final void initSearchKeyListener() {
    etOrderNo.requestFocus();
    etOrderNo.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only the scan request answered with the scan result code is handled. The order number comes
    // from the scan_result extra, and a missing intent or extra is ignored.
    if (requestCode == IntentRequestCode.REQUEST_SCAN && resultCode == IntentResultCode.SCAN_RESULT) {
      if (intent != null) {
        String result = intent.getStringExtra("scan_result");
        if (result != null) {
          setOrderNoAndSearch(result);
        }
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((PayComponent) getComponent(PayComponent.class)).inject(this);
  }

  @OnClick(R.id.btn_octopus_enquiry)
  public void onClickOctopusEnquiryBtn() {
    // The enquiry intent is built from the host activity and the account-bound device id, and is
    // skipped while the fragment has no activity.
    if (getActivity() != null) {
      startActivity(QFOffLineTradeManager.getInstance()
        .octopusCardEnquiry(getActivity(), DeviceUtil.getAccountBindDeviceId(getContext())));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_trade, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter gets its view before the listeners are attached, since both listeners can
    // reach it.
    presenter.setView(this);
    initSearchKeyListener();
    initCancelClick();
  }

  @OnClick(R.id.iv_scan)
  public void scan() {
    hideSoftKeyBoard();
    presenter.openScan();
  }
}
