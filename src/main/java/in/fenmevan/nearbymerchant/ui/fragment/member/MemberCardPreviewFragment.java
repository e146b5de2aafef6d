/*
 * Shows a preview of a member card activity before it is confirmed. The fragment is created with
 * arguments built by MemberCardPreviewPresenter and gets its presenter by injection when it is
 * attached. Once the activity exists, it hands those arguments to the presenter, which then calls
 * back the render and show/hide methods to fill the view. Back presses, the app bar back arrow and
 * the confirm button are all passed to the presenter, which is wired to the hosting activity as
 * its InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import java.util.ArrayList;
import java.util.List;

public class MemberCardPreviewFragment extends BaseFragment<MemberCardPreviewPresenter>
        implements MemberCardPreviewView {
    public static final String ARG_PREVIEW_DATA = "preview_data";
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_ACTIVITY_ID = "id";
    @BindView(R.id.tv_member_card_preview_present_detail)
    public TextView tvMemberCardPreviewPresentDetail;
    @BindView(R.id.tv_member_card_preview_condition)
    public TextView tvMemberCardPreviewCondition;
    @BindView(R.id.tv_member_card_preview_time)
    public TextView tvMemberCardPreviewTime;
    @BindView(R.id.tv_member_card_preview_start_hint)
    public TextView tvMemberCardPreviewStartHint;
    @BindView(R.id.tv_member_card_preview_confirm)
    public TextView tvMemberCardPreviewConfirm;
    @BindView(R.id.gv_member_preview_points)
    public NoScrollGridView gvMemberPreviewPoints;
    @BindView(R.id.tv_member_card_preview_once_pay_more_points)
    public TextView tvMemberCardPreviewOncePayMorePoints;

    /**
     * The presenter builds the argument bundle, so the keys it later reads in init are defined in
     * one place.
     */
    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreview) {
        MemberCardPreviewFragment memberCardPreviewFragment = new MemberCardPreviewFragment();
        Bundle args = MemberCardPreviewPresenter.createArgument(memberCardPreview);
        memberCardPreviewFragment.setArguments(args);
        return memberCardPreviewFragment;
    }

    /**
     * Same as the overload above, but also passes the activity id into the arguments.
     */
    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreview, String activityId) {
        MemberCardPreviewFragment memberCardPreviewFragment = new MemberCardPreviewFragment();
        Bundle args = MemberCardPreviewPresenter.createArgument(memberCardPreview, activityId);
        memberCardPreviewFragment.setArguments(args);
        return memberCardPreviewFragment;
    }

    /**
     * Views are bound here, so they exist before onActivityCreated hands control to the presenter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_card_preview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so any render call that init triggers finds the bound views in
        // place.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring are skipped when there is no activity. The hosting
        // activity must implement MemberCardPreviewView.InteractionListener, or the cast throws
        // ClassCastException.
        if (getActivity() != null) {
            MemberComponent memberComponent = getComponent(MemberComponent.class);
            memberComponent.inject(MemberCardPreviewFragment.this);
            presenter.setView(MemberCardPreviewFragment.this);
            presenter.setInteractionListener((MemberCardPreviewView.InteractionListener) getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handler for the app bar's left arrow. It does the same as the back key.
     */
    private void onBackClick(View view) {
        presenter.handleBack();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Always returns true after passing the press to the presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_purple, this::onBackClick);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.member_card_preview_title));
    }

    @Override
    public void renderPreView(MemberCardPreviewMode mode) {
        // The three texts arrive from the model as HTML and are shown with their markup rendered.
        tvMemberCardPreviewCondition.setText(Html.fromHtml(mode.getGatherPointsConditionHtml()));
        tvMemberCardPreviewTime.setText(Html.fromHtml(mode.getActivityTimeHtml()));
        tvMemberCardPreviewPresentDetail.setText(Html.fromHtml(mode.getPresentsDetailInfoHtml()));
    }

    /**
     * Builds one entry per point, labelled with the strings "1" up to pointsCount. A count of zero
     * or less gives an empty list; a count of 3 gives entries numbered 1, 2 and 3.
     */
    public final List<MemberPointsChooseAdapter.PointsChooseModel> buildPointsList(int pointsCount) {
        List<MemberPointsChooseAdapter.PointsChooseModel> pointsList = new ArrayList<>();
        for (int i = 1; i <= pointsCount; i++) {
            MemberPointsChooseAdapter.PointsChooseModel pointsChooseModel = new MemberPointsChooseAdapter.PointsChooseModel();
            pointsChooseModel.setNummber(i + "");
            pointsList.add(pointsChooseModel);
        }
        return pointsList;
    }

    @Override
    public void renderPointTypeLogo(int pointsCount) {
        List<MemberPointsChooseAdapter.PointsChooseModel> pointsList = buildPointsList(pointsCount);
        MemberPointsChooseAdapter mMemberPointsChooseAdapter =
                MemberPointsChooseAdapter.cardPreviewAdapter(getContext().getApplicationContext(),
                        pointsList);
        // Up to five points fit on one row, one column each, so 4 points give 4 columns. Above
        // five, the grid gets half as many columns as points, computed by MathUtil.divide with
        // scale 0. For example, 8 points give "8" / "2" = 4 columns, which makes two rows.
        if (pointsList.size() <= 5) {
            gvMemberPreviewPoints.setNumColumns(pointsList.size());
        } else {
            String num = MathUtil.divide("" +  pointsList.size(), "2", 0, 0);
            gvMemberPreviewPoints.setNumColumns(Integer.parseInt(num));
        }
        gvMemberPreviewPoints.setAdapter(mMemberPointsChooseAdapter);
    }

    @Override
    public void renderModifyOldHintView(String startHint, String confirmText) {
        tvMemberCardPreviewStartHint.setText(startHint);
        tvMemberCardPreviewConfirm.setText(confirmText);
    }

    @Override
    public void hideGatherMorePointsHint() {
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.GONE);
    }

    @Override
    public void showGatherMorePointsHint() {
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.VISIBLE);
    }

    /**
     * The confirm tap is only forwarded to the presenter; the fragment does nothing else here.
     */
    @OnClick(R.id.tv_member_card_preview_confirm)
    public void onClickConfirm() {
        presenter.clickConfirm();
    }
}
