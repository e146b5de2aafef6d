/*
 * Drives the Ethernet printer setup screen through a PrinterSettingView. It loads the account's
 * printer ids, scans the Wi-Fi subnet for reachable hosts, connects to a chosen address and prints
 * a test page, then binds a printer template to the account. The scan splits the candidate
 * addresses into groups, each run as its own subscription that adds hits to the shared
 * foundPrinters vector; the searchStopped flag and a 60-second countdown govern it. The chosen
 * address lives in printerIp and is saved with the template's id and name when a bind succeeds.
 * setView must be called before any method that uses the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.PrinterIdModel;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterNameAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.PrinterNameDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.utils.TelnetClient;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class PrinterEthernetSettPresenter extends BasePresenter {

    /**
     * Counts ACTION_DOWN events on the app bar; clickAppBar resets it once it reaches 6.
     */
    public int clickCount = 0;
    public PrinterDataRepository repository;
    public Context context;
    public ExecutorTransformer transformer;
    public PrinterManager printerManager;
    public EthernetPrinter ethernetPrinter;
    public PrinterConnection printerConnection;
    public PrinterSettingView view;
    public PrinterIdModelMapper modelMapper;
    public PrinterNameAdapter nameAdapter;
    public PrinterNameDialog nameDialog;
    public List<PrinterIdModel> printerIdList;
    /**
     * Template picked in the name dialog; BindPrinterSubscriber reads its pid and name when the
     * bind succeeds, so it must be set before bindPrinter's result arrives.
     */
    public PrinterIdModel selectedPrinterModel;
    public SpManager spManager;
    /**
     * Set by stopSearch, searchByHand and destroy, cleared by startScanning; each scan loop checks
     * it before every address and the last finishing group checks it before showing results.
     */
    public boolean searchStopped;
    /**
     * Address that will be stored on a successful bind; loaded from preferences here, then
     * overwritten by connectingPrinter or by choosing a found printer.
     */
    public String printerIp;

    /**
     * A Vector because several scan groups add to it at once, and Vector's add is synchronized.
     */
    public Vector<PrinterSearchModel> foundPrinters;
    /**
     * Number of groups the candidate list is split into; startScanning lowers it to 1 when there
     * are fewer candidates than groups.
     */
    public static int searchGroupCount = 6;
    /**
     * One subscription per scan group; PrinterSearchSubscriber inspects all of them to tell
     * whether its group finished last.
     */
    public Subscription[] searchSubscriptions;
    public SearchCountDownTimer searchTimer;

    @Inject
    public PrinterEthernetSettPresenter(PrinterDataRepository repository, Context context,
                                        ExecutorTransformer transformer, PrinterIdModelMapper modelMapper) {
        this.repository = repository;
        this.context = context;
        this.transformer = transformer;
        this.modelMapper = modelMapper;
        spManager = new SpManager(context);
        spManager.setCommitMode(false);
        // Preference keys carry the user id as a suffix, so each user keeps a separate saved
        // printer.
        String userId = UserCache.getInstance(this.context).getUserId();
        printerIp = spManager.getString("printer_ip" + userId, "");
        printerManager = PrinterManager.getInstance();
        ethernetPrinter = (EthernetPrinter) printerManager.createPrinter(this.context,
                PrinterCategory.PRINTER_TYPE_ETHERNET);
    }

    public void setView(PrinterSettingView view) {
        this.view = view;
    }

    /**
     * Results go to PrinterIdListSubscriber: onNext stores a non-empty list in printerIdList, and
     * onCompleted either moves the view to searching or clears the saved printer.
     */
    public void getPrinterId() {
        view.showLoading();
        Subscription subscription = repository.getPrinterId()
                .compose(ReactiveExecutor.asycTransformer())
                .map(results -> mapPrinterIds(results))
                .subscribe(new PrinterIdListSubscriber(context));
        addSubscription(subscription);
    }

    private List<PrinterIdModel> mapPrinterIds(List<PrinterEntity> list) {
        return modelMapper.transfer(list);
    }

    public void startBindPrinterId(Activity activity) {
        showPrinterNameDialog(activity);
    }

    public void stopSearch() {
        searchStopped = true;
    }

    /**
     * Empties the saved id, name and address for the current user and tells the view that no
     * printer is added.
     */
    public final void clearSavedPrinter() {
        view.hasNotAddPrinter();
        String userId = UserCache.getInstance(context).getUserId();
        spManager.save("printer_device_id" + userId, "");
        spManager.save("printer_device_name" + userId, "");
        spManager.save("printer_ip" + userId, "");
    }

    public void searchByHand() {
        searchStopped = true;
        view.searchByHand();
    }

    /**
     * Requires Wi-Fi because the candidates are built from the local Wi-Fi address; a null or
     * empty candidate list shows an error instead of scanning.
     */
    public void startSearch() {
        if (!NetUtil.isWifiConnect(context)) {
            view.showToast(context.getString(R.string.connect_wifi_please));
            return;
        }

        List<String> candidates = buildIpCandidates(context);
        if (candidates != null && candidates.size() > 0) {
            startScanning(candidates);
        } else {
            view.showToast(context.getString(R.string.get_ip_error));
        }
    }


    public Intent viewPrinterIp() {
        return WebActivity.getIntent(context, "http://help.example/near/print-modify-ip.html",
                context.getString(R.string.how_to_view_ip), true);
    }

    /**
     * The check comes before the increment: after six ACTION_DOWN events the count is 6, so the
     * next event of any action resets it and reveals the right view.
     */
    public void clickAppBar(MotionEvent event) {
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
        }
    }

    /**
     * Stores the push setting first, then starts or stops the push service to match it.
     */
    public void onPushCheckedChanged(boolean isChecked) {
        SettingConfigUtils.setPrinterPushOpen(context, isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }

    }

    public class PrinterIdListSubscriber extends DefaultSubscriber<List<PrinterIdModel>> {

        public PrinterIdListSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            this.unsubscribe();
            view.hideLoading();
            // Only an earlier onNext fills printerIdList, so an empty or null result ends here in
            // clearSavedPrinter.
            if (printerIdList != null && printerIdList.size() > 0) {
                view.searchingPrinter();
            } else {
                clearSavedPrinter();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
            view.setErrorPageVisible(true);
        }

        @Override
        public void onNext(List<PrinterIdModel> list) {
            super.onNext(list);
            view.setErrorPageVisible(false);
            // An empty or null list clears the saved printer and leaves printerIdList untouched.
            if (list == null || list.size() <= 0) {
                clearSavedPrinter();
            } else {
                printerIdList = list;
            }
        }
    }

    /**
     * Adapter and dialog are built once and reused; later calls only refresh the adapter data from
     * printerIdList and show the dialog again.
     */
    public final void showPrinterNameDialog(Activity activity) {
        if (nameAdapter == null) {
            nameAdapter = new PrinterNameAdapter(context);
        }
        if (printerIdList != null) {
            nameAdapter.setData(printerIdList);
        }
        if (nameDialog == null) {
            PrinterNameDialog.Builder.PrinterNameDialogListener listener = () -> onTemplateConfirmed();
            nameDialog = DialogFactory.getPrinterNameDialogBuilder()
                    .setTitle(activity.getString(R.string.select_printer_template))
                    .setListener(listener)
                    .setAdapter(nameAdapter)
                    .build(activity);
        }
        nameDialog.show();
    }

    /**
     * Stays on the dialog with a toast when nothing is selected; otherwise closes it and binds the
     * chosen template.
     */
    private void onTemplateConfirmed() {
        selectedPrinterModel = nameAdapter.getCurrSelectPrinterModel();
        if (selectedPrinterModel == null) {
            view.showToast(context.getString(R.string.please_select_template));
            return;
        }
        nameDialog.cancel();
        bindPrinter(selectedPrinterModel);
    }


    public final void bindPrinter(PrinterIdModel printerIdModel) {
        recordStatistic("config_gp_printer_bind");
        view.showLoading();
        Subscription subscription = repository.bindPrinter(printerIdModel.getPid())
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new BindPrinterSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Every event carries a print_plan attribute of 2, the same plan number saved with
     * savePrinterPlan after a successful bind.
     */
    public final void recordStatistic(String printerBind) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("print_plan", String.valueOf(2));
        NearStatistic.onSdkEvent(context, printerBind, attributes);
    }

    public class BindPrinterSubscriber extends DefaultSubscriber<BindPrinterResponse> {

        public BindPrinterSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onNext(BindPrinterResponse bindPrinterResponse) {
            super.onNext(bindPrinterResponse);
            recordStatistic("config_gp_printer_bind_suc");
            view.showToast(context.getString(R.string.bind_printer_success));
            String userId = UserCache.getInstance(context).getUserId();
            spManager.save("printer_device_id" + userId, selectedPrinterModel.getPid());
            spManager.save("printer_device_name" + userId, selectedPrinterModel.getName());
            spManager.save("printer_ip" + userId, printerIp);
            SettingConfigUtils.savePrinterPlan(context, 2);
            CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);
            SettingConfigUtils.setPrinterPushOpen(context, true);
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);
            view.showBindSuccessView();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            unsubscribe();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
        }
    }


    public final boolean isValidIp(String ip) {
        return ip.matches("");
    }

    /**
     * Saves to the temp_printer_ip and temp_printer_port keys, which carry no user id; a false
     * return means nothing was saved and a toast was shown.
     */
    public final boolean saveTempPrinterAddress(String ip, String port) {
        if (!isValidIp(ip)) {
            view.showToast(context.getString(R.string.ip_illegal));
            return false;
        }
        spManager.save("temp_printer_ip", ip);
        spManager.save("temp_printer_port", port);
        return true;
    }

    /**
     * Runs only when the address was saved, with port 9100. Earlier connections are closed before
     * the new address is set, and both callbacks drop the connection callback once they fire. Only
     * success keeps the connection for later test prints.
     */
    public void connectingPrinter(String printerIp) {
        if (saveTempPrinterAddress(printerIp, "9100")) {
            this.printerIp = printerIp;
            view.connectingPrinter(printerIp);
            ethernetPrinter.closeAllConnection();
            ethernetPrinter.setEthernetPrinterIp(printerIp);
            recordStatistic("config_gp_printer_connect");
            ethernetPrinter.connect(new Printer.ConnectCallBack() {
                @Override
                public void onConnectFail() {
                    ethernetPrinter.removeConnCallBack();
                    view.showToast(context.getString(R.string.printer_test_failed));
                    view.connectPrinterFailed(PrinterEthernetSettPresenter.this.printerIp);
                }

                @Override
                public void onConnectSuc(PrinterConnection connection) {
                    recordStatistic("config_gp_printer_connect_suc");
                    ethernetPrinter.removeConnCallBack();
                    view.showToast(context.getString(R.string.printer_test_success));
                    view.connectPrinterSuccess(PrinterEthernetSettPresenter.this.printerIp);
                    printerConnection = connection;
                }
            });
        }
    }

    /**
     * The port argument is not used. A successful connection moves on to a status query; a failure
     * reports the printer as offline and hides loading.
     */
    public void clickPrinterTestButton(String ip, String port) {
        view.showLoading();
        ethernetPrinter.closeAllConnection();
        ethernetPrinter.setEthernetPrinterIp(ip);
        ethernetPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer) +
                        context.getString(R.string.printer_off_line));
                view.hideLoading();
            }

            @Override
            public void onConnectSuc(PrinterConnection connection) {
                printerConnection = connection;
                queryConnectionStatus(printerConnection);
            }
        });
    }

    /**
     * Reconnects to the address saved for the current user, which may be empty if none was bound,
     * and keeps the connection when it succeeds.
     */
    public void clickReconnection() {
        view.showLoading();
        String userId = UserCache.getInstance(context).getUserId();
        String printerIp = spManager.getString("printer_ip" + userId, "");
        ethernetPrinter.setEthernetPrinterIp(printerIp);
        ethernetPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectFail() {
                view.showToast(context.getString(R.string.printer_test_failed));
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }

            @Override
            public void onConnectSuc(PrinterConnection connection) {
                printerConnection = connection;
                view.showToast(context.getString(R.string.printer_test_success));
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }
        });
    }

    /**
     * A null connection does nothing. Otherwise queryStatus runs when the observable is subscribed
     * through the injected transformer, and onStatusQueried receives the single status code.
     */
    public final void queryConnectionStatus(PrinterConnection connection) {
        if (connection == null) {
            return;
        }
        Subscription subscription = Observable.unsafeCreate((Observable.OnSubscribe<Integer>) subscriber ->
                queryStatus(connection, subscriber))
                .compose(transformer.<Integer>transformer())
                .subscribe(integer -> onStatusQueried(connection, integer));
        addSubscription(subscription);
    }

    private void onStatusQueried(PrinterConnection connection, Integer code) {
        // A non-zero status is shown as a tip from PrinterStatusCode and stops there; only status
        // 0 goes on to print.
        if (code != 0) {
            view.hideLoading();
            view.showToast(PrinterStatusCode.transferErrorCode2Tip(context, code));
            return;
        }
        // The command buffer is cleared before the content is queued, so commands left by an
        // earlier job are not sent with this print.
        connection.clearPrintCommand();
        connection.printString("");
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintFail(String error) {
                view.hideLoading();
                view.showToast("");
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }

            @Override
            public void onPrintSuc() {
                view.hideLoading();
                ethernetPrinter.removeConnCallBack();
            }
        });
    }

    /**
     * Emits exactly one value, the printer's reported status, then completes; an exception from
     * queryPrinterStatus is not caught here.
     */
    public static void queryStatus(PrinterConnection connection,
                                   Subscriber<? super Integer> subscriber) {
        subscriber.onNext(connection.queryPrinterStatus());
        subscriber.onCompleted();
    }

    /**
     * A null model shows a toast and stops. Otherwise the found printer's address becomes
     * printerIp, so the later bind saves that address.
     */
    public void startBindPrinterId(Activity activity, PrinterSearchModel printerModel) {
        if (printerModel == null) {
            view.showToast(context.getString(R.string.please_select_printer));
            return;
        }
        this.printerIp = printerModel.getIp();
        startBindPrinterId(activity);
    }

    public void handleBack() {

    }

    public class PrinterSearchSubscriber extends DefaultSubscriber<String> {

        public PrinterSearchSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            // Each group's subscriber unsubscribes itself and then returns early while any other
            // group's subscription is still active. Only the subscriber that finishes last goes on
            // to stop the timer and report results. The class lock makes this
            // check-and-unsubscribe step run for one group at a time.
            synchronized (PrinterEthernetSettPresenter.class) {
                this.unsubscribe();
                if (searchSubscriptions != null) {
                    for (Subscription Subscription : searchSubscriptions) {
                        if (Subscription != null && !Subscription.isUnsubscribed()) {
                            return;
                        }
                    }
                }
            }

            if (searchTimer != null) {
                searchTimer.cancel();
            }

            view.hideLoading();
            Timber.d("" + foundPrinters.size());

            // A stopped search still hides loading and cancels the timer, but it shows no result
            // list.
            if (searchStopped) {
                return;
            }
            view.printerSearchList();
            if (foundPrinters != null && foundPrinters.size() > 0) {
                view.hasFoundPrinter(foundPrinters);
            } else {
                view.hasNotFoundPrinter();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    // Lists every address of the local subnet except this device and the gateway
    @Nullable
    public final List<String> buildIpCandidates(Context mContext) {
        String mLocalIp = NetUtil.getLocalIp();
        String mGatewayIp = NetUtil.getGateWayIp(mContext);

        if (!TextUtils.isEmpty(mLocalIp) && !TextUtils.isEmpty(mGatewayIp)) {
            List<String> candidates = new ArrayList<>();
            String testIp = mLocalIp.substring(0, mLocalIp.lastIndexOf(".") + 1);
            for (int i = 1; i <= 255; i++) {
                candidates.add(testIp + i);
            }
            candidates.remove(mLocalIp);
            candidates.remove(mGatewayIp);
            return candidates;
        }
        return null;
    }


    public final void startScanning(List<String> candidates) {
        if (foundPrinters == null) {
            foundPrinters = new Vector<>();
        }

        // Results from the previous scan are dropped so the new one starts empty; the timer is
        // reused and reset to 60 seconds.
        foundPrinters.clear();

        if (searchTimer == null) {
            searchTimer = new SearchCountDownTimer(view, 60 * 1000, 1000);
        }
        searchTimer.setRemainingSeconds(60);
        searchTimer.start();

        searchStopped = false;

        int ipCount = candidates.size();
        if (ipCount < searchGroupCount) {
            searchGroupCount = 1;
        }

        searchSubscriptions = new Subscription[searchGroupCount];
        // Example: 253 candidates with 6 groups gives subCount 42, so groups 0 to 4 take 42
        // addresses each (indexes 0 to 209) and the last group takes the remaining 43 (210 to
        // 252). With fewer than 6 candidates there is one group holding them all.
        int subCount = ipCount / searchGroupCount;

        for (int i = 0; i < searchGroupCount; i++) {
            final List<String> group;
            if (i == (searchGroupCount - 1)) {
                group = candidates.subList(i * subCount, ipCount);
            } else {
                group = candidates.subList(i * subCount, (i + 1) * subCount);
            }
            // Each group scans its addresses when subscribed and then completes without emitting;
            // found hosts reach the view only through foundPrinters.
            Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    findReachablePrinters(group);
                    subscriber.onCompleted();
                }
            });
            // The array slot is filled after subscribe returns, so the completion check in
            // PrinterSearchSubscriber can only see groups that are already stored.
            searchSubscriptions[i] = observable.compose(transformer.transformer())
                    .subscribe(new PrinterSearchSubscriber(context));
            addSubscription(searchSubscriptions[i]);
        }
    }

    @Nullable
    public final Vector<PrinterSearchModel> findReachablePrinters(List<String> candidates) {
        int cnt = candidates.size();
        for (int i = 0; i < cnt; i++) {

            if (searchStopped) {
                return foundPrinters;
            }

            String ip = candidates.get(i);

            NearLogger.w("PrinterSettingPresenter", "before connectWs  is:" + ip);
            boolean reachable = new TelnetClient(ip).onlyConnect();
            if (reachable) {
                NearLogger.w("PrinterSettingPresenter", "find connectWs " + ip);
                PrinterSearchModel printerSearchModel = new PrinterSearchModel();
                printerSearchModel.setIp(ip);
                foundPrinters.add(printerSearchModel);
            }
        }
        return foundPrinters;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Setting the flag makes any running scan loop exit at its next address before the
        // printers are closed and released.
        searchStopped = true;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        if (ethernetPrinter != null) {
            ethernetPrinter.closeAllConnection();
            ethernetPrinter.disConnect();
            ethernetPrinter = null;
        }
        if (printerConnection != null) {
            printerConnection.disConnect();
            printerConnection = null;
        }
        printerManager = null;
    }

    /**
     * Counts the 60-second search down on the view once per second; the search itself ends through
     * PrinterSearchSubscriber, not through this timer.
     */
    public class SearchCountDownTimer extends CountDownTimer {
        public int remainingSeconds = 60;
        public PrinterSettingView settingView;

        public SearchCountDownTimer(PrinterSettingView settingView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.settingView = settingView;
        }

        public void setRemainingSeconds(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The value is shown and then decremented, so the display runs 60, 59 and so on; once
            // it reaches 0 the timer cancels itself.
            if (remainingSeconds == 0) {
                cancel();
            }
            settingView.setTextView(remainingSeconds + "");
            remainingSeconds--;
        }

        @Override
        public void onFinish() {
        }
    }

}
