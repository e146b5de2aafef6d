/*
 * Sends each trade call through TradeService and passes the answer to check, which either returns
 * it or throws SdkException with its code and error text. query then maps each row through
 * toTransaction. Only payment lets the waiting codes through. The class also holds the merchant
 * cached by TradeRemoteSource.loadUser and a link back to that source, set from the source's
 * constructor.
 */
package com.cyrabex.qtsdk.data.repository;

import android.content.Context;

import com.cyrabex.qtsdk.core.exception.SdkException;
import com.cyrabex.qtsdk.data.net.api.service.TradeService;
import com.cyrabex.qtsdk.data.net.retrofit.entity.ResponseWrapper;
import com.cyrabex.qtsdk.data.net.retrofit.entity.trade.TradeEntity;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.domain.repository.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Calls the trade routes and turns their answers into transactions; keeps the merchant loaded by
 * the last init.
 */
public class DataRepository {

    /** Answer codes of an order the customer has not paid yet. */
    private static final String[] WAITING = {"1143", "1145"};

    private final Context context;
    private final TradeService tradeService;
    /**
     * Null until a loadUser succeeds, then replaced by each later successful load.
     */
    private User cachedUser;
    /**
     * Set only through the package-private setter, which TradeRemoteSource calls when it is built.
     */
    private TradeRemoteSource remoteSource;

    public DataRepository(Context context, TradeService tradeService) {
        this.context = context;
        this.tradeService = tradeService;
    }

    void setRemoteSource(TradeRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    public TradeRemoteSource getRemoteSource() {
        return remoteSource;
    }

    public User getCachedUser() {
        return cachedUser;
    }

    public void setCachedUser(User user) {
        cachedUser = user;
    }

    public TradeEntity payment(Map<String, String> params) {
        // true lets an unpaid order's answer through to the caller. refund, close and reversal
        // pass false and throw on it.
        return check(tradeService.payment(params), true);
    }

    public TradeEntity refund(Map<String, String> params) {
        return check(tradeService.refund(params), false);
    }

    public TradeEntity close(Map<String, String> params) {
        return check(tradeService.close(params), false);
    }

    public TradeEntity reversal(Map<String, String> params) {
        return check(tradeService.reversal(params), false);
    }

    public List<Transaction> query(Map<String, String> params) {
        // Each row's status uses that row's own respcd, not the list answer's code.
        TradeService.TradeList list = check(tradeService.query(params), false);
        List<Transaction> result = new ArrayList<>();
        if (list.data != null) {
            for (TradeEntity entity : list.data) {
                result.add(toTransaction(entity, entity.getRespcd()));
            }
        }
        return result;
    }

    private <T extends ResponseWrapper> T check(T answer, boolean waitingAllowed) {
        // && binds tighter than ||, so a success always passes and a waiting code passes only when
        // allowed. For example, payment answering "1143" returns the answer, while refund
        // answering "1143" throws SdkException("1143", ...).
        if (answer.isSuccess() || waitingAllowed && isWaiting(answer.getRespcd())) {
            return answer;
        }
        // resperr is preferred. When it is null or empty, respmsg is used, and that may itself be
        // null.
        String msg = answer.getResperr() == null || answer.getResperr().isEmpty() ? answer.getRespmsg() : answer.getResperr();
        throw new SdkException(answer.getRespcd(), msg);
    }

    /**
     * A null respcd returns false, since code.equals(null) is false.
     */
    static boolean isWaiting(String respcd) {
        for (String code : WAITING) {
            if (code.equals(respcd)) {
                return true;
            }
        }
        return false;
    }

    /** The transaction an answer describes; respcd tells paid, waiting or failed. */
    public static Transaction toTransaction(TradeEntity entity, String respcd) {
        Transaction t = new Transaction(entity.getSyssn());
        fill(t, entity, respcd);
        return t;
    }

    static void fill(Transaction t, TradeEntity entity, String respcd) {
        t.setOutTradeNo(entity.getOut_trade_no());
        // A missing or empty txamt leaves the amount unset. Non-numeric text throws
        // NumberFormatException.
        if (entity.getTxamt() != null && !entity.getTxamt().isEmpty()) {
            t.setAmount(Long.parseLong(entity.getTxamt()));
        }
        t.setCurrencyCode(entity.getTxcurrcd());
        t.setBusicd(entity.getPay_type());
        t.setOrderTime(entity.getTxdtm());
        t.setTime(entity.getSysdtm());
        t.setOriginId(entity.getOrig_syssn());
        t.setFailReason(entity.getErrmsg());
        // A null respcd is treated like success. Success gives CANCEL when cancel is nonzero and
        // NORMAL otherwise; a waiting code gives WAITING_FOR_PAY; any other code gives FAILED.
        if (respcd == null || "0000".equals(respcd)) {
            t.setStatus(entity.getCancel() != 0 ? Transaction.TransactionStatus.CANCEL : Transaction.TransactionStatus.NORMAL);
        } else if (isWaiting(respcd)) {
            t.setStatus(Transaction.TransactionStatus.WAITING_FOR_PAY);
        } else {
            t.setStatus(Transaction.TransactionStatus.FAILED);
        }
    }
}
