/*
 * Hosts the member right creation form, used both for a new right and, with "id" and "content"
 * extras, for a prefilled one. The fragment is attached in onCreate through initFragment, and
 * onCreateFragment returns null. onActivityResult first passes each child result on through
 * setActivityResult. It then closes this screen only when request REQUEST_CODE_CREATE returned
 * RESULT_OK.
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
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;

public class MemberRightCreateActivity extends BaseActivity implements HasComponent<MemberComponent> {
    /**
     * The request code that onActivityResult compares against to decide whether to close.
     */
    public static final int REQUEST_CODE_CREATE = 0x2;

    /**
     * Adds no extras. The activity still gets a non-null intent, so onCreate calls the
     * two-argument factory with a null id and null content.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, MemberRightCreateActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs for every request and result, before the close check.
        setActivityResult(resultCode, intent);
        // Both conditions are required. A cancelled result or another request code leaves the
        // screen open.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The single-argument branch runs only for a null intent. A missing extra still yields
        // null from getStringExtra.
        initFragment(getIntent() == null ? MemberRightCreateFragment.newInstance() :
                MemberRightCreateFragment.newInstance(getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("content")));
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Both values go under the "id" and "content" keys that onCreate reads.
     */
    public static Intent getCallIntent(Context context, String id, String content) {
        Intent intent = new Intent(context, MemberRightCreateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule()).build();
    }
}
