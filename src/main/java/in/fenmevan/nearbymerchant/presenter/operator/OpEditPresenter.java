/*
 * Backs the operator edit screen: init reads the operator from the Bundle and fills the view,
 * clickSaveBtn validates the form and sends the update, and on success hands the changed model
 * back through the interaction. Passwords are shown as a six-asterisk placeholder, which the focus
 * handler clears when the field is entered. A placeholder still present at save time is sent as an
 * empty password. setView and setInteraction must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;

import javax.inject.Inject;

public class OpEditPresenter extends BasePresenter {

    /**
     * Six characters long, so an untouched placeholder passes the minimum-length check in
     * validateInput.
     */
    public static final String PASSWORD_PLACE_HOLDER = "******";

    public Context context;
    public ExecutorTransformer executorTransformer;
    public OperatorDataRepo operatorRepo;
    public OpEditView view;
    public OperatorModel operatorModel;

    public OpEditView.OpEditInteraction interaction;


    @Inject
    public OpEditPresenter(final Context context,
                           final ExecutorTransformer executorTransformer,
                           final OperatorDataRepo operatorRepo) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.operatorRepo = operatorRepo;
    }


    public void setView(OpEditView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        operatorModel = bundle.getParcelable("operator");
        // A missing "operator" extra shows a parameter error and closes the page.
        if (operatorModel == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.closePage();
            return;
        }

        showOperator(operatorModel);
    }

    public final void showOperator(OperatorModel operatorModel) {
        view.setOpName(operatorModel.getName());
        view.setOpMobile(operatorModel.getMobile());
        view.setMainAccountMobile(operatorModel.getBelongAccountMobile());
        view.setOpUid(operatorModel.getId());
        view.setPasswd(PASSWORD_PLACE_HOLDER);
        view.setStatusDesc(operatorModel.getStatusDesc());
    }

    public void setInteraction(OpEditView.OpEditInteraction interaction) {
        this.interaction = interaction;
    }

    public void clickSaveBtn(final String operatorName, final String operatorMobile, String passwd) {
        if (!validateInput(operatorName, operatorMobile, passwd)) {
            return;
        }
        NearStatistic.onSdkEvent(context, "CASHIER_SAVE");

        view.showLoading();
        // An untouched placeholder is sent as "" rather than as six asterisks; e.g. editing only
        // the name submits passwd "".
        if (PASSWORD_PLACE_HOLDER.equals(passwd)) {
            passwd = "";
        }
        addSubscription(operatorRepo.updateOperator(operatorModel.getId(), operatorName, operatorMobile, passwd)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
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

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Only name and mobile are copied into the local model; the password is
                        // never stored on it, and the model goes back to the caller through
                        // updateOpSuc.
                        operatorModel.setName(operatorName);
                        operatorModel.setMobile(operatorMobile);
                        interaction.updateOpSuc(operatorModel);
                    }
                }));
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows: empty
     * name, empty mobile, empty password, mobile format, password under 6 chars, name under 2
     * chars. For example name "A" with a valid mobile and password "******" passes every check up
     * to the last and fails on the name length.
     */
    public final boolean validateInput(String opName, String opMobile, String passwd) {
        if (TextUtils.isEmpty(opName)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_name));
            return false;
        }

        if (TextUtils.isEmpty(opMobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_inpu_mobile));
            return false;
        }

        if (TextUtils.isEmpty(passwd)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_passwd));
            return false;
        }

        if (!ValidateUtil.isMobileNum(context, opMobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_mobile));
            return false;
        }

        if (passwd.length() < 6) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
            return false;
        }

        if (opName.length() < 2) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_name));
            return false;
        }

        return true;
    }

    /**
     * Acts only when the field gains focus; losing focus or a non-EditText view does nothing. The
     * parameter shadows the view field.
     */
    public void onPasswdETFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }

        if (view instanceof EditText) {
            EditText passwdET = (EditText) view;
            String curText = passwdET.getText().toString().trim();
            // The trimmed text is compared, so " ****** " is also cleared, while any real text
            // typed by the user is left alone.
            if (PASSWORD_PLACE_HOLDER.equalsIgnoreCase(curText)) {
                passwdET.setText("");
            }
        }
    }
}
