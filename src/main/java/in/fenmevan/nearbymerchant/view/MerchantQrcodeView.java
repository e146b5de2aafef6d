/*
 * Standalone QR code screen contract for the error page, progress, and fragments built from a list
 * of String-UserQrcodeEntity pairs.
 */
package in.fenmevan.nearbymerchant.view;

import android.util.Pair;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;

import java.util.List;

public interface MerchantQrcodeView {

    void setErrorPageVisible(boolean showError);

    void showProgress();

    void hideProgress();

    void initFragmentView(List<Pair<String, UserQrcodeEntity>> entities);
}
