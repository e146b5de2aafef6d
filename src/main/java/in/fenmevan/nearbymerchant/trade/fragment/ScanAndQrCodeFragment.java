/*
 * Hosts the payment screen, showing either a scan-to-pay view or a QR-code view chosen by the pay
 * mode in the arguments. onAttach injects the presenter, copies the arguments into fields and
 * applies any camera override; onCreateView inflates only the matching ViewStub. onActivityCreated
 * registers a receiver for an outside cancel action that behaves like the back key. The change
 * methods switch between the two pay views, inflating each stub at most once. onDestroyView
 * unregisters the receiver and clears the camera override, pairing with onActivityCreated and
 * onAttach.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.presenter.ScanAndQrCodePresenter;
import in.fenmevan.nearbymerchant.trade.view.ScanAndQrcodeView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

/**
 * 用于扫码收银和展示二维码
 */
public class ScanAndQrCodeFragment extends BaseFragment<ScanAndQrCodePresenter> implements ScanAndQrcodeView {

    /**
     * Key whose value is PAY_MODE_SCAN or PAY_MODE_QRCODE; initView shows neither view for any
     * other value.
     */
    public static final String PAY_MODE = "pay_mode";
    public static final String PAY_MODE_SCAN = "pay_mode_scan";
    public static final String PAY_MODE_QRCODE = "pay_mode_qrcode";
    public static final String PARAMETER_MODEL = "PARAMETER_MODEL";
    public static final String PARAMETER_AMOUNT = "PARAMETER_AMOUNT";
    public static final String PARAMETER_ACQUIRE_CAMERA_ID = "RAMETER_camera_id";    /*指定扫码摄像头id*/
    public static final String PARAMETER_ACQUIRE_TIME_OUT = "RAMETER_time_out";      /*超时时间*/

    /**
     * @param payMode      pay_mode --- 收款的支付模式 扫码收款 or 展示二维码收款
     * @param acquirePayModel model -- 支付类型model
     * @return ScanAndQrCodeFragment 扫码收款界面or展示二维码收款界面
     */
    public static ScanAndQrCodeFragment newInstance(String payMode, String amount, AcquirePayModel acquirePayModel, String out_trade_no, int cameraId, int time_out) {
        ScanAndQrCodeFragment fragment = new ScanAndQrCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAY_MODE, payMode);
        bundle.putString(PARAMETER_AMOUNT, amount);
        bundle.putParcelable(PARAMETER_MODEL, acquirePayModel);
        // The trade number is stored under a literal key, and onAttach reads the same literal, so
        // both spots must change together.
        bundle.putString("PARAMETER_OUT_TRADE_NO", out_trade_no);
        bundle.putInt(PARAMETER_ACQUIRE_CAMERA_ID, cameraId);
        bundle.putInt(PARAMETER_ACQUIRE_TIME_OUT, time_out);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled from the arguments in onAttach; without an arguments bundle they keep their Java
     * defaults.
     */
    public String amount;
    public String payMode;
    public String outTradeNo;
    public AcquirePayModel acquirePayModel;
    public int cameraId;
    public int timeOut;

    @BindView(R.id.vs_scan_pay)
    public ViewStub vs_scan_pay;
    @BindView(R.id.vs_qrcode_pay)
    public ViewStub vs_qrcode_pay;
    /**
     * Null until its stub is inflated, either in initView for the starting mode or on the first
     * switch to that mode.
     */
    public ScanPayView scanPayView;
    public QrcodePayView qrcodePayView;

    /**
     * Null intents and empty actions are ignored; the cancel action runs the back-press path,
     * which finishes the activity through the presenter.
     */
    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();

            if(TextUtils.isEmpty(action)){
                return;
            }

            if (action.equals("in.fenmevan.action.outside.cancel_request")) {
                onFragmentBackPressed();
            }
        }
    };

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The pay views take the screen without the shared app bar.
        setHasAppBar(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // registration.
        registerCancelReceiver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ClientLogUtil.log("ScanAndQrCodeFragment  onAttach");
        PayComponent component = getComponent(PayComponent.class);
        component.inject(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            amount = bundle.getString(PARAMETER_AMOUNT);
            payMode = bundle.getString(PAY_MODE);
            outTradeNo = bundle.getString("PARAMETER_OUT_TRADE_NO");
            acquirePayModel = bundle.getParcelable(PARAMETER_MODEL);
            // A missing camera id reads as -1, meaning no override, and a missing timeout reads as
            // 0.
            cameraId = bundle.getInt(PARAMETER_ACQUIRE_CAMERA_ID, -1);
            timeOut = bundle.getInt(PARAMETER_ACQUIRE_TIME_OUT, 0);
        }
        // The camera override is set at attach time, before onCreateView inflates a scan view that
        // may open the camera.
        applyCameraParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClientLogUtil.log( "ScanAndQrCodeFragment  onCreateView");
        View view = inflater.inflate(R.layout.fragment_scan_and_qrcode, container, false);
        ButterKnife.bind(this, view);
        // initView relies on payMode, amount and the model being read in onAttach, which runs
        // before onCreateView.
        initView();
        return view;
    }


    /**
     * 注册取消请求的广播
     */
    public final void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.outside.cancel_request");
        getContext().registerReceiver(cancelReceiver, filter);
    }


    public final void applyCameraParam() {
        ClientLogUtil.log( "ScanAndQrCodeFragment  setCameraParam");
        // Reads the id from the arguments again, overwriting the field; for example 1 calls
        // setManualCameraId(1), while -1 leaves CameraManager unchanged.
        cameraId = getArguments().getInt(PARAMETER_ACQUIRE_CAMERA_ID, -1);
        if (cameraId != -1) {
            CameraManager.getInstance(getContext()).setManualCameraId(cameraId);
        }
    }

    public final void initView() {
        ClientLogUtil.log( "ScanAndQrCodeFragment  initView");
        if (PAY_MODE_SCAN.equals(payMode)) {
            // Inflating replaces the stub, and a ViewStub can only be inflated once, which is why
            // the show methods below inflate only while their field is null.
            scanPayView = (ScanPayView) vs_scan_pay.inflate().findViewById(R.id.view_scan_pay);
            // Passes false for the boolean argument, where showScanPayView passes true.
            scanPayView.show(this, amount, acquirePayModel, false, outTradeNo, timeOut);
        } else if (PAY_MODE_QRCODE.equals(payMode)) {
            qrcodePayView = (QrcodePayView) vs_qrcode_pay.inflate().findViewById(R.id.view_qrcode_pay);
            qrcodePayView.show(this, amount, acquirePayModel, outTradeNo, timeOut);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ClientLogUtil.log( "ScanAndQrCodeFragment  onDestroyView");
        getContext().unregisterReceiver(cancelReceiver);
        // Only a fragment that set an override resets it; for example cameraId 1 is put back to -1
        // here.
        if (cameraId != -1) {
            CameraManager.getInstance(getContext()).setManualCameraId(-1);
        }

    }

    @Override
    public boolean onFragmentBackPressed() {
        ClientLogUtil.log( "ScanAndQrCodeFragment  onFragmentBackPressed");
        // A pay view handles the key only when it sits unshifted (translationX 0) and visible. It
        // gets the first chance through onBackKeyPress and is hidden if it declines. Every path,
        // including the fallback, finishes the activity through the presenter.
        if (scanPayView != null
                && scanPayView.getTranslationX() == 0
                && scanPayView.getVisibility() == View.VISIBLE) {
            boolean handle = scanPayView.onBackKeyPress();
            if (!handle) {
                hideScanPayView();
            }
            presenter.finishCurrentActivity();
            return true;
        }
        if (qrcodePayView != null
                && qrcodePayView.getTranslationX() == 0
                && qrcodePayView.getVisibility() == View.VISIBLE) {
            boolean handle = qrcodePayView.onBackKeyPress();
            if (!handle) {
                hideQrcodePayView();
            }
            presenter.finishCurrentActivity();
            return true;
        }
        presenter.finishCurrentActivity();
        // When neither view qualifies, the base class decides the returned value after the finish
        // request.
        return super.onFragmentBackPressed();
    }


    /**
     * 切换支付类型 扫码
     *
     * @param amount       付款金额
     * @param acquirePayModel model 付款类型model
     */
    public void changeToScanPayType(String amount, AcquirePayModel acquirePayModel) {
        ClientLogUtil.log("ScanAndQrCodeFragment  changeToScanPayType");
        // Requires the QR view to exist, since hideQrcodePayView calls it without a null check.
        hideQrcodePayView();
        showScanPayView(amount, acquirePayModel);
    }

    /**
     * 切换支付类型 二维码
     *
     * @param amount       付款金额
     * @param acquirePayModel model 付款类型model
     */
    public void changeQrcodePay(String amount, AcquirePayModel acquirePayModel) {
        ClientLogUtil.log("ScanAndQrCodeFragment  changeQrcodePay");
        // Requires the scan view to exist, for the same reason as in changeToScanPayType.
        hideScanPayView();
        showQrcodePayView(amount, acquirePayModel);
    }

    /**
     * 关闭当前界面
     */
    public void closeCurrentPage() {
        ClientLogUtil.log("ScanAndQrCodeFragment  closeCurrentPage");
        presenter.finishCurrentActivity();
    }

    public void showScanPayView(String amount, AcquirePayModel acquirePayModel) {
        ClientLogUtil.log("ScanAndQrCodeFragment  showScanPayView");
        // The stub is inflated only on the first call; later calls reuse the same view.
        if (scanPayView == null) {
            scanPayView = (ScanPayView) vs_scan_pay.inflate().findViewById(R.id.view_scan_pay);
        }
        scanPayView.show(this, amount, acquirePayModel, true, outTradeNo, timeOut);
    }

    public void showQrcodePayView(String amount, AcquirePayModel acquirePayModel) {
        ClientLogUtil.log("ScanAndQrCodeFragment  showQrcodePayView");
        // Same lazy, inflate-once rule as for the scan view.
        if (qrcodePayView == null) {
            qrcodePayView = (QrcodePayView) vs_qrcode_pay.inflate().findViewById(R.id.view_qrcode_pay);
        }
        qrcodePayView.show(this, amount, acquirePayModel, outTradeNo, timeOut);
    }

    public final void hideScanPayView() {
        ClientLogUtil.log( "ScanAndQrCodeFragment  hideScanPayView");
        // Callers must make sure scanPayView was inflated first; it is not checked here.
        scanPayView.hide();
    }

    public final void hideQrcodePayView() {
        ClientLogUtil.log("ScanAndQrCodeFragment  hideQrcodePayView");
        qrcodePayView.hide();
    }
}
