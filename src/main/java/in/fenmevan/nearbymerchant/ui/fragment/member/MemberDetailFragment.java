/*
 * Shows one member's profile, consumption figures and a list of rights rows, all filled from the
 * MemberModel that the presenter passes back through renderView. The customer id travels in the
 * arguments bundle that newInstance builds. onAttach injects the presenter and registers this
 * fragment as its view, and onActivityCreated hands the arguments to presenter.initData. onResume
 * then asks for refreshData on every resume. The view fields are bound by ButterKnife in
 * onCreateView, so renderView needs that call to have happened first. Tapping a rights row that
 * has a link sends the link to presenter.clickRights.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public class MemberDetailFragment extends BaseFragment<MemberDetailPresenter> implements MemberDetailView {

    /**
     * Key for the customer id in the arguments bundle, which onActivityCreated passes whole to
     * presenter.initData.
     */
    public static final String ARG_CUSTOMER_ID = "member_id";

    @BindView(R.id.detail_sdv_icon)
    public SimpleDraweeView sdvIcon;
    @BindView(R.id.detail_tv_name)
    public TextView tvName;
    @BindView(R.id.detail_iv_sex)
    public ImageView ivSex;
    @BindView(R.id.detail_tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.detail_tv_phone)
    public TextView tvPhone;
    @BindView(R.id.detail_tabv_name)
    public MeTabView tabvName;
    @BindView(R.id.detail_tabv_time)
    public MeTabView tabvTime;
    @BindView(R.id.detail_tabv_count)
    public MeTabView tabvCount;
    @BindView(R.id.detail_tabv_money)
    public MeTabView tabvMoney;
    @BindView(R.id.detail_tabv_money_total)
    public MeTabView tabvMoneyTotal;
    /**
     * Header above the rights list; renderView hides it when the model has no rights entries and
     * shows it otherwise.
     */
    @BindView(R.id.detail_ll_title2)
    public View rightsRitle;
    /**
     * Container whose rows renderView removes and rebuilds on each call that carries rights
     * entries.
     */
    @BindView(R.id.detail_ll_rights)
    public LinearLayout rightsView;
    /**
     * Row of small service icons; it is refilled only when the model has a non-empty icon list.
     */
    @BindView(R.id.ll_member_service)
    public LinearLayout llService;

    /**
     * Puts the id into arguments rather than a field, so it is kept when the system re-creates the
     * fragment.
     */
    public static MemberDetailFragment newInstance(String customerId) {
        MemberDetailFragment fragment = new MemberDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so the presenter already has this fragment as its view when
        // initData starts.
        presenter.initData(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come before setView, because presenter is the injected field and would
        // still be null otherwise.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.member_detail_navi_title));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        // The back arrow finishes the whole host activity rather than popping only this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClick(view));
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first display, right after initData in onActivityCreated, so data is
        // requested again on every return to the screen.
        presenter.refreshData();
    }

    @Override
    public void renderView(MemberModel memberModel) {
        sdvIcon.setImageURI(memberModel.getMemberUri());
        tvName.setText(memberModel.getMemberNickName());

        // Sex code 1 shows the boy icon and 2 shows the girl icon; any other value hides the icon.
        if (memberModel.getSex() == 1) {
            ivSex.setImageResource(R.drawable.icon_boy);
        } else if (memberModel.getSex() == 2) {
            ivSex.setImageResource(R.drawable.icon_girl);
        } else {
            ivSex.setVisibility(View.GONE);
        }

        // With a null or empty icon list, llService is not cleared, so icons from an earlier
        // render stay in place.
        if (memberModel.getServiceIcons() != null && memberModel.getServiceIcons().size() != 0) {
            llService.removeAllViews();
            for (String url : memberModel.getServiceIcons()) {
                SimpleDraweeView dv = new SimpleDraweeView(getContext());
                // Each icon is a 15dp square with 2dp bottom and 5dp left margins, converted to
                // pixels by ScreenUtil.dip2px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ScreenUtil.dip2px(getContext(), 15.0f),
                        ScreenUtil.dip2px(getContext(), 15.0f)
                );
                params.bottomMargin = ScreenUtil.dip2px(getContext(), 2.0f);
                params.leftMargin = ScreenUtil.dip2px(getContext(), 5.0f);
                dv.setImageURI(Uri.parse(url));
                dv.setLayoutParams(params);
                llService.addView(dv);
            }
        }

        tvBirthday.setText(memberModel.getBirthday());
        tvPhone.setText(memberModel.getPhone());
        tabvName.setRightText(memberModel.getRealName());
        tabvTime.setRightText(memberModel.getLatestConsumeTime());
        tabvCount.setRightText(memberModel.getTotalConsumeCount());
        tabvMoney.setRightText(memberModel.getAverageConsumeMoney());
        tabvMoneyTotal.setRightText(memberModel.getTotalConsumeMoney());

        // size() is called without a null check, so the model must return a list, possibly empty;
        // an empty list hides the header, clears the rows and ends the method.
        List<MemberDetailEntity.ActvinfoBean> beens = memberModel.getActvinfoBeens();
        int beenSize = beens.size();
        if (beenSize == 0) {
            rightsRitle.setVisibility(View.GONE);
            rightsView.removeAllViews();
            return;
        } else {
            rightsRitle.setVisibility(View.VISIBLE);
            rightsView.removeAllViews();
            for (int i = 0; i < beenSize; i++) {
                MemberDetailEntity.ActvinfoBean bean = beens.get(i);
                MeTabView rightv = new MeTabView(getContext());
                rightv.showTabIcon(false);
                rightv.setTabInfoTextColor(getResources().getColor(R.color.palette_black_light));
                rightv.setTabInfo(bean.getTitle());
                rightv.showRightText(true);
                rightv.setRightTextColor(getResources().getColor(R.color.palette_black));
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                rightv.setRightTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.typography_f15));
                rightv.setRightText(bean.getDesc());
                // Only the last row has no divider; with 3 entries, rows 0 and 1 get one and row 2
                // does not.
                if (i == beenSize - 1) {
                    rightv.showDivide(false);
                } else {
                    rightv.showDivide(true);
                }

                // Rows with an empty or null link get neither an arrow nor a click listener, so
                // only linked rows respond to taps.
                if (TextUtils.isEmpty(bean.getLink())) {
                    rightv.showArrow(false);
                } else {
                    rightv.showArrow(true);
                    rightv.setArrowIcon(getResources().getDrawable(R.drawable.ic_arrow_black));
                    rightv.setOnClickListener(view -> onRightsClick(bean, view));
                }

                rightsView.addView(rightv);
            }
        }
    }

    /**
     * Only the bean's link goes to the presenter; the clicked view is not used.
     */
    private void onRightsClick(MemberDetailEntity.ActvinfoBean bean, View view) {
        presenter.clickRights(bean.getLink());
    }
}
