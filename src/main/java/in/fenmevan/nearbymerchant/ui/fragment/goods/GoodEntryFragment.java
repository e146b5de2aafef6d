/*
 * Entry menu for goods-related features. Some taps log a statistic event through NearStatistic,
 * and each tap then launches either a native screen or an H5 page in WebActivity, whose URL is
 * built from the current MerchantEnvironment type. A description panel, vWebDes, appears
 * automatically only on the first visit, tracked by a boolean in SpManager. After that, tapping
 * either the web view or the bear image toggles it. The app bar gets a title and a back button
 * that finishes the host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.common.ConstUrl;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity;

public class GoodEntryFragment extends BaseFragment {

    /**
     * Preference store fetched in onActivityCreated; it holds the first-visit flag.
     */
    public SpManager spManager;

    @BindView(R.id.entry_v_web_des)
    public View vWebDes;

    @BindView(R.id.entry_v_web)
    public View vWeb;

    public static GoodEntryFragment createFragment(){
        return new GoodEntryFragment();
    }

    @OnClick(R.id.entry_tv_good_management)
    public void clickGoodManagement(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_MANAGEMENT_GOODS_COUNT");
        startActivity(GoodsActivity.getCallIntent(getContext()));
    }

    @OnClick(R.id.entry_tv_good_order)
    public void clickGoodOrder(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_ORDER_COUNT");
        // The path is resolved by ConstUrl.getH5Url against MerchantEnvironment.mEnvType, so the
        // page host follows the current environment type.
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url(MerchantEnvironment.mEnvType, "/near-v2/restaurant-order-list.html"),"",true));
    }

    @OnClick(R.id.entry_tv_print)
    public void clickPrint(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_PRINT_COUNT");
        startActivity(PrinterPlan.getPrintPlanIntent(getContext(), ""));
    }

    @OnClick(R.id.entry_tv_take_out_order)
    public void clickTakeOutOrder(){
        // Unlike the goods, order and print entries, the two take-out entries open their pages
        // without logging a statistic event.
        startActivity(WebActivity.getIntent(getContext(),ConstUrl.getH5Url(MerchantEnvironment.mEnvType,"/near-v2/takeout-order-list-v2.html"),"",true));
    }

    @OnClick(R.id.entry_tv_take_out_set)
    public void clickTakeOutSet(){
        startActivity(WebActivity.getIntent(getContext(),ConstUrl.getH5Url(MerchantEnvironment.mEnvType,"/near-v2/takeout-settings-v2.html"),"",true));
    }

    @OnClick({R.id.entry_iv_bear, R.id.entry_v_web})
    public void clickWeb(){

        // Flips the description panel: GONE becomes VISIBLE, and any other state, including
        // INVISIBLE, becomes GONE.
        if(vWebDes.getVisibility() == View.GONE){
            vWebDes.setVisibility(View.VISIBLE);
        }else {
            vWebDes.setVisibility(View.GONE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_good_entry, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spManager = SpManager.getInstance(getContext());

        // The default of true means a fresh install shows the panel once. The flag is saved as
        // false immediately, so later visits start with the panel hidden.
        if (spManager.getBoolean("is_first_goodentry", true)) {
            vWebDes.setVisibility(View.VISIBLE);
            spManager.save("is_first_goodentry", false);
        }else {
            vWebDes.setVisibility(View.GONE);
        }


    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        appBar.setTitle(getString(R.string.good_entry_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity(view));
    }

    private void finishActivity(View view){
        getActivity().finish();
    }

}
