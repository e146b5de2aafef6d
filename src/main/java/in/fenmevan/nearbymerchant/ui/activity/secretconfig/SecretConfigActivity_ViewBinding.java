/*
 * Connects SecretConfigActivity's layout to its fields and click handlers with Butterknife. The
 * constructor looks up each view by resource id in the source view and stores it on the activity.
 * Where a view has a handler, it attaches a debouncing click listener that calls the matching
 * no-argument activity method. Views with a handler are also kept in this object's fields so
 * unbind can detach their listeners. The constructor must run after the layout is inflated, and
 * unbind may run only once after it, since a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class SecretConfigActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and unbind uses its null
     * value to detect a repeated call.
     */
    public SecretConfigActivity activity;

    /**
     * Each of these fields holds a clicked view only so unbind can clear its listener. The
     * anonymous listeners capture the activity, so leaving them attached would keep it reachable
     * from the view tree.
     */
    public View restartAppView;
    public View activityJumpView;
    public View uiTestView;
    public View offlineKeyView;
    public View onlineQaKeyView;
    public View onlineTestKeyView;
    public View onlineKeyView;
    public View webViewScanView;
    public View webViewOpenView;
    public View uploadLogView;
    public View delLogView;
    public View systemPushView;
    public View dataPushView;
    public View languageSetView;
    public View printTestView;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's window
     * hierarchy can be found. The layout must already be set, or the first required lookup throws.
     */
    @UiThread
    public SecretConfigActivity_ViewBinding(SecretConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretConfigActivity_ViewBinding(final SecretConfigActivity target, View source) {
        this.activity = target;

        target.tvSecreteConfigEnvChoose = Utils.findRequiredViewAsType(source, R.id.tv_secrete_config_env_choose, "field 'tvSecreteConfigEnvChoose'", TextView.class);
        target.dropEditMerchantEnvFenmevan = Utils.findRequiredViewAsType(source, R.id.dropedit_merchant_env_fenmevan, "field 'dropEditMerchantEnvFenmevan'", DropEditText.class);
        target.tvSecreteConfigPayEnvChoose = Utils.findRequiredViewAsType(source, R.id.tv_secrete_config_pay_env_choose, "field 'tvSecreteConfigPayEnvChoose'", TextView.class);
        target.dropEditPay = Utils.findRequiredViewAsType(source, R.id.dropedit_pay, "field 'dropEditPay'", DropEditText.class);
        target.tvSecreteConfigQtEnvChoose = Utils.findRequiredViewAsType(source, R.id.tv_secrete_config_qt_env_choose, "field 'tvSecreteConfigQtEnvChoose'", TextView.class);
        target.dropEditEnvQt = Utils.findRequiredViewAsType(source, R.id.dropedit_env_qt, "field 'dropEditEnvQt'", DropEditText.class);
        target.tvSecretConfigTestEnvSet = Utils.findRequiredViewAsType(source, R.id.tv_secret_config_test_env_set, "field 'tvSecretConfigTestEnvSet'", TextView.class);
        // Shared by bindings that need a click handler. findRequiredView fetches the plain View so
        // the listener can be attached, and for views that also have a field, castView then checks
        // its type before assignment.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_secret_config_restart_app, "field 'tvSecretConfigRestartApp' and method 'onRestartAppClick'");
        target.tvSecretConfigRestartApp = Utils.castView(view, R.id.tv_secret_config_restart_app, "field 'tvSecretConfigRestartApp'", TextView.class);
        restartAppView = view;
        // The debouncing listener ignores clicks that arrive before its re-enable step, which is
        // posted to the main thread after each accepted click, has run. This keeps a double tap
        // from firing the handler twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestartAppClick();
            }
        });
        // Field-only bindings use findRequiredViewAsType, which finds and type-checks in one step
        // and attaches no listener.
        target.dropEditPayQuery = Utils.findRequiredViewAsType(source, R.id.dropedit_pay_query, "field 'dropEditPayQuery'", DropEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_activity_jump, "field 'activityJump' and method 'onActivityJump'");
        target.activityJump = Utils.castView(view, R.id.rl_activity_jump, "field 'activityJump'", CommonItemView.class);
        activityJumpView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActivityJump();
            }
        });
        target.appInfo = Utils.findRequiredViewAsType(source, R.id.rl_app_info, "field 'appInfo'", CommonItemView.class);
        view = Utils.findRequiredView(source, R.id.rl_ui_test, "field 'uITest' and method 'onUiComponentTest'");
        target.uITest = Utils.castView(view, R.id.rl_ui_test, "field 'uITest'", CommonItemView.class);
        uiTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUiComponentTest();
            }
        });
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_webview_url, "field 'etUrl'", EditText.class);
        target.detBigMerchant = Utils.findRequiredViewAsType(source, R.id.dropedit_big_merchant, "field 'detBigMerchant'", DropEditText.class);
        target.detSpecialSale = Utils.findRequiredViewAsType(source, R.id.dropedit_special_sale, "field 'detSpecialSale'", DropEditText.class);
        target.detSwipeCard = Utils.findRequiredViewAsType(source, R.id.dropedit_swipe_card, "field 'detSwipeCard'", DropEditText.class);
        target.detInit = Utils.findRequiredViewAsType(source, R.id.dropedit_init, "field 'detInit'", DropEditText.class);
        target.detGlobal = Utils.findRequiredViewAsType(source, R.id.dropedit_global, "field 'detGlobal'", DropEditText.class);
        // Method-only bindings give the activity no field for the view, so this object's field is
        // the only reference kept for clearing the listener later.
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_offline, "method 'onKeyOffline'");
        offlineKeyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOffline();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_online_qa, "method 'onKeyOnlineQA'");
        onlineQaKeyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOnlineQA();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_online_test, "method 'onKeyOnlineTest'");
        onlineTestKeyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOnlineTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_online, "method 'onKeyOnline'");
        onlineKeyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOnline();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_webview_scan, "method 'onClickWebViewScan'");
        webViewScanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWebViewScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_webview_open, "method 'onClickWebViewOpen'");
        webViewOpenView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWebViewOpen();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_log, "method 'onClickUploadLog'");
        uploadLogView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUploadLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_del_expired_log, "method 'onClickDelLog'");
        delLogView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelLog();
            }
        });
        // Like the other handlers, the push handlers take no arguments, so the clicked view p0 is
        // never passed on.
        view = Utils.findRequiredView(source, R.id.btn_send_system_push, "method 'onClickSendSystemPushBtn'");
        systemPushView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendSystemPushBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_data_push, "method 'onClickSendDataPushBtn'");
        dataPushView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendDataPushBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_language, "method 'onClickLanguageSet'");
        languageSetView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLanguageSet();
            }
        });
        // This is the last binding, and unbind clears the listener views in the same order they
        // are assigned here.
        view = Utils.findRequiredView(source, R.id.rl_print_test, "method 'onClickPrintTest'");
        printTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrintTest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because activity is nulled right after the check, a second call throws, and the fields
        // below are nulled only once.
        SecretConfigActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Dropping the activity's view fields lets the views be collected even while the activity
        // object lives on.
        target.tvSecreteConfigEnvChoose = null;
        target.dropEditMerchantEnvFenmevan = null;
        target.tvSecreteConfigPayEnvChoose = null;
        target.dropEditPay = null;
        target.tvSecreteConfigQtEnvChoose = null;
        target.dropEditEnvQt = null;
        target.tvSecretConfigTestEnvSet = null;
        target.tvSecretConfigRestartApp = null;
        target.dropEditPayQuery = null;
        target.activityJump = null;
        target.appInfo = null;
        target.uITest = null;
        target.etUrl = null;
        target.detBigMerchant = null;
        target.detSpecialSale = null;
        target.detSwipeCard = null;
        target.detInit = null;
        target.detGlobal = null;

        // Each listener is cleared before its view reference is dropped. These calls depend on the
        // constructor having bound every view, which it did unless a lookup threw during
        // construction.
        restartAppView.setOnClickListener(null);
        restartAppView = null;
        activityJumpView.setOnClickListener(null);
        activityJumpView = null;
        uiTestView.setOnClickListener(null);
        uiTestView = null;
        offlineKeyView.setOnClickListener(null);
        offlineKeyView = null;
        onlineQaKeyView.setOnClickListener(null);
        onlineQaKeyView = null;
        onlineTestKeyView.setOnClickListener(null);
        onlineTestKeyView = null;
        onlineKeyView.setOnClickListener(null);
        onlineKeyView = null;
        webViewScanView.setOnClickListener(null);
        webViewScanView = null;
        webViewOpenView.setOnClickListener(null);
        webViewOpenView = null;
        uploadLogView.setOnClickListener(null);
        uploadLogView = null;
        delLogView.setOnClickListener(null);
        delLogView = null;
        systemPushView.setOnClickListener(null);
        systemPushView = null;
        dataPushView.setOnClickListener(null);
        dataPushView = null;
        languageSetView.setOnClickListener(null);
        languageSetView = null;
        printTestView.setOnClickListener(null);
        printTestView = null;
    }
}
