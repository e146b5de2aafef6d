/*
 * Scans a code with ScanSurfaceView and submits the decoded text for redemption through
 * MemberExchangePresenter, the same presenter the list screen uses. It needs an activity id in its
 * arguments; without one it shows a toast and closes the host activity before any scanner setup.
 * On success it sets RESULT_OK and finishes, which the list screen receives under its
 * REQUEST_CODE. On error it shows a toast and restarts the preview after a delay so another scan
 * can be made. The list-related view methods do nothing because this screen has no list.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

import java.util.List;

public class MemberExchangeScanFragment extends BaseFragment<MemberExchangePresenter> implements MemberExchangeView, ScanSurfaceView.ScanSuccessListener {
    @BindView(R.id.scan_surface)
    public ScanSurfaceView scanSurface;

    public static MemberExchangeScanFragment newInstance(String activityId) {
        MemberExchangeScanFragment fragment = new MemberExchangeScanFragment();
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String activityId = getArguments().getString("activityId");
        // An empty or missing id returns early, so the scan listener, the presenter view and the
        // activity id are never set.
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            getActivity().finish();
            return;
        }
        this.initScanView();
        scanSurface.setScanSuccessListener(this);
        // Unlike the other fragments, the view is registered here rather than in onAttach, and
        // only once the id check has passed.
        presenter.setView(this);
        presenter.setActivityId(activityId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(ManageComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the bound field may be null; the scanner is released in onDestroy, not
        // in onDestroyView.
        if (scanSurface != null) {
            scanSurface.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onExchangeEnd() {
        hideLoading();
    }

    @Override
    public void onExchangeError(String error) {
        showToast(TextUtils.isEmpty(error)
                ? getString(R.string.member_code_error)
                : error);

        // Restarts the preview so another scan attempt can follow the failed one.
        if (scanSurface != null) {
            scanSurface.restartPreviewAfterDelay();
        }
    }

    @Override
    public void onExchangeStart() {
        showLoading();
    }

    @Override
    public void onExchangeSuccess() {
        Intent intent = new Intent();
        // The intent carries no data; the list screen's onActivityResult looks only at the result
        // code.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onScanSuccess(Message message) {
        // A non-null obj is submitted as its toString text; a null obj only restarts the preview.
        if (message.obj != null) {
            presenter.clickExchangeButton(message.obj.toString());
        } else {
            scanSurface.restartPreviewAfterDelay();
        }
    }

    /**
     * The list-related view callbacks are empty because this screen shows no list.
     */
    @Override public void renderList(List<MemberExchangeModel> memberExchangeModelList) {}

    @Override public void setLoadingMoreVisibility(boolean show) {}

    @Override public void startRefresh() {}

    @Override public void stopRefresh() {}

    /**
     * Sets the frame and scan-line drawables; it runs before the scan listener is attached.
     */
    public final void initScanView() {
        this.scanSurface.setScanBackgroundResource(R.drawable.qr_scan_frame);
        this.scanSurface.setScanLineSource(R.drawable.qr_scan_line_blue);
    }
}
