/*
 * Hosts a two-page tab pager of coupon activity lists, built with newInstance(false) and
 * newInstance(true), and relays events between the pages and a service-expire tip banner.
 * onCreateView binds the views. onViewCreated reuses or creates the pages and links them back to
 * this fragment. onDestroyView cancels a pending page switch before releasing the bindings. Create
 * and delete notices go to both pages, buy clicks from the banner go to the first page's
 * presenter, and the tab strip's top margin follows the banner's visibility.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseFragmentPagerAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class CouponsManagerFragment extends BaseFragment implements ServiceExpireTipView.ExpireTipViewListener {
    @BindView(R.id.view_service_expire_tip)
    public ServiceExpireTipView expireTipView;
    @BindView(R.id.tl_coupon_manager)
    public TabLayout tlCouponManager;
    @BindView(R.id.vp_coupon_manager)
    public ViewPager vpCouponManager;

    /**
     * Page 0 of the pager. It is reassigned on each onViewCreated so it matches the page the pager
     * actually shows.
     */
    public CouponActivityListFragment underwayFragment;
    /**
     * Page 1 of the pager, the page switchToOverTask selects.
     */
    public CouponActivityListFragment overFragment;

    private Unbinder unbinder;

    /**
     * Switches to the second page after a 1000 ms delay rather than at once; nothing is posted if
     * the view is not bound.
     */
    public void changeToOverFragment() {
        if (vpCouponManager != null) {
            vpCouponManager.postDelayed(switchToOverTask, 1000);
        }
    }

    /**
     * Kept in a field so onDestroyView can cancel this same instance with removeCallbacks. The
     * null check covers a run after the bindings are cleared.
     */
    public Runnable switchToOverTask = new Runnable() {
        @Override
        public void run() {
            if (vpCouponManager != null) {
                vpCouponManager.setCurrentItem(1);
            }
        }
    };

    /**
     * Either page may be absent, so each is checked separately; every page that exists gets the
     * notice.
     */
    public void notifyCreateSuccess() {
        if (underwayFragment != null) {
            underwayFragment.createSuccessNotify();
        }
        if (overFragment != null) {
            overFragment.createSuccessNotify();
        }
    }

    public void notifyDeleteSuccess() {
        if (underwayFragment != null) {
            underwayFragment.deleteSuccessNotify();
        }
        if (overFragment != null) {
            overFragment.deleteSuccessNotify();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_coupon_manager, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a delayed switch still queued on the pager. It must run before unbind, which
        // sets vpCouponManager to null.
        if (vpCouponManager != null) {
            vpCouponManager.removeCallbacks(switchToOverTask);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        // Pages kept from an earlier view (found by the tags the pager gives them) are the ones it
        // shows again; new pages are made only when there are none.
        underwayFragment = (CouponActivityListFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_coupon_manager + ":0");
        // Index 1 matches the second addFragment below, so the order of the two addFragment calls
        // fixes which page is which.
        overFragment = (CouponActivityListFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_coupon_manager + ":1");
        if (underwayFragment == null) {
            underwayFragment = CouponActivityListFragment.newInstance(false);
        }
        if (overFragment == null) {
            overFragment = CouponActivityListFragment.newInstance(true);
        }
        underwayFragment.setParentFragment(this);
        overFragment.setParentFragment(this);
        adapter.addFragment(underwayFragment, getString(R.string.coupon_underway));
        adapter.addFragment(overFragment, getString(R.string.coupon_over));
        vpCouponManager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's two pages.
        tlCouponManager.setupWithViewPager(vpCouponManager);

        expireTipView.setOnExpireTipViewListener(this);
        // Only the first page is handed the banner.
        underwayFragment.setExpireTipView(expireTipView);
    }

    @Override
    public void onExpireTipShow(int expireTipHeight) {
        if (tlCouponManager == null) return;

        RelativeLayout.LayoutParams tlCouponManagerLayoutParams = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
        // Places the tab strip just under the banner, overlapping it by the ScreenUtil value for
        // 7. The margin comes from the banner's current bottom edge, not from expireTipHeight, and
        // the cast requires the strip's parent to be a RelativeLayout.
        tlCouponManagerLayoutParams.topMargin = expireTipView.getBottom() - ScreenUtil.dip2px(getContext(), 7);
        tlCouponManager.setLayoutParams(tlCouponManagerLayoutParams);
    }

    @Override
    public void onExpireTipHide() {
        if (tlCouponManager == null) return;

        RelativeLayout.LayoutParams tlCouponManagerLayoutParams = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
        // With the banner hidden, the strip returns to the top.
        tlCouponManagerLayoutParams.topMargin = 0;
        tlCouponManager.setLayoutParams(tlCouponManagerLayoutParams);
    }

    @Override
    public void onClickBuyBtn() {
        NearStatistic.onSdkEvent(getContext(), "COUPON_OPEN_REMIND_CLICK");
        // If the first page is null, only the statistic event is sent.
        if (underwayFragment != null) {
            underwayFragment.getPresenter().clickBuyBtn();
        }
    }
}
