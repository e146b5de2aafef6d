/*
 * Drives the screen where a merchant picks an account type and enters the account holder name and
 * number before moving on to the bank detail form. init loads the current account type record,
 * keeps it in accountTypeEntity and sets accountType from its banktype. The wheel callbacks and
 * setChooseAccountType then switch accountType, and next checks the input before opening
 * MyBankCardChangeInfoActivity, with a server check first when the type is private. setView must
 * come before init. init must have delivered a record before changeAccountType or
 * setChooseAccountType run, because both read accountTypeEntity.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeInfoActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.view.BankCardChangeAccountView;

import javax.inject.Inject;

public class BankCardChangeAccountPresenter extends BasePresenter implements SingleSampleWheelDialog.ClickListener {
    public BankCardChangeAccountView            view;
    public Context                              context;
    public UserDataRepository                   userDataRepository;
    public BankCardAccountTypeEntity            accountTypeEntity;
    public ExecutorTransformer                  executorTransformer;
    /**
     * Currently selected type. It stays -1 until init delivers a record, and goes back to -1 if
     * the wheel confirms a position other than 0 or 1.
     */
    public int                                  accountType            =       -1;
    public static final int ACCOUNT_TYPE_TO_PRIVATE         =       1;
    public static final int ACCOUNT_TYPE_TO_PUBLIC          =       2;

    @Inject
    public BankCardChangeAccountPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    /**
     * Offers the type wheel only when the loaded record's banktype is 1; for any other banktype
     * the call does nothing. The wheel is preselected on the current accountType: private gives
     * position 1, while public or an unset -1 gives position 0.
     */
    public void changeAccountType(){
        if (accountTypeEntity.getBanktype() == 1){
            int position;
            if (accountType == ACCOUNT_TYPE_TO_PRIVATE){
                position = 1;
            }else if (accountType == ACCOUNT_TYPE_TO_PUBLIC){
                position = 0;
            }else {
                position = 0;
            }
            view.showChooseAccountTypeDialog(position);
        }
    }

    /**
     * A retry from the error page reruns the whole load.
     */
    @Override
    public boolean clickErrorView() {
        init();
        return true;
    }

    public final void startChangeInfoActivity(boolean isPrivate, String name, String number){
        Intent intent = MyBankCardChangeInfoActivity.getCallIntent(isPrivate, accountType, name, number);
        interaction.startNearActivity(intent, MyBankCardChangeInfoActivity.class);
    }

    /**
     * Shows loading, fetches the record through the transformer and hides loading in onFinally on
     * both success and failure. Success hides the error page and overwrites both accountTypeEntity
     * and accountType, so a retry discards any type already chosen on the wheel.
     */
    public void init(){

        view.showLoading();
        addSubscription(userDataRepository.getBankCardTypeInfo()
                .compose(executorTransformer.<BankCardAccountTypeEntity>transformer())
                .subscribe(new DefaultSubscriber<BankCardAccountTypeEntity>(context){
                    @Override
                    public void onFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true);
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BankCardAccountTypeEntity next) {
                        super.onNext(next);
                        view.setErrorPageVisible(false);
                        accountTypeEntity = next;
                        accountType = next.getBanktype();
                        view.initAccountType(next.getBanktype(), next.getName());

                    }
                }));
    }

    /**
     * Each later check overwrites errorMessage, so the last failing check wins. The name check
     * runs last, so an empty name together with a short number shows only the name message. The
     * number must be 5 to 50 characters inclusive: "1234" is rejected and "12345" passes. The
     * wording of the number messages depends on whether accountType is private.
     */
    public void next(final String name, final String number){
        String errorMessage = null;
        final boolean isPrivate;
        if (number == null || number.length() == 0){
            if (accountType == ACCOUNT_TYPE_TO_PRIVATE){
                errorMessage = context.getString(R.string.bank_card_please_input_bank_num);
            }else {
                errorMessage = context.getString(R.string.bank_card_please_input_company_account);
            }
        }else if (number.length() > 50 || number.length() < 5){
            if (accountType == ACCOUNT_TYPE_TO_PRIVATE){
                errorMessage = context.getString(R.string.bank_card_please_input_right_bank_num);
            }else {
                errorMessage = context.getString(R.string.bank_card_please_input_right_company_account);
            }
        }
        if (TextUtils.isEmpty(name)){
            errorMessage = context.getString(R.string.bank_card_please_input_company_name);
        }
        if (!TextUtils.isEmpty(errorMessage)){
            view.showToast(errorMessage);
            return;
        }
        NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_CHANGE");
        // Only the private type is checked on the server before moving on. A result code of "00"
        // opens the next screen, and any other code shows its description in a dialog. Any other
        // type opens the next screen at once with isPrivate true.
        if (accountType == ACCOUNT_TYPE_TO_PRIVATE){
            isPrivate = false;
            view.showLoading(context.getString(R.string.common_uploading_please_waite));
            addSubscription(userDataRepository.validateBankCardAccount(accountType, name, number)
                    .compose(executorTransformer.<BankCardValidateAccountEntity>transformer())
                    .subscribe(new DefaultSubscriber<BankCardValidateAccountEntity>(context){
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.hideLoading();

                            view.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(BankCardValidateAccountEntity next) {
                            super.onNext(next);
                            view.hideLoading();
                            if ("00".equals(next.getCode())){
                                startChangeInfoActivity(isPrivate, name, number);
                            }else {
                                view.showValidateErrorDialog(next.getCodeDesc());
                            }
                        }
                    }));
        }else {
            startChangeInfoActivity(true, name, number);
        }
    }

    @Override
    public void onCancel(View dialog) {

    }

    @Override
    public void onConfirm(View dialog, int position) {
        // wheel position 0 is the public account, 1 the private one
        int chooseType = -1;
        if (position == 0){
            chooseType = ACCOUNT_TYPE_TO_PUBLIC;
        }else if (position == 1){
            chooseType = ACCOUNT_TYPE_TO_PRIVATE;
        }
        setChooseAccountType(chooseType);
    }

    /**
     * A choice equal to the current type is ignored, so the view is told only about real changes.
     * The name goes back to the view only when the chosen type equals the loaded banktype. With a
     * loaded banktype of 1 and name "A", choosing 2 passes null and choosing 1 again passes "A".
     */
    public void setChooseAccountType(int chooseType){
        if (chooseType == accountType){
            return;
        }
        accountType = chooseType;
        view.onAccountTypeChanged(accountType, chooseType == accountTypeEntity.getBanktype() ? accountTypeEntity.getName() : null);
    }

    public void setView(BankCardChangeAccountView view) {
        this.view = view;
    }
}
