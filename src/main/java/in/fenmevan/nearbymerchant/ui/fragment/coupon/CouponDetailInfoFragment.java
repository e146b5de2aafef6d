/*
 * Shows the detail of one coupon activity, loaded by id through an injected presenter. newInstance
 * stores the id in the arguments, and onCreate reads it back. onAttach injects the presenter;
 * onActivityCreated then styles the app bar, attaches this view to the presenter and asks it for
 * the detail. The presenter answers through renderView, which inflates a layout chosen by coupon
 * type into flRoot, binds the fields, fills them and measures where the summary view sits. Scroll
 * callbacks then use that measurement to show a floating copy of the summary, and the two detail
 * links toggle the info panel, keeping both copies in step.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;
import in.fenmevan.nearbymerchant.widget.CouponActivityDetailFloatView;
import in.fenmevan.nearbymerchant.widget.CouponPreviewView;
import in.fenmevan.nearbymerchant.widget.ObservableScrollView;

import java.util.List;

public class CouponDetailInfoFragment extends BaseFragment<CouponDetailInfoPresenter> implements CouponDetailView, ObservableScrollView.ScrollViewListener {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    public static final String ARG_COUPON_ID = "coupon_id";

    @BindView(R.id.view_coupon_preview)
    public CouponPreviewView couponPreviewView;

    @BindView(R.id.tv_stimulate_symbol)
    public TextView tvMoneySymbol;

    @BindView(R.id.tv_coupon_process)
    public TextView tvCouponProcess;

    @BindView(R.id.tv_coupon_name)
    public TextView tvCouponName;

    @BindView(R.id.tv_coupon_budget)
    public TextView tvCouponBudget;

    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;

    @BindView(R.id.tv_coupon_count)
    public TextView tvCouponCount;

    @BindView(R.id.tv_coupon_date)
    public TextView tvCouponDate;

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;

    @BindView(R.id.sv_root)
    public ObservableScrollView svRoot;

    @BindView(R.id.view_check_coupon_detail)
    public CouponActivityDetailFloatView viewNormal;

    @BindView(R.id.view_check_coupon_detail_float)
    public CouponActivityDetailFloatView viewFloat;

    @BindView(R.id.tv_exposure_count)
    public TextView tvExposureCount;

    @BindView(R.id.tv_share_count)
    public TextView tvShareCount;

    @BindView(R.id.tv_new_customer_count)
    public TextView tvNewCustomerCount;


    @BindView(R.id.tv_stimulate_consumer)
    public TextView tvStimulateConsumer;

    @BindView(R.id.tv_old_customer_count)
    public TextView tvOldCustomerCount;

    @BindView(R.id.material_rl_download)
    public View vDownloadMaterial;

    @BindView(R.id.rl_new_customers)
    public RelativeLayout rlNewCustomers;

    @BindView(R.id.ll_avatar_container)
    public LinearLayout llContainer;

    @BindView(R.id.ll_coupon_act_info)
    public LinearLayout llCouponInfo;

    @BindView(R.id.view_title_big_merchant_create)
    public View viewTitleBigMerchantCreate;

    /**
     * Read from the arguments in onCreate; it stays null when the fragment has no arguments
     * bundle.
     */
    public String couponId;

    /**
     * viewNormalTop is the on-screen y of viewNormal. scrollThreshold is the scroll offset at
     * which viewNormal reaches the bottom of the 50dp bar below the status bar. Example: top
     * 900px, 50dp = 150px at density 3, status bar 72px gives 678. Both stay 0 until the layout
     * listener in renderView runs.
     */
    public float viewNormalTop = 0;
    public float scrollThreshold = 0;


    public static CouponDetailInfoFragment newInstance(String couponId) {
        CouponDetailInfoFragment fragment = new CouponDetailInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Casts the host to BaseActivity, so any other host throws ClassCastException. When the status
     * bar is made transparent with layout under it, the bar height grows by the status bar height,
     * e.g. 150px + 72px = 222px.
     */
    public final void initAppBar(){
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setLeftNavigation(R.drawable.btn_back_white, this::goBack);
        appBar.setBackgroundResourceX(R.color.transparent);
        appBar.setBackgroundResource(R.drawable.img_coupon_title_bg);

        boolean isSetStatusBar = ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(),appBar);
        if(isSetStatusBar){
            appBar.getLayoutParams().height = ScreenUtil.dip2px(getActivity(),50)+ScreenUtil.getStatusBarHeight(getActivity());
        }
    }

    /**
     * Order matters: the app bar is set up before the query because renderView writes its title
     * and right button, and the view is attached before the query so the result has somewhere to
     * go.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAppBar();
        presenter.create();
        presenter.setmView(this);
        presenter.queryCouponActivityDetail(couponId);
    }

    /**
     * Injection runs here so the presenter exists before onActivityCreated uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(ManageComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if(args != null){
            // When arguments exist but lack the key, the id falls back to "1".
            couponId = args.getString(ARG_COUPON_ID, "1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only flRoot is assigned here; the other bound fields live in the layout that renderView
        // adds later.
        View view = inflater.inflate(R.layout.fragment_coupon_activity_detail, container, false);

        flRoot = view.findViewById(R.id.fl_root);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void goBack(View view){
        getActivity().onBackPressed();
    }

    /**
     * The list has a single item, so index 0 is the only choice that asks the presenter to close
     * the activity.
     */
    private void showFinishDialog(View view) {
        new AlertDialog.Builder(getContext())
                .setItems(new CharSequence[]{getString(R.string.coupon_detail_tv_finish_coupon_activity)},
                        (dialog, which) -> {
                            if (which == 0) {
                                presenter.clickCloseActivityBtnPerformance(couponId);
                            }
                        }).create().show();
    }

    @OnClick(R.id.rl_new_customers)
    public void checkNewCustomers(){
        presenter.onNewCustomerBtnClick();
    }

    /**
     * Builds the whole detail screen from the model; every view lookup depends on the layout
     * chosen below.
     */
    @Override
    public void renderView(CouponDetailModel couponDetailModel) {
        View inflateView;
        // Coupon type "20" selects the pay-reward layout; any other value, including null, selects
        // the share-reward layout.
        if("20".equals(couponDetailModel.getCouponType())){
            inflateView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pay_reward_coupon_detail, null);
        }else{
            inflateView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_reward_coupon_detail, null);
        }
        // Index 0 places the new layout beneath any children flRoot already holds, so they draw on
        // top of it.
        flRoot.addView(inflateView,0);
        // Binding happens only after the chosen layout is attached, so fields that layout defines
        // resolve; fields it lacks stay null, hence the checks below.
        ButterKnife.bind(this, flRoot);

        svRoot.setScrollViewListener(this);

        viewTitleBigMerchantCreate.setVisibility(couponDetailModel.isBigMerchantCreate() ? View.VISIBLE : View.GONE);

        if (couponDetailModel.isUnderWay()) {
            setRightNavigationVisible(true);
        } else {
            setRightNavigationVisible(false);
        }

        // viewNormal's screen position is known only after layout. The listener keeps re-measuring
        // until it reads a positive top, then removes itself, using the older removal call below
        // Jelly Bean. It returns early if viewNormal has been cleared.
        viewNormal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                if(viewNormal == null){
                    return;
                }
                viewNormal.getLocationOnScreen(location);
                viewNormalTop = location[1];
                scrollThreshold = viewNormalTop - ScreenUtil.dip2px(getActivity(), 50) - ScreenUtil.getStatusHeight(getActivity());
                if (viewNormalTop > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewNormal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        viewNormal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        appBar.setTitle(couponDetailModel.getActivityTitle());

        tvCouponProcess.setText(couponDetailModel.getActivityDes());

        // These views are not present in every detail layout
        if (tvShareCount != null) {
            tvShareCount.setText(couponDetailModel.getShareCount());
        }
        if (tvExposureCount != null) {
            tvExposureCount.setText(couponDetailModel.getExposureCount());
        }
        if (tvNewCustomerCount != null) {
            tvNewCustomerCount.setText(couponDetailModel.getCustomerCount());
        }
        if (tvOldCustomerCount != null) {
            tvOldCustomerCount.setText(couponDetailModel.getCustomerCount());
        }

        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext()));
        tvStimulateConsumer.setText(couponDetailModel.getPayMoneyWithCoupon());

        // Each customer gets a circular 27dp avatar with a 10dp right margin and a placeholder
        // image. At density 2, three customers take 3 × (54 + 20) = 222px of the row. A null or
        // empty list hides the whole section instead.
        List<NewCustomerModel> newCustomerModels = couponDetailModel.getNewCustomers();
        if(newCustomerModels != null){
            if(newCustomerModels.size() > 0){
                int sliceWidth = ScreenUtil.dip2px(getContext(), 27);
                int sliceMargin = ScreenUtil.dip2px(getContext(), 10);

                for(NewCustomerModel newCustomerModel : newCustomerModels){
                    SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sliceWidth, sliceWidth);
                    params.setMargins(0,0,sliceMargin,0);
                    draweeView.setLayoutParams(params);
                    GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
                    hierarchy.setPlaceholderImage(R.drawable.bear);
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    hierarchy.setRoundingParams(RoundingParams.asCircle());
                    draweeView.setHierarchy(hierarchy);
                    Uri uri = newCustomerModel.getCustomerAvatar();
                    Log.i("CouponDetailFragment", "renderView: avatarUri" + uri.getPath());
                    draweeView.setImageURI(uri);
                    llContainer.addView(draweeView);
                }
            }else{
                rlNewCustomers.setVisibility(View.GONE);
            }
        }else{
            rlNewCustomers.setVisibility(View.GONE);
        }

        // Both copies get the same data, so the floating one mirrors the inline summary.
        viewNormal.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(), couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());
        viewFloat.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(), couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());

        tvCouponName.setText(couponDetailModel.getActivityTitle());
        tvCouponBudget.setText(couponDetailModel.getTotalBudget());
        tvCouponMoney.setText(couponDetailModel.getCouponMoney());
        tvCouponCount.setText(couponDetailModel.getCouponTotalCount());
        tvCouponDate.setText(couponDetailModel.getCouponActDuration());

        couponPreviewView.setDate(couponDetailModel.getCouponCreateViewModel());

        // The download-material entry is shown only when ApkUtil reports the main package.
        if (ApkUtil.isPackageMain(getContext())) {
            vDownloadMaterial.setVisibility(View.VISIBLE);
        } else {
            vDownloadMaterial.setVisibility(View.GONE);
        }
    }

    /**
     * Past the threshold, the float appears only while scrolling down; scrolling up there leaves
     * it as it is. Below the threshold it hides. Example with threshold 678: y 690→700 shows it, y
     * 700→690 changes nothing, y 600 hides it. Before measurement the threshold is 0, so any
     * downward scroll shows it.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y >= scrollThreshold) {
            if (y > oldy) {
                viewFloat.setVisibility(View.VISIBLE);
            }
        } else {
            viewFloat.setVisibility(View.GONE);
        }
    }
    /**
     * Toggles the info panel from its current visibility and tells both summary copies the new
     * state, after logging a statistics event.
     */
    @OnClick(R.id.tv_coupon_detail_check_activity_detail)
    public void clickCheckCouponDetail() {
        NearStatistic.onEvent(getContext(), "COUPON_DETAIL_MORE_CLICK");
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }
    }


    /**
     * Same toggle from the floating copy, without the statistics event.
     */
    @OnClick(R.id.tv_coupon_detail_check_activity_detail_float)
    public void clickCheckCouponDetailFloat() {
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }
    }

    @OnClick(R.id.material_rl_download)
    public void getActivityMateriel() {
        presenter.downLoadActivityMateriel();
    }

    public final void setCouponInfoVisible(boolean visible) {
        if(visible){
            llCouponInfo.setVisibility(View.VISIBLE);
        }else{
            llCouponInfo.setVisibility(View.GONE);
        }
    }

    /**
     * When visible, the right button opens the finish dialog; otherwise the right side of the app
     * bar is hidden.
     */
    public final void setRightNavigationVisible(boolean visible){
        if(visible){
            appBar.setRightNavigation(R.drawable.btn_more_white, this::showFinishDialog);
        }else{
            appBar.setShowRight(false);
        }
    }
}
