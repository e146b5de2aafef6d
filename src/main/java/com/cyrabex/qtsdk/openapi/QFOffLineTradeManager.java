package com.cyrabex.qtsdk.openapi;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.qtsdk.core.util.StringUtils2;
import com.cyrabex.qtsdk.ui.busi.trade.OctopusTradeActivity;

/**
 * The class holds no state beyond its own instance. The singleton only groups the Octopus entry
 * points.
 */
public class QFOffLineTradeManager {

    private static volatile QFOffLineTradeManager mInstance;

    private QFOffLineTradeManager() {
    }

    /**
     * This uses double-checked locking. The volatile field keeps other threads from seeing a
     * half-built instance, and the second check stops two threads from both creating one.
     */
    public static QFOffLineTradeManager getInstance() {
        if (null == mInstance) {
            synchronized (QFOffLineTradeManager.class) {
                if (null == mInstance) {
                    mInstance = new QFOffLineTradeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * enquiry octopus card.
     *
     * @param activity caller.
     * @param deviceId the length of deviceId must not exceed 256.
     */
    public Intent octopusCardEnquiry(@NonNull Activity activity, @NonNull String deviceId) {
        if (StringUtils2.isEmpty(deviceId)) {
            throw new IllegalArgumentException("The 'deviceId' must not be empty.");
        }
        // Exactly 256 characters passes; 257 throws.
        if (deviceId.length() > 256) {
            throw new IllegalArgumentException("The length of 'deviceId' must less than 256.");
        }
        return OctopusTradeActivity.cardEnquiry(activity, deviceId);
    }

    /**
     * collection from octopus card.
     *
     * @param activity      caller.
     * @param token         the order token.
     * @param description   the order ticket, must not be empty.
     * @param receiptNumber order receiptNo.
     * @param deviceId      the length of deviceId must not exceed 256.
     * @param showReceipt   Whether open receipt.
     */
    public Intent octopusCardTrade(@NonNull Activity activity, @NonNull String token, @NonNull String description, @Nullable String receiptNumber,
                                   @NonNull String deviceId, boolean showReceipt) {
        return octopusCardTrade(activity, token, description, receiptNumber, deviceId, showReceipt, true);
    }

    /**
     * collection from octopus card.
     *
     * @param activity      caller.
     * @param token         the order token.
     * @param description   the order ticket, must not be empty.
     * @param receiptNumber order receiptNo.
     * @param deviceId      the length of deviceId must not exceed 256.
     * @param showReceipt   Whether open receipt.
     * @param allowAgain 是否支持重试
     */
    public Intent octopusCardTrade(@NonNull Activity activity, @NonNull String token, @NonNull String description, @Nullable String receiptNumber,
                                   @NonNull String deviceId, boolean showReceipt, boolean allowAgain) {
        // Checks run in this order and the first failure throws. An empty token is therefore
        // reported even when other arguments are also bad.
        if (StringUtils2.isEmpty(token)) {
            throw new IllegalArgumentException("The 'token' must not be empty.");
        }
        if (StringUtils2.isEmpty(description)) {
            throw new IllegalArgumentException("The 'ticket' must not be empty.");
        }
        if (StringUtils2.isEmpty(deviceId)) {
            throw new IllegalArgumentException("The 'deviceId' must not be empty.");
        }
        if (deviceId.length() > 256) {
            throw new IllegalArgumentException("The length of 'deviceId' must less than 256.");
        }
        // The receipt number is optional. An empty one skips the length check, and a non-empty one
        // has the same 256 limit as deviceId.
        if (!StringUtils2.isEmpty(receiptNumber) && (receiptNumber.length() > 256)) {
            throw new IllegalArgumentException("The length of 'receiptId' must less than 256.");
        }
        return OctopusTradeActivity.startCardTrade(activity, token, description, receiptNumber, deviceId, showReceipt, allowAgain);
    }
}
