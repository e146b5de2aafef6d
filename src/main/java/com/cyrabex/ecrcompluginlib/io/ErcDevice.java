/*
 * Manages one connection to a peer device over a Port, either a USB host or a USB accessory port,
 * and exchanges framed Msg objects with it. Outgoing byte arrays go through sendOriginData, where
 * MsgFactory splits them into request frames sent one by one, each optionally blocking in
 * suspendThread until a reply resolves its callback or MSG_RESPONSE_TIMEOUT ms pass. Incoming
 * bytes reach DataListenerImpl, which parses them, decrypts and acknowledges requests and posts
 * their payload to msgHandler, or matches replies to callbacks by message number. The static
 * msgSendCallbacks map is the state both sides share, and its monitor serves as lock and
 * wait/notify object. A port must be opened before sending, or the callback reports failure.
 */
package com.cyrabex.ecrcompluginlib.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.cyrabex.ecrcompluginlib.exception.MsgCreateException;
import com.cyrabex.ecrcompluginlib.io.usb.UsbHost;
import com.cyrabex.ecrcompluginlib.io.usb.UsbResponse;
import com.cyrabex.ecrcompluginlib.io.usb.UsbSlave;
import com.cyrabex.ecrcompluginlib.msg.Msg;
import com.cyrabex.ecrcompluginlib.msg.Msg.MsgSendCallback;
import com.cyrabex.ecrcompluginlib.msg.MsgFactory;
import com.cyrabex.ecrcompluginlib.msg.MsgFormat.MsgType;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;
import com.cyrabex.ecrcompluginlib.utils.SecureUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ErcDevice {

    //------------state defination start -----------------

    //消息接收
    public static final int MESSAGE_RECEIVE_DATA = 1;
    //设备返回的错误信息
    public static final int MESSAGE_DEVICE_ERROR = 2;
    //连接状态变化
    public static final int MESSAGE_CONNECT_STATE_CHANGED = 3;
    //解析消息异常
    public static final int MESSAGE_DATA_PARSE_ERROR = 4;
    //消息对象
    public static final String PARAM_MSG_DATA = "msg_data";
    //连接状态
    public static final String PARAM_CONNECT_STATE= "connect_state";
    //错误原因
    public static final String PARAM_ERROR_REASON= "error_reason";
    //---------- state defination end ---------------------

    @SuppressLint("StaticFieldLeak")
    private static ErcDevice mInstance;
    /**
     * Kept for the life of the singleton and handed to each USB port it creates.
     */
    private final Context context;
    /**
     * The single active port; null until an open call and again after closePort.
     */
    private Port ercPort;
    private MsgFactory msgFactory;
    /**
     * Passed to every DataListenerImpl, so all port events are posted to this one handler.
     */
    private ErcStatusHandler msgHandler;
    /**
     * Pending send callbacks keyed by message number; a put with a number already present replaces
     * the earlier callback. Static, so every listener and sender share it, and its monitor is used
     * both for locking and for wait/notify.
     */
    private final static SparseArray<MsgSendCallback> msgSendCallbacks = new SparseArray<>();
    private DataReceivedCallback mDataReceivedCallback;
    private ConnectCallback mConCallback;
    /**
     * Read at decrypt time for each incoming request, so setAesKey takes effect on the next
     * request even on a port that is already open.
     */
    public static String AES_KEY = "AES_KEY_16_BYTES";
    //方法以及数据加密开关
    public static boolean ENCRYPT = true;

    /**
     * 数据域最大长度
     */
    public static int MAX_MSG_DATA_FIELD_LENGTH = 1000;

    /**
     * 消息响应等待超时时间
     */
    private static int MSG_RESPONSE_TIMEOUT = 500;

    private final static String TAG = "ErcDevice";

    /**
     * This factory builds outgoing frames and replies; each DataListenerImpl makes its own factory
     * for parsing.
     */
    private ErcDevice(Context context) {
        this.context = context;
        this.msgHandler = new ErcStatusHandler(this);
        this.msgFactory = new MsgFactory(this);
    }

    /**
     * Double-checked creation: only the first caller's context is used, later arguments are
     * ignored and the same instance is returned.
     */
    public static ErcDevice getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ErcDevice.class) {
                if (mInstance == null) {
                    mInstance = new ErcDevice(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Bridges Port callbacks to handler Messages. When msgHandler is null the events are dropped,
     * yet requests are still acknowledged and replies still resolve send callbacks.
     */
    public static class DataListenerImpl implements Port.DataListener{

        public MsgFactory msgFactory;
        public ErcDevice ercDevice;
        @Nullable public Handler msgHandler;

        public DataListenerImpl(ErcDevice ercDevice, @Nullable Handler msgHandler) {
            this.ercDevice = ercDevice;
            this.msgHandler = msgHandler;
            this.msgFactory = new MsgFactory(ercDevice);
        }

        /**
         * Encodes the string with the platform default charset and keeps only the first frame if
         * the factory splits it into several.
         */
        private Msg getMsgdata(String ss){
            byte[] data = ss.getBytes();
            List<Msg> msgList = msgFactory.createRequestMsg(data);
            return msgList.get(0);
        }
        /**
         * Builds a UsbResponse JSON body and wraps it as a request Msg, which responseMsg then
         * turns into an error reply.
         */
        public Msg getResponseMsg(String respcd,String respmsg,String resperr,String data){
            UsbResponse usbResponse = new UsbResponse();
            usbResponse.setRespcd(respcd);
            usbResponse.setResperr(resperr);
            usbResponse.setRespmsg(respmsg);
            usbResponse.setData(data);
            String ss = usbResponse.getResponseJson();
            //要传输的数据
            return getMsgdata(ss);
        }
        @Override
        public void onDataReceived(byte[] data) {
            // Logs the raw buffer as hex before parsing, so malformed input still shows up in the
            // log.
            ErcLog.i(TAG, "onDataReceived: %s", NumberUtil.bytesToHexString(data));

            List<Msg> msgs = null;
            try {
                // One buffer may yield several frames; any parse exception discards the whole
                // buffer and posts MESSAGE_DATA_PARSE_ERROR with the exception message, or the
                // class name when the message is null.
                msgs = msgFactory.createByBytes(data);
            } catch (Exception e) {
                e.printStackTrace();
                if(msgHandler != null){
                    Message errorMsg = Message.obtain();
                    errorMsg.what = MESSAGE_DATA_PARSE_ERROR;
                    Bundle errorParam = new Bundle();
                    errorParam.putString(PARAM_ERROR_REASON, e.getMessage() == null ? e.getClass().getName() : e.getMessage());
                    errorMsg.setData(errorParam);
                    msgHandler.sendMessage(errorMsg);
                }
                return;
            }

            if (msgs == null || msgs.size() == 0) return;

            for (Msg msg : msgs) {
                if (msg == null) continue;

                byte responseType = msg.getType();

                ErcLog.i(TAG, "receive Msg type : %s, Msg number : %s" , responseType, msg.getNumber());
                if (responseType == MsgType.MSG_REQUEST) {
                    byte[] redata = msg.getData();
                    //收到消息后解密
                    if (ENCRYPT) {
                        try {
                            // The payload arrives as Base64 text without line wrapping; it is
                            // decoded, then AES-decrypted with the current AES_KEY. Malformed
                            // Base64 surfaces as IllegalArgumentException, which is caught with
                            // the crypto errors.
                            redata = SecureUtil.aesDecode(Base64.decode(redata, Base64.NO_WRAP), AES_KEY);
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                            // Any decrypt failure answers with a data decode error reply around a
                            // JSON body with respcd 5001, then skips this Msg. It gets no normal
                            // acknowledgment and no MESSAGE_RECEIVE_DATA.
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            Msg respmsg = getResponseMsg("5001","data Decode error","data Decode error","");
                            ercDevice.responseMsg(respmsg, MsgType.MsgError.MSG_DATA_DECODE_ERROR);
                            continue;
                        }
                    }
                    //发送成功回执
                    ercDevice.responseMsg(msg, MsgType.MSG_NORMAL_RESPONSE);
                    // The success acknowledgment has already been sent at this point, even with no
                    // handler. The posted payload is the decrypted bytes, or the raw data when
                    // ENCRYPT is false.
                    if (msgHandler != null) {
                        Message success = Message.obtain();
                        success.what = MESSAGE_RECEIVE_DATA;
                        Bundle params = new Bundle();
                        params.putByteArray(PARAM_MSG_DATA, redata);
                        success.setData(params);
                        msgHandler.sendMessage(success);
                    }
                } else {
                    // A reply whose number has no registered callback is skipped, and later Msgs
                    // in the same buffer are still processed.
                    synchronized (msgSendCallbacks) {
                        // Any type other than MSG_REQUEST counts as a reply: MSG_NORMAL_RESPONSE
                        // calls onSendSuc, and every other type calls onSendFail with the numeric
                        // type in the text.
                        MsgSendCallback sendCallback = msgSendCallbacks.get(msg.getNumber());
                        if (sendCallback == null) continue;
                        if (responseType == MsgType.MSG_NORMAL_RESPONSE) {
                            sendCallback.onSendSuc();
                        } else {
                            sendCallback.onSendFail("send msg failed, the error code is " + responseType);
                        }
                        //删除消息
                        msgSendCallbacks.remove(msg.getNumber());
                        //唤醒等待响应的线程
                        // Wakes every thread waiting in suspendThread. Each then checks only its
                        // own message number.
                        msgSendCallbacks.notifyAll();
                    }
                }
            }
        }

        @Override
        public void onConnectStateChanged(int state) {
            // Forwards the state code under PARAM_CONNECT_STATE without interpreting it.
            if(msgHandler != null){
                Message connectStatus = Message.obtain();
                connectStatus.what = MESSAGE_CONNECT_STATE_CHANGED;
                Bundle bundle = new Bundle();
                bundle.putInt(PARAM_CONNECT_STATE, state);
                connectStatus.setData(bundle);
                msgHandler.sendMessage(connectStatus);
            }
        }

        @Override
        public void onDeviceError(String reason) {
            // Forwards the port's reason text under PARAM_ERROR_REASON.
            if(msgHandler != null){
                Message errorMsg = Message.obtain();
                errorMsg.what = MESSAGE_DEVICE_ERROR;
                Bundle errorParam = new Bundle();
                errorParam.putString(PARAM_ERROR_REASON, reason);
                errorMsg.setData(errorParam);
                msgHandler.sendMessage(errorMsg);
            }
        }
    }

    /**
     * ErcDevice's own methods never call these callbacks; they are only stored and exposed through
     * the getters.
     */
    public void setConCallback(ConnectCallback callback) {
        mConCallback = callback;
    }

    public void setDataReceivedCallback(DataReceivedCallback callback) {
        mDataReceivedCallback = callback;
    }

    public ConnectCallback getConCallback() {
        return mConCallback;
    }

    public DataReceivedCallback getDataReceivedCallback() {
        return mDataReceivedCallback;
    }

    /**
     * 打开USB主机端口
     * 已有端口时先关闭，再重新创建并连接
     *
     * @param UsbDeviceName USB设备名
     */
    public void openUsbPort(String UsbDeviceName) {
        if (ercPort != null) {
            ercPort.close();
            this.ercPort = null;
        }
        ercPort = new UsbHost(context, UsbDeviceName);
        // Each new port gets its own DataListenerImpl and MsgFactory, all posting to the shared
        // msgHandler.
        ercPort.setDataListener(new DataListenerImpl(this, msgHandler));
        ercPort.connect();
    }

    public int getState() {
        if (ercPort == null) {
            // Returns 1 when no port exists; otherwise the port's own state code is passed
            // through.
            return 1;
        } else {
            return ercPort.getState();
        }
    }

    /**
     * Writes the static key, so it applies to every listener, including one on a port that is
     * already open.
     */
    public void setAesKey(String aeskey) {
        AES_KEY = aeskey;
    }
    /**
     * android数据线P2P连接
     *
     * @param accessory USB配件
     */
    public void openUsbSlave(UsbAccessory accessory) {

        // A port already in state 3 is kept and setState(3) is called again instead of
        // reconnecting. Otherwise any existing port is closed and replaced.
        if(ercPort != null && ercPort.getState() == 3){
            ercPort.setState(3);
            return;
        }
        if (ercPort != null) {
            ercPort.close();
        }

        ercPort = new UsbSlave(context, accessory);
        ercPort.setDataListener(new DataListenerImpl(this, msgHandler));
        ercPort.connect();
    }

    public void openBluetoothPort(String deviceAddress) {
    }

    public void closePort() {
        // Clearing ercPort makes getState return 1 and sendOriginData fail at once until a port is
        // reopened.
        if (ercPort != null) {
            ErcLog.i(TAG, "close erc port.");
            ercPort.close();
            ercPort = null;
        }
    }

    /**
     * 发送Msg
     *
     * @param msg 消息对象
     * @param needResponse 是否等待响应
     * @param msgSendCallback 发送结果回调
     */
    private void sendMsg(Msg msg, boolean needResponse, MsgSendCallback msgSendCallback) {

        // A null msg fails through the callback, if one is given, without touching the port.
        if (msg == null) {
            ErcLog.e(TAG, "sendMsg: the param is null");
            if (msgSendCallback != null) {
                msgSendCallback.onSendFail("param error.");
            }
            return;
        }

        // The callback is registered before sending, so a reply that arrives before this thread
        // starts waiting still finds it.
        if (msgSendCallback != null) {
            synchronized (msgSendCallbacks) {
                msgSendCallbacks.put(msg.getNumber(), msgSendCallback);
            }
        }
        ercPort.sendData(msg.toBytes());

        // Blocks only when a reply is wanted and a callback exists; responseMsg passes neither, so
        // replies are sent without waiting. A callback registered with needResponse false stays in
        // the map until a reply removes it.
        if (needResponse) {
            if (msgSendCallback != null) {
                suspendThread(msg, MSG_RESPONSE_TIMEOUT);
            }
        }
    }

    /**
     * 设置最大数据域长度
     *
     * @param maxMsgDataFieldLength 最大数据域长度
     */
    public static void setMaxMsgDataFieldLength(int maxMsgDataFieldLength) {
        // Zero or negative values are logged and ignored, leaving the previous limit, 1000 by
        // default.
        if (maxMsgDataFieldLength <= 0) {
            ErcLog.e(TAG, "maxMsgDataFieldLength must more than zero.");
            return;
        }
        MAX_MSG_DATA_FIELD_LENGTH = maxMsgDataFieldLength;
    }

    /**
     * 设置消息响应超时时间
     *
     * @param msgResponseTimeout 超时时间
     */
    public static void setMsgResponseTimeout(int msgResponseTimeout) {
        // Same rule: for example 0 is rejected and the wait stays at 500 ms unless changed
        // earlier.
        if (msgResponseTimeout <= 0) {
            ErcLog.e(TAG, "msgResponseTimeout must more than zero.");
            return;
        }
        MSG_RESPONSE_TIMEOUT = msgResponseTimeout;
    }

    /**
     * Static flag; in this class it only decides whether incoming requests are decrypted.
     */
    public void setIsEncrypt(boolean isEncrypt){

        ENCRYPT = isEncrypt;
    }
    /**
     * 阻塞线程
     *
     * @param msg 消息对象
     */
    private void suspendThread(Msg msg, int timeout) {
        synchronized (msgSendCallbacks) {
            try {
                // Returns after timeout ms or once this msg's callback is removed, whichever comes
                // first. An interrupt is only printed and then handled like a timeout.
                long deadline = System.currentTimeMillis() + timeout;
                long remaining = timeout;
                // Loops to survive wakeups meant for other numbers: with timeout 500, a notifyAll
                // at 120 ms for another message leaves this callback present, so it waits again
                // for the remaining 380 ms.
                while (remaining > 0 && msgSendCallbacks.get(msg.getNumber()) != null) {
                    msgSendCallbacks.wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // After a timeout the callback is still present, so it is removed and failed here; a
            // reply that arrives later finds no callback and is skipped. onSendFail runs while the
            // map's lock is held.
            MsgSendCallback callback = msgSendCallbacks.get(msg.getNumber());
            if (callback != null) {
                msgSendCallbacks.remove(msg.getNumber());
                callback.onSendFail(String.format("The msg which number is %s does send timeout.", msg.getNumber()));
            } else {
                ErcLog.i(TAG, "The msg which number is %s does send normal.", msg.getNumber());
            }
        }
    }

    public void responseMsg(Msg reqMsg, int responseType) {

        Msg responseMsg = null;
        // Chooses the reply builder by type: a normal ack, an error reply for the six listed
        // codes, or nothing for MSG_REQUEST. Any other value leaves responseMsg null and is logged
        // below.
        switch (responseType) {
            case MsgType.MSG_NORMAL_RESPONSE:
                responseMsg = msgFactory.createNormalRespMsg(reqMsg);
                break;
            case MsgType.MsgError.UNKNOWN:
            case MsgType.MsgError.MSG_FORMAT_ERROR:
            case MsgType.MsgError.MSG_CHECK_ERROR:
            case MsgType.MsgError.MSG_DATA_DECODE_ERROR:
            case MsgType.MsgError.MSG_DATA_FORMAT_ERROR:
            case MsgType.MsgError.MSG_SUB_PKG_ERROR:
                responseMsg = msgFactory.createErrorRespMsg(reqMsg, responseType);
                break;
            case MsgType.MSG_REQUEST:
                return;
        }
        if (responseMsg == null) {
            ErcLog.e(TAG, "create response message failed.");
            return;
        }
        // Replies carry no callback and are not awaited.
        sendMsg(responseMsg, false, null);
    }


    public void sendOriginData(byte[] originData, MsgSendCallback msgSendCallback) throws MsgCreateException {
        if (ercPort == null) {
            ErcLog.e(TAG, "the erc port does not open yet.");
            if (msgSendCallback != null) {
                msgSendCallback.onSendFail("the erc port does not open yet.");
            }
            return;
        }

        //将OriginData转化为msg
        List<Msg> msgList = msgFactory.createRequestMsg(originData);
        // Frames are sent in order; with a callback, each blocks up to MSG_RESPONSE_TIMEOUT ms and
        // the callback is reported once per frame. For example three frames can block the caller
        // up to 1500 ms at the default and give three callback calls. A null or empty list sends
        // nothing and never calls the callback.
        if (msgList != null && msgList.size() > 0) {
            //对于一个远程调用 如果一次性传输不完的话
            //需要将数据进行拆分 然后发送
            for (Msg msg : msgList) {
                //发送消息
                sendMsg(msg, true, msgSendCallback);
            }
        }
    }
    public interface ConnectCallback {
        void onConnectStateChanged(int state);

        void onConnectError(String info);
    }

    public interface DataReceivedCallback {
        void onReceived(byte[] data);

        void onParseError(@Nullable String errorMsg);
    }
}
