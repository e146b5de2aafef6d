/*
 * Hosts the bank card screen. It sets up the app bar, supplies a BankCardFragment to the base
 * activity and passes new intents on to that fragment. The help button, which opens a web page, is
 * added only when ApkUtil.isPackageMain reports true for the current context.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;

public class MyBankCardActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Created in onCreate and returned by both onCreateFragment and getFragment. It is null before
     * onCreate runs.
     */
    public BankCardFragment bankCardFragment;

    public final void initAppBar() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange,
                this::onBackClick);
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.bank_card_title);

        // Without this check the right side of the app bar stays hidden, because
        // setShowRight(false) was called above.
        if (ApkUtil.isPackageMain(getContext())) {
            getAppBar().setRightNavigation(R.drawable.ic_question_orange,
                    this::onHelpClick);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        // Opens the help page in WebActivity with an empty second string argument and false as the
        // last flag.
        startNearActivity(WebActivity.getIntent(getContext(), "https://merchant.example/near-v2/bank-qa.html", "", false));
    }

    public Fragment getFragment() {
        return bankCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar();
        // Runs after super.onCreate and initAppBar, so onCreateFragment returns null until this
        // line executes.
        bankCardFragment = new BankCardFragment();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return bankCardFragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the existing fragment react when the activity is re-delivered an intent instead of
        // being recreated.
        bankCardFragment.onNewIntent();
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new UserComponent from the application component and this activity's
        // module.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
