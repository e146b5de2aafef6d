/*
 * Fetches the merchant for a token through UserService. On success it gives the token and session
 * key to SignInterceptor and stores the merchant in DataRepository, so later signed trade calls
 * and getCacheUser rely on an earlier successful loadUser. toUser copies the merchant fields and
 * turns each trade page config into a PayChannel with its scan and QR codes and guide texts.
 */
package com.cyrabex.qtsdk.data.repository;

import android.content.Context;

import com.cyrabex.qtsdk.core.exception.SdkException;
import com.cyrabex.qtsdk.data.net.api.service.UserService;
import com.cyrabex.qtsdk.data.net.retrofit.entity.user.UserEntity;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.net.http.SignInterceptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the merchant of a token (currency, ratio and the pay channels of its trade page), keeps
 * the session key for signing and caches the merchant in the repository.
 */
public class TradeRemoteSource {

    private final Context context;
    private final UserService userService;
    private final DataRepository dataRepository;

    public TradeRemoteSource(Context context, UserService userService, DataRepository dataRepository) {
        this.context = context;
        this.userService = userService;
        this.dataRepository = dataRepository;
        // Registers this source as the repository's remote source. Building a second source
        // replaces the first.
        dataRepository.setRemoteSource(this);
    }

    public User loadUser(String token) {
        UserService.UserInfo info = userService.userInfo(token);
        // On failure nothing is cached, and the signer keeps any earlier token and key. The
        // message is resperr alone, with no respmsg fallback as in DataRepository.check.
        if (!info.isSuccess()) {
            throw new SdkException(info.getRespcd(), info.getResperr());
        }
        // The token and key are set before the merchant is mapped. If toUser then throws, they
        // stay set while the cache keeps its old value.
        SignInterceptor.setToken(token);
        // A null key leaves any earlier key in place.
        if (info.aes_key != null) {
            SignInterceptor.setAesKey(info.aes_key);
        }
        User user = toUser(info.data);
        dataRepository.setCachedUser(user);
        return user;
    }

    /**
     * entity must not be null. A missing config list gives an empty channel list, never null.
     */
    static User toUser(UserEntity entity) {
        User user = new User();
        user.setCurrencyCode(entity.getTxcurrcd());
        user.setCurrencySign(entity.getCurrency_sign());
        user.setRatio(entity.getRate());
        user.setShopName(entity.getShop_name());
        List<PayChannel> channels = new ArrayList<>();
        if (entity.getTrade_page_config() != null) {
            for (UserEntity.TradeConfig config : entity.getTrade_page_config()) {
                PayChannel channel = new PayChannel();
                channel.setName(config.getPtype());
                channel.setDesc(config.getPname());
                // A missing or malformed icon URL becomes null instead of failing the whole load.
                PayChannel.UIConfig ui = new PayChannel.UIConfig(toUrl(config.getIcon()));
                // Scan and QR parts are optional. A missing part leaves its busicd null, which
                // tradeList then skips.
                if (config.getScan() != null) {
                    channel.setBusicdScan(config.getScan().getBusicd());
                    ui.setScanGuide(config.getScan().getGuide_text());
                }
                if (config.getQrcode() != null) {
                    channel.setBusicdQrcode(config.getQrcode().getBusicd());
                    ui.setQrcodeGuide(config.getQrcode().getGuide_text());
                }
                channel.setUiConfig(ui);
                channels.add(channel);
            }
        }
        user.setPayChannelList(channels);
        return user;
    }

    /**
     * Returns null both for null and for malformed text, so the caller does not need to catch
     * anything.
     */
    private static URL toUrl(String url) {
        try {
            return url == null ? null : new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
