/*
 * Connects MemberListFragment's annotated fields and click methods to the inflated layout, in the
 * form ButterKnife generates. The constructor looks up each required view and stores it in the
 * fragment. For clickable views it also installs a debouncing listener that calls the matching
 * fragment method, and keeps the view here so unbind can detach the listener. unbind clears every
 * field it set, removes the listeners and then lets the base binding release its own views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;

public class MemberListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Set by the constructor and nulled in unbind; a null value marks a binding that has already
     * been cleared.
     */
    public MemberListFragment target;

    @UiThread
    public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
        // The base binding binds the shared list fragment views before this subclass binds its
        // own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.tvNewMember = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNewMember'", TextView.class);
        target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvMemberCount'", TextView.class);
        target.tvMemberCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvMemberCountLabel'", TextView.class);
        target.topView = Utils.findRequiredView(source, R.id.ll_top, "field 'topView'");
        target.expireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'", ServiceExpireTipView.class);
        // This view is both a field and a click target, so its description names both.
        View layoutPopupView = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup' and method 'onPopupClick'");
        target.layoutPopup = layoutPopupView;
        this.layoutPopupView = layoutPopupView;
        // The debouncing listener drops a click that arrives immediately after another, so a rapid
        // double tap calls onPopupClick only once.
        layoutPopupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPopupClick();
            }
        });
        target.guideView = Utils.findRequiredView(source, R.id.memberlist_v_guide, "field 'guideView'");
        View memberlist = Utils.findRequiredView(source, R.id.memberlist_tv_notify, "field 'memberlistTvNotify' and method 'clickMemberNotify'");
        // castView checks the already-found view against TextView, so one lookup serves both the
        // field and the listener.
        target.memberlistTvNotify = Utils.castView(memberlist,R.id.memberlist_tv_notify,"field 'memberlistTvNotify'",TextView.class);
        notifyView = memberlist;
        memberlist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMemberNotify();
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source,R.id.rl_title_bar,"field 'rlTitleBar'",RelativeLayout.class);
        target.mSortView = Utils.findRequiredViewAsType(source, R.id.view_sort, "field 'mSortView'", ExpandAndFoldIndicationView.class);
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.view_filter, "field 'mFilterView'", ExpandAndFoldIndicationView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mListShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mListShade'");
        View searchView = Utils.findRequiredView(source, R.id.ll_search_member, "field 'llSearchMember' and method 'onClickSearchMember'");
        target.llSearchMember = Utils.castView(searchView, R.id.ll_search_member, "field 'llSearchMember'", LinearLayout.class);
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchMember();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The scan and guide button views are bound only for their click methods, so they are kept
        // here rather than in the fragment.
        qrscanView = Utils.findRequiredView(source, R.id.ic_qrscan, "method 'onClickQrscan'");
        qrscanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQrscan();
            }
        });
        guideButtonView = Utils.findRequiredView(source, R.id.guide_iv_btn, "method 'clickGuideBtn'");
        guideButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGuideBtn();
            }
        });

    }

    @Override
    public void unbind() {
        MemberListFragment target = this.target;
        // A second unbind call fails fast here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNewMember = null;
        target.tvMemberCount = null;
        target.tvMemberCountLabel = null;
        target.topView = null;
        target.expireTipView = null;
        target.layoutPopup = null;
        target.guideView = null;
        target.memberlistTvNotify = null;
        target.rlTitleBar = null;

        target.mSortView = null;
        target.mFilterView = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.mListShade = null;
        target.llSearchMember = null;
        target.tvTitle = null;
        // Removes the listeners so the views no longer refer to the fragment through the anonymous
        // listener classes.
        layoutPopupView.setOnClickListener(null);
        layoutPopupView = null;
        notifyView.setOnClickListener(null);
        notifyView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        qrscanView.setOnClickListener(null);
        qrscanView = null;
        guideButtonView.setOnClickListener(null);
        guideButtonView = null;
        // The base class releases its own views last, after this subclass has cleared its fields.
        super.unbind();
    }
    /**
     * Holds the views that carry click listeners so unbind can detach them; notifyView and
     * searchView are the same objects as the fragment's memberlistTvNotify and llSearchMember.
     */
    public View notifyView;
    public View layoutPopupView;
    public View searchView;
    public View qrscanView;
    public View guideButtonView;
}
