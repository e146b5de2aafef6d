/*
 * Scans a QR code for a special-sale redemption. Each decoded result goes to the injected
 * presenter, and when the presenter reports success the host activity finishes with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;

public class SpecialSaleRedeemScanFragment extends QrcodeScanFragment<SpecialSaleRedeemPresenter> {

    public static SpecialSaleRedeemScanFragment newInstance() {
        return new SpecialSaleRedeemScanFragment();
    }

    @Override
    public void onScanResult(String result) {
        presenter.redeemScanResult(result);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setScanView, because presenter is not set until then.
        getComponent(ManageComponent.class).inject(this);
        presenter.setScanView(this);
    }

    @Override
    public void redeemSuc() {
        super.redeemSuc();

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
