/*
 * Binds a printer for this device and account, and manages its push setting. bindSunmiPrinterId
 * reads a device id and the cached shop name and sends a bind request. On success, BindSubscriber
 * saves the device id under a key that includes the user id, turns push on, saves printer plan 1,
 * starts the push service with a printer-changed command and closes PrinterChooseActivity.
 * onPushCheckedChanged starts or stops the push service to match the switch, and clickAppBar
 * counts app bar touches before calling showRightView. deviceId is the state shared between the
 * bind call and its subscriber.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PrinterAioSetPresenter extends BasePresenter {


    public PrinterSunmiView view;

    public PrinterDataRepository printerDataRepository;
    public Context context;
    public ExecutorTransformer executorTransformer;
    public String deviceId;
    /**
     * Number of ACTION_DOWN events seen on the app bar since the last reset; read and reset only
     * in clickAppBar.
     */
    public int clickCount = 0;
    public SpManager spManager;

    @Inject
    public PrinterAioSetPresenter(PrinterDataRepository printerDataRepository,
            Context context,ExecutorTransformer executorTransformer,PrinterIdModelMapper printerIdModelMapper) {
        this.printerDataRepository = printerDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;

        // This presenter builds its own SpManager instance rather than using
        // SpManager.getInstance; BindSubscriber writes the bound device id through it.
        spManager = new SpManager(context);
        spManager.setCommitMode(false);
    }

    public void setView(PrinterSunmiView view) {
        this.view = view;
    }

    public void handleBack() {

    }

    public void bindSunmiPrinterId() {

        // Records the bind attempt before anything else, so the event is sent even when the device
        // id turns out empty.
        sendStatistic("config_sm_printer_bind");
        view.showLoading();
        // Kept in a field because BindSubscriber saves it once the bind succeeds. The same id the
        // login binds (the serial, or this install's id where the serial can't be read), so this
        // bind does not replace the login's with an empty one.
        deviceId = DeviceUtil.getAccountBindDeviceId(context);
        String shopName = UserCache.getInstance(context)
                .getShopName();
        // An empty id shows an error, but the bind request below is still sent with that value.
        if (TextUtils.isEmpty(deviceId)) {
            view.showGetDeviceIdError();
        }

        addSubscription(printerDataRepository.bindSunmiAndBtPrinter(deviceId, shopName, "")
                .compose(executorTransformer.transformer())
                .subscribe(new BindSubscriber(context))
        );
    }

    public void onPushCheckedChanged(boolean isChecked) {

        // Saves the switch state before starting or stopping the service, so the stored setting
        // matches the service state.
        SettingConfigUtils.setSunmiPrinterPushOpen(context, isChecked);

        if(isChecked){
            CommonUtils.startPushService(context);
        }else{
            CommonUtils.stopPushService(context);
        }
    }

    /**
     * Six ACTION_DOWN events raise the count to 6. The next event, of any action, resets it to 0
     * and calls showRightView, so the view appears on the seventh event, not the sixth. Other
     * actions before that point leave the count unchanged.
     */
    public void clickAppBar(MotionEvent event) {
        if (clickCount==6){
            clickCount=0;
            view.showRightView();
        }else{
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                clickCount++;
            }
        }
    }

    /**
     * Handles the bind result. Success applies all the local printer settings, and failure shows
     * the error page; loading is hidden on every path.
     */
    public class BindSubscriber extends DefaultSubscriber<BindPrinterResponse> {

        public BindSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BindPrinterResponse bindPrinterResponse) {
            super.onNext(bindPrinterResponse);

            sendStatistic("config_sm_printer_bind_suc");

            view.setErrorPageVisible(false);
            view.showToast(context.getString(R.string.bind_printer_success));
            String userId = UserCache.getInstance(context).getUserId();
            // Keyed by user id, so each account on the same device keeps its own bound device id.
            spManager.save("sunmi_printer_device_id" + userId, deviceId);

            // 绑定成功后直接打开推送功能
            SettingConfigUtils.setSunmiPrinterPushOpen(context, true);

            SettingConfigUtils.savePrinterPlan(context,1);

            // 绑定成功后直接开启push service，更改状态
            CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);

            // Closes the printer choice screen, so going back after a successful bind does not
            // return to it.
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);

            view.showBindSuccessView();
            view.hideLoading();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Unsubscribes and hides loading. hideLoading also runs in onNext, so after a
            // successful bind it is called twice.
            unsubscribe();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true);
            view.hideLoading();
        }


    }


    /**
     * Every statistic from this screen carries print_plan set to "1", the same plan number
     * savePrinterPlan stores after a successful bind.
     */
    public final void sendStatistic(String eventName){
        Map<String, String> properties = new HashMap<>();
        properties.put("print_plan", String.valueOf(1));
        NearStatistic.onSdkEvent(context,eventName, properties);
    }

}
