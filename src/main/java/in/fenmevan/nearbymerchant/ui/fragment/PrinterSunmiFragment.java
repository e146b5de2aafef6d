/*
 * Screen fragment that manages a built-in printer's binding and a push on/off switch, with
 * PrinterAioSetPresenter doing the work behind a PrinterSunmiView interface. The presenter is
 * injected and connected on attach, and the views are bound on create. Once the view exists, the
 * switch is restored from stored settings and the screen shows either the bound panel or the
 * setting panel, asking the presenter to bind the printer id. The presenter then drives the screen
 * back through showLoading, hideLoading, showBindSuccessView, showRightView and
 * showGetDeviceIdError, while taps and back presses are forwarded to it.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

public class PrinterSunmiFragment extends BaseFragment<PrinterAioSetPresenter> implements PrinterSunmiView {
    @BindView(R.id.switch_printer_sunmi)
    public Switch switchPrinterSunmi;

    @BindView(R.id.tv_push_status)
    public TextView tvPushStatus;

    @BindView(R.id.ll_push_switch)
    public LinearLayout llPushSwitch;

    @BindView(R.id.layout_bind_sunmi_view)
    public LinearLayout layoutBindSunmiView;

    @BindView(R.id.tv_printer_name)
    public TextView tvPrinterName;

    @BindView(R.id.layout_sunmi_setting_view)
    public LinearLayout layoutSunmiSettingView;

    public SpManager spManager;

    @BindView(R.id.common_v_error)
    public LinearLayout commonVError;

    @BindView(R.id.iv_setting)
    public ImageView ivSetting;

    public ObjectAnimator loadingAnimator;

    public static PrinterSunmiFragment createFragment() {
        return new PrinterSunmiFragment();
    }

    /**
     * Injection has to come first because presenter is filled in by
     * getComponent(...).inject(this); calling setView before it would dereference an unset
     * presenter.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated tree to container up to the fragment
        // framework.
        View contentView = inflater.inflate(R.layout.activity_printer_sunmi, container, false);
        // Stored in the base class's errorView field; clickErrorView below retries binding when
        // that view is used.
        this.errorView = contentView.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        // Fills every @BindView field. onViewCreated and the view callbacks rely on this having
        // run, since they use those fields directly.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored state is applied before the change listener is installed, so restoring it
        // does not report a change to the presenter.
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);
        // From here on, each change of the switch updates the status text and tells the presenter
        // the new state.
        switchPrinterSunmi.setOnCheckedChangeListener((view1, isChecked) -> {
            tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isChecked);
        });

        // printer plan 1 means the Sunmi printer is already bound
        final boolean isBind = SettingConfigUtils.getPrinterPlan(getContext()) == 1;
        if (isBind) {
            showBindSuccessView();
        } else {
            layoutSunmiSettingView.setVisibility(View.VISIBLE);
            presenter.bindSunmiPrinterId();
        }
    }

    /**
     * The presenter sees the back press first; whether it is consumed is still decided by the base
     * class.
     */
    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            getActivity().finish();
        });
        // Returning true consumes every touch on the app bar itself after handing the event to the
        // presenter.
        appBar.setOnTouchListener((v, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        // The right action stays hidden until the presenter calls showRightView.
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    public void showGetDeviceIdError() {
        showToast(getString(R.string.get_deviceid_error));
    }

    @Override
    public void showBindSuccessView() {
        layoutSunmiSettingView.setVisibility(View.GONE);
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);
        // Reports the restored state to the presenter directly, so it gets the current value even
        // when setChecked did not change anything.
        presenter.onPushCheckedChanged(switchPrinterSunmi.isChecked());
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The animator is built once per view and reused. It turns ivSetting from 0 to 360 degrees every
        // 800 ms at a steady speed and repeats until cancelled.
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(ivSetting, "rotation", new float[] {0, 360});
            loadingAnimator.setDuration(800);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
            loadingAnimator.setInterpolator(new LinearInterpolator());
        }
        loadingAnimator.start();
        layoutSunmiSettingView.setVisibility(View.VISIBLE);
        layoutBindSunmiView.setVisibility(View.GONE);
    }

    @Override
    public void clickErrorView() {
        presenter.bindSunmiPrinterId();
    }

    @Override
    public void hideLoading() {
        // hideLoading can be called before showLoading ever built the animator, hence the null
        // check.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        layoutSunmiSettingView.setVisibility(View.GONE);
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRightView() {
        // The right button opens the printer choice screen and finishes this one, so going back
        // does not return here.
        appBar.setRightNavigation(R.drawable.ic_change_profile, view -> {
            startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        });
        appBar.setShowRight(true);
    }

    @OnClick(R.id.ll_push_switch)
    public void clickPushSwitch() {
        // Makes the whole row a tap target for the switch; status text and presenter updates then
        // come from the switch's change listener.
        switchPrinterSunmi.setChecked(!switchPrinterSunmi.isChecked());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animation repeats forever, so it is cancelled and dropped along with the view.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }
}
