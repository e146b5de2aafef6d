/*
 * Shows the details of a member right from a MemberRightDetailModel passed under "preview_data".
 * onCreate keeps the model in a field and attaches MemberRightDetailFragment through initFragment,
 * so onCreateFragment returns null. onActivityResult copies each child result code into this
 * screen's own result. It finishes only when request REQUEST_CODE_CREATE came back with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;

public class MemberRightDetailActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * Null if the launching intent had no "preview_data" extra.
     */
    public MemberRightDetailModel rightDetailModel;

    /**
     * The "preview_data" key must match what onCreate reads.
     */
    public static Intent getCallingIntent(Context context, MemberRightDetailModel model) {
        Intent intent = new Intent(context, MemberRightDetailActivity.class);
        intent.putExtra("preview_data", model);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightDetailModel = getIntent().getParcelableExtra("preview_data");
        initFragment(MemberRightDetailFragment.newInstance(rightDetailModel));
    }

    /**
     * The request code checked in onActivityResult.
     */
    public static final int REQUEST_CODE_CREATE = 0x2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is passed on, with no data intent. This runs for every request.
        setResult(resultCode);
        // Closes only on a successful result for this request code. Any other result leaves the
        // screen open.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
