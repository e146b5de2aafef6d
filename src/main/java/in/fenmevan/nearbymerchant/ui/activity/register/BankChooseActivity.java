/*
 * Runs the bank-choice step of registration. The launching Intent carries a city id and may carry
 * a preselected head bank. onCreate shows a HeadBanksFragment, and when a head bank is picked,
 * onChooseHeadBank swaps in a BranchBanksFragment for that city. The city id read in onCreate is
 * kept in a field because the later branch step needs it.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

import timber.log.Timber;

public class BankChooseActivity extends BaseActivity implements HasComponent<UserComponent>,
        HeadBanksView.InteractionListener {
    public static final String ARG_CITY_ID = "city_id";
    public static final String ARG_BANK_NAME = "bank_name";
    public static final String ARG_BANK_ID = "bank_id";
    public static final String ARG_RESULT_HEAD_BANK_NAME = "head_bank_name";
    /**
     * Shares the key string "bank_name" with ARG_BANK_NAME, and ARG_RESULT_BANK_ID shares
     * "bank_id" with ARG_BANK_ID, so each pair reads and writes the same extra.
     */
    public static final String ARG_RESULT_BANK_NAME = "bank_name";
    public static final String ARG_RESULT_BANK_ID = "bank_id";

    public int cityId;
    public int bankId;
    public String bankName;

    /**
     * Builds a launch Intent with a preselected bank; a bankId other than -1 makes onCreate open
     * the head bank list with that bank given.
     */
    public static Intent getCallIntent(Context context, int cityId, String bankName, int bankId) {
        Intent intent = new Intent(context, BankChooseActivity.class);
        intent.putExtra(ARG_CITY_ID, cityId);
        intent.putExtra(ARG_BANK_NAME, bankName);
        intent.putExtra(ARG_BANK_ID, bankId);
        return intent;
    }

    /**
     * Launch Intent with only the city: the bank id is absent, so onCreate reads the default -1
     * and shows a list with no bank given, e.g. getCallIntent(ctx, 5) gives cityId 5 and bankId
     * -1.
     */
    public static Intent getCallIntent(Context context, int cityId) {
        Intent intent = new Intent(context, BankChooseActivity.class);
        intent.putExtra(ARG_CITY_ID, cityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no Intent nothing is shown and cityId keeps its field default of 0.
        if (getIntent() == null) return;
        Intent intent = getIntent();
        cityId = intent.getIntExtra(ARG_CITY_ID, -1);
        // -1 is the default for a missing extra; the activity then shows an error toast and no
        // fragment.
        if (cityId == -1) {
            showToast(getString(R.string.data_error_please_retry));
            return;
        }
        bankId = intent.getIntExtra(ARG_BANK_ID, -1);
        bankName = intent.getStringExtra(ARG_BANK_NAME);
        if (bankId == -1){
            HeadBanksFragment headBanksFragment = HeadBanksFragment.newInstance();
            initFragment(headBanksFragment);
        }else {
            HeadBanksFragment headBanksFragment = HeadBanksFragment.newInstance(bankId, bankName);
            initFragment(headBanksFragment);
        }
    }


    @Override
    public BaseFragment onCreateFragment() {
        // Returns null; onCreate installs the fragment itself.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on every call rather than reusing one.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    @Override
    public void onChooseHeadBank(String headBankName, int headBankId) {
        Timber.v("onChooseHeadBank() called with: " + "headBankName = [" + headBankName + "], headBankId = [" + headBankId + "]");
        // Uses the cityId stored in onCreate with the chosen head bank, and changeFragment
        // replaces the head bank list with that bank's branch list.
        BranchBanksFragment branchBanksFragment = BranchBanksFragment.newInstance(cityId, headBankId, headBankName);
        changeFragment(branchBanksFragment);
    }
}
