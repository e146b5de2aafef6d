/*
 * Keeps the push SDK's shared state in static fields (context, user and device ids, platform
 * strings, KEY, APP_TYPE, token) and starts the WebSocket connection through WebSocketClientImpl.
 * There are two ways in. bind checks KEY, APP_TYPE and the binding strings, saves bind info and
 * connects. getPushTK asks getTokenUtil for a device token and, on success, calls closeSDK and
 * then pushlogin, which saves the token and connects after registering a token listener. KEY and
 * APP_TYPE, normally set by setkey, must be non-empty first, or both paths report an error and
 * stop.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;

public class WSManager {


    /**
     * Singleton instance, created on the first getInstance call and reused after that.
     */
    private static WSManager mWebSocketManager = null;
    public static String PUSH_SERVIE_TYPE = "Background" ;

    public static String APP_TYPE = "";
    public static String KEY = "";

    /**
     * Instance methods assign these statics through this, so all callers share one copy and the
     * last write wins.
     */
    public static Context mContext;
    public static String userid;
    public static String deviceid;
    public static String plarform;
    public static String plarform_ver;
    public static String sdk;
    public static int iconId;
    /**
     * bind and pushlogin reset this to "1" before connecting; doreconnect leaves it unchanged.
     */
    public static String reconne_state = "1";    //1 非重连
    public static String mToken ="";
    public static Class MAIN_CLASS;
    public static String PUSH_SERVICE_NOTIFY_CONTENT;
    public static String PUSH_SERVICE_NOTIFY_TITLE;

    /**
     * Holds the class given to setIntentService; stays null until a non-null class is given.
     */
    private Class service;

    private WSManager() {
    }


    public void setIntentService(Class service){
        if(service == null){
            LogUtils.showLogInfo(PushConstant.TAG,"setIntentService Class not be null");
            return;
        }
        this.service = service;
    }






    public static WSManager getInstance() {
		if (null == mWebSocketManager) {
			mWebSocketManager = new WSManager();
		}
		return mWebSocketManager;
	}


    public void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * Every argument is stored in the static fields before validation, so a rejected call still
     * replaces earlier values. An empty KEY or APP_TYPE reports -1017, and any empty binding
     * string reports -1018; in both cases no connection is made.
     */
    public void bind(Context mcontext, String userid, String mdeviceid, String mplar, String mplar_ver, String msdk) {
        this.mContext = mcontext;
        this.userid = userid;
        this.deviceid = mdeviceid;
        this.plarform = mplar;
        this.plarform_ver = mplar_ver;
        this.sdk = msdk;
        if (TextUtils.isEmpty(KEY) || TextUtils.isEmpty(APP_TYPE)) {
            String json = BuildSendDataUtils.getCommonInfo("-1017", "设置的KEY或者APPTYPE为空");
            LogUtils.showLogInfo("PSDK_LOG", json);
            MessageHandleManger.getInstance().handleOtherMessage(mContext,json);
            return;
        }

        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(mdeviceid)
                || TextUtils.isEmpty(mplar) || TextUtils.isEmpty(mplar_ver)
                || TextUtils.isEmpty(msdk)) {
            String json = BuildSendDataUtils.getCommonInfo("-1018", "绑定信息不正确");
            LogUtils.showLogInfo("PSDK_LOG", json);
            MessageHandleManger.getInstance().handleOtherMessage(mContext,json);
            return;
        }
        reconne_state = "1";
        doconnect();
    }

    public void config(Class clazz, int resId) {
        MAIN_CLASS = clazz;
        iconId = resId;

    }

    /**
     * Saves the user, app type and device id through DataManager first, then creates and connects
     * the client.
     */
    public void doconnect() {
        DataManager.getInstance().savaBindInfo(mContext, userid, APP_TYPE,deviceid);
        createAndconnect();
    }

    /**
     * Builds a new client with a fresh WSCallBackImpl. If creation throws, -1020 is reported and
     * the current client, if any, is closed.
     */
    private void createAndconnect() {
        try {
            WebSocketClientImpl.getInstance().createWebSocketClient(new WSCallBackImpl());
        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "createAndconnect:exception---->" + e.toString());
            MessageHandleManger.getInstance().handleOtherMessage(mContext,BuildSendDataUtils.getCommonInfo("-1020", "createWebSocket 异常 ，异常信息：" + e.getMessage()));
            if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
                WebSocketClientImpl.getInstance().getWebSocketClient().close();
            }
        }
    }


    private void buildConnect() {
        // The listener is registered before connecting, so a token from the init response is
        // passed on to handlePushToken.
        PushControlerIml.getInstance().setInitResponseToken(new IInitResponseTokenListener() {
            @Override
            public void ResponseTokenByInit(String token) {
              LogUtils.showLogInfo("PSDK_LOG", "ResponseTokenByInit   :" + token);
              MessageHandleManger.getInstance().handlePushToken(mContext, token);
            }
        });
        createAndconnect();
    }


    /**
     * 重连通道
     */
    public void doreconnect() {
        // Unlike doconnect, this saves no bind info and leaves reconne_state as it is.
        LogUtils.showLogInfo("PSDK_LOG", "doreconnect");
        createAndconnect();
    }


    /**
     * Also saves APP_TYPE with empty user and device ids, using the context stored last; mContext
     * is null until setContext, bind or pushlogin has run.
     */
    public void setkey(String key, String apptype) {
        this.KEY = key;
        this.APP_TYPE = apptype;
        DataManager.getInstance().savaBindInfo(mContext,"",APP_TYPE,"");
    }

    /**
     * On an empty token, the error is reported and message 1 is posted to the handler 5000 ms
     * later; if no handler is set, -1050 is reported instead. On success, pushlogin runs with sdk
     * "pushcore". Exceptions raised while starting the request are only logged.
     */
    public void getPushTK() {
        try {
            getTokenUtil.getPushTK(mContext, APP_TYPE, KEY, new IGetTokenResponse() {
                @Override
                public void onResponse(String token, String error) {
                    if (TextUtils.isEmpty(token)) {
                        MessageHandleManger.getInstance().handleOtherMessage(mContext,BuildSendDataUtils.getCommonInfo("-1010", "push login BuildTokenProperty 异常:toke is null" + error));
                        if(mhandler!=null){
                            mhandler.sendEmptyMessageDelayed(1,5000);
                        }else{
                            MessageHandleManger.getInstance().handleOtherMessage(mContext,BuildSendDataUtils.getCommonInfo("-1050", "push login getPushTK 异常:mhandler is null"));
                        }
                    } else {
                        closeSDK();
                        String plat =  Util.getplatform();
                        String platfrom_v = Util.getplatform_version();
                        getInstance().pushlogin(mContext,token,plat,platfrom_v,"pushcore");
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "getPushTK   Exception  :" + e.getMessage());
        }
    }


    /**
     * Saves the token as JSON with isChange true, so token "abc" becomes
     * {"token":"abc","isChange":true}, then reads it back through getTokenDetail. The save comes
     * before the checks, so a rejected call still overwrites the stored token. An empty KEY or
     * APP_TYPE reports -1019, while the second check only logs.
     */
    public void pushlogin(Context mcontext,String toke, String mplar, String mplat_v, String msdk){

        this.mContext = mcontext;
        this.plarform = mplar;
        this.plarform_ver = mplat_v;
        this.sdk = msdk;
        this.mToken = toke;
        String token_str = getTokenUtil.BuildTokenProperty(toke,true);
        DataManager.getInstance().saveSDKTokenInfo(mcontext,token_str);
        String token_detail = getTokenUtil.getTokenDetail(mcontext);
        if (TextUtils.isEmpty(KEY) || TextUtils.isEmpty(APP_TYPE)) {
            String json = BuildSendDataUtils.getCommonInfo("-1019", "设置的KEY或者APPTYPE为空");
            LogUtils.showLogInfo("PSDK_LOG", json);
            MessageHandleManger.getInstance().handleOtherMessage(mContext,json);
            return;
        }

        if (TextUtils.isEmpty(token_detail) || TextUtils.isEmpty(mplar) || TextUtils.isEmpty(mplat_v)
                || TextUtils.isEmpty(msdk)) {
            String json = BuildSendDataUtils.getCommonInfo("-1019", "绑定信息不正确");
            LogUtils.showLogInfo("PSDK_LOG", json);
            return;
        }
        reconne_state = "1";
        buildConnect();
    }





    /**
     * Closes the push connection only when PushControlerIml reports the unbind state; otherwise it
     * does nothing.
     */
    public void closeSDK(){
        if(PushControlerIml.getInstance().getUnbindState()){
            PushControlerIml.getInstance().closePusHConnect();
        }
    }


    /**
     * True only when a client exists, has a connection, and that connection is OPEN; CONNECTING
     * and the other states give false, as they do just after connect() returns.
     */
    public boolean getConnectState() {
        if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
            WebSocket conn = WebSocketClientImpl.getInstance().getWebSocketClient().getConnection();
            if (conn != null) {
                ReadyState state = conn.getReadyState();
                if (state == ReadyState.OPEN) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setdomain(String domain) {
            UrlConfig.seturl(domain);
    }

    private void startTimer(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.showLogInfo("PSDK_LOG", "startTimer:prcessid:" + android.os.Process.myPid());
                test();
            }
        },10000,15000);
    }



    public Class getPushMessageService(){
        return service;
    }


    /**
     * Used by getPushTK to schedule a retry after a failed token request.
     */
    private Handler mhandler;
    public void setHandler(Handler mhandler){
        this.mhandler = mhandler;
    }

    public void test() {
        throw new NullPointerException();
    }


}
