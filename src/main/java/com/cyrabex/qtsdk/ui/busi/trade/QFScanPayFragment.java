/*
 * Scan-to-pay screen that decodes codes from a camera preview and passes each decoded string to
 * TradePresenter2.startScanPay. The presenter is built from the QFApi of the CyraBexTradeManager
 * instance. initView attaches this fragment to it as its TradeView2 and registers the fragment for
 * the scan surface's camera-error and scan-result callbacks. The presenter then drives the screen
 * through showScanGuide, showMessage, startPreview and stopPreview, while a looping scan-line
 * animation runs over the preview. Camera errors go to the presenter, and the switch button asks
 * it to show QR code payment.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.R2;
import com.cyrabex.qtsdk.core.util.StringUtils2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.openapi.CyraBexTradeManager;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;
import com.cyrabex.qtsdk.ui.widget.scancode.CameraErrorCallback;
import com.cyrabex.qtsdk.ui.widget.scancode.CameraErrorException;
import com.cyrabex.qtsdk.ui.widget.scancode.CodeRecognitionSurfaceView;

public class QFScanPayFragment extends QFBaseFragment<TradePresenter2> implements TradeView2,
    CameraErrorCallback, CodeRecognitionSurfaceView.CodeScanResultListener {

  @BindView(R2.id.scan_surface)
  public CodeRecognitionSurfaceView scanSurface;
  @BindView(R2.id.capture_scan_line)
  public ImageView captureScanLine;
  @BindView(R2.id.tv_currency)
  public QFBaseTextView tvCurrency;
  @BindView(R2.id.tv_money)
  public QFBaseTextView tvMoney;
  @BindView(R2.id.tv_guide)
  public QFBaseTextView tvGuide;

  private TranslateAnimation scanLineAnimation;

  /**
   * payLoad is stored under the out_trade_no key, alongside the amount and the parcelable channel.
   */
  public static QFScanPayFragment newInstance(long amount, PayChannel channel, String payLoad) {
    Bundle bundle = new Bundle();
    bundle.putLong("amount", amount);
    bundle.putParcelable("pay_channel", channel);
    bundle.putString("out_trade_no", payLoad);
    return newInstance(bundle);
  }

  public static QFScanPayFragment newInstance(Bundle bundle) {
    QFScanPayFragment fragment = new QFScanPayFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.qf_fragment_scan_pay, container, false);
  }

  @Override
  public TradePresenter2 createPresenter() {
    return new TradePresenter2(getContext(), CyraBexTradeManager.getInstance(getContext()).getQFApi());
  }

  @Override
  public void initView(Toolbar toolbar) {
    mPresenter.setView(this);

    initScanLineAnimation();

    scanSurface.setCameraErrorCallback(this);
    scanSurface.setScanResultListener(this);
    scanSurface.setDecodeMode(768);
  }

  @Override
  public void showScanGuide(String scanGuide) {
    // A guide that is empty by StringUtils2.isEmpty keeps the layout's existing text.
    if (!StringUtils2.isEmpty(scanGuide)) {
      tvGuide.setText(scanGuide);
    }
  }

  @Override
  public void showMessage(String currency, String money) {
    // Currency and amount are checked separately, so one can update while the other keeps its old
    // text.
    if (!StringUtils2.isEmpty(currency)) {
      tvCurrency.setText(currency);
    }

    if (!StringUtils2.isEmpty(money)) {
      tvMoney.setText(money);
    }
  }

  @Override
  public void startPreview() {
    scanSurface.startRecognition();

    captureScanLine.startAnimation(scanLineAnimation);
  }

  @Override
  public void stopPreview() {
    scanSurface.stopPreview();

    captureScanLine.clearAnimation();
  }

  @Override
  public void onEnterAnimation(boolean openEnter, @Nullable Animation nextAnim) {
    super.onEnterAnimation(openEnter, nextAnim);
    // Only entering transitions restart the scan line; exit transitions leave it as it is.
    if (openEnter) {
      captureScanLine.startAnimation(scanLineAnimation);
    }
  }

  @Override
  public void onDestroyView() {
    // Cleared before the base teardown runs, while captureScanLine is still set.
    captureScanLine.clearAnimation();
    super.onDestroyView();
  }

  @Override
  public void onException(CameraErrorException e) {
    mPresenter.onCameraError(e);
  }

  @Override
  public void onSuccess(String code) {
    mPresenter.startScanPay(code);
  }

  @OnClick(R2.id.fl_change_scan_pay)
  public void onClickChangeToQrcodePayBtn() {
    mPresenter.showQrcodePay();
  }

  private void initScanLineAnimation() {
    // Built once and reused, so repeated initView calls share one animation instance.
    if (scanLineAnimation != null) {
      return;
    }

    // Moves the line only vertically, from the parent's top to 90% of its height. In a 1000 px
    // parent it travels from 0 to 900 px every 4.5 s, then jumps back to the top and repeats
    // without end.
    scanLineAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.90f);
    scanLineAnimation.setDuration(4500);
    scanLineAnimation.setRepeatCount(Animation.INFINITE);
    scanLineAnimation.setRepeatMode(Animation.RESTART);
  }

}
