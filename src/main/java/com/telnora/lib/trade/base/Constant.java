/*
 * Defines code values for card operations, card types and wallet channels, plus fixed request
 * fields and device descriptors. The groups reuse numbers: 0x01 is a payment, an IC card and an
 * Alipay payment, so a value only has meaning within its own group.
 */
package com.telnora.lib.trade.base;

import android.os.Build;

public class Constant {

    /**
     * 银行卡操作
     */
    public final static int SWIPE_PAYMENT = 0x01; // 2.1：消费函数
    public final static int SWIPE_REFUND = 0x02; // 2.2：取消函数
    public final static int SWIPE_BALANCE = 0x03; // 2.3：查询函数
    public final static int SWIPE_GET_CARDNUM = 0x04; // 获取卡号
    public final static int CARD_TYPE_IC = 0x01; // IC卡
    public final static int CARD_TYPE_MC = 0x02; // 磁条卡
    public final static int CARD_TYPE_RF = 0x03; // 非接卡

    /**
     * Mutable and starts at 0, which matches none of the card-type codes.
     */
    public static int CARD_TYPE;

    /**
     * 支付宝操作
     */
    public final static int ALIPAY_PAY = 0x01;

    /**
     * 微信操作
     */
    public final static int WECHAT_PAY = 0x02;
    
    /**
     * 京东支付
     */
    public final static int JD_PAY = 0x03;

    public final static String TXCURRCD = "156"; // 支付币种
    public final static String TCOUNT = "0"; // 自定义域
    public final static String CARDPINFMT = "01";

    public final static String APP_NAME = "qfking";
    public final static String OS = "android";
    public final static String OSVER = Build.VERSION.RELEASE;
    public final static String PHONEMODLE = Build.MODEL;
}
