/*
 * Wires MemberPayDetailFragment to its inflated layout in the form ButterKnife.bind looks up for
 * that class. The constructor finds each required view, stores it in the fragment's public fields,
 * and installs debounced click listeners that call clickConfirm and clickCheapCode. unbind
 * reverses this: it nulls the fragment's fields and detaches the two listeners. The fragment calls
 * unbind from onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

public class MemberPayDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    public MemberPayDetailFragment target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    public View viewConfirm;
    public View viewCheapCode;

    @UiThread
    public MemberPayDetailFragment_ViewBinding(final MemberPayDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the layout or has the wrong type, so a layout change surfaces at bind time rather than
        // as a later null.
        target.tvMemberPayServiceName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'", TextView.class);
        target.tvMemberPayDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'", TextView.class);
        target.tvMemberPayDetailOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'", TextView.class);
        target.tvMemberPayDetailCheapMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'", TextView.class);
        target.tvMemberPayDetailActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'", BoldTextView.class);
        target.viewServiceGroup = Utils.findRequiredViewAsType(source, R.id.view_service_group, "field 'viewServiceGroup'", ServiceGroupView.class);
        target.sdvMemberPayDetailIcon = Utils.findRequiredViewAsType(source, R.id.sdv_member_pay_detail_icon, "field 'sdvMemberPayDetailIcon'", SimpleDraweeView.class);
        target.srlMemberPayDetail = Utils.findRequiredViewAsType(source, R.id.srl_member_pay_detail, "field 'srlMemberPayDetail'", SwipeRefreshLayout.class);
        // The confirm view is both a field and a click target, so it is looked up once, cast for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm' and method 'clickConfirm'");
        target.tvMemberPayDetailConfirm = Utils.castView(view, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call
        // clickConfirm twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        // The discount-code row has no field in the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.rl_member_pay_detail_cheap_code, "method 'clickCheapCode'");
        viewCheapCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCheapCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPayDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, so callers must call it
        // exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemberPayServiceName = null;
        target.tvMemberPayDetailTime = null;
        target.tvMemberPayDetailOriginPrice = null;
        target.tvMemberPayDetailCheapMoney = null;
        target.tvMemberPayDetailActualPrice = null;
        target.viewServiceGroup = null;
        target.sdvMemberPayDetailIcon = null;
        target.srlMemberPayDetail = null;
        target.tvMemberPayDetailConfirm = null;
        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes after unbinding.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCheapCode.setOnClickListener(null);
        viewCheapCode = null;
    }
}
