/*
 * Shows the special-sale introduction page with a back arrow and a create button.
 * onActivityCreated embeds a WebLogicFragment inside fl_web_container when the fragment has
 * arguments. Without arguments, it closes the activity and shows a toast. newInstance always sets
 * an empty bundle, so that factory always leads to the web page. The create button opens
 * SpecialSaleCreateActivity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;

public class SpecialSaleGuideFragment extends BaseFragment {

    @Override
    public void onInitAppBar(AppBar appBar) {
        // Asks for the app bar, then sets its title and a back arrow that closes the activity.
        setHasAppBar(true);
        appBar.setTitle(getString(R.string.special_sale_guide_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::goBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_guide, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only whether arguments exist is checked; their contents are never read.
        if (getArguments() != null) {
            // The WebLogicFragment is created with an empty second argument, null and false, and
            // added as a child fragment. The web page therefore follows this fragment's lifecycle.
            WebLogicFragment webLogicFragment = WebLogicFragment.createFragment("http://wx.merchant.example/near-v2/wx-sale-introduction.html",
                    "", null, false);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_web_container, webLogicFragment).commit();
        } else {
            // The activity is asked to finish before the toast, which is still shown through this
            // fragment afterwards.
            getActivity().finish();
            showToast(getString(R.string.data_error_please_retry));
        }
    }

    @OnClick(R.id.btn_confirm_create)
    public void clickCreate() {
        // Opens the create screen on top; this guide's activity stays open.
        startActivity(SpecialSaleCreateActivity.getCallingIntent(getActivity()));
    }

    private void goBack(View view) {
        // Guards against a back tap that arrives after the fragment has left its activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static SpecialSaleGuideFragment newInstance() {
        SpecialSaleGuideFragment fragment = new SpecialSaleGuideFragment();
        // onActivityCreated shows the page only when arguments are set.
        fragment.setArguments(new Bundle());
        return fragment;
    }

}
