/*
 * Drives the push-order pipeline. init wires the application context, the print manager, the order
 * database, the scheduler, a shared OkHttp WebSocket connection and its WSClient, and then listens
 * for network changes. Network changes arrive as message 200 on ServiceHandler and lead to
 * connectWs or a disconnect, while the connection calls back connectedNotify and receiveMsg
 * through ImpsConnection. Incoming bodies are split by pkg_type to drive the rebind, bind and
 * heartbeat timers, and pushed orders are acknowledged, checked against the database, saved,
 * printed and announced. init must run before the other methods, since they use its fields without
 * null checks; shutdown clears context so init can run again.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.SoundCategory;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.common.Constant;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;
import in.fenmevan.nearbymerchant.push.entity.PrintOrderEntity;
import in.fenmevan.nearbymerchant.push.proxy.connection.IConnection;
import in.fenmevan.nearbymerchant.push.proxy.connection.OkHttpWebSocketConnection;
import in.fenmevan.nearbymerchant.push.proxy.print.AutoPrintManager;
import in.fenmevan.nearbymerchant.push.request.ImpsConnection;
import in.fenmevan.nearbymerchant.push.request.SocketRequest;
import in.fenmevan.nearbymerchant.push.request.TcpMessage;
import in.fenmevan.nearbymerchant.push.request.WSClient;
import in.fenmevan.nearbymerchant.push.scheduletask.ScheduleTaskService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ServiceProxy implements ImpsConnection {
  
  /**
   * Created lazily by getInstance, with a second null check inside the class lock.
   */
  public static ServiceProxy instance;
  public AutoPrintManager autoPrintManager;
  public IConnection connection;
  /**
   * Holds this proxy only weakly; the network listener's code 200 reaches checkNetworkState
   * through it.
   */
  public ServiceHandler serviceHandler = new ServiceHandler(this);
  public NetworkConnectivityListener networkListener;
  public WSClient wsClient;
  /**
   * Printer plan read from configuration by initPrinterConnection, and reported as print_plan for
   * each new order.
   */
  public int printPlan = 0;
  
  public Context context;
  public OrderDbManager orderDbManager;
  
  public static final class ServiceHandler extends BaseHandler<ServiceProxy> {
    
    public ServiceHandler(ServiceProxy serviceProxy) {
      super(serviceProxy);
    }
    
    @Override
    public void onHandleMessage(Message msg, ServiceProxy wrapper) {
      // Only what 200 is handled, which is the code registered with the network listener in
      // startNetworkListening.
      switch (msg.what) {
        case 200:
          handleNetworkState(wrapper);
          break;
      }
    }
  }
  
  public static void handleNetworkState(ServiceProxy proxy) {
    proxy.checkNetworkState();
  }
  
  public static ServiceProxy getInstance() {
    if (instance == null) {
      synchronized (ServiceProxy.class) {
        if (instance == null) {
          instance = new ServiceProxy();
        }
      }
    }
    return instance;
  }
  
  /**
   * 释放操作比较多，写在一个方法中，展示出来
   */
  public final void releaseResources() {
    // Cancels outstanding requests, stops scheduled tasks and detaches from network changes, but
    // leaves the connection itself open.
    wsClient.cancelAllRequest();
    ScheduleTaskService.getInstance().shutdown();
    unregisterNetworkListener();
  }
  
  /**
   * 解析出json数据中的msg信息
   *
   * @param jsonObject
   */
  public final String getMsg(JSONObject jsonObject) {
    // Yields an empty string when the key is absent or reading it throws, so callers test the
    // result with TextUtils.isEmpty.
    if (jsonObject.has("msg")) {
      try {
        return jsonObject.getString("msg");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    
    return "";
  }
  
  public void connectWs() {
    String userId = PrinterConfigUtils.getUserId(context);
    Timber.d("userId = " + userId);
    // Without a stored user id there is nothing to bind, so the connection is dropped with
    // isInvalid false.
    if (TextUtils.isEmpty(userId)) {
      connection.disConnect(false);
      return;
    }
    connectPushServer();
  }
  
  /**
   * Ws 被动 断开、嗝屁等收到错误消息的时候，断开连接
   *
   * @param connected 连接状态
   */
  @Override
  public void connectedNotify(boolean connected, boolean force) {
    Timber.d("connectedNotify:ConnectStatus:" + connected);
    // force is passed on as isInvalid, so a forced disconnect leaves the scheduler running.
    if (connected) {
      bindClient();
    } else {
      disConnectWs(force);
    }
  }
  
  /**
   * 解析出json数据中的msg_id信息
   *
   * @param jsonObject
   */
  public final String getMsgId(JSONObject jsonObject) {
    // Same empty-string fallback as getMsg, for the msg_id key.
    if (jsonObject.has("msg_id")) {
      try {
        return jsonObject.getString("msg_id");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    
    return "";
  }
  
  @Override
  public void sentMessage(String msg) {
    
  }
  
  /**
   * Pending requests are cancelled in both cases; only a non-invalid disconnect also shuts the
   * schedule service down.
   */
  public void disConnectWs(boolean isInvalid) {
    connection.disConnect(isInvalid);
    if (!isInvalid) {
      ScheduleTaskService.getInstance().shutdown();
    }
    wsClient.cancelAllRequest();
  }
  
  public final void startNetworkListening(Context context) {
    //注册网络状态变化监听
    networkListener = new NetworkConnectivityListener();
    networkListener.registerHandler(serviceHandler, 200);
    networkListener.startListening(context);
    // Registers this proxy for connection callbacks, so connection must already be assigned, which
    // init does first.
    connection.addImpsConnection(this);
  }
  
  public final void checkNetworkState() {
    if (networkListener == null) {
      Timber.d("networkStateChanged: return");
      return;
    }
    NetworkInfo networkInfo = networkListener.getNetworkInfo();
    if (networkInfo == null) {
      Timber.d("networkInfo = null");
      return;
    }
    NetworkInfo.State state = networkInfo.getState();
    // CONNECTED starts connecting when a user id and keys are present, DISCONNECTED and SUSPENDED
    // tear down with force false, and transitional states are ignored.
    switch (state) {
      case CONNECTED:
        Timber.d("CONNECTED");
        connectWs();
        break;
      case DISCONNECTED:
      case SUSPENDED:
        Timber.d("DISCONNECTED");
        connectedNotify(false, false);
        break;
      case DISCONNECTING:
      case UNKNOWN:
      case CONNECTING:
        break;
      default:
        break;
    }
  }
  
  /**
   * 处理主动推送过来的订单
   *
   * @param jsonObject
   * @throws JSONException
   */
  public final void handlePushOrder(JSONObject jsonObject) throws JSONException {
    
    String msgId = getMsgId(jsonObject);
    if (TextUtils.isEmpty(msgId)) {
      Timber.d("-------> 数据无效！");
      return;
    }
    
    String msg = getMsg(jsonObject);
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    try {
      Timber.i("receive msg id is %s", msgId);
      // The acknowledgement is sent before any parsing; if it fails, nothing is stored, printed or
      // spoken for this push.
      boolean isSuccess = wsClient.sendPushResponse(jsonObject);
      //向服务器返回数据包
      if (isSuccess) {
        Timber.i("send_order_confirm_suc_%s", msgId);
        OrderPushDbEntity entity;
        try {
          // When msg parses as PrintOrderEntity, body and order_data are stored apart; on
          // JsonSyntaxException the raw msg is kept with the shorter constructor.
          PrintOrderEntity printOrderEntity = new Gson().fromJson(msg, PrintOrderEntity.class);
          entity = new OrderPushDbEntity(msgId, printOrderEntity.body, printOrderEntity.order_data, false, System.currentTimeMillis(), false);
        } catch (JsonSyntaxException e) {
          entity = new OrderPushDbEntity(msgId, msg, false, System.currentTimeMillis());
        }
        
        // A match from checkOrderExisted is only logged; otherwise the order is counted, saved,
        // printed and announced, in that order.
        if (orderDbManager.checkOrderExisted(context, entity)) {
          Timber.e("This order has printed, just ignore. The msg id is %s", msgId);
        } else {
          Timber.i("This order does not printed yet!");
          Map<String, String> orderPushParams = new HashMap<>();
          // For example, printPlan 2 is sent as the string "2".
          orderPushParams.put("print_plan", printPlan + "");
          
          NearStatistic.onSdkEvent(context, "ws_push_receive_order", orderPushParams);
          orderDbManager.saveNewOrder2Db(context, entity);
          autoPrintManager.printOrder(Collections.singletonList(entity));
          LocalVoiceManager.getInstance(context).speakText(SoundCategory.NEW_MEAL_ORDER, msgId);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public ServiceHandler getServiceHandler() {
    return serviceHandler;
  }
  
  public WSClient getWsClient() {
    return wsClient;
  }
  
  /**
   * 处理相关的入口方法
   *
   * @param msg 解析的数据
   */
  public final void handlePushPackage(String msg) {
    JSONObject object;
    try {
      object = new JSONObject(msg);
      // Bodies without pkg_type are ignored, and a body that is not valid JSON ends in the
      // JSONException catch.
      if (!object.has("pkg_type")) {
        return;
      }
      //解析出包的类型
      String pkgType = object.getString("pkg_type");
      switch (pkgType) {
        //返回包，需要处理相关业务
        case "04":
          //reBind 返回包
          wsClient.startReBindClient();
          break;
        case "05":
          // A bind reply is acted on only when it carries respcd; its value is not inspected here.
          if (!object.has("respcd")) {
            return;
          }
          //bind 返回包
          //停止检查是否绑定的定时器
          wsClient.stopReBindClient();
          //开始心跳最大周期
          wsClient.startHeartBeat();
          break;
        case "06":
          handlePushOrder(object);
          break;
        case "07":
          break;
        default:
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 绑定设备，注册到服务器，如果返回状态码成功，那么说明已经连接上
   */
  public final void bindClient() {
    wsClient.startBindClient();
  }
  
  public void init(Context context) {
    // A non-null context marks the proxy as initialised, so repeat calls return at once until
    // shutdown clears it.
    if (this.context != null) {
      return;
    }
    Timber.i("-------init Service Proxy------");
    this.context = context.getApplicationContext();
    Constant.init(this.context);
    // Runs before connection is assigned; with rechange false it does not touch connection.
    initPrinterConnection(context, false);
    orderDbManager = OrderDbManager.getInstance();
    
    ScheduleTaskService.getInstance().init(this.context);
    connection = OkHttpWebSocketConnection.getInstance(this.context);
    // The client is built over the same connection instance, cast to its concrete OkHttp class.
    wsClient = WSClient.create(this.context, (OkHttpWebSocketConnection) connection);
    // Last step, because it registers this proxy on connection, which is set just above.
    startNetworkListening(this.context);
  }
  
  public void initPrinterConnection(Context context, boolean rechange) {
    int printerPlan = PrinterConfigUtils.getPrinterPlan(context);
    printPlan = printerPlan;
    autoPrintManager = AutoPrintManager.getInstance(context, printerPlan);
    // With rechange the print manager switches plan and the connection is dropped as invalid,
    // which needs init to have set connection.
    if (rechange) {
      autoPrintManager.changePrintPlane(printerPlan);
      connection.disConnect(true);
    }
  }
  
  public boolean isConnected() {
    return connection.isConnected();
  }
  
  /**
   * 建立长连接, 但是要防止前端未传值，给出toast提示
   */
  public final void connectPushServer() {
    // If either Constant value is empty, a toast asks to check the manifest and the connection is
    // dropped.
    if (TextUtils.isEmpty(Constant.app_type) || TextUtils.isEmpty(Constant.secret_key)) {
      ToastUtil.showLong(context, context.getString(R.string.check_manifest));
      connection.disConnect(false);
      return;
    }
    
    // Skips connect while the connection reports itself connected, so repeated CONNECTED events do
    // not call connect again.
    if (!isConnected()) {
      String pushUrl = PrinterConfigUtils.getPushUrl(context);
      Timber.d("startConnect pushUrl --------> " + pushUrl);
      connection.connect(pushUrl);
    }
  }
  
  public final void unregisterNetworkListener() {
    if (networkListener != null) {
      Timber.d("unregisterHandler mNetworkConnectivityListener");
      networkListener.unregisterHandler(serviceHandler);
      networkListener.stopListening();
      // Cleared so a second call does nothing and checkNetworkState returns early.
      networkListener = null;
    }
  }
  
  @Override
  public void receiveMsg(TcpMessage message) {
    // A reply matching a pending request's sequence id cancels that request's HTTP call before the
    // body is handled.
    SocketRequest socketRequest = wsClient.getSocketRequest(message.getSequenceId());
    if (socketRequest != null) {
      socketRequest.getHttp().cancel();
    }
    handlePushPackage(message.getBody());
  }
  
  /**
   * Releases timers and the listener, detaches callbacks, drops the connection, then clears
   * context so init can run again, and destroys the print manager last.
   */
  public void shutdown() {
    releaseResources();
    connection.removeAllImpsConnection();
    connection.disConnect(false);
    context = null;
    if (autoPrintManager != null) autoPrintManager.destroy();
  }
}
