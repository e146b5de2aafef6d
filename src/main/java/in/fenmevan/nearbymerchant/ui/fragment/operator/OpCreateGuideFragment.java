/*
 * A guide screen with a back button and an add-operator entry. A tap on the entry asks the host
 * activity to open the add-operator screen through gotoAddOp, if the host implements
 * OpListView.OpListInteraction. Back pops the fragment when the host is a BaseActivity. It calls
 * no presenter and holds no state beyond its bound views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

public class OpCreateGuideFragment extends BaseFragment {

    @BindView(R.id.appbar)
    public AppBar appBar;
    @BindView(R.id.ll_add_operator)
    public LinearLayout llAddOperator;

    public static OpCreateGuideFragment getInstance() {
        return new OpCreateGuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operator_create_guide, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are bound in onCreateView, which runs earlier, so initView can use appBar here.
        initView();
    }

    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(getString(R.string.operator_add));
    }

    private void onBackClick(View view) {
        // Only a BaseActivity host can pop; with any other host, back does nothing.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).popFragment();
    }

    @OnClick(R.id.ll_add_operator)
    public void onClickAddOperatorBtn() {
        // instanceof is also false for a null activity, so a tap after detach does nothing.
        if (getActivity() instanceof OpListView.OpListInteraction) {
            ((OpListView.OpListInteraction) getActivity()).gotoAddOp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
