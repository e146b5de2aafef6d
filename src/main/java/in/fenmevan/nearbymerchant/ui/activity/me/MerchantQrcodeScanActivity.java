/*
 * Shows the merchant's payment QR codes in a swipeable pager, one page per entry, and lets the
 * user save or share the code on the visible page. On create, the layout is inflated, views are
 * bound and the presenter is injected, then the presenter is given this activity as its view and
 * started. When initFragmentView receives a list of key/entity pairs, it builds a pager adapter
 * that makes one MerchantQrcodeScanFragment per entity. The adapter records each created page in
 * the shared fragments list by position. The save and share buttons read from that list to reach
 * the page currently shown.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * QrcodeScanActivity for merchants
 */
public class MerchantQrcodeScanActivity extends BaseActivity implements HasComponent<UserComponent>, MerchantQrcodeView {
    @BindView(R.id.tab_pay_type)
    public TabLayout tabPayType;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;

    /**
     * Pages indexed by pager position; slots for pages not yet created hold null. The list is
     * filled by the adapter's instantiateItem.
     */
    public List<MerchantQrcodeScanFragment> fragments;
    @Inject
    public MerchantQrcodePresenter presenter;

    /**
     * Must run after injection, since presenter is null until getComponent().inject(this) sets it.
     */
    public final void initPresenter() {
        presenter.setInteraction(this);
        presenter.init();
    }

    /**
     * Callback that builds the pager from the key/entity list. Each pair's first value drives the
     * tab title and its second value becomes that page's fragment.
     */
    @Override
    public void initFragmentView(List<Pair<String, UserQrcodeEntity>> entityList2) {
        List<Pair<String, UserQrcodeEntity>> tempList = entityList2;
        // The tab strip is shown only with two or more entries; with zero or one it is hidden,
        // because a single tab offers no choice.
        if(tempList.size() > 1){
            tabPayType.setVisibility(View.VISIBLE);
        }else{
            tabPayType.setVisibility(View.GONE);
        }
        // Linked before the adapter is set; the TabLayout then fills its tabs from the adapter's
        // page titles.
        tabPayType.setupWithViewPager(vpContent);
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tempList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return MerchantQrcodeScanFragment.getInstance(tempList.get(position).second);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base call either reuses the fragment already attached for this position or
                // creates it through getItem.
                Object item = super.instantiateItem(container, position);
                // Pads with nulls so set() cannot go out of bounds. For example, position 2 on an
                // empty list adds three nulls, then slot 2 is replaced with the page.
                while (fragments.size() <= position) {
                    fragments.add(null);
                }
                fragments.set(position, (MerchantQrcodeScanFragment) item);
                return item;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                System.out.println(tempList.get(position).first);
                // The keys "wx_alipay_agg" and "fps" map to localized string resources; any other
                // key is shown as the raw text.
                if(tempList.get(position).first.equals("wx_alipay_agg")) {
                    return getContext().getString(R.string.wx_alipay_agg);
                }else if(tempList.get(position).first.equals("fps")){
                    return getContext().getString(R.string.fps);
                }else{
                    return tempList.get(position).first;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        MerchantQrcodeScanFragment merchantQrcodeScanFragment = new MerchantQrcodeScanFragment();
        setContentView(R.layout.activity_merchant_qrcode_scan);
        ButterKnife.bind(this);
        // Each getComponent call builds a new component, and this inject fills the presenter
        // field.
        getComponent().inject(this);
        presenter.setView(this);
        initPresenter();
    }

    public static List getFragments(MerchantQrcodeScanActivity activity){
        return activity.fragments;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    @OnClick(R.id.btn_merchant_qrcode_save_to_gallery)
    public void onSave2GalleryBtnClick() {
        // The bounds check and null check skip pages the adapter has not recorded yet, so a click
        // before the pages exist does nothing.
        int current = vpContent.getCurrentItem();
        if (current < fragments.size() && fragments.get(current) != null) {
            fragments.get(current).onSave2Gallery();
        }
    }

    @OnClick(R.id.btn_merchant_qrcode_share)
    public void onShareMerchantQrcodeClick() {
        // Uses the same guard as the save button, so sharing only reaches a page the adapter has
        // already recorded.
        int current = vpContent.getCurrentItem();
        if (current < fragments.size() && fragments.get(current) != null) {
            fragments.get(current).shareMerchantQrcode();
        }
    }

    /**
     * Explicit intent aimed at this activity, with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MerchantQrcodeScanActivity.class);
        return intent;
    }
}
