/*
 * Reuses QrcodeScanFragment's scanner to read a member's code and passes the scanned text to the
 * presenter's checkCustomer. onAttach injects the presenter from UserComponent and links it, and
 * onActivityCreated turns on the app bar and sets the scan hint. When the presenter calls
 * restartScan, the fragment answers with the base scanner's redeemFail.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrabex.essential.ui.NearActivity;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberScanPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.QrcodeScanFragment;
import in.fenmevan.nearbymerchant.view.member.MemberScanView;

public class MemberScanFragment extends QrcodeScanFragment<MemberScanPresenter> implements MemberScanView{


    public static MemberScanFragment newInstance() {

        return new MemberScanFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            UserComponent component = getComponent(UserComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasAppBar(true);
        setScanHint(R.string.member_scan_code_tip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Switches the app bar off again as the view goes, undoing the setHasAppBar(true) from
        // onActivityCreated.
        setHasAppBar(false);
    }

    @Override
    public void onInitAppBar(AppBar appbar) {
        // Builds a white bar with a black title and an orange back arrow that pops this fragment
        // instead of finishing the activity.
        appbar.setTitle(getString(R.string.member_scan_code_title));
        appbar.setTitleColor(getResources().getColor(R.color.palette_black));
        appbar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClicked);
        appbar.setBackgroundResourceX(R.color.palette_white);
    }

    @Override
    public void onScanResult(String value) {
        presenter.checkCustomer(value);
    }

    @Override
    public void restartScan() {
        redeemFail();
    }

    /**
     * The cast requires the host to be a NearActivity; popFragment returns to the previous
     * fragment in its stack.
     */
    private void onBackClicked(View v) {
        ((NearActivity) getActivity()).popFragment();
    }
}
