/*
 * Shows a guide screen for member rights whose content view becomes visible when the presenter
 * calls renderInitView. onAttach injects the presenter through the activity's MemberComponent and
 * links it to this view. onCreateView inflates the layout and binds its views, and
 * onActivityCreated sets the title and hands the fragment arguments to the presenter's init. The
 * system back key, the back icon and both guide links all call into the presenter, which decides
 * what happens next.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

public class MemberRightGuideFragment extends BaseFragment<MemberRightGuidePresenter> implements MemberRightGuideView {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.guide_sv_content)
    public View vContent;

    private Unbinder unbinder;

    public static MemberRightGuideFragment createFragment() {
        return new MemberRightGuideFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection needs the hosting activity's component, so it only runs while an activity is
        // available.
        if (getActivity() != null) {
            MemberComponent component = getComponent(MemberComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_guide, container, false);
        // The returned unbinder is kept so onDestroyView can release the view fields and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onInitAppBar(AppBar appbar) {
        super.onInitAppBar(appbar);
        // The layout carries its own back icon and title, so the shared app bar is hidden.
        appbar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released when the view hierarchy is destroyed, while the fragment instance and
        // its presenter can outlive it.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so tvTitle is already bound when the title is set.
        tvTitle.setText(getString(R.string.privilege_guide_navi_title));
        presenter.init(getArguments());
    }

    @Override
    public void renderInitView(){
        vContent.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true marks the back press as consumed, leaving the presenter's handleBack as
        // the only reaction.
        return true;
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.guide_tv_create)
    public void clickCreateNow() {
        presenter.clickCreateNow();
    }

    @OnClick(R.id.guide_tv_othercase)
    public void clickOtherCase(){
        presenter.clickOtherCase();
    }
}
