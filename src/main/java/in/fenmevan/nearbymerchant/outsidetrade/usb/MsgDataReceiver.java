/*
 * Handles messages that come in over the USB accessory link. Each message is processed on a new
 * thread: its bytes are turned into text and passed to DataHandler.handleData with the source
 * "usb", and the JSON reply goes back through the same ErcDevice. A list of markers serves as a
 * busy flag. The first message marks it, and any message that arrives while it is non-empty gets a
 * 4003 "last request is running" reply. The list is cleared once a reply has been built. A parse
 * error reported by the device shows a toast.
 */
package in.fenmevan.nearbymerchant.outsidetrade.usb;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cyrabex.ecrcompluginlib.io.ErcDevice;
import com.cyrabex.ecrcompluginlib.msg.Msg;
import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.OutSideTradeSocketServer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MsgDataReceiver implements ErcDevice.DataReceivedCallback{
    private Context context;
    private DataHandler dataHandler;
    /**
     * When non-empty, a request is being handled. The entries are only markers, and their values
     * do not matter.
     */
    private List<Integer> requestList = new ArrayList<>();
    /**
     * The outcome of each send is ignored.
     */
    public Msg.MsgSendCallback callback = new Msg.MsgSendCallback() {
        @Override
        public void onSendFail(String s) {

        }

        @Override
        public void onSendSuc() {

        }
    };

    private void clearRequsetTask(){
        requestList.clear();
    }

    public MsgDataReceiver(Context context, DataHandler dataHandler) {
        this.context = context;
        this.dataHandler = dataHandler;
    }

    private String dealUsbRequestData(String data){
        if(TextUtils.isEmpty(data)){
            return dataHandler.responseJsonString("4003", "data is null", "data is null", "");
        }else{
            String result = dataHandler.handleData(data,"usb","");
            return result;
        }

    }

    private void handleData(byte[] bytes){
        ErcDevice ercDevice = ErcDevice.getInstance(context);
        boolean isLastRuning = isLastResquestRuning();
        if(isLastRuning){
            // A rejected message does not clear the list, so the request that is still running
            // keeps the flag until it finishes.
            ercDevice.sendOriginData(dataHandler.responseJsonString("4003","","usb:last request is running","usb:last request is running").getBytes(),callback);
        }else {
            if(bytes == null){
                // The list is cleared before this error reply so the next message is not turned
                // away.
                clearRequsetTask();
                ercDevice.sendOriginData(dataHandler.responseJsonString("4003","bytes not be null ","bytes not be null","").getBytes(),callback);
                return;
            }

            int bytesArrLength = bytes.length;
            if(bytesArrLength == 0){
                clearRequsetTask();
                ercDevice.sendOriginData(dataHandler.responseJsonString("4003","bytes arr length not be null ","bytes arr length not be null","").getBytes(),callback);
                return;
            }

            // The text is decoded with the platform default charset.
            String wholeData = new String(bytes);
            String result = dealUsbRequestData(wholeData);
            // The list is cleared after handleData returns, so a message that arrives during that
            // call is rejected.
            clearRequsetTask();
            ercDevice.sendOriginData(result.getBytes(),callback);
        }

    }


    private boolean isLastResquestRuning(){
        // This locks on the TCP server class, so the check-and-mark steps for USB and TCP never
        // run at the same time, although each keeps its own list.
        synchronized (OutSideTradeSocketServer.class) {
            // Reports the state from before this call. A marker is added either way, so rejected
            // callers also add one.
            boolean isRuning = requestList.size() > 0 ? true : false;
            int request = 1;
            requestList.add(request);
            return isRuning;
        }
    }


    @Override
    public void onParseError(@Nullable String msg) {
        Timber.e("Parse data from usb connection error: %s", msg);
        ToastUtil.showLong(context, "Data format error, please check it and try again.");
    }

    @Override
    public void onReceived(byte[] data) {
        // Delivered on the main thread, while the answer waits for the trade that runs there.
        new Thread(() -> handleData(data)).start();
    }
}
