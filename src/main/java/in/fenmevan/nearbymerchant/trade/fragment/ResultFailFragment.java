/*
 * Shows a failure page built from a ResultFailModel passed in the arguments: page title in the app
 * bar, error title, error message and an optional bottom label. Views are bound in onCreateView
 * and filled in onActivityCreated, which runs later. Tapping the bottom text sets RESULT_FAIL_BACK
 * on the host activity and finishes it, while the app bar's back arrow goes to
 * onFragmentBackPressed.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.trade.model.ResultFailModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class ResultFailFragment extends BaseFragment {

    @BindView(R.id.fail_tv_title)
    public TextView tvTitle;
    @BindView(R.id.fail_tv_msg)
    public TextView tvMsg;
    @BindView(R.id.fail_tv_bottom)
    public TextView tvBottom;

    public static final String ARG_FAIL_MODEL = "fail_model";

    /**
     * There is no null check here, so a null model is stored as is, and onActivityCreated then
     * leaves the views as the layout drew them.
     */
    public static ResultFailFragment createFragment(ResultFailModel failModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_FAIL_MODEL, failModel);
        ResultFailFragment resultSuccessFragment = new ResultFailFragment();
        resultSuccessFragment.setArguments(args);
        return resultSuccessFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_fail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow calls onFragmentBackPressed, the same method used for back-key handling,
        // so both routes act alike.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onNavigationBackClick);
        appBar.setShowRight(false);
    }

    private void onNavigationBackClick(View v) {
        onFragmentBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments or a missing model leave every view, including the app bar title, at
        // its layout default.
        if (null != getArguments()) {
            ResultFailModel failModel = getArguments().getParcelable(ARG_FAIL_MODEL);
            if (failModel != null) {
                appBar.setTitle(failModel.getPageTitle());
                tvTitle.setText(failModel.getErrorTitle());
                tvMsg.setText(failModel.getErrorMsg());
                // A null or empty back text keeps the bottom view's label from the layout.
                if(!TextUtils.isEmpty(failModel.getBackText())) {
                    tvBottom.setText(failModel.getBackText());
                }
            }

        }
    }

    @OnClick(R.id.fail_tv_bottom)
    public void clickBottom() {
        //设置返回结果并关闭当前页面
        if (getActivity() != null) {
            getActivity().setResult(IntentResultCode.RESULT_FAIL_BACK);
            getActivity().finish();
        }
    }

}
