/*
 * Runs the member management screen: a collapsing header with member counts, a member list with an
 * optional service-expired footer, sort and filter drop-down menus, and search, scan and notify
 * shortcuts. Views are bound in onCreateView, and the presenter is injected and given this
 * fragment as its view in onAttach. onActivityCreated then builds the adapters, listeners and
 * broadcast receiver before asking the presenter for its default ordering. The presenter drives
 * the screen back through the MemberListView callbacks such as refreshList, renderMoreList,
 * showMemberCount and showOverdueButton. Local broadcasts for payment success or free trial make
 * the presenter reload the list, and both the receiver and the app bar listener are removed in
 * onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyActivity;
import in.fenmevan.nearbymerchant.ui.adapter.MemberListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.RecyclerViewHelper;
import in.fenmevan.nearbymerchant.view.member.MemberListView;
import in.fenmevan.nearbymerchant.widget.AppBarStateChangeListener;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;
import in.fenmevan.nearbymerchant.widget.MemberManagePopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberListFragment extends BaseListFragment<MemberListPresenter> implements MemberListView, ServiceExpireTipView.ExpireTipViewListener, MemberListAdapter.MemberListClickListener {

    @BindView(R.id.tv_new)
    public TextView tvNewMember;

    @BindView(R.id.tv_total)
    public TextView tvMemberCount;

    @BindView(R.id.tv_total_member)
    public TextView tvMemberCountLabel;

    @BindView(R.id.ll_top)
    public View topView;

    @BindView(R.id.view_service_expire_tip)
    public ServiceExpireTipView expireTipView;

    @BindView(R.id.layout_popup)
    public View layoutPopup;

    @BindView(R.id.memberlist_v_guide)
    public View guideView;

    @BindView(R.id.memberlist_tv_notify)
    public TextView memberlistTvNotify;

    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;

    @BindView(R.id.view_sort)
    public ExpandAndFoldIndicationView mSortView;

    @BindView(R.id.view_filter)
    public ExpandAndFoldIndicationView mFilterView;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.view_shade)
    public View mListShade;

    @BindView(R.id.ll_search_member)
    public LinearLayout llSearchMember;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Inner adapter for the member rows; headerAdapter wraps it and is the adapter the
     * RecyclerView actually holds.
     */
    public MemberListAdapter adapter;
    public HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * The sort and filter menus are built lazily on the first arrow change and then reused for
     * every later open.
     */
    public MemberManagePopWindow sortPopWindow;
    public MemberManagePopWindow filterPopWindow;
    public AppBarStateChangeListener appBarStateListener;

    public static MemberListFragment newInstance() {
        return new MemberListFragment();
    }
    private void goBack(View view) {
        getActivity().finish();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        // Hides the shared app bar; this screen uses its own title bar and toolbar, which are set
        // up in initView.
        setHasAppBar(false);
    }

    @OnClick(R.id.ll_search_member)
    public void onClickSearchMember() {
        presenter.clickSearchMember();
    }

    @OnClick(R.id.guide_iv_btn)
    public void clickGuideBtn() {
        guideView.setVisibility(View.GONE);
    }
    @OnClick(R.id.memberlist_tv_notify)
    public void clickMemberNotify() {
        // Dismisses the first-use guide overlay, if it is still shown, before opening the notify
        // screen.
        if (guideView.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
        }
        NearStatistic.onSdkEvent(getContext(), "MEMBER_NOTIFY_CLICK");
        startActivity(NotifyActivity.getCallingIntent(getContext()));
    }

    @OnClick(R.id.ic_qrscan)
    public void onClickQrscan() {
        presenter.clickQrcscan();
    }

    /**
     * Reads fields bound in onCreateView; called from onActivityCreated before initPresenterData.
     */
    public final void initView() {
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        toolbar.setNavigationOnClickListener(this::goBack);
        // The toolbar navigation icon and the title bar's back view both close the activity.
        rlTitleBar.findViewById(R.id.tv_member_list_back).setOnClickListener(this::goBack);
        toolbar.setContentInsetStartWithNavigation(0);
        tvTitle.setText(getResources().getString(R.string.common_module_title_member_manager));
        adapter = new MemberListAdapter(getContext());
        adapter.setItemClickListener(this);
        // Wrapping the member adapter lets addOverdueFooter attach a footer view below the member
        // rows.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        rvBaseListFragment.setBackgroundResource(R.color.palette_white);
        rvBaseListFragment.setAdapter(headerAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rvBaseListFragment.setItemAnimator(animator);
        expireTipView.setOnExpireTipViewListener(this);

        setEmptyText(getString(R.string.member_list_page_no_data_tip));

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.member_pay_success");
        intentFilter.addAction("in.fenmevan.action.member_free_trail");

        // The receiver is registered here and unregistered in onDestroyView, so reload broadcasts
        // are handled only between those two points.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payReceiver, intentFilter);
        mFilterView.setStateChangeListener(new FilterArrowListener());
        mSortView.setStateChangeListener(new SortArrowListener());
        // pull-to-refresh is only enabled while the app bar is fully expanded
        appBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Any state other than EXPANDED, including a partly collapsed header, disables
                // refresh. The null check skips the toggle when the base class holds no refresh
                // layout.
                if(srlBaseListFragment != null){
                    if(state == State.EXPANDED){
                        srlBaseListFragment.setEnabled(true);
                    } else {
                        srlBaseListFragment.setEnabled(false);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarStateListener);

    }

    /**
     * Runs after injection in onAttach. It hands the tip banner to the presenter, then asks the
     * presenter to apply the default ordering.
     */
    public final void initPresenterData() {
        presenter.setExpireTipView(expireTipView);
        presenter.showDefaultOrder();
    }

    public BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A broadcast with no intent, or one that arrives before the presenter is set, is
            // ignored. Only the two member actions registered in initView trigger a reload.
            if (intent != null && presenter != null) {
                final String action = intent.getAction();
                if ("in.fenmevan.action.member_pay_success".equals(action) || "in.fenmevan.action.member_free_trail".equals(action)) {
                    presenter.reloadListData();
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event is logged on each onActivityCreated call, before the view setup that needs the
        // bound fields.
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MODULE_COUNT");
        initView();
        initPresenterData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_member_list, container, false);

        // Binding has to happen here, before onActivityCreated, because initView reads the bound
        // fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the offset listener, an anonymous class that refers back to this fragment,
        // before the view hierarchy is torn down.
        if(appBarLayout != null){
            appBarLayout.removeOnOffsetChangedListener(appBarStateListener);
        }
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter through the user component and registers this fragment as its
        // view, so the presenter exists before onActivityCreated uses it.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onExpireTipHide() {
        if (topView == null) {
            return;
        }
        // The cast requires topView's layout params to be CollapsingToolbarLayout params. With the
        // banner hidden, the header is pushed down by a fixed 50dp converted to pixels.
        CollapsingToolbarLayout.LayoutParams topParams = (CollapsingToolbarLayout.LayoutParams) topView.getLayoutParams();
        topParams.topMargin = ScreenUtil.dip2px(getContext(), 50);
        topView.setLayoutParams(topParams);
    }

    @Override
    public void onExpireTipShow(int bannerHeight) {
        if (topView == null) {
            return;
        }
        CollapsingToolbarLayout.LayoutParams topParams = (CollapsingToolbarLayout.LayoutParams) topView.getLayoutParams();
        // With the banner shown, its reported height becomes the top margin, so the header sits
        // directly below it.
        topParams.topMargin = bannerHeight;
        topView.setLayoutParams(topParams);
    }

    @Override
    public void renderMoreList(List<MemberModel> models) {
        adapter.renderMore(models);
    }

    @Override
    public void showMemberCount(String count, String newCount) {
        tvMemberCount.setText(count);
        tvNewMember.setText(newCount);
    }

    @Override
    public void refreshList(List<MemberModel> models, Map<String, String> map) {
        // Replaces the whole list, whereas renderMoreList appends a page through renderMore.
        adapter.setData(models, map);

    }

    @OnClick(R.id.layout_popup)
    public void onPopupClick() {
        layoutPopup.setVisibility(View.GONE);
    }

    @Override
    public void onClickItem(int position) {
        presenter.clickItem(position);
    }

    @Override
    public void onClickBuyBtn() {
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_OPEN_REMIND_CLICK");
        presenter.clickBuyBtn();
    }

    @Override
    public void showOverdueButton(boolean overdue, String note) {
        // When not overdue the footer is removed; when overdue, addOverdueFooter adds one only if
        // no footer exists yet.
        if (overdue) {
            addOverdueFooter(rvBaseListFragment, note);
        } else {
            RecyclerViewHelper.removeFooterView(rvBaseListFragment);
        }
    }

    @Override
    public void setMemberCountLabel(String countLabel) {
        // A null or empty label leaves the previous text in place.
        if (!TextUtils.isEmpty(countLabel)) {
            tvMemberCountLabel.setText(countLabel);
        }
    }

    /**
     * 添加过期提示footer view
     *
     * @param recyclerView
     */
    public final void addOverdueFooter(final RecyclerView recyclerView, String note) {
        // Prevents stacking a second footer when overdue is reported again. Any existing footer
        // counts, whatever its content.
        if(headerAdapter.getFooterViewsCount()>0){
            return;
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_member_list_footview, recyclerView, false);
        // The footer's upgrade button goes through onClickBuyBtn, so it logs the same event as the
        // list adapter's buy button.
        v.findViewById(R.id.tv_upgrade).setOnClickListener(this::onBuyBtnClick);
        TextView noteTv = (TextView) v.findViewById(R.id.tv_expire_note);
        // The note is parsed as HTML. A null or empty note falls back to the default expiry text
        // resource, which is parsed as HTML too.
        if (!TextUtils.isEmpty(note)) {
            noteTv.setText(Html.fromHtml(note));
        } else {
            noteTv.setText(Html.fromHtml(getString(R.string.member_serve_expire_note)));
        }
        RecyclerViewHelper.addFooterView(recyclerView, v);
    }
    private void onBuyBtnClick(View view) {
        onClickBuyBtn();
    }

    public final void animateShade(boolean isExpanded) {
        // Fades the list shade linearly over 100 ms, to fully opaque when a menu opens and to
        // transparent when it closes.
        float targetAlpha = isExpanded ? 1f : 0f;
        mListShade.animate().alpha(targetAlpha)
                .setInterpolator(new LinearInterpolator())
                .setDuration(100)
                .start();

    }

    /**
     * Builds the filter menu on its first arrow change from the presenter's filter names, with
     * every item starting unselected.
     */
    public class FilterArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {
        @Override
        public void onArrowStateChanged(boolean isExpanded) {
            if (filterPopWindow == null) {
                final List<BasePopWindowModel> items = new ArrayList<>();
                final List<String> filterList = presenter.getFilterNameList();
                // With no names available, nothing is built or shown, and the next arrow change
                // tries again.
                if (filterList == null || filterList.size() == 0) {
                    return;
                }
                for (final String filter : filterList) {
                    items.add(new BasePopWindowModel(filter, false));
                }
                filterPopWindow = new MemberManagePopWindow(getContext(), items);
                filterPopWindow.setOperationListener(new MemberManagePopWindow.OperationListener() {
                    @Override
                    public void onDismiss() {
                        mFilterView.animArrowFold();
                        animateShade(false);
                    }

                    @Override
                    public void clickItem(int position) {
                        filterPopWindow.dismiss();
                        mFilterView.animArrowFold();
                        // Positions match filterList because the items were added in the same
                        // order; for example, position 2 selects the third filter name.
                        presenter.chooseFilter(filterList.get(position));
                    }
                });

                // Places the menu arrow at three quarters of the screen width using integer
                // division; for example, a 1080 px screen gives 1080 / 4 * 3 = 810.
                filterPopWindow.setArrowX(ScreenUtil.getScreenWidth(getContext()) / 4 * 3);
            }
            if (isExpanded) {
                // Drops the menu below the app bar and raises it by 7dp so that it overlaps the
                // bar's bottom edge.
                filterPopWindow.showAsDropDown(appBarLayout, 0, -ScreenUtil.dip2px(getContext(), 7));
                animateShade(true);
            } else {
                animateShade(false);
            }
        }
    }

    /**
     * Works like the filter listener but with sort names, and places its arrow at a quarter of the
     * screen width; for example, 1080 / 4 = 270.
     */
    public class SortArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {
        @Override
        public void onArrowStateChanged(boolean isExpanded) {
            if (sortPopWindow == null) {
                final List<BasePopWindowModel> items = new ArrayList<>();
                final List<String> sortList = presenter.getSortNameList();
                if (sortList == null || sortList.size() == 0) {
                    return;
                }
                for (final String sort : sortList) {
                    items.add(new BasePopWindowModel(sort, false));
                }
                sortPopWindow = new MemberManagePopWindow(getContext(), items);
                sortPopWindow.setOperationListener(new MemberManagePopWindow.OperationListener() {
                    @Override
                    public void onDismiss() {
                        mSortView.animArrowFold();
                        animateShade(false);
                    }

                    @Override
                    public void clickItem(int index) {
                        sortPopWindow.dismiss();
                        mSortView.animArrowFold();
                        // The index maps into sortList because the items were built in the same
                        // order.
                        presenter.chooseSort(sortList.get(index));
                    }
                });
                sortPopWindow.setArrowX(ScreenUtil.getScreenWidth(getContext()) / 4);
            }
            if (isExpanded) {
                sortPopWindow.showAsDropDown(appBarLayout, 0, -ScreenUtil.dip2px(getContext(), 7));
                animateShade(true);
            } else {
                animateShade(false);
            }
        }
    }
}
