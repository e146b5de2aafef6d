package in.fenmevan.nearbymerchant.view;

import android.graphics.Bitmap;

public interface MerchantQrcodeScanView extends BaseUiLogicView {
    void onDrawQrcodeView(Bitmap bitmap);

    void setQrcodeImageViewHeight(int height);
}
