/*
 * Connects NotifyFragment to its inflated layout. The constructor looks up nine views by id,
 * assigns them to the fragment's fields and attaches a click listener on iv_back that calls
 * clickBack. unbind clears each of those fields, removes the back listener and drops target; a
 * second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

public class NotifyFragment_ViewBinding implements Unbinder {

    public NotifyFragment target;

    public View viewBack;

    @UiThread
    public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view isn't the given class,
        // quoting the field name in the message, so layout ids and view types must match these
        // lookups.
        target.cpProgress =
            Utils.findRequiredViewAsType(source, R.id.notify_cp_progress, "field 'cpProgress'",
                CircleProgress.class);
        target.cpProgressSmall =
            Utils.findRequiredViewAsType(source, R.id.notify_cp_progress_small,
                "field 'cpProgressSmall'", CircleProgress.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
            TextView.class);
        target.tvActive =
            Utils.findRequiredViewAsType(source, R.id.notify_tv_active, "field 'tvActive'",
                TextView.class);
        target.rnTvInActive = Utils.findRequiredViewAsType(source, R.id.notify_tv_inactive,
            "field 'rnTvInActive'", RiseNumberTextView.class);
        target.tvInActiveDes =
            Utils.findRequiredViewAsType(source, R.id.notify_tv_inactive_des, "field 'tvInActiveDes'"
                ,
                TextView.class);
        target.expireTipView =
            Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'"
                , ServiceExpireTipView.class);
        // headerView only needs to be a View, so it is looked up without a type check.
        target.headerView = Utils.findRequiredView(source, R.id.notify_ll_header, "field 'headerView'"
            );
        target.rvList = Utils.findRequiredViewAsType(source, R.id.notify_rv, "field 'rvList'",
            RecyclerView.class);
        // The back view isn't stored on the fragment; viewBack keeps it here so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        viewBack = view;
        // The debounced listener drops a click that comes right after an earlier one, so quick
        // taps call clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyFragment target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a fragment this
        // binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields sees null, which the headerView
        // checks in onExpireTipShow and onExpireTipHide guard against.
        target.cpProgress = null;
        target.cpProgressSmall = null;
        target.tvTitle = null;
        target.tvActive = null;
        target.rnTvInActive = null;
        target.tvInActiveDes = null;
        target.expireTipView = null;
        target.headerView = null;
        target.rvList = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
