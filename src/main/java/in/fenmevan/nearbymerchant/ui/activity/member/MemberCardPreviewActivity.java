/*
 * Shows a member card preview and lets the fragment close the screen or set its result through the
 * InteractionListener methods. The "fragment_type" extra picks the preview variant: 2 builds it
 * with an id, while 1 or any other value builds it from the preview data alone. The fragment built
 * in onCreate is the one onCreateFragment returns.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

public class MemberCardPreviewActivity extends BaseActivity implements MemberCardPreviewView.InteractionListener, HasComponent<MemberComponent> {
    public BaseFragment previewFragment;

    /**
     * Type 1: carries the preview data only, with no id.
     */
    public static Intent getCallIntent(Context context, MemberCardPreviewPcl data) {
        Intent intent = new Intent(context, MemberCardPreviewActivity.class);
        intent.putExtra("preview_data", data);
        intent.putExtra("fragment_type", 1);
        return intent;
    }

    /**
     * Type 2: the id is passed on to the fragment along with the preview data.
     */
    public static Intent getCallIntent(Context context, MemberCardPreviewPcl data, String id) {
        Intent intent = new Intent(context, MemberCardPreviewActivity.class);
        intent.putExtra("preview_data", data);
        intent.putExtra("fragment_type", 2);
        intent.putExtra("id", id);
        return intent;
    }


    @Override
    public void delayFinishActivity(long delay) {
        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread; the finish runs after delay milliseconds.
        new Handler().postDelayed(this::finishActivity, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            int type = intent.getIntExtra("fragment_type", 0);

            MemberCardPreviewPcl pcl = intent.getParcelableExtra("preview_data");
            // Built first as the fallback, so an unknown type still gets a preview; the branches
            // below may replace it.
            previewFragment = MemberCardPreviewFragment.createFragment(pcl);

            if (type == 2) {
                previewFragment = MemberCardPreviewFragment.createFragment(pcl, intent.getStringExtra("id"));
            } else if (type == 1) {
                previewFragment = MemberCardPreviewFragment.createFragment(pcl);
            }
        }
    }


    @Override
    public BaseFragment onCreateFragment() {
        return previewFragment;
    }

    @Override
    public void setActivityResult(boolean isSetResultOk) {
        // Maps the flag to OK or CANCELED so the caller can tell whether the preview ended in
        // success.
        if (isSetResultOk) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberCardPreviewActivity.this))
                .memberModule(new MemberModule())
                .build();
    }
}
