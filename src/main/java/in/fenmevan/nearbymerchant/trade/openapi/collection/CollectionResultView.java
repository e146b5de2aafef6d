package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

/**
 * The display contract for the result screen. CollectionResultFragment implements it by setting
 * views directly.
 */
public interface CollectionResultView extends BaseLogicView {
    /**
     * Receives the shop name, which replaces the app bar title.
     */
    void setTitle(String shopName);

    /**
     * 设置交易金额
     *
     * @param amtStr 金额
     */
    void setTransAmt(String amtStr);

    /**
     * 设置交易结果图标
     *
     * @param drawable 交易成功/失败图标
     */
    void setTransResultIcon(Drawable drawable);


    /**
     * 设置交易结果提示
     *
     * @param resultTip 交易成功/失败提示
     */
    void setTransResultTip(String resultTip);

    /**
     * 设置交易失败原因
     *
     * @param failReason 失败原因
     */
    void setTransFailReason(String failReason);

    /**
     * 设置确认号
     *
     */
    void setConfirmCode(String confirmCode);

    /**
     * 设置条形码
     *
     * @param bitmap 条形码图片
     */
    void setBarCode(Bitmap bitmap);
}
