/*
 * Owns the process's single WebSocket client as a lazily created singleton. createWebSocketClient
 * turns UrlConfig.PUSH_BASE_URL into a request URI through RequestUrlUtil and passes it to create.
 * create mutes and closes any previous client, builds a new CdWebClientImpl, adds a TLS socket for
 * wss URLs, applies the PushConstant timeouts and connects. sendData and the timeout setters act
 * on whichever client is current.
 */
package cyrabex.pushlibrary;

import java.net.Socket;
import java.net.URI;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;

public class WebSocketClientImpl {

    private String request_url;
    /**
     * Null until the first create; each later create closes it and assigns a new client.
     */
    public CdWebClientImpl client;
    private static WebSocketClientImpl mWebSocketManager = null;
    private int Connect_TimeOut = 20000;
    private int R_W_TimeOut = 90000;
    public static final int MSG_WHAT_OPEN = 101;
    public static final int MSG_WHAT_MESSAGE = 102;
    public static final int MSG_WHAT_CLOSE = 103;
    public static final int MSG_WHAT_ERROR = 104;

    private WebSocketClientImpl() {
    }

    public static WebSocketClientImpl getInstance() {
        if (null == mWebSocketManager) {
            mWebSocketManager = new WebSocketClientImpl();
        }
        return mWebSocketManager;
    }

    /**
     * Exceptions from building the URI or the client are logged and swallowed here, so they never
     * reach the caller.
     */
    public void createWebSocketClient(WSCallBackImpl callBackimp) throws Exception {
        URI uri;
        try {
            LogUtils.showLogInfo("PSDK_LOG", "createWebSocketClient:url=====" + UrlConfig.PUSH_BASE_URL);
            uri = buildURI(UrlConfig.PUSH_BASE_URL);
            create(callBackimp, uri, UrlConfig.PUSH_BASE_URL);
        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "createWebSocketClient Exception:" + e.getMessage());
        }
    }




    /**
     * If RequestUrlUtil throws, -1022 is reported and the unmodified PUSH_BASE_URL is used. An
     * invalid base URL then makes URI.create throw IllegalArgumentException out of this method.
     */
    private URI buildURI(String url) {
        URI uri = null;
        try {
            String sendGetMethodURL = RequestUrlUtil.getSendGetMethodURL(url);
            LogUtils.showLogInfo("PSDK_LOG", "sendGetMethodURL:" + sendGetMethodURL);
            uri = URI.create(sendGetMethodURL);
        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "buildURI:Exception:" + e.getMessage());
            e.printStackTrace();
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,BuildSendDataUtils.getCommonInfo("-1022", "buildURI 异常 ，异常信息：" + e.getMessage()));
            uri = URI.create(UrlConfig.PUSH_BASE_URL);
        }
        return uri;
    }


    private String getAddressUrl(String url) throws Exception {

        String param = "";
        String token_str = getTokenUtil.getTokenDetail(WSManager.mContext);
        param = BuildParamsUtil.getAddressUrlPrams(DataManager.getInstance().getapptype(WSManager.mContext), DataManager.getInstance().getdeviceid(WSManager.mContext), "1", "04", DataManager.getInstance().getUserid(WSManager.mContext), "android", WSManager.plarform_ver, WSManager.sdk, "v3.0.1", Util.getVersion(WSManager.mContext), NetTypeUtil.getNetType(WSManager.mContext), Util.getAppMobileModel(), WSManager.reconne_state, Util.getPackageName(WSManager.mContext),token_str);

        return BuildParamsUtil.getSendGetMethodURL(url, param);
    }


    public void create(WSCallBackImpl callBackimp, URI uri, String url) {

        LogUtils.showLogInfo("PSDK_LOG", "ps  2login add:" + uri.toString());
        if (client != null) {
            // The replaced client's callbacks are muted: its close is no drop to reconnect.
            client.setMflag(true);
            client.close();
            client = null;

        }

        client = new CdWebClientImpl(uri, callBackimp);
        if (url.startsWith("wss")) {
            setSSL();
        }
        PushControlerIml.getInstance().setReconnectFlag(true);
        client.setConnectTimeout(PushConstant.Connect_TimeOut);
        client.setR_WTimeout(PushConstant.R_W_TimeOut);
        // Java-WebSocket's connect() returns at once and runs the handshake on its own thread, so
        // the outcome arrives later through the callback.
        client.connect();
    }

    public WebSocketClient getWebSocketClient() {
        return client;
    }

    /**
     * With no client, send throws NullPointerException; while the connection is not open, the
     * library throws its not-connected exception. Both are reported as -1023 and, when a client
     * exists, passed to its onError.
     */
    public void sendData(String data) {
        LogUtils.showLogInfo("PSDK_LOG", "sendData----->" + data);
        try {
            client.send(data);
        } catch (Exception e) {
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,BuildSendDataUtils.getCommonInfo("-1023", "sendData 异常 ，异常信息：" + e.getMessage()));
            if (getInstance().getWebSocketClient() != null) {
                getInstance().getWebSocketClient().onError(e);
            }
            LogUtils.showLogInfo("PSDK_LOG", e.toString());
        }
    }


    /**
     * Stores the value and, when a client exists, applies it to that client at once.
     */
    public void setConnectTimeOut(int Conn_ms) {
        Connect_TimeOut = Conn_ms;
        if (client != null) {
            client.setConnectTimeout(Conn_ms);
        }
    }

    public void setR_WTimeout(int Conn_ms) {
        R_W_TimeOut = Conn_ms;
        if (client != null) {
            client.setR_WTimeout(Conn_ms);
        }
    }


    /**
     * Runs after the client is built and before connect(), so the client connects through this
     * unconnected TLS socket with its read timeout. If it fails, -1021 is reported and no socket
     * is set.
     */
    private void setSSL() {
        try {
            LogUtils.showLogInfo("PSDK_LOG", "setSSL:");
            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLS");
            // platform default trust managers validate the server chain
            sslContext.init(null, null, null);

            SSLSocketFactory factory = sslContext.getSocketFactory();
            Socket socket = factory.createSocket();
            socket.setSoTimeout(PushConstant.R_W_TimeOut);
            client.setSocket(socket);
        } catch (Exception e) {
            e.printStackTrace();
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,BuildSendDataUtils.getCommonInfo("-1021", "setSSL 异常 ，异常信息：" + e.getMessage()));
        }
    }

}
