package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.graphics.Bitmap;
import android.net.Uri;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

/**
 * The contract for a collection screen with two modes, scan pay and QR code pay. Each mode has its
 * own visibility switch, guide, tip and amount setter. The hide methods remove the buttons that
 * switch between the modes. setQRCodeCountDownTime takes the remaining QR code time in seconds as
 * a boxed Integer.
 */
public interface CollectionView extends BaseUiLogicView {

    /**
     * 隐藏切换二维码收款按钮
     */
    void hideChangeToQrcodePayBtn();

    /**
     * 隐藏切换扫码收款按钮
     */
    void hideChangeToScanPayBtn();

    /**======================扫描======================**/

    /**
     * 扫码收款界面是否可见
     *
     * @param visible true 可见
     *                false 不可见
     */
    void setScanPayViewVisible(boolean visible);

    /**
     * 显示扫码支付引导，如二维码图片
     *
     * @param uri
     */
    void showScanPayGuide(Uri uri);

    /**
     * 设置扫描金额
     *
     * @param amtStr
     */
    void setScanAmt(String amtStr, String tip);

    /**
     * 设置扫描提示
     *
     * @param tip
     */
    void setScanTip(String tip);

    /**
     * 开启相机预览
     */
    void startPreview();

    /**
     * 关闭相机预览
     */
    void stopPreview();

    /**========================QrCode==========================*/

    /**
     * 二维码界面是否可见
     *
     * @param visible true 可见
     *                false 不可见
     */
    void setQrcodePayViewVisible(boolean visible);

    /**
     * 显示二维码支付引导
     *
     * @param uri
     */
    void showQrcodePayGuide(Uri uri);

    /**
     * 设置加载二维码是否可见
     *
     * @param visible
     */
    void setQrcodeLoadingVisible(boolean visible);

    /**
     * 设置加载二维码错误信息是否可见
     *
     * @param visible
     */
    void setQrcodeLoadErrorVisible(boolean visible);

    /**
     * 设置二维码提示
     *
     * @param tip
     */
    void setQrcodeTip(String tip);

    /**
     * 显示二维码
     *
     * @param qrcode
     */
    void showQrcode(Bitmap qrcode);

    /**
     * 设置二维码是否可见
     *
     * @param visible
     */
    void setQrcodeVisible(boolean visible);

    /**
     * @param second 二维码剩余时间
     */
    void setQRCodeCountDownTime(Integer second);

    /**
     * 二维码金额最终显示
     *
     * @param amtStr
     * @param unit
     */
    void setQrcodeAmt(String amtStr, String unit);

    /**
     * 设置收款界面标题
     *
     * @param shopName 店铺名称
     */
    void setTitle(String shopName);
}
