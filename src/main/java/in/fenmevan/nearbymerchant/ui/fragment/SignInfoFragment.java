/*
 * Shows a merchant's signing rates, the audit (review) state, a trade-limit row and a link to the
 * protocol page, with pull-to-refresh. onAttach injects SignInfoPresenter from UserComponent.
 * onActivityCreated prepares SpManager and the user id, then passes the fragment arguments to
 * presenter.init. The presenter answers through the show and render callbacks. Each audit variant
 * first empties reviewRootView, then inflates either the fail layout or the pass layout. A
 * per-user preference records that the pass notice was acknowledged; once it is set,
 * showReviewPassView shows only the description text.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.view.SignInfoView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.List;

public class SignInfoFragment extends BaseFragment<SignInfoPresenter> implements SignInfoView {
    /**
     * Bundle key under which getInstance stores the user id; that Bundle is what presenter.init
     * receives.
     */
    private static final String USER_ID        = "encode_user_id";
    public String userId;
    public SpManager spManager;
    @BindView(R.id.signinfo_ll_content)
    public LinearLayout contentView;
    @BindView(R.id.signinfo_tv_ratedes)
    public TextView tvRateDes;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout vRefresh;
    @BindView(R.id.review_ll_content)
    public LinearLayout reviewRootView;
    @BindView(R.id.review_desc)
    public TextView reviewDesc;
    @BindView(R.id.trade_limit_value)
    public TextView tradeLimitValue;
    @BindView(R.id.iv_split_line)
    public View ivSplitLine;
    @BindView(R.id.ll_trade_limit)
    public LinearLayout llTradeLimit;

    /**
     * Factory that puts userId into the fragment arguments, where it survives fragment recreation.
     */
    public static SignInfoFragment getInstance(String userId) {

        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        SignInfoFragment fragment = new SignInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh reruns the presenter's fetch of sign and audit info.
     */
    private void refreshSignInfo() {
        presenter.getSingAndAuditInfo();
    }

    /**
     * Runs later than showLoading through post, so it checks that vRefresh is still bound.
     */
    private void showRefreshing() {
        if (vRefresh != null) {
            vRefresh.setRefreshing(true);
        }
    }

    /**
     * The contact-service buttons on the fail card and on the pass card both reach the same
     * presenter call.
     */
    private void onClickContactServiceFail(View v) {
        presenter.clickContactService();
    }

    private void onClickKnowAudit(AuditInfoModel model, View v) {
        spManager.save("boolean_click_audit_know" + userId, true);
        showReviewPassView(model);
    }

    private void onClickContactServicePass(View v) {
        presenter.clickContactService();
    }

    @OnClick(R.id.near_protocol)
    public void clickNearProtocol() {
        // Opens NearProtocolFragment inside CommonSingleActivity, titled with the near_protocol
        // string.
        startActivity(CommonSingleActivity.getCallingIntent(getContext(), getString(R.string.near_protocol), NearProtocolFragment.class.getName()));
    }

    @Override
    public void hideLoading() {
        vRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // SpManager is built on the Application context.
        spManager = new SpManager(getActivity().getApplication());
        userId = UserCache.getInstance(getContext()).getUserId();

        vRefresh.setColorSchemeResources(R.color.palette_orange);
        // The Bundle from getInstance goes to the presenter, and the refresh listener is attached
        // after that.
        presenter.init(getArguments());
        vRefresh.setOnRefreshListener(this::refreshSignInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_sign_info, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the span that setReviewPrompt put on reviewDesc.
        reviewDesc.setText("");
    }

    /**
     * Hides the info row when the model's info is null or empty, since TextUtils.isEmpty covers
     * both; otherwise it shows the span built by the presenter.
     */
    public final void bindAuditInfo(AuditInfoModel model, TextView reviewInfo, View llReviewInfo) {

        if (TextUtils.isEmpty(model.getInfo())) {
            llReviewInfo.setVisibility(View.GONE);

        } else {
            llReviewInfo.setVisibility(View.VISIBLE);

            reviewInfo.setText(presenter.createAuditInfoSpan(model));
        }
    }

    @Override
    public void setReviewPrompt(Spannable desc) {
        // LinkMovementMethod is needed for clickable spans in the prompt to react to taps.
        reviewDesc.setMovementMethod(LinkMovementMethod.getInstance());
        reviewDesc.setText(desc);
    }

    /**
     * Final pass state: the review area is emptied and the description is hidden.
     */
    @Override
    public void showFinalPassView(AuditInfoModel model) {
        reviewRootView.removeAllViews();
        reviewDesc.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // post queues the spinner start on the view's message queue instead of starting it
        // immediately.
        vRefresh.post(this::showRefreshing);
    }

    /**
     * In the fail state the description stays visible even when the model has no info; the fail
     * card is only added when isHasInfo is true.
     */
    @Override
    public void showReviewFailView(AuditInfoModel model) {
        reviewDesc.setVisibility(View.VISIBLE);

        reviewRootView.removeAllViews();
        if (!model.isHasInfo()) {
            return;
        }
        View reviewFailView = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_fail, reviewRootView, false);
        TextView tvPreviewState = reviewFailView.findViewById(R.id.tv_preview_state);
        tvPreviewState.setText(model.getAuditState());
        BoldTextView tvPreviewResult = reviewFailView.findViewById(R.id.tv_preview_result);
        tvPreviewResult.setText(model.getMemo());
        TextView reviewInfo = reviewFailView.findViewById(R.id.review_info);
        View llReviewInfo = reviewFailView.findViewById(R.id.ll_review_info);
        bindAuditInfo(model, reviewInfo, llReviewInfo);
        reviewFailView.findViewById(R.id.tv_contact_service).setOnClickListener(this::onClickContactServiceFail);
        reviewRootView.addView(reviewFailView);

    }

    @Override
    public void showReviewPassView(AuditInfoModel model) {
        reviewRootView.removeAllViews();

        // Reads the per-user acknowledgement flag, which defaults to false; this flag picks the
        // branch below.
        boolean isHasClickKnow = spManager.getBoolean("boolean_click_audit_know" + userId, false);

        if (isHasClickKnow) {
            presenter.initDescSpan();
            reviewDesc.setVisibility(View.VISIBLE);

        } else {
            // Returning early leaves reviewRootView empty and leaves reviewDesc with whatever
            // visibility it already had.
            if (!model.isHasInfo()) {
                return;
            }
            reviewDesc.setVisibility(View.GONE);
            View reviewPassView = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_pass, reviewRootView, false);
            TextView reviewInfo = reviewPassView.findViewById(R.id.review_info);
            View llReviewInfo = reviewPassView.findViewById(R.id.ll_review_info);
            bindAuditInfo(model, reviewInfo, llReviewInfo);
            reviewPassView.findViewById(R.id.tv_i_know).setOnClickListener(v -> {
                onClickKnowAudit(model, v);
            });
            reviewPassView.findViewById(R.id.tv_contact_service).setOnClickListener(this::onClickContactServicePass);

            TextView tvPreviewState = reviewPassView.findViewById(R.id.tv_preview_state);
            tvPreviewState.setText(model.getAuditState());
            // The pass state uses the pass colour, while showReviewingView colours the same label
            // orange.
            tvPreviewState.setTextColor(getResources().getColor(R.color.palette_preview_pass));
            reviewRootView.addView(reviewPassView);

        }
    }

    /**
     * Reuses the pass layout, hides its bottom section, and always hides the description.
     */
    @Override
    public void showReviewingView(AuditInfoModel model) {
        reviewRootView.removeAllViews();
        reviewDesc.setVisibility(View.GONE);
        if (!model.isHasInfo()) {
            return;
        }

        View reviewPassView = LayoutInflater.from(getContext()).inflate(R.layout.regist_review_pass, reviewRootView, false);
        reviewPassView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        TextView reviewInfo = reviewPassView.findViewById(R.id.review_info);
        View llReviewInfo = reviewPassView.findViewById(R.id.ll_review_info);
        bindAuditInfo(model, reviewInfo, llReviewInfo);
        TextView tvPreviewState = reviewPassView.findViewById(R.id.tv_preview_state);
        tvPreviewState.setText(model.getAuditState());
        tvPreviewState.setTextColor(getResources().getColor(R.color.palette_orange));
        reviewRootView.addView(reviewPassView);
    }

    @Override
    public void showSignInfo(List<SignInfoModel> model) {

        tvRateDes.setVisibility(View.VISIBLE);
        // The rows are rebuilt from scratch on every call, so repeated calls do not stack up.
        contentView.removeAllViews();

        for (SignInfoModel signInfoModel : model) {
            View signInfoView = LayoutInflater.from(getContext()).inflate(R.layout.view_sign_info, contentView, false);

            ImageView ivIcon = signInfoView.findViewById(R.id.signinfo_iv_icon);
            TextView tvName = signInfoView.findViewById(R.id.signinfo_tv_name);
            TextView tvRate = signInfoView.findViewById(R.id.signinfo_tv_rate);
            ImageView ivLine = signInfoView.findViewById(R.id.signinfo_iv_line);

            ivIcon.setImageURI(signInfoModel.getUri());
            tvName.setText(signInfoModel.getName());
            tvRate.setText(signInfoModel.getRate());
            // Hides the divider on the last row by comparing with equals. With three rows, the
            // first two keep their line. An earlier entry equal to the last one would also lose
            // its line. An empty list never reaches get(size - 1), because the loop body does not
            // run.
            if (signInfoModel.equals(model.get(model.size() - 1))) {
                ivLine.setVisibility(View.GONE);
            } else {
                ivLine.setVisibility(View.VISIBLE);
            }
            contentView.addView(signInfoView);
        }
    }

    @Override
    public void showSplitLine(boolean show) {
        ivSplitLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTradeLimitView(boolean show, String limit) {
        llTradeLimit.setVisibility(show ? View.VISIBLE : View.GONE);
        // The limit text is set even when the row is hidden.
        tradeLimitValue.setText(limit);
    }
}
