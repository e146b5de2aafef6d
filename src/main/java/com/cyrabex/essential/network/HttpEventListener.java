package com.cyrabex.essential.network;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Reports each connection of the shared client to {@link OkHttpConnectHandler}: a made connection
 * as a connect, a connect that timed out as a connect timeout, by host.
 */
public class HttpEventListener extends EventListener {

    public static final Factory FACTORY = call -> new HttpEventListener();

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        OkHttpConnectHandler.getInstance().notifyConnect(call.request().url().host());
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                              IOException ioe) {
        if (ioe instanceof SocketTimeoutException) {
            OkHttpConnectHandler.getInstance().notifyConnectTimeout(call.request().url().host());
        }
    }
}
