/*
 * Holds the result of creating a QR-code order: the code URL, the syssn returned with it and the
 * Bitmap rendered from it. CreateOrderModelMapper.transfer fills all three.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.graphics.Bitmap;

public class CreateOrderModel {

    private String qrcodeUrl;
    private String syssn;
    //二维码bitmap
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }
}
