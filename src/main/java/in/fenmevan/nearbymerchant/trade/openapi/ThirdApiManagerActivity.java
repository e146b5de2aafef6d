/*
 * Runs a payment flow started by an incoming intent, with the app bar hidden and no fragment,
 * leaving the logic to an injected ThirdApiManagerPresenter. The activity implements
 * ThirdApiManagerView so the presenter can ask it for a pay-method picker and a numeric password
 * dialog. onCreate injects, registers a local receiver for card-swipe results, then calls create,
 * setInteraction, setView and init on the presenter in that order. Activity results and broadcast
 * card results both go to the presenter. onDestroy unregisters the receiver, destroys the
 * presenter and broadcasts a request to upload the client log.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.log.ClientLogBroadCastUtils;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.MultiPayMethodSelectView;

import java.util.List;

import javax.inject.Inject;

public class ThirdApiManagerActivity extends BaseActivity implements ThirdApiManagerView,
        HasComponent<PayComponent> {


    /**
     * Set by registerReceiver2 and cleared in onDestroy; null means nothing is registered.
     */
    public BroadcastReceiver        mReceiver;
    @Inject
    public ThirdApiManagerPresenter mPresenter;
    /**
     * Built on the first showSelectPayMethodDialog call, then reused and shown again on later
     * calls.
     */
    public Dialog                   dialog = null;
    public SimpleEditDialog         mEditDialog;

    /**
     * Backing out of the pay-method dialog ends the payment the same way the close button does.
     */
    private void onDialogCancel(DialogInterface dialogInterface){
        mPresenter.cancelPayment();
    }

    @Override
    public BaseFragment onCreateFragment(){
        // No fragment is hosted; the screen shows only the dialogs the presenter asks for.
        return null;
    }

    // Listens for card-swipe results that this app's card result page sends in-process; other
    // apps cannot reach this receiver.
    public final void registerReceiver2() {
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Null intents and empty actions are dropped before any extras are read.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if ("in.fenmevan.action.third_app.receive.card.result".equals(action)) {
                    // Missing extras come through as 0 for both codes.
                    int resultCode = intent.getIntExtra("result_code", 0);
                    int requestCode = intent.getIntExtra("request_code", 0);
                    mPresenter.handleSwicpeCardResult(resultCode, requestCode, intent);
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.third_app.receive.card.result");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When onCreate finishes early on a null intent, injection never runs and mPresenter stays
        // null, so results are not forwarded then.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PayComponent getComponent() {
        // Builds a new component graph on every call; nothing here caches it.
        return DaggerPayComponent.builder().applicationComponent(getApplicationComponent()).activityModule(new ActivityModule(this)).payModule(new PayModule()).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientLogUtil.log("ThirdApiManagerActivity  onCreate");
        appBar.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Returning here skips injection and receiver registration, which is why onDestroy and
        // onActivityResult check for null.
        if (intent == null) {
            finishActivity();
            return;
        }
        // Injection has to come first because registerReceiver2 and the calls below all use
        // mPresenter.
        getComponent().inject(this);

        registerReceiver2();
        mPresenter.create();
        mPresenter.setInteraction(this);
        mPresenter.setView(this);
        // init comes after setView, so the presenter already has this activity as its view when it
        // handles the extras.
        mPresenter.init(intent.getExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before destroying the presenter stops card results from reaching it after
        // destroy.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        // Sent on every destroy, including the early finish on a null intent.
        ClientLogBroadCastUtils.sendLocalBroadcast(this, "in.fenmevan.action.upload_client_log");
    }

    @Override
    public void showConfirmDialog(String tempTitle, String hint, SimpleEditDialog.Builder.OnBtnClickListener confirmClickListener){

       // Each call builds a new dialog and replaces mEditDialog. The number-plus-password input
       // type keeps the digits masked, and a touch outside does not dismiss it. Button clicks go
       // to the presenter's listener.
       mEditDialog = DialogFactory
                .getSimpleEditDialogBuilder()
                .setTitle(tempTitle)
                .setEditHint(hint)
                .setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .setContent(getString(R.string.verify_password_message))
                .setLeftBtnText(getString(R.string.text_cancel))
                .setRightBtnText(getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setConfirmClickListener(confirmClickListener)
                .build(getContext());
                mEditDialog.show();
    }
    @Override
    public void showSelectPayMethodDialog(List<AcquirePayModel> datas) {
        // The view, listeners and width are set up only once; later calls skip straight to show.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.theme_dialog);
            MultiPayMethodSelectView view = new MultiPayMethodSelectView(this);
            view.setPayMethodSelectListener(new MultiPayMethodSelectView.PayMethodSelectListener() {
                @Override
                public void onCloseBtnClick() {
                    // Dismissing before the presenter call keeps the dialog from staying on screen
                    // while the cancel is handled.
                    dialog.dismiss();
                    mPresenter.cancelPayment();
                }

                @Override
                public void onPayMethodSelected(AcquirePayModel acquirePayModel) {
                    dialog.dismiss();
                    mPresenter.onPayMethodSelected(acquirePayModel);
                }
            });
            dialog.setContentView(view);
            // A back-key cancel goes through onDialogCancel, so the payment is cancelled there
            // too.
            dialog.setOnCancelListener(dialogInterface -> onDialogCancel(dialogInterface));
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Sets the dialog window to the full screen width.
                lp.width = ScreenUtil.getScreenWidth(this);
                dialogWindow.setAttributes(lp);
            }
            // The list is given to the view only while the dialog is first built.
            view.setData(datas);
        }
        dialog.show();
    }
}
