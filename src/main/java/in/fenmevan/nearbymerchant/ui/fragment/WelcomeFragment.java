/*
 * Shows the welcome screen, with a start page that can carry an ad image, a login entry and a
 * register entry, all driven by WelcomePresenter. onAttach injects dependencies, registers a
 * socket timeout listener and attaches the view. onCreateView binds the layout, onActivityCreated
 * starts the presenter and onDestroyView releases it. Taps on login, register and the ad image go
 * to the presenter, which calls back into the show and hide methods here.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.network.OkHttpConnectHandler;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.network.SocketTimeoutListener;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.WelcomeView;

import javax.inject.Inject;

public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeView {

    @Inject
    public SocketTimeoutListener socketTimeoutListener;
    @BindView(R.id.tv_login_guide_login)
    public TextView tvLoginGuideLogin;
    @BindView(R.id.ll_login)
    public LinearLayout llLogin;
    @BindView(R.id.tv_login_guide_register)
    public TextView tvLoginGuideRegister;
    @BindView(R.id.rl_register_guide)
    public RelativeLayout rlRegisterGuide;
    @BindView(R.id.rl_start_page_layout)
    public RelativeLayout rlStartPageLayout;
    @BindView(R.id.sdv_start_image)
    public SimpleDraweeView sdvStartImage;
    @BindView(R.id.tv_register_hint)
    public TextView tvRegisterHint;

    /**
     * Built on the first showPermissionExplainDialog call and reused after that.
     */
    public Dialog permissionExplainDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // The injected listener is registered with the shared connection handler before the
            // presenter gets the view.
            getComponent(EnvironmentComponent.class).inject(this);
            OkHttpConnectHandler.getInstance().registeSocketTimeoutListener(socketTimeoutListener);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields marked BindView are filled by ButterKnife.bind and are null until this runs.
        View root = inflater.inflate(R.layout.activity_login_guide, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the presenter is released once the view has been destroyed.
        presenter.releaseResource();
    }

    @OnClick(R.id.tv_login_guide_login)
    public void onLoginClick() {
        presenter.clickLogin();
    }

    @Override
    public void showStartPage(String url, String appUrl) {
        rlStartPageLayout.setVisibility(View.VISIBLE);
        rlRegisterGuide.setVisibility(View.GONE);
        sdvStartImage.setImageURI(Uri.parse(url));
        // The app link is kept in the image's tag so onImageClick can pass it to the presenter.
        sdvStartImage.setTag(appUrl);
    }

    @Override
    public void showDefaultStartPage() {
        // Unlike showStartPage, these null checks let this run even when the bound views are not
        // set.
        if (null != rlStartPageLayout) {
            rlStartPageLayout.setVisibility(View.VISIBLE);
        }

        if (null != rlRegisterGuide) {
            rlRegisterGuide.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_login_guide_register)
    public void onLoginGuideRegister(){
        presenter.clickRegister();
    }

    @OnClick(R.id.sdv_start_image)
    public void onImageClick() {
        presenter.clickAdImage(sdvStartImage.getTag());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Turns the app bar off after the base setup has run.
        setHasAppBar(false);
    }

    @Override
    public void showPermissionExplainDialog(String permissionStr, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener) {
        // Only the permission text and listener from the first call are used, and later calls show
        // that same dialog again. Touching outside the dialog does not dismiss it.
        if (permissionExplainDialog == null) {
            permissionExplainDialog = DialogFactory.getDoubleBtnDialogBuilder()
                    .setCancelBtnText(getString(R.string.text_cancel))
                    .setConfirmBtnText(getString(R.string.go_setting))
                    .setTitle(getString(R.string.common_dialog_title))
                    .setMsg(getString(R.string.permission_explain_msg, permissionStr))
                    .setTouchOutDismiss(false)
                    .setDoubleBtnClickListener(doubleBtnClickListener)
                    .build(getActivity());
        }
        permissionExplainDialog.show();
    }

    @Override
    public void hidePermissionExplainDialog() {
        // Does nothing if the dialog was never built.
        if (permissionExplainDialog != null) {
            permissionExplainDialog.dismiss();
        }
    }
}
