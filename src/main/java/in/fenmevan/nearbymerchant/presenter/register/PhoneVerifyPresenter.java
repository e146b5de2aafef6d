/*
 * Drives the phone step of merchant sign-up: it requests an SMS code, runs the resend countdown,
 * validates the form and submits it through a chain of server checks that ends in pre-sign-up.
 * nextConfirm sets the fields phoneNum, password, smsCode and saleManPhone, and the request chain
 * and RegisterSubscriber read them later, so dialogConfirm relies on nextConfirm having run first.
 * Results are kept in the RegisterInfo singleton, and its stored phone and code let a repeat
 * submit skip the server code check. On success the shop-info screen opens for a result, and a
 * RESULT_FINISH from it closes this screen too.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.utils.ValidateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopInfoActivity;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PhoneVerifyPresenter extends BasePresenter {

    public PhoneVerifyView         view;
    public UserDataRepository      userDataRepository;
    public Context                 context;
    /**
     * Created on the first startCountDown and reused afterwards. destroy cancels it so its
     * callbacks stop touching the view.
     */
    public CountDownTimer          countDownTimer;
    public String                  phoneNum;
    public String                  password;
    public String                  smsCode;
    public String                  saleManPhone;
    /**
     * Request code for the shop-info screen, matched in handleActivityResult.
     */
    public static final int        REQUEST_CODE_CONFIRM_NEXT = 1;

    @Inject public PhoneVerifyPresenter(UserDataRepository userDataRepository, Context context) {
        this.userDataRepository = userDataRepository;
        this.context = context;
    }

    public void setView(PhoneVerifyView view) {
        this.view = view;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEvent(context, "SIGNUP_SETTLED_COUNT");
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_FINISH from the shop-info screen closes this screen as well.
        if (requestCode == REQUEST_CODE_CONFIRM_NEXT && resultCode == BaseActivity.RESULT_FINISH) {
            interaction.finishActivity();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.hint_confirm_exit_register),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override public void onConfirm() {
                        RegisterInfo.clearInstance();
                        interaction.finishActivity();
                    }

                    @Override public void onCancel() {}
                });
    }

    public void clickGetVerifyCode(final String phoneNum) {

        // Repeated taps inside the TouchUtil fast-click window are ignored, so only one check
        // starts.
        if (TouchUtil.isFastDoubleClick()) { return; }

        boolean isPhoneValid = ValidateUtil.isMobileNum(context, phoneNum);
        if (!isPhoneValid) {
            view.showError(context.getString(R.string.hint_please_enter_correct_phone_num));
            return;
        }

        // A valid number only starts the registration check. CheckSignedSubscriber sends the SMS,
        // and only when the number is not yet signed.
        checkPhoneSigned(phoneNum);
    }

    /**
     * 检查手机号是否以注册
     * @param phoneNum
     */
    public final void checkPhoneSigned(final String phoneNum) {

        // The phone is stored before the request, so verifySmsCode later compares the submitted
        // phone with the one the code was asked for.
        RegisterInfo.getInstance().setPhoneNum(phoneNum);
        Subscription subscription =
                userDataRepository.checkIsSigned(phoneNum)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new CheckSignedSubscriber(phoneNum));
        addSubscription(subscription);
    }

    /**
     * 手机号码没有被注册,已注册的手机号码,无需获取验证码
     * @param phoneNum
     */
    public void sendSmsVerifyCode(final String phoneNum) {

        // If sending fails, SendSmsSubscriber resets the countdown so the user can ask again at
        // once.
        Subscription subscription =
                userDataRepository.sendSmsCode(phoneNum).compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new SendSmsSubscriber(context));

        addSubscription(subscription);
    }

    /**
     * 手机号码确认
     */
    public void showConfirmDialog() {

        // Confirm runs the same submit as nextConfirm but skips its field checks, using whatever
        // the last nextConfirm call stored.
        interaction.showNormalDialog(context.getString(R.string.register_phone_confirm_text),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override public void onConfirm() {
                        dialogConfirm();
                    }

                    @Override public void onCancel() {}
                });
    }

    /**
     * This is the pre-sign-up step. It sends the fields stored by nextConfirm and emits the
     * server's string, which the chain then stores as the upload-image user id.
     */
    private Observable<String> requestPreSignUp(Boolean canRegister) {
        return userDataRepository.preSignUp(phoneNum, password, smsCode);
    }

    /**
     * Skips the server code check only when both phone and code equal what RegisterInfo already
     * holds, e.g. a repeat after pre-sign-up succeeded. Expects nextConfirm to have set phoneNum and
     * smsCode.
     */
    private Observable<Boolean> verifySmsCode(Boolean canRegister) {
        // A true result from checkIsSigned ends the chain with the already-signed message, which
        // RegisterSubscriber.onError shows.
        if (Boolean.TRUE.equals(canRegister)) {
            return Observable.error(new IllegalStateException(
                    context.getString(R.string.hint_regisger_phone_already_sigined)));
        }
        // Example: after a failed attempt, RegisterSubscriber.onError stored a null code, so
        // smsCode.equals(null) is false and the next submit checks the code with the server again.
        boolean neet2Verify = false;
        RegisterInfo instance = RegisterInfo.getInstance();
        if (!phoneNum.equals(instance.getPhoneNum())) {
            neet2Verify = true;
        }

        if (!smsCode.equals(instance.getSmsCheckCode())) {
            neet2Verify = true;
        }

        if (neet2Verify) {
            return userDataRepository.checkSmsCode(phoneNum, smsCode);
        } else {
            return Observable.just(true);
        }
    }

    private Observable<Boolean> verifySaleManPhone(Boolean canRegister) {

        // The salesman phone is optional. An empty one passes without a request, and a non-empty
        // one is checked by the server.
        if (TextUtils.isEmpty(saleManPhone)) {
            return Observable.just(true);
        }
        return userDataRepository.checkIsCorrectSaleManPhone(saleManPhone);
    }

    /**
     * Stores the user id from pre-sign-up and always emits TRUE, which RegisterSubscriber.onNext
     * reads as success.
     */
    public static Boolean storeUploadImageUserId(String userId) {
        RegisterInfo instance = RegisterInfo.getInstance();
        instance.setUploadImageUserId(userId);
        return Boolean.TRUE;
    }

    public void dialogConfirm() {

        // A second tap inside the fast-click window is dropped, so the chain is not started twice.
        if (TouchUtil.isFastDoubleClick()) { return; }

        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.presenter_checking_please_wait));

        // The steps run in order, each only after the previous one emits: registration check, SMS
        // code check, salesman phone check, pre-sign-up, then storing the user id. An error at any
        // step skips the rest and goes to RegisterSubscriber.onError.
        Subscription subscription =
                userDataRepository.checkIsSigned(phoneNum).flatMap(this::verifySmsCode)
                        .flatMap(this::verifySaleManPhone)
                        .flatMap(this::requestPreSignUp)
                        .map(PhoneVerifyPresenter::storeUploadImageUserId)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new RegisterSubscriber(context));

        addSubscription(subscription);
    }

    public void startCountDown() {

        // The send button is disabled before the timer starts, and only onFinish or resetCountDown
        // enable it again.
        view.onTvCountDownEnabled(false);

        if (null == countDownTimer) {
            // The timer runs 60 s in one-second ticks, and later calls reuse the same timer.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, e.g. 45,800 ms left shows "45"
                    // followed by the suffix string.
                    String text = millisUntilFinished / 1000
                            + context.getString(R.string.presenter_hint_second_retry);
                    view.setCountDownText(text);
                }

                @Override public void onFinish() {
                    view.setCountDownText(
                            context.getString(R.string.presenter_retry_send_verify_code));
                    view.onTvCountDownEnabled(true);
                }
            };
        }

        countDownTimer.start();
    }

    public final void resetCountDown() {
        // Expects startCountDown to have created the timer. Stops it early and restores the idle
        // text and enabled state that onFinish would set.
        countDownTimer.cancel();
        view.setCountDownText(context.getString(R.string.presenter_retry_send_verify_code));
        view.onTvCountDownEnabled(true);
    }

    public void nextConfirm(String phoneNum, String smsCheckCode, String password, String saleManPhone) {
        // The values are stored before any check, so they stay even when validation fails and
        // showConfirmDialog can reuse them.
        this.phoneNum = phoneNum;
        this.smsCode = smsCheckCode;
        this.password = password;
        this.saleManPhone = saleManPhone;

        //验证手机号是否合法
        String errorMsg = "";
        // Every field is checked and its error icon updated, but only the first failing field's
        // message is shown. For example, a valid phone, an empty code and a bad password mark both
        // the code and password icons and show the code message.
        boolean isPhoneValid = ValidateUtil.isMobileNum(context, phoneNum);
        if (!isPhoneValid) {
            errorMsg = context.getString(R.string.hint_please_enter_correct_phone_num);
            view.renderPhoneErrorIcon(true);
        } else {
            view.renderPhoneErrorIcon(false);
        }

        boolean isValid = isPhoneValid;

        //检查验证码是否已经填写
        if (TextUtils.isEmpty(smsCheckCode)) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.presenter_please_input_correct_code);
            }

            view.renderVerifyCodeErrorIcon(true);
            isValid = false;
        } else {
            view.renderVerifyCodeErrorIcon(false);
        }

        //检查密码合法性
        boolean isPasswdValid = ValidateUtil.isLeaglePasswd(password);
        if (!isPasswdValid) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.hint_please_enter_correct_password);
            }
            view.renderPasswdErrorIcon(true);
            isValid = false;
        } else {
            view.renderPasswdErrorIcon(false);
        }

        // The salesman phone uses ValidateUtil.isPhone, a different rule from the mobile check
        // used for the merchant phone.
        boolean checkSaleManValid = ValidateUtil.isPhone(saleManPhone);
        if (!checkSaleManValid) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.sale_man_phone_verify_error);
            }
            view.renderSaleManErrorIcon(true);
            isValid = false;
        } else {
            view.renderSaleManErrorIcon(false);
        }

        if (!isValid) {
            view.showError(errorMsg);
            return;
        }

        // Valid input goes straight to the submit, without the confirm dialog that
        // showConfirmDialog shows.
        dialogConfirm();
    }

    public void showVerificationCodeDialog(String phoneNum) {
        // Confirm sends the code and starts the countdown directly, without the registration check
        // that clickGetVerifyCode makes first.
        interaction.showNormalDialog(context.getString(R.string.hint_confirm_phone_num),
                context.getString(R.string.dialog_msg_we_will_send_code_to_this_phone) + phoneNum,
                "", "", new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override public void onConfirm() {
                        sendSmsVerifyCode(phoneNum);
                        startCountDown();
                    }

                    @Override public void onCancel() {}
                });
    }

    /**
     * Receives the final result of the submit chain started in dialogConfirm.
     */
    public class RegisterSubscriber extends DefaultSubscriber<Boolean> {

        public RegisterSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            // The loading shown in dialogConfirm is hidden on both outcomes.
            view.hideLoading();
            view.showError(e.getMessage());
            // Saves the inputs on failure; the code is cleared so a retry checks it with the
            // server again.
            RegisterInfo instance = RegisterInfo.getInstance();
            instance.setPhoneNum(phoneNum);
            instance.setPassword(password);
            instance.setSmsCheckCode(null);
        }

        @Override public void onNext(Boolean canRegister) {
            super.onNext(canRegister);
            view.hideLoading();

            if (canRegister) {

                // Saves the phone, password and accepted code, so a repeat submit with the same
                // phone and code skips the server check in verifySmsCode.
                RegisterInfo instance = RegisterInfo.getInstance();
                instance.setPhoneNum(phoneNum);
                instance.setPassword(password);
                instance.setSmsCheckCode(smsCode);
                //如果填写的业务员手机号为非空, 则直接上传填写手机号
                if (!TextUtils.isEmpty(saleManPhone)) {
                    instance.setSaleManPhone(saleManPhone);
                } else {
                    //使用app安装市场渠道,上传业务员手机号
                    final String channel = ApkUtil.getChannel(context);
                    // With no salesman phone entered, channels TF1 and TF2 (compared ignoring
                    // case) each get a fixed value. Any other channel leaves the stored salesman
                    // phone as it was.
                    if (channel.equalsIgnoreCase("TF1")) {
                        instance.setSaleManPhone("14999999991");
                    } else if (ApkUtil.getChannel(context).equalsIgnoreCase("TF2")) {
                        instance.setSaleManPhone("14999999992");
                    }
                }
                // A RESULT_FINISH from the shop-info screen comes back to handleActivityResult and
                // closes this screen as well.
                interaction.startNearActivityForResult(
                        ShopInfoActivity.getCallIntent(context),
                        REQUEST_CODE_CONFIRM_NEXT);
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }

    /**
     * Handles the registration check from checkPhoneSigned and keeps the number, so the SMS goes
     * to the same phone that was checked.
     */
    public class CheckSignedSubscriber extends DefaultSubscriber<Boolean> {

        public String phoneNumber;

        public CheckSignedSubscriber(String phoneNumber) {
            super(context);
            this.phoneNumber = phoneNumber;
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        /**
         * A signed number only gets a toast, with no SMS and no countdown.
         */
        @Override public void onNext(Boolean hasSigned) {
            super.onNext(hasSigned);
            if (hasSigned) {
                view.showToast(context.getString(R.string.hint_regisger_phone_already_sigined));
            } else {
                sendSmsVerifyCode(phoneNumber);
                startCountDown();
            }
        }
    }

    public class SendSmsSubscriber extends DefaultSubscriber<Boolean> {

        public SendSmsSubscriber(Context context) {
            super(context);
        }

        /**
         * Resets the countdown on failure so the send button can be used again at once.
         */
        @Override public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            resetCountDown();
        }

        @Override public void onNext(Boolean isSend) {
            super.onNext(isSend);
            // A false result is handled like a failure. True needs nothing more because the
            // countdown is already running.
            if (!isSend) {
                view.showError(context.getString(R.string.presenter_hint_get_sms_code_error));
                resetCountDown();
            }
        }
    }
}
