/*
 * Shows the "me" page: shop name, account, logo and header image, operator details, role tags and
 * a swipeable list of tabs. The presenter is injected in onAttach, and its view is set there too.
 * Views are bound in onCreateView, and the list, adapter and refresh behaviour are set up in
 * onActivityCreated before presenter.init runs. After that the presenter drives the screen through
 * the MeView callbacks here: renderClickItems fills the adapter, and the other setters update the
 * text, visibility and images. Pulling to refresh and tapping a tab or the shop header all go back
 * to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.MeTabListItemDecoration;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;
import in.fenmevan.nearbymerchant.view.MeView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class MeFragment extends BaseFragment<MePresenter> implements MeView {

    /**
     * The shop header container; showEditEntry toggles its clickability along with the edit icon.
     */
    @BindView(R.id.shop_fl_content)
    public View editView;
    @BindView(R.id.shop_iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.shop_tv_account)
    public TextView tvShopAccount;
    @BindView(R.id.shop_sdv_head)
    public SimpleDraweeView sdvShopHead;
    @BindView(R.id.shop_sdv_logo)
    public SimpleDraweeView sdvShopLogo;
    @BindView(R.id.srl_base_list_fragment)
    public SwipeRefreshLayout srlMeItem;
    @BindView(R.id.shop_tv_name)
    public TextView tvShopName;
    @BindView(R.id.rv_base_list_fragment)
    public RecyclerView rlMine;
    @BindView(R.id.ll_op_info)
    public LinearLayout llOpInfo;
    @BindView(R.id.tv_op_name)
    public TextView tvOpName;
    @BindView(R.id.tv_op_id)
    public TextView tvOpid;
    @BindView(R.id.tv_user_role)
    public TextView tvUserRole;
    @BindView(R.id.login_iv_brand)
    public ImageView ivBrand;
    @BindView(R.id.tv_merchant_role)
    public TextView tvMerchantRole;

    /**
     * Created in onActivityCreated, so renderClickItems works only after that point.
     */
    public MeAndSetListAdapter meAdapter;


    /**
     * Pull-to-refresh calls this; the presenter reloads the tab list and is expected to end the
     * spinner through hideSwipeRefresh.
     */
    private void loadTabList() {
        presenter.initTabList();
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @OnClick(R.id.shop_fl_content)
    public void clickEdit() {
        presenter.clickShopInfoEdit();
    }

    /**
     * Unlike showSwipeRefresh, this has no null check, so call it only while the views are bound.
     */
    @Override
    public void hideSwipeRefresh() {
        srlMeItem.setRefreshing(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The app bar is hidden here and again in onHiddenChanged whenever the fragment becomes
        // visible.
        setHasAppBar(false);
        srlMeItem.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        srlMeItem.setOnRefreshListener(() -> loadTabList());
        meAdapter = new MeAndSetListAdapter(getContext());
        meAdapter.setMeTabClickListener(new MeAndSetListAdapter.MeTabClickListener() {
            @Override
            public void onClick(MeTabView item, MeTabModel tab) {
                presenter.clickItem(tab);
            }

            // Switch changes on tab items are ignored, so they never reach the presenter.
            @Override
            public void onSwitchChanged(MeTabView item, MeTabModel tab, boolean isChecked) {

            }
        });
        rlMine.setLayoutManager(new LinearLayoutManager(getContext()));
        rlMine.setItemAnimator(new DefaultItemAnimator());
        // Bottom padding of 70dp, together with clipToPadding false, lets the last items scroll
        // above that area while rows still draw into the padding.
        rlMine.setPadding(0, 0, 0, ScreenUtil.dip2px(getContext(), 70));
        rlMine.setClipToPadding(false);
        rlMine.addItemDecoration(new MeTabListItemDecoration(getContext()));
        rlMine.setAdapter(meAdapter);
        // presenter.init runs last, after the adapter is attached, so any render callback it
        // triggers finds meAdapter and the bound views ready.
        presenter.init();
        ivBrand.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result Intent is forwarded; the request and result codes are not passed to the
        // presenter.
        presenter.onActivityResult(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a host activity, injection is skipped and the presenter is never given this
        // view.
        if (getActivity() == null) {
            return;
        }
        MainComponent mainComponent = getComponent(MainComponent.class);
        mainComponent.inject(this);
        // The presenter gets the view at attach time, before any views are bound, so its view
        // calls must wait until after onActivityCreated.
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // ButterKnife.bind fills the @BindView fields through MeFragment_ViewBinding and wires the
        // shop header click to clickEdit.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reapplies the no-app-bar setting; hiding the fragment leaves
        // the app bar alone.
        if (!hidden) {
            setHasAppBar(false);
        }
    }

    @Override
    public void renderClickItems(MeModel model) {
        meAdapter.refreshData(model);
    }

    @Override
    public void renderShopInfo(String shopName, String shopAccount) {
        tvShopName.setText(shopName);
        tvShopAccount.setText(shopAccount);
    }

    @Override
    public void setChildMerchantTagVisible(boolean isVisible) {
        tvMerchantRole.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpId(String opid) {
        tvOpid.setText(opid);
    }

    @Override
    public void setOpInfoViewVisible(boolean isVisible) {
        llOpInfo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpName(String opName) {
        tvOpName.setText(opName);
    }

    @Override
    public void setShopImage(Uri shopLogo, Uri shopHeadImage) {
        // Sizes depend on screen density and width: at density 2, 30dp gives 60px for the logo and
        // 100dp gives 200px for the header height. On a 1080px-wide screen the header decodes at
        // 540px wide.
        int width = ScreenUtil.dip2px(getContext(), 30);
        int height = ScreenUtil.dip2px(getContext(), 30);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int screenWidthHalf = screenWidth / 2;
        int headImageHeight = ScreenUtil.dip2px(getContext(), 100);

        // A null Uri leaves the current image in place rather than clearing it.
        if (shopLogo != null) {
            FrescoUtil.resizeLoad(shopLogo, sdvShopLogo, null, width, height, null);
        }

        if (shopHeadImage != null) {
            FrescoUtil.resizeLoad(shopHeadImage, sdvShopHead, null, screenWidthHalf, headImageHeight, null);
        }
    }

    @Override
    public void showEditEntry(boolean isShow) {
        ivEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        editView.setClickable(isShow);
    }

    @Override
    public void showShopTag(String userTag, Drawable drawable, int resId) {
        // Both the tag text and the icon must be non-null; otherwise nothing changes, including
        // the background resId.
        if (userTag != null && drawable != null) {
            tvUserRole.setText(userTag);
            tvUserRole.setBackgroundResource(resId);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // intrinsic size first or the icon could draw at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvUserRole.setCompoundDrawables(drawable, null, null, null);
        }
    }


    @Override
    public void showSwipeRefresh() {
        // The null check covers calls before binding or after unbind, and the isRefreshing check
        // avoids restarting a spinner that is already showing.
        if (srlMeItem != null && !srlMeItem.isRefreshing()) {
            srlMeItem.setRefreshing(true);
        }
    }


}
