/*
 * Shows a merchant's member card screen as the passive view of MemberCardPresenter: the presenter
 * pushes text, visibility and dialogs in through the MemberCardView setters, and clicks are passed
 * back to it or open other screens. The lifecycle sets the order: onAttach injects dependencies
 * and picks up the host activity as MemberCardListener, onCreateView inflates and binds the views,
 * then onActivityCreated hands the presenter this view and that listener before it loads any data.
 * Results from screens started for a result come back through onActivityResult, which may send a
 * local broadcast and ask the presenter to reload.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.AnimationUtil;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRedeemActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;
import in.fenmevan.nearbymerchant.widget.MemberActExpireDialog;
import in.fenmevan.nearbymerchant.widget.MemberCardFreeExpireDialog;

import java.util.ArrayList;
import java.util.List;

/*
    会员卡 - 查看会员卡界面
 */

public class MemberCardFragment extends BaseFragment<MemberCardPresenter> implements MemberCardView, MemberCardMorePopWindow.MemberCardMoreOperationListener {

    /**
     * Request codes matched by the switch in onActivityResult; each must stay distinct, or a
     * result would run the wrong branch.
     */
    public static final int REQ_CODE_CREATE_MEMBER_ACT = 1;
    public static final int REQ_CODE_REDEEM_GIFT = 2;
    public static final int REQ_CODE_STOP_ACT = 3;
    public static final int REQ_CODE_UPDATE_ACT = 4;
    public static final int REQ_CODE_MEMBER_PAY = 5;

    @BindView(R.id.tv_card_buy_now)
    public TextView tvBuyNow;      // 立即购买按钮

    @BindView(R.id.tv_card_send_count)
    public TextView tvCardSendCount;       // 卡片下发总数

    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;        // 商家名称

    /**
     * The card container whose height initView computes from the screen width.
     */
    @BindView(R.id.shadow_member_card)
    public ViewGroup rlMemberCard;

    @BindView(R.id.tv_expiration_date)
    public TextView tvExpirationDate;      // 到期时间

    @BindView(R.id.rl_avatars)
    public RelativeLayout rlAvatars;       // 参与活动的粉丝头像列表

    @BindView(R.id.ll_avatar_container)
    public LinearLayout llAvatarContainer;

    @BindView(R.id.tv_member_act_collect_count)
    public TextView tvMemberActCollectCount;       // 会员卡集点数

    @BindView(R.id.tv_member_act_reach_count)
    public TextView tvMemberActReachCount;         // 已有X位会员完成集点

    @BindView(R.id.view_act_dash_divider)
    public View viewActDashDivider;

    @BindView(R.id.ll_act_operation)
    public LinearLayout llActOperation;

    @BindView(R.id.tv_act_opt_gather_more_points)
    public TextView tvActOptGatherMorePoints;      // 当前会员活动可以累积多次优惠

    @BindView(R.id.tv_exchange_gift)
    public TextView tvExchangeGift;        // 查看礼品兑换详情

    @BindView(R.id.ll_customer_lose_notify)
    public LinearLayout llCustomerLoseNotify;      // 修改会员规则通知

    @BindView(R.id.tv_act_over_tip)
    public TextView tvActOverTip;           // 活动已过期提示

    /**
     * Root scroll container; showRootView hides or shows all content through it, and
     * scrollToBottom scrolls it.
     */
    @BindView(R.id.sv_root)
    public ScrollView svRoot;

    @BindView(R.id.tv_check_act_detail)
    public TextView tvCheckActDetail;

    @BindView(R.id.ll_check_act_detail)
    public LinearLayout llCheckActDetail;

    @BindView(R.id.ll_act_info)
    public LinearLayout llActInfo;

    @BindView(R.id.tv_act_opt)
    public TextView tvActOpt;

    @BindView(R.id.tv_act_reward)
    public TextView tvActReward;

    @BindView(R.id.tv_act_duration)
    public TextView tvActDuration;

    @BindView(R.id.iv_member_act_detail_arrow)
    public ImageView ivMemberActDetailArrow;

    @BindView(R.id.tv_has_setted_stop_act)
    public TextView tvHasSettedStopActTip;

    @BindView(R.id.rl_free_will_expire_tip)
    public ServiceExpireTipView serviceExpireTipView;

    @BindView(R.id.ll_create_new_act)
    public LinearLayout llCreateNewAct;

    @BindView(R.id.tv_buy_tip)
    public TextView tvMemberCardBuyTip;

    @BindView(R.id.ll_download_material)
    public LinearLayout llDownloadMaterial;

    @BindView(R.id.tv_customer_lose_notify)
    public TextView tvNotify;

    @BindView(R.id.tv_open_or_continue)
    public TextView tvOpenOrContinue;

    /**
     * Created on the first tap of the app bar's right button and then reused, so the same popup is
     * shown and dismissed on later taps.
     */
    public MemberCardMorePopWindow morePopWindow;

    /**
     * Tracks whether the rule details are expanded; clickActDetailBtn reads and flips it, and it
     * starts collapsed.
     */
    public boolean actDetailExpanded = false;

    /**
     * Set in onAttach only when the host activity implements MemberCardListener, otherwise it
     * stays null; it is also passed to the presenter in initPresenter.
     */
    public MemberCardListener listener;


    /**
     * Takes no arguments, so getArguments() in onActivityCreated is null unless a caller sets
     * arguments on the returned fragment.
     */
    public static MemberCardFragment newInstance() {
        return new MemberCardFragment();
    }

    /**
     * Callbacks the host activity can implement for navigation the fragment leaves to it; the
     * presenter receives the same object, so some of these are invoked from there.
     */
    public interface MemberCardListener extends Interaction {

        /*
            展示会员卡 - 停止当前会员卡活动界面
         */
        void onViewMemberCardStopAct(String actId, long actStartTime, long actEndTime);

        /*
            展示会员卡 - 查看活动记录
         */
        void onViewMemberActHistory();

        /*
            查看会员卡 - 查看礼品兑换界面
         */
        void onViewExchangeGift(String actId);

        /*
            展示会员卡 - 查看常用客服问题
          */
        void onViewCommonQuestion(String commonQuestionShowBy, String actId);


        /**
         * 查看升级会员营销活动
         *
         */
        void onViewUpdateAct(String actId, MemberCardPreviewPcl preview);

    }

    /**
     * FOCUS_DOWN scrolls the ScrollView to the end of its content, which brings the expanded rule
     * details into view.
     */
    private void scrollToBottom() {
        svRoot.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * setView runs before initData so that view callbacks made while loading already reach this
     * fragment. The statistic event is logged even when presenter is null and nothing else
     * happens.
     */
    public final void initPresenter(Bundle bundle) {
        NearStatistic.onEvent(getContext(), "MEMBER_MODULE_CLICK");
        if (presenter != null) {
            presenter.setView(this);
            presenter.setMemberCardListener(listener);
            presenter.initData(bundle);
        }
    }

    /**
     * Gives the card a fixed aspect: 60% of the screen width minus 40dp. For example, a
     * 1080px-wide screen at density 3 gives (1080 - 120) * 0.6 = 576px high.
     */
    public final void initView() {
        ViewGroup.LayoutParams params = rlMemberCard.getLayoutParams();
        params.height = (int) ((ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)) * 0.6f);
        rlMemberCard.setLayoutParams(params);
    }

    /**
     * Does nothing unless the fragment is attached to a BaseActivity. Account state "2" or "3"
     * logs the new-payment reminder event, "4" or "5" logs the renewal reminder event, and null or
     * any other state logs nothing. The payment screen is always started afterwards.
     */
    public final void startMemberPay() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            String accountState = presenter.getAccountState();
            if (accountState != null) {
                if (accountState.equals("2") || accountState.equals("3")) {
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_NEWPAY_REMIND_CLICK");
                } else if (accountState.equals("4") || accountState.equals("5")) {
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_RENEW_REMIND_CLICK");
                }
            }

            Activity activity = getActivity();
            // Started from the activity, not the fragment, so Android delivers the result to the
            // activity's onActivityResult. The REQ_CODE_MEMBER_PAY branch here sees it only if the
            // activity passes it on.
            activity.startActivityForResult(IntentHelper.getInstance().getMemberPayIntent(activity, false), REQ_CODE_MEMBER_PAY);
        }
    }

    private void closeActivity(View view) {
        getActivity().finish();
    }

    /**
     * Toggles the popup: a tap while it is showing dismisses it. It is anchored below the right
     * app bar button and shifted 103dp left and 18dp up.
     */
    private void showMoreMenu(AppBar appBar, View view) {
        if (morePopWindow == null) {
            morePopWindow = new MemberCardMorePopWindow(getContext());
            morePopWindow.setOperationListener(this);
        }

        if (morePopWindow.isShowing()) {
            morePopWindow.dismiss();
        } else {
            morePopWindow.showAsDropDown(appBar.getRightNavigationBtn(), -ScreenUtil.dip2px(getContext(), 103), -ScreenUtil.dip2px(getContext(), 18));
        }
    }

    /*
        折叠/展开 会员激励规则
     */
    @OnClick(R.id.ll_check_act_detail)
    public void clickActDetailBtn() {
        // The expanded flag, the visibility of the detail block, the arrow rotation and the button
        // label change together, so they stay consistent.
        if (actDetailExpanded) {        // 正在展示，则折叠
            actDetailExpanded = false;
            llActInfo.setVisibility(View.GONE);
            AnimationUtil.rotationClockWise(ivMemberActDetailArrow, 0, 100);
            tvCheckActDetail.setText(getString(R.string.common_show_act_detail));
        } else {    // 正在折叠，则展示
            NearStatistic.onEvent(getContext(), "MEMBER_EVENTDETAILS_CLICK");
            actDetailExpanded = true;
            llActInfo.setVisibility(View.VISIBLE);
            AnimationUtil.rotationAnticlockwise(ivMemberActDetailArrow, 180, 100);
            tvCheckActDetail.setText(getString(R.string.common_hide_act_detail));

            // Posted so the scroll runs after the next layout pass has measured the newly visible
            // details; an immediate fullScroll would use the old, shorter content height.
            llActInfo.post(() -> scrollToBottom());
        }
    }

    /*
        查看参与活动的用户
     */
    @OnClick(R.id.rl_avatars)
    public void clickAvatars() {
        NearStatistic.onEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        // Opens the redeem list for the current activity ID; the call is not for a result, so
        // nothing reloads on return.
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    /*
        查看集满几个点的用户列表
     */
    @OnClick(R.id.ll_collected_points)
    public void clickCollectedPoints() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        // Same destination as clickAvatars, but logged through onSdkEvent, not onEvent.
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    /*
        查看完成活动，满足X点的会员
     */
    @OnClick(R.id.ll_completed_count)
    public void clickCompletedCount() {
        // Started from the fragment, so the result returns to this fragment's onActivityResult,
        // which reloads data on RESULT_OK.
        startActivityForResult(MemberExchangeActivity.getCallingIntent(getContext(), presenter.getActId()), REQ_CODE_REDEEM_GIFT);
    }

    /*
        点击 礼品兑换 - 查看礼品兑换
     */
    @OnClick(R.id.tv_exchange_gift)
    public void clickExchangeGift() {
        NearStatistic.onEvent(getContext(), "MEMBER_EXCHANGE_CLICK");
        // The presenter decides what happens next, for example calling the listener's
        // onViewExchangeGift with the activity ID.
        presenter.clickExchangeGiftBtn();
    }

    /*
        立即购买
     */
    @OnClick(R.id.tv_card_buy_now)
    public void clickBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        // This button, tvOpenOrContinue and tv_buy_now all go to startMemberPay; they differ only
        // in the statistic event logged first.
        startMemberPay();
    }


    @OnClick(R.id.tv_open_or_continue)
    public void clickOpenOrContinue() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        startMemberPay();
    }

    /*
        停止会员卡活动
     */
    @OnClick(R.id.tv_close_act)
    public void clickCloseAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_STOP_CLICK");
        presenter.clickCloseActBtn();
    }

    /*
        修改会员卡活动
     */
    @OnClick(R.id.tv_update_act)
    public void clickUpdateAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_REVISIONS_CLICK");
        presenter.clickUpdateActBtn();
    }

    @OnClick(R.id.ll_create_new_act)
    public void clickCreateNewAct() {
        // Creation is left entirely to the presenter; the REQ_CODE_CREATE_MEMBER_ACT branch in
        // onActivityResult handles its result.
        presenter.ClickCreateNewAct();
    }

    @OnClick(R.id.tv_download_material)
    public void clickDownloadMaterial() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_POSTERDOWNLOAD_CLICK");
        // Its row is visible only in the main package build; onActivityCreated hides it in all
        // other builds.
        presenter.downloadActMaterial();
    }

    @OnClick(R.id.tv_buy_now)
    public void clickFreeBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_TITEL_CLICK");
        startMemberPay();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views and onAttach has injected, so
        // presenter callbacks can reach the bound widgets.
        initPresenter(getArguments());
        initView();

        if (ApkUtil.isPackageMain(getContext())) {
            llDownloadMaterial.setVisibility(View.VISIBLE);
        } else {
            llDownloadMaterial.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field or @OnClick handler is used;
        // binding before the view is returned satisfies that.
        View view = inflater.inflate(R.layout.fragment_member_card_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens at attach time, the earliest lifecycle step, so everything injected is
        // in place before onActivityCreated uses the presenter.
        MemberComponent component = getComponent(MemberComponent.class);
        component.inject(this);

        if (getActivity() instanceof MemberCardListener) {
            listener = (MemberCardListener) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Back finishes the whole host activity, not only this fragment; the right button toggles
        // the more-operations popup.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> closeActivity(view));
        appBar.setRightNavigation(R.drawable.btn_more_purple, view -> showMoreMenu(appBar, view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns before any broadcast is sent, so with no presenter a result also triggers no
        // list refresh elsewhere.
        if (presenter == null) {
            return;
        }

        LocalBroadcastManager lbManager = LocalBroadcastManager.getInstance(getContext());
        // One empty Intent is shared; each branch gives it its own action before sending it
        // locally, so other screens showing the activity list can refresh.
        Intent intent = new Intent();
        switch (requestCode) {
            case REQ_CODE_REDEEM_GIFT:      // 礼品兑换完成
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadData();
                }
                break;

            case REQ_CODE_CREATE_MEMBER_ACT:     // 创建会员卡活动
                // Any non-OK code, including RESULT_CANCELED, counts as a cancelled creation and
                // reaches createActCancel.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.createActSuccess();
                    // 刷新活动列表
                    intent.setAction("in.fenmevan.action.jd_create");
                    lbManager.sendBroadcast(intent);
                } else {
                    presenter.createActCancel();
                }


                break;

            case REQ_CODE_STOP_ACT:
                if (resultCode == Activity.RESULT_OK) {
                    // 刷新活动列表
                    intent.setAction("in.fenmevan.action.jd_delete");
                    lbManager.sendBroadcast(intent);
                    presenter.loadData();
                }
            case REQ_CODE_MEMBER_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadData();
                }
                break;

            case REQ_CODE_UPDATE_ACT:       // 升级会员卡活动
                if (resultCode == Activity.RESULT_OK) {
                    // 刷新活动列表
                    intent.setAction("in.fenmevan.action.jd_update");
                    lbManager.sendBroadcast(intent);

                    // Data reloads first, then the presenter is told the update succeeded.
                    presenter.loadData();
                    presenter.updateActSuccess();
                }
                break;
        }
    }

    @Override
    public void showCreateActSucDialog() {
        // Six guide images in a fixed order become the dialog's pages; the same dialog opens after
        // creating an activity and from the more menu's card-teach item.
        List<Drawable> guidePageResourceIds = new ArrayList<>();
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_1));
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_2));
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_3));
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_4));
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_5));
        guidePageResourceIds.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_6));

        CommonGuideDialog.newInstance(getContext(),
                guidePageResourceIds,
                getString(R.string.member_card_create_succ_tip_title)).show();
    }

    @Override
    public void onClickCommonQuestion() {
        presenter.clickCommonQuestion();
    }

    @Override
    public void onClickCardTeach() {
        showCreateActSucDialog();
    }

    @Override
    public void onClickActHistory() {
        // Null when the host activity does not implement MemberCardListener; the tap is then
        // ignored.
        if (listener != null) {
            listener.onViewMemberActHistory();
        }
    }


    @Override
    public void setSendCardCount(SpannableStringBuilder info) {
        tvCardSendCount.setText(info);
    }

    @Override
    public void setShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    @Override
    public void setAccountExpireDate(String date) {
        tvExpirationDate.setText(date);
    }

    @Override
    public void hideCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.GONE);
    }

    @Override
    public void showCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccountWillExpireRemind(boolean show) {
        serviceExpireTipView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAvatars(List<Uri> avatars) {
        // Null and empty lists both hide the avatar row.
        if (avatars != null && avatars.size() > 0) {
            rlAvatars.setVisibility(View.VISIBLE);
            // Clears the views from earlier calls so that reloading data does not add the avatars
            // twice.
            llAvatarContainer.removeAllViews();
            // 展示具体头像
            final int AVATAR_WIDTH = ScreenUtil.dip2px(getContext(), 27);
            final int AVATAR_MARGIN = ScreenUtil.dip2px(getContext(), 10);

            for (Uri uri : avatars) {
                SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AVATAR_WIDTH, AVATAR_WIDTH);
                layoutParams.setMargins(0, 0, AVATAR_MARGIN, 0);
                draweeView.setLayoutParams(layoutParams);

                // Shows a placeholder until the image loads, fits the image inside the square
                // without cropping, and clips it to a circle.
                GenericDraweeHierarchy avatarHierarch = draweeView.getHierarchy();
                avatarHierarch.setPlaceholderImage(R.drawable.bear);
                avatarHierarch.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                avatarHierarch.setRoundingParams(RoundingParams.asCircle());

                draweeView.setHierarchy(avatarHierarch);

                draweeView.setImageURI(uri);
                llAvatarContainer.addView(draweeView);
            }
        } else {
            rlAvatars.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFreeExpireTip(SpannableStringBuilder info) {
        serviceExpireTipView.setText(info);
    }

    @Override
    public void setCollectPoints(String text) {
        tvMemberActCollectCount.setText(text);
    }

    @Override
    public void setCompleteCount(String text) {
        tvMemberActReachCount.setText(text);
    }

    @Override
    public void setNotify(boolean show, SpannableStringBuilder text) {
        if (show) {
            llCustomerLoseNotify.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan
            // below.
            tvNotify.setMovementMethod(LinkMovementMethod.getInstance());

            String textStr = text.toString();
            String target = getString(R.string.member_card_click_update_act);
            // The link is added only when the passed text contains the update-rule phrase. The
            // span covers its first occurrence: if the phrase starts at index 10 and is 6
            // characters long, the span runs from 10 to 16.
            boolean shouldAddLink = textStr.contains(target);
            if (shouldAddLink) {
                // 点击修改会员规则
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        presenter.clickUpdateActBtn();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the link only takes the purple color and gets
                        // none of ClickableSpan's default underline or link color.
                        ds.setColor(getResources().getColor(R.color.palette_purple_royal));
                    }
                }, textStr.indexOf(target), textStr.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            tvNotify.setText(text);
        } else {
            llCustomerLoseNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExchangeGiftBtn(boolean show) {
        tvExchangeGift.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActOperation(boolean show) {
        // The dashed divider is tied to the operation row so it never shows without it.
        llActOperation.setVisibility(show ? View.VISIBLE : View.GONE);
        viewActDashDivider.setVisibility( show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActExpiredTip(boolean show, String text) {
        // The text is set only when shown; hiding keeps whatever text was there before.
        if (show) {
            tvActOverTip.setVisibility(View.VISIBLE);
            tvActOverTip.setText(text);
        } else {
            tvActOverTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActDetailInfo(SpannableStringBuilder actOpt, SpannableStringBuilder rewardPrompt, SpannableStringBuilder actDuration) {
        tvActOpt.setText(actOpt);
        tvActReward.setText(rewardPrompt);
        tvActDuration.setText(actDuration);
    }

    @Override
    public void showFreeExpireDialog() {
        MemberCardFreeExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showActExpireDialog() {
        MemberActExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showRootView(boolean show) {
        svRoot.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showHasSettedStopActTip(boolean show) {
        tvHasSettedStopActTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(getString(R.string.member_card_has_updated))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(listener)
                .build(getContext()).show();
    }

    @Override
    public void showCreateNewActBtn(boolean show) {
        llCreateNewAct.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopPayBtnText(String text) {
        serviceExpireTipView.setPayBtnText(text);
    }

    @Override
    public void showForbiddenOperateAlert(String warningText) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(warningText)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getContext())
                .show();
    }

    @Override
    public void setOpenOrContinueText(String text) {
        tvOpenOrContinue.setText(text);
    }

    /**
     * Swaps the open-or-continue button for the buy-now button and replaces the date text with the
     * expired message.
     */
    @Override
    public void onAccountExpiredStatus() {
        tvExpirationDate.setText(R.string.common_member_service_has_expired);
        tvOpenOrContinue.setVisibility(View.GONE);
        tvBuyNow.setVisibility(View.VISIBLE);
    }
}
