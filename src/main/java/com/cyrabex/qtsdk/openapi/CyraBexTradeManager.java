package com.cyrabex.qtsdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.ui.busi.trade.OctopusCardCollectionActivity;
import com.cyrabex.qtsdk.ui.busi.trade.QFCashActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 交易操作的类
 *
 */
public final class CyraBexTradeManager {

    /**
     * The context from the first getInstance call builds the API. Later calls return that same
     * instance and ignore their context.
     */
    private static volatile CyraBexTradeManager mInstance;
    /**
     * This field is static yet assigned in the instance constructor, which runs only once.
     */
    private static QFApi mQFApi;

    private CyraBexTradeManager(Context context) {
        mQFApi = QFApiFactory.createApi(context);
    }

    public static CyraBexTradeManager getInstance(Context context) {
        if (null == mInstance) {
            synchronized (CyraBexTradeManager.class) {
                if (null == mInstance) {
                    mInstance = new CyraBexTradeManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Octopus card collection.
     *
     * @param activity    caller.
     * @param amount      收款金额
     * @param dataExt 订单描述
     */
    public Intent OctopusCardCollectionIntent(Activity activity, long amount, @NonNull String dataExt) {
        // This class passes 1 for collection. The enquiry below passes 2, with amount 0 and no
        // dataExt.
        return OctopusCardCollectionActivity.getCallingIntent(activity, 1, amount, dataExt);
    }

    /**
     * Octopus card enquiry.
     *
     * @param activity caller.
     */
    public Intent OctopusCardEnquiryIntent(Activity activity) {
        return OctopusCardCollectionActivity.getCallingIntent(activity, 2, 0L, null);
    }

    /**
     * 系统默认收银台调用
     *
     * @param activity    caller.
     * @param amount      收款金额
     * @param dataExt 订单描述
     */
    public Intent collectionIntent(Activity activity, long amount, String dataExt) {
        // This chains down with a null payChannel, then a null scanCodePosture. QFCashActivity
        // takes payChannel before dataExt, the reverse of this signature.
        return collectionIntent(activity, amount, dataExt, null);
    }

    /**
     * 收银台调用
     *
     * @param activity    caller.
     * @param amount      收款金额
     * @param dataExt 订单描述
     * @param payChannel  支付宝、微信...
     */
    public Intent collectionIntent(Activity activity, long amount, @NonNull String dataExt,
                                   PayChannel payChannel) {
        return collectionIntent(activity, amount, dataExt, payChannel, null);
    }

    /**
     * 收银台调用
     *
     * @param activity    caller.
     * @param amount      收款金额
     * @param dataExt 订单描述
     * @param payChannel  支付宝、微信...
     * @param scanCodePosture 码的展示方式
     */
    public Intent collectionIntent(Activity activity, long amount, @NonNull String dataExt,
                                   PayChannel payChannel, ScanCodePosture scanCodePosture) {
        return QFCashActivity.getCallingIntent(activity, amount, payChannel, dataExt, scanCodePosture);
    }

    /**
     * Every caller gets the same static API object.
     */
    public QFApi getQFApi() {
        return mQFApi;
    }

    /**
     * 初始化用户信息
     * 获取用户信息
     *
     * @param token 授权码
     * @return 用户信息
     */
    public Observable<User> init(String token) {
        return mQFApi.init(token);
    }

    /**
     * 交易退款接口
     *
     * @param dataExt 退款凭证
     * @param transNo     交易流水号
     * @param amount      交易金额
     * @return Transaction 退款结果信息
     */
    public Observable<Transaction> refund(String dataExt, String transNo, long amount) {
        // The argument order changes here: dataExt comes first in this method but last in
        // tradeRefund.
        return getQFApi().tradeRefund(transNo, amount, dataExt);
    }

    /**
     * 查询交易详情
     *
     * @param dataExt 商户自定义数据
     * @param transNo     交易流水号
     * @return Transaction
     */
    public Observable<Transaction> trade(String dataExt, String transNo) {
        // Both arguments may be null, as QFApi.tradeDetail is annotated.
        return getQFApi().tradeDetail(dataExt, transNo);
    }

    /**
     * 交易查询
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 交易列表
     */
    public Observable<List<Transaction>> tradeList(@Nullable String startDate, @Nullable String endDate) {
        return getQFApi().tradeList(startDate, endDate);
    }

    /**
     * 交易查询
     *
     * @param payChannel 支付渠道
     * @param startDate  开始日期
     * @param endDate    结束日期
     * @param transStatus 交易状态
     * @param pageSize   分页大小
     * @param pageNumber 当前页码
     * @return 交易列表
     */
    public Observable<List<Transaction>> tradeList(@Nullable List<PayChannel> payChannel, @Nullable String startDate, @Nullable String endDate, @Nullable String transStatus, int pageSize, int pageNumber) {
        return getQFApi().tradeList(payChannel, startDate, endDate, transStatus, pageSize, pageNumber);
    }
}
