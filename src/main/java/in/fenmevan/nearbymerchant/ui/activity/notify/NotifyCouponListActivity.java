/*
 * Shows the list of coupon notifications and opens the create or detail screen for a result.
 * Opening a detail records the tapped row in pendingPosition, so a later RESULT_OK, meaning a
 * deletion, can remove that row from the fragment. Each handled OK result also sends a local
 * broadcast, one action for creation and one for deletion, so other in-process receivers can
 * refresh. The member count and pending position survive recreation through the saved instance
 * state.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

public class NotifyCouponListActivity extends BaseActivity implements HasComponent<MemberComponent>, NotifyCouponListView.InteractionListener {
    /**
     * Taken from the "notify_member_count" extra with a default of 0, while the saved-state
     * fallback uses "member_count" with a default of -1; it is forwarded to the create screen.
     */
    public long memberCount = -1L;

    /**
     * The create code (1) and detailRequestCode (2) must differ, because onActivityResult picks
     * its branch by comparing against each of them.
     */
    public final static int REQ_CODE_CREATE = 1;

    /**
     * Captured in onCreateFragment; results are dropped while it is still null, since both
     * branches check it before calling into the list.
     */
    public NotifyCouponListFragment couponListFragment = null;

    public int detailRequestCode = 2;

    /**
     * Adapter position of the coupon opened in the detail screen, or -1 before any has been
     * opened; it is saved so a deletion can still be applied after recreation.
     */
    public int pendingPosition = -1;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            memberCount = savedInstanceState.getLong("member_count", -1L);
            pendingPosition = savedInstanceState.getInt("pending_position", -1);
        }

        appBar.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, ResourceUtil.getColor(getResources(), R.color.palette_purple_royal));

        if(getIntent() != null) {
            memberCount = getIntent().getLongExtra("notify_member_count", 0L);
        } else {
            finishActivity();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("member_count", memberCount);
        outState.putInt("pending_position", pendingPosition);
    }

    /**
     * This overload sends no count, so onCreate falls back to a member count of 0.
     */
    @Deprecated
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponListActivity.class);
        return intent;
    }

    public static Intent getCallingIntent(Context context, long memberCount) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponListActivity.class);
        intent.putExtra("notify_member_count", memberCount);
        return intent;
    }

    @Override public BaseFragment onCreateFragment() {
        couponListFragment = NotifyCouponListFragment.newInstance();
        return couponListFragment;
    }

    @Override public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }

    @Override public void gotoCouponCreate() {
        startActivityForResult(NotifyCouponCreateActivity.getCallingIntent(this, memberCount), REQ_CODE_CREATE);
    }

    @Override public void gotoCouponDetail(String couponId, int position) {
        // The position must be stored before launching, because the detail result carries no
        // position and the result handler relies on this field.
        pendingPosition = position;
        startActivityForResult(NotifyCouponDetailActivity.getCallingIntent(this, couponId), detailRequestCode);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or non-OK results are ignored, leaving the list untouched.
        if (resultCode == RESULT_OK) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
            // A single Intent serves both branches; the two request codes differ, so at most one
            // branch sets an action and broadcasts.
            Intent intent = new Intent();

            if (requestCode == REQ_CODE_CREATE) {
                if (couponListFragment != null) {
                    couponListFragment.createSuccessCallBack();
                    intent.setAction("in.fenmevan.action.tz_create");
                    broadcastManager.sendBroadcast(intent);
                }
            }

            // The detail screen returns OK only from delSuccess, so this branch removes the row at
            // pendingPosition; for example, tapping row 3 and deleting passes 3 to
            // delSuccessCallBack.
            if (requestCode == detailRequestCode) {
                if (couponListFragment != null) {
                    couponListFragment.delSuccessCallBack(pendingPosition);
                    intent.setAction("in.fenmevan.action.tz_delete");
                    broadcastManager.sendBroadcast(intent);
                }
            }
        }
    }
}
