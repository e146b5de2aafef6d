package com.cyrabex.qtsdk.openapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.qtsdk.core.interactor.trade.TradeInteractor;
import com.cyrabex.qtsdk.data.repository.QrcodeBuilder;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.domain.repository.model.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every call except getTradeInteractor returns an Observable. The three tradeList overloads differ
 * only in the channel filter: none, one channel string, or a list of PayChannel. Dates, status and
 * filters may be null, and amounts are passed as long.
 */
public interface QFApi {

    /**
     * 获取缓存用户
     *
     * @return user
     */
    Observable<User> getCacheUser();

    /**
     * This must never return null. In QFApiV1 it is the same interactor that all the wrapper
     * methods delegate to, so callers may use either path.
     */
    @NonNull
    TradeInteractor getTradeInteractor();

    /**
     * 获取用户信息
     * 初始化应用相关信息
     *
     * @param token 授权码
     * @return 用户信息
     */
    Observable<User> init(String token);

    /**
     * 调起支付窗
     *
     * @param amount 交易金额
     * @param description 订单描述
     * @return QrcodeBuilder 调起支付窗窗口所需要的参数
     */
    Observable<QrcodeBuilder> qrcodeTrade(long amount, @NonNull String description, @NonNull String dataExt);

    /**
     * 扫码支付
     *
     * @param amount   支付金额
     * @param desc     订单描述
     * @param dataExt  商户自定义扩展
     * @param authCode 付款码
     * @return 交易结果
     */
    Observable<Transaction> scanTrade(long amount, @NonNull String desc, @NonNull String dataExt,
                                      @NonNull String authCode);

    /**
     * 关闭交易
     *
     * @param transNo 交易内部流水号
     * @param amount  交易金额
     * @return 交易结果
     */
    Observable<Transaction> tradeClose(@NonNull String transNo, long amount);

    /**
     * 查询单笔交易
     *
     * @param transNo 交易内部流水号
     * @return Trade 交易信息
     */
    Observable<Transaction> tradeDetail(@Nullable String dataExt, @Nullable String transNo);

    /**
     * 拉取所有交易
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return 所有渠道交易流水
     */
    Observable<List<Transaction>> tradeList(@Nullable String startDate, @Nullable String endDate);

    /**
     * 查询指定渠道交易
     *
     * @param payChannel  渠道类型
     * @param startDate   开始时间
     * @param endDate     结束时间
     * @param transStatus 交易状态
     * @param pageSize    每页大小
     * @param pageNumber  当前页
     * @return 指定渠道所有交易流水
     */
    Observable<List<Transaction>> tradeList(@Nullable String payChannel, @Nullable String startDate,
                                            @Nullable String endDate, @Nullable String transStatus,
                                            int pageSize, int pageNumber);

    /**
     * 查询带有限制条件交易
     *
     * @param channelList 渠道类型
     * @param startDate   开始时间
     * @param endDate     结束时间
     * @param transStatus 交易状态
     * @param pageSize    每页大小
     * @param pageNumber  当前页
     * @return 指定条件所有交易流水
     */
    Observable<List<Transaction>> tradeList(@Nullable List<PayChannel> channelList, @Nullable String startDate,
                                            @Nullable String endDate, @Nullable String transStatus, int pageSize, int pageNumber);

    /**
     * 交易轮询的接口
     *
     * @param transNo       交易流水号
     * @param timeout       超时时间
     * @param intervalMills 轮询间隔
     * @return Transaction 结果
     */
    Observable<Transaction> tradePoll(@NonNull String transNo, int timeout, int intervalMills);

    /**
     * 退款
     *
     * @param transNo 交易流水号
     * @param amount  交易金额
     * @param dataExt 退款自定义扩展
     * @return Transaction 结果
     */
    Observable<Transaction> tradeRefund(@NonNull String transNo, long amount, @NonNull String dataExt);

    /**
     * 冲正
     *
     * @param transNo 交易流水号
     * @param amount  交易金额
     * @return Transaction 结果
     */
    Observable<Transaction> tradeReversal(@NonNull String transNo, long amount);
}
