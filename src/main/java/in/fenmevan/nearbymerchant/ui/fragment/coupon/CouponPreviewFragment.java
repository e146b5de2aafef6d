/*
 * Shows a read-only preview of a coupon being created, built from a CouponCreateModel passed in
 * the arguments. Its confirm button and back control both go to the presenter. onAttach injects
 * the presenter and connects it to this view and to the host activity as its InteractionListener.
 * onActivityCreated adjusts the header for a transparent status bar, then calls presenter.init
 * with the arguments. The presenter pushes data back through renderHeader, renderCommonDetailInfo
 * and either renderConstantMoneyPreview or renderRandomMoneyPreview, which switch between a single
 * amount and a min-to-max range.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

public class CouponPreviewFragment extends BaseFragment<CouponPreviewPresenter> implements CouponPreviewView {

    /**
     * Keys for the parcelable coupon model and the header title. createFragment writes them, and
     * presenter.init receives the whole bundle.
     */
    public static final String ARG_COUPON_CREATE_INFO = "coupon_create_info";
    public static final String ARG_HEADER_TITLE = "is_show_bottom_button";
    /**
     * Its height is overwritten in onActivityCreated when the status bar is made transparent.
     */
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.tv_confirm_coupon_create)
    public TextView tvConfirmCouponCreate;
    @BindView(R.id.tv_coupon_preview_header_title)
    public TextView tvCouponPreviewHeaderTitle;
    @BindView(R.id.cv_coupon_card_detail)
    public CardView cvCouponCardDetail;
    @BindView(R.id.tv_coupon_card_title)
    public TextView tvCouponCardTitle;
    @BindView(R.id.tv_coupon_preview_coupon_count_label)
    public TextView tvCouponPreviewCouponCountLabel;
    @BindView(R.id.tv_coupon_preview_card_coupon_count)
    public TextView tvCouponPreviewCardCouponCount;
    @BindView(R.id.tv_coupon_preview_card_coupon_money)
    public TextView tvCouponPreviewCardCouponMoney;
    /**
     * Shown only for random amounts, holding the min and max texts below.
     * tvCouponPreviewCardCouponMoney is its counterpart for fixed amounts.
     */
    @BindView(R.id.ll_coupon_preview_card_random)
    public LinearLayout llCouponPreviewCardRandom;
    @BindView(R.id.tv_coupon_preview_card_coupon_random_min)
    public TextView tvCouponPreviewCardCouponRandomMin;
    @BindView(R.id.tv_coupon_preview_card_coupon_random_max)
    public TextView tvCouponPreviewCardCouponRandomMax;
    @BindView(R.id.tv_coupon_preview_card_budget_all)
    public TextView tvCouponPreviewCardBudgetAll;
    @BindView(R.id.tv_coupon_preview_card_start_time)
    public TextView tvCouponPreviewCardStartTime;
    @BindView(R.id.tv_coupon_preview_card_end_time)
    public TextView tvCouponPreviewCardEndTime;
    @BindView(R.id.tv_coupon_preview_asterisk)
    public TextView tvCouponPreviewAsterisk;
    @BindView(R.id.fl_coupon_preview_container)
    public LinearLayout flCouponPreviewContainer;
    @BindView(R.id.rl_coupon_create_preview_root)
    public RelativeLayout rlCouponCreatePreviewRoot;
    @BindView(R.id.tv_attention_note)
    public TextView tvAttentionNote;
    @BindView(R.id.tv_coupon_rule_one)
    public TextView tvCouponRuleOne;
    @BindView(R.id.tv_coupon_rule_two)
    public TextView tvCouponRuleTwo;
    @BindView(R.id.tv_coupon_rule_three)
    public TextView tvCouponRuleThree;
    @BindView(R.id.tv_coupon_rule_four)
    public TextView tvCouponRuleFour;

    /**
     * The model must be Parcelable to go into the bundle. Keeping it in the arguments lets the
     * framework restore it when it recreates the fragment.
     */
    public static CouponPreviewFragment createFragment(CouponCreateModel couponCreateModel, String headerTitle) {
        CouponPreviewFragment couponPreviewFragment = new CouponPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_COUPON_CREATE_INFO, couponCreateModel);
        bundle.putString(ARG_HEADER_TITLE, headerTitle);
        couponPreviewFragment.setArguments(bundle);
        return couponPreviewFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The head is resized only when the status bar was made transparent, since only then must
        // it cover that bar. Its height becomes a 35-dip band plus the status bar height: a band
        // of 105 px and a 72 px bar give 177 px.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)) {
            rlHead.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 35.0F) + ScreenUtil.getStatusBarHeight(getActivity());
        }
        hideSoftKeyBoard();
        // init runs last, after the views are bound and the head is sized, so any render callback
        // it makes finds the views ready.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and the listener cast run only when a host activity is present. That activity
        // must implement InteractionListener, or the cast throws ClassCastException.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener) getActivity());
        }
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        presenter.handleBack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows inflation so that each @BindView id resolves within this view.
        View view = inflater.inflate(R.layout.fragment_coupon_preview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden because this layout draws its own head with a back control.
        appBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_confirm_coupon_create)
    public void onClickConfirm() {
        presenter.confirmToCreate();
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel) {
        tvCouponCardTitle.setText(couponPreviewModel.getCardCouponActivityTitle());
        tvCouponPreviewCardCouponCount.setText(couponPreviewModel.getCouponCount());
        // The currency symbol is joined directly to the budget text, with nothing between them.
        tvCouponPreviewCardBudgetAll.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()) + couponPreviewModel.getCouponBudgetAll());
        tvCouponPreviewCardStartTime.setText(couponPreviewModel.getCardCouponStartTime());
        tvCouponPreviewCardEndTime.setText(couponPreviewModel.getCardCouponEndTime());
        String couponAttentionNote = couponPreviewModel.getCouponAttentionNote();
        // Html.fromHtml treats a newline as plain whitespace, so each newline becomes a <br/> to
        // keep the note's line breaks. For example, "a\nb" renders as two lines.
        couponAttentionNote = couponAttentionNote.replace("\n", "<br/>");
        tvAttentionNote.setText(Html.fromHtml(couponAttentionNote));
        // The rule texts come from the model already as HTML and are parsed as they are.
        tvCouponRuleOne.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleOneHtmlStr()));
        tvCouponRuleTwo.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleTwoHtmlStr()));
        tvCouponRuleThree.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleThreeHtmlStr()));
        tvCouponRuleFour.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFourStr()));
    }

    @Override
    public void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel) {
        tvCouponPreviewCouponCountLabel.setText(R.string.coupon_num);
        tvCouponPreviewCardCouponMoney.setVisibility(View.VISIBLE);
        llCouponPreviewCardRandom.setVisibility(View.GONE);
        tvCouponPreviewCardCouponMoney.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()) + couponPreviewModel.getCardCouponMoney());
    }

    @Override
    public void renderHeader(String headerTitle) {
        if (null != tvCouponPreviewHeaderTitle) {
            tvCouponPreviewHeaderTitle.setText(headerTitle);
        }
    }

    @Override
    public void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel) {
        tvCouponPreviewCouponCountLabel.setText(R.string.predicate_give);
        tvCouponPreviewCardCouponMoney.setVisibility(View.GONE);
        llCouponPreviewCardRandom.setVisibility(View.VISIBLE);
        tvCouponPreviewCardCouponRandomMin.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()) + couponPreviewModel.getCardCouponRandomMoneyMin());
        tvCouponPreviewCardCouponRandomMax.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()) + couponPreviewModel.getCardCouponRandomMoneyMax());
    }
}
