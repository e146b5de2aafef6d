/*
 * Provides a hidden screen for switching backend server addresses and trying out debug features.
 * onCreate binds views with ButterKnife and fills nine drop-down editors with preset address
 * choices through ServerUrlAdapter. It then shows the current addresses from ConstValue and
 * obtains the shared SpManager. Preset buttons fill all nine editors at once and store an
 * environment type. The restart button saves each editor's text under its own key and then kills
 * the app's processes. Other handlers inject sample push messages, open web pages from typed or
 * scanned URLs, upload or clean the log file, and show test dialogs.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.common.log.LogFileManager;
import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.common.log.task.CleanExpireLogFileTask;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.common.EnvType;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cyrabex.pushlibrary.MessageHandleManger;

import rx.Observable;
import rx.Subscriber;

public class SecretConfigActivity extends BaseActivity {
    /**
     * Each of the nine DropEditText fields pairs with one preset list in onCreate, one line in
     * every preset handler and one storage key in onRestartAppClick. Adding a server means
     * touching all of these places.
     */
    @BindView(R.id.dropedit_env_qt)
    public DropEditText dropEditEnvQt;
    @BindView(R.id.dropedit_merchant_env_fenmevan)
    public DropEditText dropEditMerchantEnvFenmevan;
    @BindView(R.id.dropedit_pay)
    public DropEditText dropEditPay;
    @BindView(R.id.dropedit_pay_query)
    public DropEditText dropEditPayQuery;
    @BindView(R.id.dropedit_big_merchant)
    public DropEditText detBigMerchant;
    @BindView(R.id.dropedit_special_sale)
    public DropEditText detSpecialSale;
    @BindView(R.id.dropedit_swipe_card)
    public DropEditText detSwipeCard;
    @BindView(R.id.dropedit_init)
    public DropEditText detInit;
    @BindView(R.id.dropedit_global)
    public DropEditText detGlobal;
    @BindView(R.id.tv_secret_config_restart_app)
    public TextView tvSecretConfigRestartApp;
    @BindView(R.id.et_webview_url)
    public EditText etUrl;
    @BindView(R.id.rl_ui_test)
    public CommonItemView uITest;
    @BindView(R.id.tv_secrete_config_env_choose)
    public TextView tvSecreteConfigEnvChoose;
    @BindView(R.id.tv_secrete_config_qt_env_choose)
    public TextView tvSecreteConfigQtEnvChoose;
    @BindView(R.id.tv_secrete_config_pay_env_choose)
    public TextView tvSecreteConfigPayEnvChoose;
    @BindView(R.id.tv_secret_config_test_env_set)
    public TextView tvSecretConfigTestEnvSet;
    @BindView(R.id.rl_app_info)
    public CommonItemView appInfo;

    @BindView(R.id.rl_activity_jump)
    public CommonItemView activityJump;

    /**
     * Assigned near the end of onCreate with commit mode switched on. Every preset and restart
     * handler writes through this field, so those handlers depend on onCreate having finished.
     */
    public SpManager spManager;

    /**
     * Builds a plain explicit Intent for this screen with no extras, since the screen reads no
     * input from its launcher.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SecretConfigActivity.class);
    }

    /**
     * Wired as the app bar's left navigation in initAppBar. It only finishes the activity and
     * saves nothing, so unsaved editor changes are dropped.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Inner class so getView can use the enclosing activity as the Context for each new row view.
     * The field initializer's empty list is replaced by the constructor argument, so the adapter
     * shows exactly the list passed in.
     */
    public class ServerUrlAdapter extends BaseAdapter {
        public ArrayList<String> urls = new ArrayList<>();

        public ServerUrlAdapter(ArrayList<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so repeated addresses in a preset list still get
            // distinct ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView for every row instead of reusing convertView. Each row shows
            // only the raw address string.
            TextView textView = new TextView(SecretConfigActivity.this);
            textView.setText(urls.get(position));
            return textView;
        }
    }

    /**
     * Called from onCreate after ButterKnife.bind. It turns on the app bar, sets the title, points
     * the back icon at onBackClick and hides the right-hand action.
     */
    public final void initAppBar() {
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.secret_config_title));
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        getAppBar().setShowRight(false);
    }


    /**
     * Passes a fixed push payload straight to MessageHandleManger, as if it had arrived through
     * the push channel. This payload carries type 31.
     */
    @OnClick(R.id.btn_open_wx_send)
    public void onClickSendDataPushBtn() {
        String wxMsg = "{\"sound\": \"default\", \"notice\": \"\", \"title\": \"\", \"logo\": \"\", \"msgid\": 6224491380856874195, \"content\": \"\\u5c0f\\u8fd1\\u63d0\\u9192\\u4f60\\uff1a\\u4f60\\u7684yyk003\\u6d3b\\u52a8\\u5df2\\u7ed3\\u675f\\uff0c\\u8d34\\u5fc3\\u5907\\u597d\\u6570\\u636e\\u62a5\\u544a\\uff0c\\u6e05\\u6670\\u5448\\u73b0\\u6d3b\\u52a8\\u6548\\u679c\\uff01#\\u6233~\\u7acb\\u5373\\u67e5\\u770b#\", \"actiontype\": 1, \"send_server_ts\": 1484034390634, \"act\": \"\", \"link\": \"http://wx.svc-main.example/near-v2/data-record.html?id=6222663908527977582\", \"type\": 31}";

        MessageHandleManger.getInstance().handlePushMessage(this.getApplicationContext(), wxMsg);
    }

    //type: 0
    @OnClick(R.id.btn_open_system_send)
    public void onClickSendSystemPushBtn() {
        // The same payload as the previous handler except that its type field is 0, so the two
        // buttons feed otherwise identical messages.
        String wxMsg = "{\"sound\": \"default\", \"notice\": \"\", \"title\": \"\", \"logo\": \"\", \"msgid\": 6224491380856874195, \"content\": \"\\u5c0f\\u8fd1\\u63d0\\u9192\\u4f60\\uff1a\\u4f60\\u7684yyk003\\u6d3b\\u52a8\\u5df2\\u7ed3\\u675f\\uff0c\\u8d34\\u5fc3\\u5907\\u597d\\u6570\\u636e\\u62a5\\u544a\\uff0c\\u6e05\\u6670\\u5448\\u73b0\\u6d3b\\u52a8\\u6548\\u679c\\uff01#\\u6233~\\u7acb\\u5373\\u67e5\\u770b#\", \"actiontype\": 1, \"send_server_ts\": 1484034390634, \"act\": \"\", \"link\": \"http://wx.svc-main.example/near-v2/data-record.html?id=6222663908527977582\", \"type\": 0}";

        MessageHandleManger.getInstance().handlePushMessage(this.getApplicationContext(), wxMsg);
    }

    /**
     * Preset handlers only fill the editors; nothing reaches the address keys until
     * onRestartAppClick saves them. The environment type, however, is written to "evn_type" at
     * once. So choosing a preset and leaving without restarting changes the stored type but keeps
     * the old addresses.
     */
    @OnClick(R.id.tv_secret_config_offline_env_set)
    public void onKeyOffline() {
        // Writing through getEditText changes only what the editor shows; the drop-down list built
        // in onCreate stays as it was.
        dropEditMerchantEnvFenmevan.getEditText().setText("http://203.0.113.11:6202");
        dropEditEnvQt.getEditText().setText("http://192.168.0.130:6510");
        dropEditPay.getEditText().setText("http://203.0.113.12:8022");
        dropEditPayQuery.getEditText().setText("https://o2-os.qa.svc-net.example");
        detBigMerchant.getEditText().setText("http://203.0.113.12:9099");
        detSpecialSale.getEditText().setText("https://api.svc-shop.example");
        detSwipeCard.getEditText().setText("https://0.openapi2.svc-main.example");
        detInit.getEditText().setText("http://203.0.113.14:6201");
        detGlobal.getEditText().setText("https://g.svc-gateway.example");
        spManager.save("evn_type", EnvType.ENV_TYPE_OFFLINE.toString());
    }

    /**
     * Same pattern as onKeyOffline but stores ENV_TYPE_QA. Several editors reuse the offline
     * addresses, so switching between these two presets changes only some fields.
     */
    @OnClick(R.id.tv_secret_config_online_qa_env_set)
    public void onKeyOnlineQA() {
        dropEditMerchantEnvFenmevan.getEditText().setText("http://203.0.113.11:6202");
        dropEditEnvQt.getEditText().setText("https://o-int.svc-gateway.example");
        dropEditPay.getEditText().setText("https://api-int.svc-gateway.example");
        dropEditPayQuery.getEditText().setText("https://o2-int.svc-gateway.example");
        detBigMerchant.getEditText().setText("http://203.0.113.13:9091");
        detSpecialSale.getEditText().setText("https://api.svc-shop.example");
        detSwipeCard.getEditText().setText("https://0.openapi2.svc-main.example");
        detInit.getEditText().setText("http://203.0.113.14:6201");
        detGlobal.getEditText().setText("https://g-int.svc-gateway.example");
        spManager.save("evn_type", EnvType.ENV_TYPE_QA.toString());
    }

    /**
     * Fills every editor with the online addresses and stores ENV_TYPE_ONLINE under the same
     * "evn_type" key as the other presets.
     */
    @OnClick(R.id.tv_secret_config_online_env_set)
    public void onKeyOnline() {
        dropEditMerchantEnvFenmevan.getEditText().setText("https://wx.svc-main.example");
        dropEditEnvQt.getEditText().setText("https://o.svc-main.example");
        dropEditPay.getEditText().setText("https://api.svc-main.example");
        dropEditPayQuery.getEditText().setText("https://o2.svc-main.example");
        detBigMerchant.getEditText().setText("https://sh.svc-main.example");
        detSpecialSale.getEditText().setText("https://api.svc-shop.example");
        detSwipeCard.getEditText().setText("https://0.openapi2.svc-main.example");
        detInit.getEditText().setText("https://init.svc-main.example");
        detGlobal.getEditText().setText("https://g.svc-gateway.example");

        spManager.save("evn_type", EnvType.ENV_TYPE_ONLINE.toString());
    }

    /**
     * Replaces the first four addresses with test hosts and keeps the online values for the
     * remaining five. It stores ENV_TYPE_ONLINE_TEST.
     */
    @OnClick(R.id.tv_secret_config_onlne_env_test_set)
    public void onKeyOnlineTest() {
        dropEditMerchantEnvFenmevan.getEditText().setText("https://test-wx-hk.svc-gateway.example");
        dropEditEnvQt.getEditText().setText("https://test-o-hk.svc-gateway.example");
        dropEditPay.getEditText().setText("https://test-api-hk.svc-gateway.example");
        dropEditPayQuery.getEditText().setText("https://test-o2-hk.svc-gateway.example");
        detBigMerchant.getEditText().setText("https://sh.svc-main.example");
        detSpecialSale.getEditText().setText("https://api.svc-shop.example");
        detSwipeCard.getEditText().setText("https://0.openapi2.svc-main.example");
        detInit.getEditText().setText("https://init.svc-main.example");
        detGlobal.getEditText().setText("https://g.svc-gateway.example");

        spManager.save("evn_type", EnvType.ENV_TYPE_ONLINE_TEST.toString());
    }

    /**
     * Saves each editor's current text, whether typed or filled by a preset, under the key paired
     * with that field. Then it shows a toast and kills the processes. The saves and the toast come
     * first because code placed after killAllProcess may never run.
     */
    @OnClick(R.id.tv_secret_config_restart_app)
    public void onRestartAppClick() {
        spManager.save("fenmevanServerUrl", dropEditMerchantEnvFenmevan.getText());
        spManager.save("qtServerUrl", dropEditEnvQt.getText());
        spManager.save("payServerUrl", dropEditPay.getText());
        spManager.save("payQueryServerUrl", dropEditPayQuery.getText());
        spManager.save("bigMerchantServerUrl", detBigMerchant.getText());
        spManager.save("specialSaleUrl", detSpecialSale.getText());
        spManager.save("swipeCardUrl", detSwipeCard.getText());
        spManager.save("initUrl", detInit.getText());
        spManager.save("globalUrl", detGlobal.getText());
        ToastUtil.showToastOnUiThread(this, "设置成功");

        // Ends every app process right after saving, so the new addresses take effect only on the
        // next start.
        ApkUtil.killAllProcess(getContext());
    }

    /**
     * Opens whatever URL was typed. HybridUtil chooses the target screen, and the resulting intent
     * goes through startNearActivity rather than startActivity.
     */
    @OnClick(R.id.btn_open_webview_by_text)
    public void onClickWebViewOpen() {
        String urlString = etUrl.getText().toString();
        // Empty input returns quietly with no message.
        if (TextUtils.isEmpty(urlString))
            return;
        Intent intent = HybridUtil.getIntent(this, urlString, "", true);
        startNearActivity(intent);
    }

    @OnClick(R.id.rl_activity_jump)
    public void onActivityJump() {
        // Opens a page bundled in the app's assets through WebActivity, so it works without a
        // network connection.
        startActivity(WebActivity.getIntent(this, "file:///android_asset/jsbridge_test.html", "", false));
    }

    @OnClick(R.id.btn_open_webview_by_scan)
    public void onClickWebViewScan() {
        // The scanner's answer comes back in onActivityResult under REQUEST_SCAN.
        startActivityForResult(CommonScanActivity.getCallingIntent(this), IntentRequestCode.REQUEST_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match. A cancelled or different result is handed only to super and
        // otherwise ignored.
        if (requestCode == IntentRequestCode.REQUEST_SCAN && resultCode == IntentResultCode.SCAN_RESULT) {
            if (data == null)
                return;
            // The scanned text is read from the "scan_result" extra and handed to HybridUtil as a
            // URL, the same way the typed-URL button does.
            String url = data.getStringExtra("scan_result");
            Intent intent = HybridUtil.getIntent(getContext(), url, "", true);
            // When HybridUtil returns no intent, the raw scanned text is shown in a dialog
            // instead, so text that cannot be opened is still visible.
            if (intent != null)
                startActivity(intent);
            else {
                showNormalDialog(url, null);
            }
        }
    }

    /**
     * Uploads the current log file and reports the outcome in a toast: success when true is
     * emitted, failure otherwise.
     */
    @OnClick(R.id.btn_upload_log_file)
    public void onClickUploadLog() {
        File logFile = LogFileManager.getInstance().getLogFile();
        // Checks for the file before any work starts, so a missing file gives an immediate toast
        // and no upload.
        if (!logFile.exists()) {
            ToastUtil.showLong(this, "Log文件不存在！");
            return;
        }
        // Wraps the upload in an Observable, so emitLogUploadResult runs only when the
        // subscription below starts.
        Observable<Boolean> uploadOb = Observable.unsafeCreate((Subscriber<? super Boolean> subscriber) -> emitLogUploadResult(logFile, subscriber));

        // The chain goes through AsyncExecutorTransformer before subscribing, and
        // DefaultSubscriber receives the activity context. Each override calls super before
        // showing its own toast.
        uploadOb
                .compose(new AsyncExecutorTransformer().transformer())
                .subscribe(new DefaultSubscriber<Boolean>(getContext()) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        ToastUtil.showLong(SecretConfigActivity.this.getContext(), "日志文件上传失败！");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);

                        // Boolean.TRUE.equals counts both false and null as a failure.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            ToastUtil.showLong(SecretConfigActivity.this.getContext(), "日志文件上传成功！");
                        } else {
                            ToastUtil.showLong(SecretConfigActivity.this.getContext(), "日志文件上传失败！");
                        }
                    }
                });
    }

    /**
     * Emits exactly one value: whether LogUploadManager reports success for the file. It calls
     * uploadLogFile on whichever thread subscribes, so it must not be called directly on the UI
     * thread.
     */
    public static void emitLogUploadResult(File file, Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(LogUploadManager.uploadLogFile(file).isUploadSuccess());
    }

    /**
     * Shows a list of two test entries. The list's positions 0 and 1 are what
     * onListDialogItemClick switches on, so reordering the list changes which dialog opens.
     */
    @OnClick(R.id.rl_ui_test)
    public void onUiComponentTest() {
        List<String> data = new ArrayList<>();
        data.add("等待提示框");
        data.add("时间选择提示框");

        DialogFactory.getListDialogBuilder()
                .setTitle("UI组件测试")
                .setData(data)
                .build(this, this::onListDialogItemClick)
                .show();
    }

    /**
     * Returns null because this screen builds its views from a layout and hosts no fragment.
     */
    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Position 0 opens the loading dialog and position 1 the time picker; any other position does
     * nothing. The passed dialog is not dismissed here.
     */
    private void onListDialogItemClick(int position, DialogInterface dialog) {
        if (position == 0) {
            showLoadingDialog();
        }
        if (position == 1) {
            showTimeChooseDialog();
        }
    }

    /**
     * Builds and shows a loading dialog with fixed text, purely to check how it looks.
     */
    public final void showLoadingDialog() {
        DialogFactory.getLoadingDialogBuilder()
                .setMsg("测试等待框组件")
                .build(this)
                .show();
    }

    /**
     * The time picker opens at 6:00 to 19:00. Cancelling does nothing.
     */
    public final void showTimeChooseDialog() {
        DialogFactory.getTimeChooseDialogBuilder()
                .setStartTime(6, 0)
                .setEndTime(19, 0)
                .build(this, new TimeSetListener() {
                    @Override
                    public void onSetTime(int hourStart, int minuteStart, int hourEnd, int minuteEnd) {
                        // Minutes are not zero-padded. If the defaults are kept, the values 6, 0,
                        // 19, 0 produce the text "6:0-19-0".
                        String text = hourStart + ":" + minuteStart + "-" + hourEnd + "-" + minuteEnd;
                        ToastUtil.showToastOnUiThread(SecretConfigActivity.this, "选择时间为--->" + text);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_secrete_config_show_log)
    public void onClickDelLog() {
        // Builds a log library with expirePeriod 1 and runs CleanExpireLogFileTask on
        // AsyncTaskExecutors. So this button removes log files older than that period instead of
        // displaying anything.
        CyrabexLogLibrary logLibrary = new CyrabexLogLibrary.Builder().expirePeriod(1).build();
        AsyncTaskExecutors.executeTask(new CleanExpireLogFileTask(getContext(), logLibrary));
    }

    @OnClick(R.id.rl_print_test)
    public void onClickPrintTest() {
        // Opens the printer test screen through startNearActivity.
        startNearActivity(PrintTest2Activity.getCallingIntent(this));
    }

    @OnClick(R.id.rl_language_set)
    public void onClickLanguageSet() {
        // Opens the language settings page by passing an app-scheme address to HybridUtil, the
        // same route used for web URLs.
        Intent intentLanguageSet = HybridUtil.getIntent(this, "nearmcht://view-setting-language", "", true);
        startNearActivity(intentLanguageSet);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and bind must happen
     * before initAppBar and before any field is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_config);
        ButterKnife.bind(this);
        initAppBar();

        // Builds one preset list per editor. Some lists repeat an address, so every list keeps
        // four entries even where fewer servers exist.
        ArrayList<String> urlMhtEnv = new ArrayList<>();
        urlMhtEnv.add("https://wx.svc-main.example");
        urlMhtEnv.add("https://test-wx-hk.svc-gateway.example");
        urlMhtEnv.add("http://203.0.113.11:6202");
        urlMhtEnv.add("http://203.0.113.11:6202");
        dropEditMerchantEnvFenmevan.setAdapter(new ServerUrlAdapter(urlMhtEnv));

        ArrayList<String> urlQtEnv = new ArrayList<>();
        urlQtEnv.add("https://o.svc-main.example");
        urlQtEnv.add("https://test-o-hk.svc-gateway.example");
        urlQtEnv.add("https://o-int.svc-gateway.example");
        urlQtEnv.add("http://192.168.0.130:6510");
        dropEditEnvQt.setAdapter(new ServerUrlAdapter(urlQtEnv));

        ArrayList<String> urlPayEnv = new ArrayList<>();
        urlPayEnv.add("https://api.svc-main.example");
        urlPayEnv.add("https://test-api-hk.svc-gateway.example");
        urlPayEnv.add("https://api-int.svc-gateway.example");
        urlPayEnv.add("http://203.0.113.12:8022");
        dropEditPay.setAdapter(new ServerUrlAdapter(urlPayEnv));

        ArrayList<String> urlPayQueryEnv = new ArrayList<>();
        urlPayQueryEnv.add("https://o2.svc-main.example");
        urlPayQueryEnv.add("https://test-o2-hk.svc-gateway.example");
        urlPayQueryEnv.add("https://o2-int.svc-gateway.example");
        urlPayQueryEnv.add("https://o2-os.qa.svc-net.example");
        dropEditPayQuery.setAdapter(new ServerUrlAdapter(urlPayQueryEnv));

        ArrayList<String> urlBigMerchantEnv = new ArrayList<>();
        urlBigMerchantEnv.add("https://sh.svc-main.example");
        urlBigMerchantEnv.add("https://sh.svc-main.example");
        urlBigMerchantEnv.add("http://203.0.113.13:9091");
        urlBigMerchantEnv.add("http://203.0.113.12:9099");
        detBigMerchant.setAdapter(new ServerUrlAdapter(urlBigMerchantEnv));

        ArrayList<String> urlSpecialEnv = new ArrayList<>();
        urlSpecialEnv.add("https://api.svc-shop.example");
        urlSpecialEnv.add("https://api.svc-shop.example");
        urlSpecialEnv.add("https://api.svc-shop.example");
        urlSpecialEnv.add("https://api.svc-shop.example");
        detSpecialSale.setAdapter(new ServerUrlAdapter(urlSpecialEnv));

        ArrayList<String> urlSwipeCardEnv = new ArrayList<>();
        urlSwipeCardEnv.add("https://0.openapi2.svc-main.example");
        urlSwipeCardEnv.add("https://0.openapi2.svc-main.example");
        urlSwipeCardEnv.add("https://0.openapi2.svc-main.example");
        urlSwipeCardEnv.add("https://0.openapi2.svc-main.example");
        detSwipeCard.setAdapter(new ServerUrlAdapter(urlSwipeCardEnv));

        ArrayList<String> urlInitEnv = new ArrayList<>();
        urlInitEnv.add("https://init.svc-main.example");
        urlInitEnv.add("https://init.svc-main.example");
        urlInitEnv.add("http://203.0.113.14:6201");
        urlInitEnv.add("http://203.0.113.14:6201");
        detInit.setAdapter(new ServerUrlAdapter(urlInitEnv));

        ArrayList<String> urlGlobalEnv = new ArrayList<>();
        urlGlobalEnv.add("https://g.svc-gateway.example");
        urlGlobalEnv.add("https://g.svc-gateway.example");
        urlGlobalEnv.add("https://g-int.svc-gateway.example");
        urlGlobalEnv.add("https://g.svc-gateway.example");
        detGlobal.setAdapter(new ServerUrlAdapter(urlGlobalEnv));

        // The editors start with the addresses currently held in ConstValue rather than a preset.
        // So pressing restart without any edits writes those values back unchanged.
        dropEditMerchantEnvFenmevan.setText(ConstValue.SERVER_WX_CYRABEX);
        dropEditEnvQt.setText(ConstValue.SERVER_O_CYRABEX);
        dropEditPay.setText(ConstValue.SERVER_API_CYRABEX);
        dropEditPayQuery.setText(ConstValue.SERVER_O2_CYRABEX);
        detBigMerchant.setText(ConstValue.SERVER_SH_CYRABEX);
        detSpecialSale.setText(ConstValue.SERVER_FENMEVAN_IN);
        detSwipeCard.setText(ConstValue.SERVER_OPENAPI2_CYRABEX);
        detInit.setText(ConstValue.SERVER_INIT_CYRABEX);
        detGlobal.setText(ConstValue.SERVER_GLOBAL_CYRABEX);

        // Reads the app's version code, version name and channel from ApkUtil to show in the
        // app-info row.
        int versionCode = ApkUtil.getVersionCode(getApplicationContext());
        String versionName = ApkUtil.getVersionName(getApplicationContext());
        String channel = ApkUtil.getChannel(getApplicationContext());
        // The format puts name and code together, so version name 1.2, code 12 and channel x
        // appear as "1.2_12 x" after the fixed prefix.
        appInfo.setRightTvText(String.format(Locale.CHINA, "版本:%s_%d %s", versionName, versionCode, channel));

        // Commit mode is set before any click can reach a handler that writes through this
        // manager.
        spManager = SpManager.getInstance(this);
        spManager.setCommitMode(true);
    }
}
