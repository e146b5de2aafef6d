/*
 * Shows one member right: the shop logo and name, the right's text, and buttons to download
 * promotion material, edit the text and change the right's status. The model arrives as a
 * Parcelable argument, which onActivityCreated passes to presenter.initArgs; renderView is the
 * callback that fills the page from such a model. Every button tap, the layout's own back icon and
 * the system back key go straight to a presenter method. The shared app bar is switched off, and a
 * back icon and title inside this layout take its place.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

public class MemberRightDetailFragment extends BaseFragment<MemberRightDetailPresenter> implements MemberRightDetailView {
    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;

    @BindView(R.id.detail_sdv_logo) public SimpleDraweeView sdvLogo;
    @BindView(R.id.detail_tv_name) public TextView tvName;
    @BindView(R.id.detail_tv_content) public TextView tvContent;

    @BindView(R.id.detail_btn_download) public Button btnDownload;
    @BindView(R.id.detail_btn_modify) public Button btnModify;
    @BindView(R.id.detail_btn_status) public Button btnStatus;

    /**
     * The key under which newInstance stores the model; the fragment passes the whole Bundle to
     * the presenter and never reads this key itself.
     */
    public static final String ARG_ACT_DATA = "act_data";

    private Unbinder unbinder;

    public static MemberRightDetailFragment newInstance(MemberRightDetailModel data) {
        MemberRightDetailFragment fragment = new MemberRightDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACT_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.detail_btn_download)
    public void clickDownload() {
        presenter.downloadPromotion();
    }

    @OnClick(R.id.detail_btn_modify)
    public void clickModify() {
        presenter.changeContent();
    }

    @OnClick(R.id.detail_btn_status)
    public void clickStatus() {
        presenter.changeStatus();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The page draws its own header from ivBack and tvTitle instead of using the shared app
        // bar.
        setHasAppBar(false);
        ivBack.setImageResource(R.drawable.btn_back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.palette_white));
        tvTitle.setText(getString(R.string.privilege_guide_navi_title));
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MemberComponent memberComponent = getComponent(MemberComponent.class);
        memberComponent.inject(this);
        // Injection runs whatever the value of context; only registering this view depends on it
        // being non-null.
        if (context != null) {
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_detail, container ,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderView(MemberRightDetailModel data) {
        // The logo comes as a URI string, and the drawee view loads the image itself.
        sdvLogo.setImageURI(data.getShopLogo());
        tvName.setText(data.getShopName());
        // Empty text leaves whatever the content view already shows.
        if (!TextUtils.isEmpty(data.getRightContent())) {
            tvContent.setText(data.getRightContent());
        }

        // True gives the remove label and false the slotting label; either way a tap goes to
        // presenter.changeStatus.
        if (data.isStatus()) {
            btnStatus.setText(getString(R.string.privilege_home_remove_activity));
        } else {
            btnStatus.setText(getString(R.string.privilege_home_slotting_activity));
        }
        // These checks only ever make buttons visible. A model without a promotion URL or id
        // leaves them as the layout defines them.
        if (!TextUtils.isEmpty(data.getPromotionUrl())) {
            btnDownload.setVisibility(View.VISIBLE);
        }
        // A non-empty id shows the modify and status buttons together.
        if (!TextUtils.isEmpty(data.getId())) {
            btnModify.setVisibility(View.VISIBLE);
            btnStatus.setVisibility(View.VISIBLE);
        }
    }
}
