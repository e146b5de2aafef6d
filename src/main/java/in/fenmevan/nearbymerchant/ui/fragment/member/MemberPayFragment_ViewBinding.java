/*
 * Binds MemberPayFragment's fields to the views of its inflated layout in the form
 * ButterKnife.bind looks up for that class. The constructor fetches every view, typed where
 * needed, and attaches debounced listeners that forward taps on purchase history, renew, the two
 * level-up buttons and header back to the fragment's handlers. unbind nulls every field it set and
 * detaches each listener. The fragment calls it from onDestroyView through its null-guarded
 * Unbinder.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberPayFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    public MemberPayFragment target;

    /**
     * Each clickable view is kept here only so that unbind can detach its listener; none of these
     * fields is read anywhere else.
     */
    public View viewNavigationRight;
    public View viewRenew;
    public View viewLevelUpToBasic;
    public View viewLevelUpToVip;
    public View viewNavigationLeft;

    @UiThread
    public MemberPayFragment_ViewBinding(final MemberPayFragment target, View source) {
        this.target = target;

        View view;
        target.tvNavigationHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_header_right, "field 'tvNavigationHeaderRight'", TextView.class);
        // The right header view is both a field and a click target, so it is looked up once and
        // cast for the field. The same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_navigation_right, "field 'rlNavigationRight' and method 'onClickPurchaseHistory'");
        target.rlNavigationRight = Utils.castView(view, R.id.rl_navigation_right, "field 'rlNavigationRight'", RelativeLayout.class);
        viewNavigationRight = view;
        // Debouncing drops rapid repeated taps, so one double tap does not start purchase history
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPurchaseHistory();
            }
        });
        target.layoutNavigationHeader = Utils.findRequiredViewAsType(source, R.id.layout_navigation_header, "field 'layoutNavigationHeader'", RelativeLayout.class);
        target.sdvServiceIcon = Utils.findRequiredViewAsType(source, R.id.sdv_service_icon, "field 'sdvServiceIcon'", SimpleDraweeView.class);
        target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.llServiceHead = Utils.findRequiredViewAsType(source, R.id.ll_service_head, "field 'llServiceHead'", LinearLayout.class);
        target.llServiceGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_group_container, "field 'llServiceGroupContainer'", LinearLayout.class);
        target.tvServiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'tvServiceEndTime'", TextView.class);
        // Renew, and the two level-up buttons after it, follow the same pattern: look up once,
        // cast for the field, remember the view, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClickRenew'");
        target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
        viewRenew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRenew();
            }
        });
        target.llServiceRenew = Utils.findRequiredViewAsType(source, R.id.ll_service_renew, "field 'llServiceRenew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic' and method 'onClickLevelUpToBasic'");
        target.tvLevelUpToBasic = Utils.castView(view, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic'", TextView.class);
        viewLevelUpToBasic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLevelUpToBasic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip' and method 'onClickLevelUpToVip'");
        target.tvLevelUpToVip = Utils.castView(view, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip'", TextView.class);
        viewLevelUpToVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLevelUpToVip();
            }
        });
        target.llLevelUpBtn = Utils.findRequiredViewAsType(source, R.id.ll_level_up_btn, "field 'llLevelUpBtn'", LinearLayout.class);
        // The divider is stored as a plain View, so it is not cast to a more specific type; the
        // fragment only toggles its visibility.
        target.dividerLevelUp = Utils.findRequiredView(source, R.id.divider_level_up, "field 'dividerLevelUp'");
        // The left header view has no field in the fragment; it exists only as the click target
        // for onClickHeaderBack.
        view = Utils.findRequiredView(source, R.id.rl_navigation_left, "method 'onClickHeaderBack'");
        viewNavigationLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPayFragment target = this.target;
        // A second unbind throws, which is why MemberPayFragment nulls its unbinder after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNavigationHeaderRight = null;
        target.rlNavigationRight = null;
        target.layoutNavigationHeader = null;
        target.sdvServiceIcon = null;
        target.tvServiceTitle = null;
        target.tvShopName = null;
        target.llServiceHead = null;
        target.llServiceGroupContainer = null;
        target.tvServiceEndTime = null;
        target.tvRenew = null;
        target.llServiceRenew = null;
        target.tvLevelUpToBasic = null;
        target.tvLevelUpToVip = null;
        target.llLevelUpBtn = null;
        target.dividerLevelUp = null;
        // Listeners are detached only after the fields are nulled. Each anonymous listener holds
        // the fragment, so clearing them stops the views from keeping it reachable.
        viewNavigationRight.setOnClickListener(null);
        viewNavigationRight = null;
        viewRenew.setOnClickListener(null);
        viewRenew = null;
        viewLevelUpToBasic.setOnClickListener(null);
        viewLevelUpToBasic = null;
        viewLevelUpToVip.setOnClickListener(null);
        viewLevelUpToVip = null;
        viewNavigationLeft.setOnClickListener(null);
        viewNavigationLeft = null;
    }
}
