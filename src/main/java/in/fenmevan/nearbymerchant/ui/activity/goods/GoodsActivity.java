/*
 * Hosts a two-page ViewPager with the goods list fragment at index 0 and the goods type fragment
 * at index 1. The user switches pages by swiping, by tapping the two tab TextViews, or through
 * delayed requests the fragments make via the listener interfaces. Before each switch, the handler
 * asks the presenter of the page being left whether it needs to save a sort first; if so, the
 * pager is sent back to that page and the tab styling stays as it was. Back presses go through
 * navigateBack, which hands them to the current page's fragment. Activity results reach only the
 * goods list presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsPagerAdapter;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

public class GoodsActivity extends BaseActivity implements HasComponent<ManageComponent>, GoodsView.InteractionListener, GoodsTypeView.InteractionListener {

    @BindView(R.id.vp_goods_manage)
    public ViewPager vpGoodsManage;

    @BindView(R.id.tv_goods_manage)
    public TextView tvGoodsManage;

    @BindView(R.id.tv_goods_manage_classify)
    public TextView tvGoodsManageClassify;

    /**
     * The order of the addFragment calls in onCreate fixes which index each page gets, and the tab
     * handlers and navigateBack rely on that order.
     */
    public GoodsPagerAdapter pagerAdapter;

    public GoodsFragment goodsFragment;
    public GoodsTypeFragment goodsTypeFragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, GoodsActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // No single fragment is supplied here; the pager in this layout holds the pages instead.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setVisibility(View.GONE);
        setContentView(R.layout.activity_goods);
        // Must run after setContentView so the ids exist; it fills the pager and tab fields and
        // wires the three click handlers.
        ButterKnife.bind(this);
        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        goodsFragment = GoodsFragment.createFragment();
        goodsTypeFragment = GoodsTypeFragment.createFragment();
        // Added first, so the goods list is index 0 and the type page is index 1.
        pagerAdapter.addFragment(goodsFragment);
        pagerAdapter.addFragment(goodsTypeFragment);
        vpGoodsManage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do none
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same handlers as tab taps. Example: swiping from 1 to 0
                // while the type presenter needs a save calls setCurrentItem(1), which fires
                // onPageSelected(1) and restyles the classify tab.
                if (position == 0) {
                    onClickGoodsManageTab();
                } else if (position == 1) {
                    onClickManageClassifyTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do none
            }
        });
        // The adapter is attached only after both pages are registered and the listener is in
        // place.
        vpGoodsManage.setAdapter(pagerAdapter);
    }

    @Override
    public void setHasAppBar(boolean hasAppBar) {
        // The pages draw this layout's own back button and tabs, so the shared bar stays off.
        super.setHasAppBar(false);
    }

    @OnClick(R.id.ll_goods_btn_back)
    public void onClickBtnBack() {
        navigateBack();
    }

    @OnClick(R.id.tv_goods_manage)
    public void onClickGoodsManageTab(){
        // If the type page still has an unsaved sort, the pager is sent back to page 1 and the
        // method returns before any restyling.
        if (null != goodsTypeFragment && null != goodsTypeFragment.getPresenter() && goodsTypeFragment.getPresenter().needSortSaveBeforeChangeTab()) {
            vpGoodsManage.setCurrentItem(1);
            return;
        }
        vpGoodsManage.setCurrentItem(0);
        // Marks the goods tab as selected with white text and a left-rounded background, and
        // resets the classify tab to transparent with orange text.
        tvGoodsManage.setTextColor(getResources().getColor(R.color.palette_white));
        tvGoodsManage.setBackgroundResource(R.drawable.shape_left_corner_edge);
        tvGoodsManageClassify.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvGoodsManageClassify.setTextColor(getResources().getColor(R.color.palette_orange));
    }

    @OnClick(R.id.tv_goods_manage_classify)
    public void onClickManageClassifyTab(){
        // This mirrors the goods tab check: an unsaved sort on the goods page keeps the pager on
        // page 0.
        if (null != goodsFragment && null != goodsFragment.getPresenter() && goodsFragment.getPresenter().needSortSaveBeforeChangeTab()) {
            vpGoodsManage.setCurrentItem(0);
            return;
        }
        vpGoodsManage.setCurrentItem(1);
        tvGoodsManage.setTextColor(getResources().getColor(R.color.palette_orange));
        tvGoodsManage.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvGoodsManageClassify.setTextColor(getResources().getColor(R.color.palette_white));
        tvGoodsManageClassify.setBackgroundResource(R.drawable.shape_right_corner_edge);
    }

    @Override
    public ManageComponent getComponent() {
        // Every call builds a new ManageComponent, so two callers never share one instance.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    public final void navigateBack() {
        // Index 0 hands the back press to goodsFragment.handleBack and index 1 to
        // goodsTypeFragment.handleBack, and each fragment decides what back means. finishActivity
        // is reached only for an index other than 0 or 1.
        int currentIndex = vpGoodsManage.getCurrentItem();
        if (0 == currentIndex) {
            if (null != goodsFragment)
                goodsFragment.handleBack();
        } else if (1 == currentIndex) {
            if (null != goodsTypeFragment)
                goodsTypeFragment.handleBack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a system back press is handled entirely by navigateBack.
        navigateBack();
    }

    @Override
    public void changeTabToGoodsList(long delay) {
        if (null != vpGoodsManage) {
            // The page switch runs on the pager's thread after delay milliseconds. setCurrentItem
            // then fires onPageSelected, which applies the save check and the tab styling.
            vpGoodsManage.postDelayed(this::showGoodsListTab, delay);
        }
    }

    @Override
    public void notifyGoodsListRefresh() {
        if (null != goodsFragment && null != goodsFragment.getPresenter()) {
            // Runs the goods presenter's init again. Nothing happens if the fragment or its
            // presenter does not exist yet.
            goodsFragment.getPresenter().init();
        }
    }

    @Override
    public void changeToTypeManageTabDelay(long delay) {
        if (null != vpGoodsManage) {
            vpGoodsManage.postDelayed(this::showTypeManageTab, delay);
        }
    }

    private void showGoodsListTab() {
        vpGoodsManage.setCurrentItem(0);
    }

    private void showTypeManageTab() {
        vpGoodsManage.setCurrentItem(1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the goods page's presenter; the type page never receives them.
        if (null != goodsFragment && null != goodsFragment.getPresenter()) {
            goodsFragment.getPresenter().handleResult(requestCode, resultCode, data);
        }
    }
}
