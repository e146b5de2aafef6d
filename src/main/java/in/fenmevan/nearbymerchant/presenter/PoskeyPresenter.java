/*
 * Shows a masked POS key and lets the user replace it after confirming a pay password. init reads
 * the key from the static OutSideTradeConfig field and shows it through
 * StringUtils.getProtectString. generateNewKey only opens the password dialog, whose input comes
 * back to nextConfirm. nextConfirm checks the password through UserDataRepository; on success,
 * requestPoskey fetches a new key config from EnvironmentDataRepo. onPoskeyGenerated then writes
 * the key both to SpManager and to the static OutSideTradeConfig fields before refreshing the
 * view. setView must be called before any of these methods, since each dereferences view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig;
import in.fenmevan.nearbymerchant.utils.StringUtils;
import in.fenmevan.nearbymerchant.view.PoskeyView;

import javax.inject.Inject;

public class PoskeyPresenter extends BasePresenter {

    // UI references.
    public PoskeyView view;
    // data references
    public final Context context;
    public UserDataRepository userDataRepository;
    public ExecutorTransformer executorTransformer;
    public EnvironmentDataRepo environmentDataRepo;

    @Inject
    public PoskeyPresenter(
            Context context,
            UserDataRepository userDataRepository,
            ExecutorTransformer executorTransformer,
            EnvironmentDataRepo environmentDataRepo) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.environmentDataRepo = environmentDataRepo;
    }

    public void setView(PoskeyView view) {
        this.view = view;
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * Shows whatever OUTSIDETRADE_AES_KEY holds at call time, so after onPoskeyGenerated has run
     * it reflects the new key; only the masked form reaches the view.
     */
    public void init() {
        String currentPoskey = OutSideTradeConfig.OUTSIDETRADE_AES_KEY;
        view.updatePoskeyView(StringUtils.getProtectString(currentPoskey));
    }

    public void generateNewKey() {
        view.showValidatePasswordDialog();
    }

    /**
     * An empty or null password gets an error toast and sends no request. Otherwise the keyboard
     * is hidden and a loading state stays up until the validation subscriber finishes.
     */
    public void nextConfirm(String payPassword) {
        if (TextUtils.isEmpty(payPassword)) {
            view.showToast(context.getString(R.string.password_error));
            return;
        }

        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.presenter_checking_please_wait));
        addSubscription(userDataRepository
                .validatePassword(payPassword, null)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    // Set only when the password was valid, so onFinally can tell that
                    // requestPoskey has taken over the loading indicator.
                    private boolean keyRequested;

                    @Override
                    public void onNext(Boolean valid) {
                        super.onNext(valid);

                        // A false result means a wrong password rather than a failed request, so
                        // it gets a retry toast and no key request.
                        if (valid) {
                            keyRequested = true;
                            requestPoskey();
                        } else {
                            showToast2(context.getString(R.string.password_error_retry));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast2(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Skipped once requestPoskey has been called, because that call shows its
                        // own loading text and hides it in its own onFinally. Hiding here would
                        // clear the indicator while the key request is still running.
                        if (!keyRequested) {
                            view.hideLoading();
                        }
                    }
                }));
    }

    /**
     * Does not check the password itself; nextConfirm reaches it only after validatePassword
     * emitted true.
     */
    public final void requestPoskey() {
        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.poskey_making));
        addSubscription(environmentDataRepo.getPoskeyConfig()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<GetPosKeyResponseEntity>(context) {
                    @Override
                    public void onNext(GetPosKeyResponseEntity getPosKeyResponseEntity) {
                        super.onNext(getPosKeyResponseEntity);
                        onPoskeyGenerated(getPosKeyResponseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Applies the new key in two places: the two SpManager entries store the key and the encrypt
     * flag, and the same two values go into the static OutSideTradeConfig fields, so readers of
     * those fields see the new key at once. The view then shows it masked.
     */
    public final void onPoskeyGenerated(GetPosKeyResponseEntity getPosKeyResponseEntity) {
        view.showToast("秘钥生成成功");
        boolean is_need_encrypt = getPosKeyResponseEntity.getData().isIs_encrypt();
        String posKey = getPosKeyResponseEntity.getData().getPos_key();
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("out_side_trade_pos_key", posKey);
        spManager.save("flag_outside_trade_need_encrypt", is_need_encrypt);

        OutSideTradeConfig.OUTSIDETRADE_AES_KEY = posKey;
        OutSideTradeConfig.IS_NEED_ENCRYPT = is_need_encrypt;
        view.updatePoskeyView(StringUtils.getProtectString(posKey));
    }

    /**
     * Shows the given text as a toast on the presenter's view; used by the password subscriber for
     * both the wrong-password and error cases.
     */
    public final void showToast2(String text){
        view.showToast(text);
    }
}
