/*
 * Payment collection request: the amount is fixed at construction, the payment method, camera,
 * merchant trade number and card wait timeout are set through setters, and saveToBundle writes all
 * five after the common fields under function type COLLECTION.
 */
package com.cyrabex.fenmevan;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.fenmevan.Config.FuncType;
import com.cyrabex.fenmevan.Config.ParamKeyDefine;

/**
 * 收款功能请求数据类
 */
public final class CollectionReq extends BaseRequest {

    /**
     * Values for cameraId: 0 selects the back camera and 1 the front camera for scanning.
     */
    public static final int CAMERA_PARAM_BACK = 0;

    public static final int CAMERA_PARAM_FROT = 1;

    public final long amt;

    public String payMethod;

    public int cameraId;

    public String outTradeNo;

    public int waitCardTimeout;

    /**
     * @param amount 交易金额
     */
    public CollectionReq(long amount) {
        this.amt = amount;
    }

    @Override
    public void saveToBundle(Context cx, Bundle bundle) {
        super.saveToBundle(cx, bundle);

        // Every field is written even when unset, so an unset method or trade number goes as null
        // and an unset camera or timeout as 0, which is the back camera.
        bundle.putLong(ParamKeyDefine.Request.AMT, amt);
        bundle.putString(ParamKeyDefine.Request.PAY_METHOD, payMethod);
        bundle.putInt(ParamKeyDefine.Request.CAMERA_ID, cameraId);
        bundle.putString(ParamKeyDefine.Request.OUT_TRADE_NO, outTradeNo);
        bundle.putInt(ParamKeyDefine.Request.WAIT_CARD_TIMEOUT, waitCardTimeout);
    }

    @Override
    public int getFuncType() {
        return FuncType.COLLECTION;
    }

    /**
     * 0：调用后置摄像头扫码
     * 1：调用前置摄像头扫码
     *
     * @param camera_id 0或1
     */
    public void setCamera_id(int camera_id) {
        this.cameraId = camera_id;
    }

    /**
     * 商家订单号。
     */
    public void setOut_trade_no(String out_trade_no) {
        this.outTradeNo = out_trade_no;
    }

    /**
     * 支付方式
     */
    public void setPay_method(String pay_method) {
        this.payMethod = pay_method;
    }

    /**
     * 刷卡支付时等待刷卡状态的超时时间。
     */
    public void setWait_card_timeout(int wait_card_timeout) {
        this.waitCardTimeout = wait_card_timeout;
    }
}
