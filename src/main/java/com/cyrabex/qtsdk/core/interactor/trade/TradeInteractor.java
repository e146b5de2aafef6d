/*
 * Builds each trade request as a map of fields and sends it through DataRepository only when
 * subscribed, because fromCallable defers the blocking call. The answer then becomes a Transaction
 * or one of its subclasses. The payment calls share order(). Close, reversal and refund share
 * simple(). Detail, list and poll all read through repository.query. An SdkException thrown by the
 * repository's answer check reaches the observer's onError. tradePoll loops and sleeps inside its
 * callable, so it blocks whatever scheduler thread it is subscribed on until it returns or throws.
 */
package com.cyrabex.qtsdk.core.interactor.trade;

import com.cyrabex.qtsdk.common.exception.ApiTimeoutException;
import com.cyrabex.qtsdk.data.model.OrderTransaction;
import com.cyrabex.qtsdk.data.net.retrofit.entity.trade.TradeEntity;
import com.cyrabex.qtsdk.data.repository.DataRepository;
import com.cyrabex.qtsdk.data.repository.QrcodeBuilder;
import com.cyrabex.qtsdk.data.repository.TradeRemoteSource;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The trades of the SDK: each call sends one request and answers with the transaction it made or
 * found; a poll asks again every interval until the trade is no longer waiting or the timeout (in
 * seconds) passes.
 */
public class TradeInteractor {

    /**
     * Fixed pay_type that createOrder sends, in place of the caller-chosen busicd the other
     * payment calls take.
     */
    private static final String OCTOPUS_BUSICD = "805814";

    private final TradeRemoteSource remoteSource;
    private final DataRepository repository;

    public TradeInteractor(TradeRemoteSource remoteSource, DataRepository repository) {
        this.remoteSource = remoteSource;
        this.repository = repository;
    }

    /**
     * Fields shared by every payment call. txdtm is the device's current time in its default zone.
     * It is formatted with Locale.US so the digits stay ASCII whatever the device language. A new
     * SimpleDateFormat is made on each call, so none is shared between threads.
     */
    private static Map<String, String> order(long amount, String busicd, String outTradeNo) {
        Map<String, String> p = new HashMap<>();
        p.put("txamt", String.valueOf(amount));
        p.put("pay_type", busicd);
        p.put("out_trade_no", outTradeNo);
        p.put("txdtm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return p;
    }

    /**
     * payment lets the waiting answer codes through, so an unpaid order still yields a builder.
     * Status is always set to WAITING_FOR_PAY here, whatever respcd came back. Amount and
     * outTradeNo come from the call, not from the answer.
     */
    public Observable<QrcodeBuilder> qrcodeTrade(long amount, String busicd, String outTradeNo) {
        return Observable.fromCallable(() -> {
            TradeEntity entity = repository.payment(order(amount, busicd, outTradeNo));
            QrcodeBuilder builder = new QrcodeBuilder(entity.getSyssn(), entity.getQrcode());
            builder.setAmount(amount);
            builder.setOutTradeNo(outTradeNo);
            builder.setStatus(Transaction.TransactionStatus.WAITING_FOR_PAY);
            return builder;
        });
    }

    /**
     * Unlike qrcodeTrade, status comes from the answer's respcd via toTransaction. For example,
     * "0000" gives NORMAL or CANCEL, a waiting code gives WAITING_FOR_PAY, and any other code
     * gives FAILED.
     */
    public Observable<Transaction> scanTrade(long amount, String busicd, String outTradeNo, String authCode) {
        return Observable.fromCallable(() -> {
            Map<String, String> p = order(amount, busicd, outTradeNo);
            p.put("auth_code", authCode);
            TradeEntity entity = repository.payment(p);
            return DataRepository.toTransaction(entity, entity.getRespcd());
        });
    }

    public Observable<OrderTransaction> createOrder(long amount, String outTradeNo) {
        return Observable.fromCallable(() -> {
            TradeEntity entity = repository.payment(order(amount, OCTOPUS_BUSICD, outTradeNo));
            // The answer's token and ticket become orderData and orderParams. No status is set on
            // this transaction.
            OrderTransaction t = new OrderTransaction(entity.getSyssn(), entity.getToken(), entity.getTicket());
            t.setAmount(amount);
            t.setOutTradeNo(outTradeNo);
            return t;
        });
    }

    /**
     * The route picks the endpoint, and any route other than "refund" or "close" goes to reversal.
     * outTradeNo is sent only when it is not null.
     */
    private Observable<Transaction> simple(String route, String transNo, long amount, String outTradeNo) {
        return Observable.fromCallable(() -> {
            Map<String, String> p = new HashMap<>();
            p.put("syssn", transNo);
            p.put("txamt", String.valueOf(amount));
            if (outTradeNo != null) {
                p.put("out_trade_no", outTradeNo);
            }
            TradeEntity entity;
            if ("refund".equals(route)) {
                entity = repository.refund(p);
            } else if ("close".equals(route)) {
                entity = repository.close(p);
            } else {
                entity = repository.reversal(p);
            }
            // None of these routes allow the waiting codes, so such an answer has already thrown
            // SdkException in check. Only refund results are marked with type REFUND.
            Transaction t = DataRepository.toTransaction(entity, entity.getRespcd());
            if ("refund".equals(route)) {
                t.setType(Transaction.TransactionType.REFUND);
            }
            return t;
        });
    }

    public Observable<Transaction> tradeClose(String transNo, long amount) {
        return simple("close", transNo, amount, null);
    }

    public Observable<Transaction> tradeReversal(String transNo, long amount) {
        return simple("reversal", transNo, amount, null);
    }

    public Observable<Transaction> tradeRefund(String transNo, long amount, String outTradeNo) {
        return simple("refund", transNo, amount, outTradeNo);
    }

    /**
     * Either key may be null. With both null, the query carries no filter. When several rows come
     * back, only the first is returned. An empty result becomes SdkException "1145" on onError.
     */
    public Observable<Transaction> tradeDetail(String outTradeNo, String transNo) {
        return Observable.fromCallable(() -> {
            Map<String, String> p = new HashMap<>();
            if (outTradeNo != null) {
                p.put("out_trade_no", outTradeNo);
            }
            if (transNo != null) {
                p.put("syssn", transNo);
            }
            List<Transaction> list = repository.query(p);
            if (list.isEmpty()) {
                throw new com.cyrabex.qtsdk.core.exception.SdkException("1145", "No such trade.");
            }
            return list.get(0);
        });
    }

    public Observable<List<Transaction>> tradeList(String startDate, String endDate) {
        // Sends no channel or status filter. pageSize 0 leaves out the paging fields.
        return tradeList((String) null, startDate, endDate, null, 0, 0);
    }

    public Observable<List<Transaction>> tradeList(String payChannel, String startDate, String endDate,
                                                   String transStatus, int pageSize, int pageNumber) {
        return Observable.fromCallable(() -> {
            Map<String, String> p = new HashMap<>();
            put(p, "pay_type", payChannel);
            put(p, "start_time", startDate);
            put(p, "end_time", endDate);
            put(p, "respcd", transStatus);
            // A pageSize of 0 or less leaves out both paging fields, so pageNumber is then
            // ignored.
            if (pageSize > 0) {
                p.put("page_size", String.valueOf(pageSize));
                p.put("page", String.valueOf(pageNumber));
            }
            return repository.query(p);
        });
    }

    public Observable<List<Transaction>> tradeList(List<PayChannel> channels, String startDate, String endDate,
                                                   String transStatus, int pageSize, int pageNumber) {
        // Joins each channel's scan and QR busicd with commas and skips nulls. For example,
        // channels {scan "A", qrcode "B"} and {scan "C"} give "A,B,C". Duplicates are kept.
        StringBuilder busicds = new StringBuilder();
        if (channels != null) {
            for (PayChannel channel : channels) {
                for (String busicd : new String[]{channel.getBusicdScan(), channel.getBusicdQrcode()}) {
                    if (busicd != null) {
                        busicds.append(busicds.length() > 0 ? "," : "").append(busicd);
                    }
                }
            }
        }
        // A null or empty channel list, or channels with no codes, sends no pay_type filter at
        // all.
        return tradeList(busicds.length() == 0 ? null : busicds.toString(), startDate, endDate,
                transStatus, pageSize, pageNumber);
    }

    /**
     * Skipping null values leaves an absent filter out of the request instead of sending the text
     * "null".
     */
    private static void put(Map<String, String> p, String key, String value) {
        if (value != null) {
            p.put(key, value);
        }
    }

    public Observable<Transaction> tradePoll(String transNo, int timeout, int intervalSeconds) {
        // start is taken when tradePoll is called, not on subscribe. Any delay before subscribing
        // therefore uses up part of the timeout.
        long start = System.currentTimeMillis();
        return Observable.fromCallable(() -> {
            while (true) {
                Map<String, String> p = new HashMap<>();
                p.put("syssn", transNo);
                List<Transaction> list = repository.query(p);
                // The poll finishes only on a first row that is neither waiting nor UNKNOWN. An
                // empty result counts as not ready yet.
                if (!list.isEmpty() && !list.get(0).waitingForTrade()
                        && list.get(0).getStatus() != Transaction.TransactionStatus.UNKNOWN) {
                    return list.get(0);
                }
                // The check runs after each query, so at least one query is always made. For
                // example, timeout 10 and interval 3 query at about 0, 3, 6, 9 and 12 seconds plus
                // request time. The 12-second query is the first with more than 10 seconds
                // elapsed, so it throws.
                if (System.currentTimeMillis() - start > TimeUnit.SECONDS.toMillis(timeout)) {
                    throw new ApiTimeoutException("The trade " + transNo + " is still unpaid.");
                }
                // intervalSeconds 0 queries again right away, with no pause.
                Thread.sleep(TimeUnit.SECONDS.toMillis(intervalSeconds));
            }
        });
    }
}
