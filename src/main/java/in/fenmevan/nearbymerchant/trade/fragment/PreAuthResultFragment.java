/*
 * Shows the outcome of a pre-authorization trade: the amounts, the confirm code, an optional
 * barcode of the order id and an optional print button. createFragment packs a title, a page type
 * and a trade model into the arguments. onAttach injects the presenter through PayComponent and
 * hands it this view. onActivityCreated then passes the whole arguments bundle to presenter.init.
 * renderPaySuccess is the view callback that fills the screen. Every back path and button click is
 * forwarded to the presenter.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthResultPresenter;
import in.fenmevan.nearbymerchant.trade.view.PreAuthResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class PreAuthResultFragment extends BaseFragment<PreAuthResultPresenter> implements PreAuthResultView{

    public static final String ARG_TITLE = "title";
    public static final String ARG_PAGE_TYPE = "pageType";
    public static final String ARG_TRADE_MODEL = "trade_model";

    @BindView(R.id.result_iv_icon)
    public ImageView ivImage;

    @BindView(R.id.result_civ_ccode)
    public CommonItemView civConfirmCode;

    @BindView(R.id.result_ll_print)
    public LinearLayout llPrintButton;

    @BindView(R.id.result_civ_money_actual)
    public CommonItemView civActualMoney;

    @BindView(R.id.result_civ_money_origin)
    public CommonItemView civOriginMoney;

    @BindView(R.id.result_tv_title)
    public TextView tvPayTitle;

    @BindView(R.id.result_iv_barcode)
    public ImageView ivBarCode;

    @BindView(R.id.result_tv_back)
    public TextView tvBack;

    @BindView(R.id.result_ll_preauth_list)
    public View vPreAuthList;

    private Unbinder unbinder;


    public PreAuthResultFragment() {
    }

    /**
     * The bundle built here reaches presenter.init whole, so these three keys are the contract
     * between caller and presenter.
     */
    public static PreAuthResultFragment createFragment(String title, TradeBaseModel tradeBaseModel, int pageType) {
        PreAuthResultFragment fragment = new PreAuthResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putInt(ARG_PAGE_TYPE, pageType);
        bundle.putParcelable(ARG_TRADE_MODEL, tradeBaseModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning true always consumes the back press, so the presenter's handleBack alone
        // decides where navigation goes.
        presenter.handleBack();
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preauth_result, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when the fragment was built without createFragment, and it is
        // passed on unchanged.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only with an activity present, and before onActivityCreated
        // calls the presenter.
        if (getActivity() != null) {
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset matter because unbind throws IllegalStateException if it is
        // called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setShowRight(false);
        // The app bar arrow goes to the same presenter.handleBack as the hardware back key.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> handleBackClick(v));
    }

    private void handleBackClick(View v) {
        presenter.handleBack();
    }

    @Override
    public void renderPaySuccess(int pageType, String title, TradeBaseModel tradeBaseModel) {
        appBar.setTitle(title);
        tvPayTitle.setVisibility(View.GONE);
        // Page type 1 hides the actual amount and the back text, enlarges the pre-auth amount to
        // 24sp and shows the pre-auth list link. Any other value fills in the actual amount, shows
        // back and hides the list.
        if (pageType == 1) {
            civActualMoney.setVisibility(View.GONE);
            civOriginMoney.setRightTvTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvBack.setVisibility(View.GONE);
            vPreAuthList.setVisibility(View.VISIBLE);
        } else {
            civActualMoney.setRightTvText(MoneyUtil.getCurrencySymbol(getContext()) +  MoneyUtil.formatUnitPriceWithComma(getContext(), tradeBaseModel.getActualMoney()));
            tvBack.setVisibility(View.VISIBLE);
            vPreAuthList.setVisibility(View.GONE);
        }
        // The pre-auth amount row is labelled and filled for both page types, with the currency
        // symbol prefixed to the comma-formatted order money.
        civOriginMoney.setLeftText(StringUtil.addColon(getString(R.string.preauth_amount)));
        civOriginMoney.setRightTvText(MoneyUtil.getCurrencySymbol(getContext()) +  MoneyUtil.formatUnitPriceWithComma(getContext(), tradeBaseModel.getOrderMoney()));
        civConfirmCode.setRightTvText(tradeBaseModel.getConfirmCode());
        // The barcode appears only when the barcode setting is on and ApkUtil.isPackageMain is
        // false.
        if(SettingConfigUtils.isBarCodeOpen(getContext()) && !ApkUtil.isPackageMain(getContext())){
            ivBarCode.setVisibility(View.VISIBLE);
            int h = ScreenUtil.dip2px(getContext(),80);
            // The width keeps a 305:80 ratio to the height. If dip2px turns 80dp into 240px, w =
            // 305 * 240 / 80 = 915. Multiplying before dividing keeps the integer result exact for
            // such heights.
            int w = 305 * h / 80;
            ivBarCode.setImageBitmap(BarcodeUtil.createBarcode(getContext(),tradeBaseModel.getOrderId(),w,h,true,false));
        }else{
            ivBarCode.setVisibility(View.GONE);
        }
        // This only ever shows the print button and never hides it here, so when printing is
        // unsupported the visibility comes from the layout.
        if (SettingConfigUtils.isSupportPrint(getContext())){
            llPrintButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.result_tv_back, R.id.result_tv_back2})
    public void onConfirmTradeResult(){
        presenter.handleBack();
    }

    @OnClick(R.id.result_tv_list)
    public void clickSeePreAuthList() {
        presenter.seePreAuthList();
    }

    @OnClick(R.id.result_ll_print)
    public void onPrintButtonClick(){
        presenter.clickPrint();
    }
}
