/*
 * Hosts the bank card info editing screen, configured entirely from launch extras. getCallIntent
 * writes four extras, and onCreate reads them back. If no account type was given, the activity
 * finishes; otherwise it builds the fragment from the values. Activity results are passed on to
 * that fragment's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;

public class MyBankCardChangeInfoActivity extends BaseActivity implements HasComponent<UserComponent> {
    public BankCardChangeInfoFragment changeInfoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to true when the extra is absent.
        boolean uploadPic = intent.getBooleanExtra("PARAMETER_UPLOAD_PIC", true);
        // -1 is the sentinel for a missing account type; any other int, including 0, counts as
        // present.
        int accountType = intent.getIntExtra("PARAMETER_ACCOUNT_TYPE", -1);
        String accountBank = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_USER");
        String accountNumber = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER");
        // Finishing here leaves changeInfoFragment null, so onCreateFragment then returns null.
        if (accountType == -1) {
            finish();
        } else {
            // The bank card user and number may be null if their extras were not supplied.
            changeInfoFragment = BankCardChangeInfoFragment.getInstance(uploadPic, accountType, accountBank, accountNumber);
        }
    }

    /**
     * Its keys match those read in onCreate. The returned Intent has no target class, so the
     * caller must set one.
     */
    public static Intent getCallIntent(boolean uploadPic, int accountType,
                                       String accountBankCardUser, String bankCardNumber) {
        Intent intent = new Intent();
        intent.putExtra("PARAMETER_UPLOAD_PIC", uploadPic);
        intent.putExtra("PARAMETER_ACCOUNT_TYPE", accountType);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER", bankCardNumber);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_USER", accountBankCardUser);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return changeInfoFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment's presenter rather than to the fragment itself. This relies
        // on changeInfoFragment having been built in onCreate.
        changeInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
