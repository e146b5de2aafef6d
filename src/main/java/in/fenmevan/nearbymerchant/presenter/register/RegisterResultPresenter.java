/*
 * Handles the last sign-up screen. Confirm starts the main screen and then closes this one. Back
 * first clears the stored user info through CommonUtils and then closes the screen. handleBack
 * returns nothing, unlike the ID-card presenter's, so the caller decides on its own whether the
 * back press counts as handled.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.content.Intent;

import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

import javax.inject.Inject;

public class RegisterResultPresenter extends BasePresenter {

    public RegisterResultView view;
    public Context context;

    @Inject
    public RegisterResultPresenter(Context context) {
        this.context = context;
    }

    public void setView(RegisterResultView view) {
        this.view = view;
    }

    public void clickConfirm() {
        Intent intent = MainActivity.getCallingIntent(context);
        interaction.startNearActivity(intent);
        interaction.finishActivity();
    }

    public void handleBack() {
        CommonUtils.clearUserInfo(context);
        interaction.finishActivity();
    }
}
