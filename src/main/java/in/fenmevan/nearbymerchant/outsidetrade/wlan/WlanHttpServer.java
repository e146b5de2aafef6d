/*
 * Runs an HTTP server on the local network that takes one POST request at a time, reads its body,
 * decodes it through the shared DataHandler and returns that handler's JSON reply. serve passes
 * each session to dealSession. dealSession answers the cancel path at once, turns away other calls
 * while an earlier one still has a marker in requestList, and otherwise hands the session to
 * dealPostRequest. Every reply, error or not, is a JSON string from DataHandler wrapped by
 * getResponse. socketList records that start has run, so later start calls do nothing until
 * closeConn clears it.
 */
package in.fenmevan.nearbymerchant.outsidetrade.wlan;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.outsidetrade.CardStateFactory;
import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.nanohttpd.protocols.http.IHTTPSession;
import org.nanohttpd.protocols.http.NanoHTTPD;
import org.nanohttpd.protocols.http.request.Method;
import org.nanohttpd.protocols.http.response.Response;

/**
 * 局域网socket服务 ----json串方式
 */
public class WlanHttpServer extends NanoHTTPD {

    /**
     * Shared DataHandler singleton that builds every JSON reply and decodes and handles request
     * bodies; the hostname-and-port constructor assigns it.
     */
    private DataHandler dataHandler;

    //任务队列，进程中任务不能重复
    private List<Integer> requestList = new ArrayList<>();
    /**
     * Holds one marker while the server is started; start checks it and closeConn empties it.
     */
    private List<Integer> socketList = new ArrayList<>();
    /**
     * Lock that setSocketList holds while it checks and adds to socketList.
     */
    private Object socketObject = new Object();

    public WlanHttpServer(String hostname, int port) {
        super(hostname, port);
        dataHandler = DataHandler.getInstance();
    }

    public WlanHttpServer(int port) {
        super(port);
    }

    /**
     * Empties the marker list, letting the next POST through; runs after each handled POST and
     * after a cancel.
     */
    private void clearRequsetTask(){
        requestList.clear();
    }

    private Response dealPostRequest(IHTTPSession iSession) {

        String requestUrl = iSession.getUri();

        String requestData;

        if (TextUtils.isEmpty(requestUrl)){
            return getResponse(dataHandler.responseJsonString("4005","","url is null","url is null"));
        }
        // A missing or non-numeric content-length header makes parseInt throw, and any failure in
        // this block, such as a stream that ends early, is answered with code 4006 and the
        // exception message.
        try {
            InputStream inputStream = iSession.getInputStream();
            // the body is exactly its Content-Length bytes, which may come over several reads
            byte[] args = new byte[Integer.parseInt(iSession.getHeaders().get("content-length"))];
            // The first read may return fewer bytes than the body length; whatever it got stays at
            // the front of args.
            int count = inputStream.read(args);
            // On end of stream (-1) it waits one second, fetches the stream again and retries into
            // a fresh buffer; Math.max turns a second -1 into 0 so readFully below starts at
            // offset 0.
            if (count == -1) {
                Thread.sleep(1000);
                inputStream = iSession.getInputStream();
                args = new byte[args.length];
                count = Math.max(inputStream.read(args), 0);
            }
            // readFully fills the rest from offset count: for a 100-byte body where the first read
            // gave 40, it reads the remaining 60 into args[40..99], and throws EOFException if the
            // stream ends first.
            new DataInputStream(inputStream).readFully(args, count, args.length - count);
            requestData = new String(args);

        } catch (Exception e) {
            e.printStackTrace();
            return getResponse(dataHandler.responseJsonString("4006","","request data err:"+e.getMessage(),"request data err:"+e.getMessage()));

        }
        if (TextUtils.isEmpty(requestData)){
            return getResponse(dataHandler.responseJsonString("4006","","param is null","param is null"));

        }
        //解密
        requestData = dataHandler.decodeData(requestData);
        // decodeData reports failure by returning the literal DECODE_ERR instead of throwing, and
        // that maps to code 5001.
        if ("DECODE_ERR".equals(requestData)){
            return getResponse(dataHandler.responseJsonString("5001","","decode error","decode error"));
        }

        Response response = getResponse(dataHandler.handleData(requestData,"http",iSession.getUri()));

        return response;

    }

    /**
     * Null gives 4005 and non-POST gives 4004. The cancel path is checked before the busy gate so
     * it can reach a request that is still running, and any other POST must pass the one-at-a-time
     * gate.
     */
    private Response dealSession(IHTTPSession session) {
        if (session == null){
            return getResponse(dataHandler.responseJsonString("4005","","session is null","session is null"));

        }

        if (Method.POST == session.getMethod()) {

            if (!TextUtils.isEmpty(session.getUri())&&session.getUri().equals("/api/pos/cancel_request")){//如果是取消请求 直接处理
                // updateTradeCancelFlag(2) returning 1 means a trade is under way, so the cancel
                // is refused with 4003; any other result cancels the task in DataHandler, empties
                // requestList and answers 6000.
                if (CardStateFactory.getInstance().updateTradeCancelFlag(2) == 1){//交易进行中不能取消
                    return getResponse(dataHandler.responseJsonString("4003","","The transaction is in progress and cannot be cancelled. Please wait for the payment result","The transaction is in progress and cannot be cancelled. Please wait for the payment result"));
                }else {
                    dataHandler.dealCancelRequset();
                    clearRequsetTask();
                    return getResponse(dataHandler.responseJsonString("6000","","Current task has been canceled","Current task has been canceled"));
                }

            }

            // The check also adds this call's marker, so a refused call leaves one behind as well;
            // the list is emptied as a whole when the running request finishes or a cancel
            // arrives.
            if (isLastResquestRuning()) {
                return getResponse(dataHandler.responseJsonString("4003","","last request is running","last request is running"));
            }
            Response httpResponse = dealPostRequest(session);
            // Cleared once a reply exists, whether that reply reports success or an error code.
            clearRequsetTask();
            return httpResponse;
        } else {
            return getResponse(dataHandler.responseJsonString("4004", "","request error","request error"));
        }
    }

    /**
     * Uses NanoHTTPD's fixed-length response with the library's default status and MIME type, so
     * callers learn the outcome from the code inside the JSON.
     */
    private Response getResponse(String jsonStr){
        Response response = Response.newFixedLengthResponse(jsonStr);

        return response;
    }

    /**
     * Tests and adds under the class lock: it returns whether a marker was already there, then
     * adds one, so of two POSTs arriving together only the first sees an empty list.
     */
    private boolean isLastResquestRuning() {
        synchronized (WlanHttpServer.class) {

            boolean isRuning = requestList.size() > 0;
            requestList.add(1);
            return isRuning;
        }

    }

    @Override
    public Response serve(IHTTPSession session) {
        Response response = dealSession(session);
        return response;
    }

    /**
     * Records the start and returns true only when socketList is empty; a second call before
     * closeConn returns false.
     */
    private boolean setSocketList(){
        synchronized (socketObject) {
            if (socketList.size() == 0) {
                socketList.add(1);
                return true;
            }else {
                return false;
            }
        }
    }

    @Override
    public void start(int timeout) throws IOException {
        if(!setSocketList()){//只允许启动一次
            return;
        }
        super.start(timeout);
    }

    /**
     * Closes all open client connections and empties socketList so a later start call runs again;
     * exceptions are printed, not thrown.
     */
    public void closeConn(){
        synchronized (this) {
            try {
                closeAllConnections();
                socketList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
