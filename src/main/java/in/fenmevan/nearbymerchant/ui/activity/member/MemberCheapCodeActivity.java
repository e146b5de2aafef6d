/*
 * Hosts the member cheap code screen for one goods item and price. onCreate passes the two codes
 * and a version flag from the intent to the fragment. The fragment returns its data through
 * setResult(int, MemberCheapCodePcl), which wraps the data under ARG_RESULT_DATA for the caller.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;

public class MemberCheapCodeActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberCheapCodeView.InteractionListener {

    public BaseFragment cheapCodeFragment;

    /**
     * Key under which the caller finds the MemberCheapCodePcl in the result intent.
     */
    public static final String ARG_RESULT_DATA = "result_data";

    /**
     * Note the mapping: spu is stored as goodsCode and sku as priceCode. The intent has no target
     * class, so callers must set it.
     */
    public static Intent getCallIntent(String sku, String spu, boolean isSupportMore) {
        Intent intent = new Intent();
        intent.putExtra("goodsCode", spu);
        intent.putExtra("priceCode", sku);
        intent.putExtra("isNewVersion", isSupportMore);
        return intent;
    }

    /**
     * Same as the three-argument form with isSupportMore set to true.
     */
    public static Intent getCallIntent(String sku, String spu) {
        Intent intent = new Intent();
        intent.putExtra("goodsCode", spu);
        intent.putExtra("priceCode", sku);
        intent.putExtra("isNewVersion", true);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            cheapCodeFragment = MemberCheapCodeFragment.createFragment(
                    intent.getStringExtra("priceCode"),
                    intent.getStringExtra("goodsCode"),
                    intent.getBooleanExtra("isNewVersion", false));

        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return cheapCodeFragment;
    }

    /**
     * Wraps the parcel in a new intent so that the caller receives it together with the result
     * code.
     */
    @Override
    public void setResult(int resultCode, MemberCheapCodePcl pcl) {
        Intent result = new Intent();
        result.putExtra(ARG_RESULT_DATA, pcl);
        setResult(resultCode, result);
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .memberModule(new MemberModule())
                .activityModule(new ActivityModule(MemberCheapCodeActivity.this))
                .build();

    }
}
