/*
 * A TCP server that takes trade requests from a network client. start claims the single listener
 * slot, creates a ServerSocket with address reuse and starts an accept thread. That thread binds
 * to mIp and mPort, or to every local address when mIp is null, and starts a reader thread with a
 * 5-second read timeout for each connection. The reader collects bytes until they decode and parse
 * as RequestData, then runs them through decodeData and handleData with the source "tcp", writes
 * one reply and closes the connection. A class-wide lock with a list of markers rejects a request
 * while another is being handled. setHandler must be called before any request arrives, because
 * every path uses dataHandler.
 */
package in.fenmevan.nearbymerchant.outsidetrade.wlan;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OutSideTradeSocketServer {

    private ServerSocket serverSocket;
    private DataHandler dataHandler;
    private final int mPort;
    /**
     * When null, the server binds to every local address.
     */
    private String mIp;

    // 默认用Integer
    private List<Integer> socketList = new ArrayList<>();
    private Object socketObject = new Object();
    /**
     * Busy markers, following the same scheme as the USB receiver.
     */
    private List<Integer> requestList = new ArrayList<>();

    private void clearRequsetTask(){
        requestList.clear();
    }

    public OutSideTradeSocketServer(int port){
        mPort = port;
    }

    public OutSideTradeSocketServer(String ip,int port){
        mIp = ip;
        mPort = port;
    }

    private String dealClientData(String data){
        boolean isLastRuning = isLastResquestRuning();
        if(isLastRuning){
            // A rejected request leaves its marker in the list, and the request still running
            // clears all markers when it finishes.
            return dataHandler.responseJsonString("4003","","tcp:last request is running","tcp:last request is running");
        }else {
            String result = toRealDealData(data);
            // The list is cleared after the result is built and before it is written back.
            clearRequsetTask();
            return result;
        }

    }

    private boolean isLastResquestRuning(){
        // The same class lock is taken by MsgDataReceiver, so USB and TCP requests are checked one
        // at a time.
        synchronized (OutSideTradeSocketServer.class) {
            boolean isRuning = requestList.size() > 0 ? true : false;
            int request = 1;
            requestList.add(request);
            return isRuning;
        }
    }

    /**
     * 同一时间只能有一个监听存在
     */
    private boolean setSocketList(){
        // Returns true only to the caller that adds the first marker. Every other call gets false,
        // and start then does nothing.
        boolean isSocketNull = false;
        synchronized (socketObject){
            if(socketList.size() == 0){
                int data = 1;
                socketList.add(data);
                isSocketNull = true;
            }else{
                isSocketNull = false;
            }
        }
        return isSocketNull;
    }

    public void closeConn(){
        try {
            if(serverSocket != null){
                serverSocket.close();
                // The slot is freed only after close succeeds. If close throws, or no socket was
                // ever created, the slot stays taken.
                socketList.clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 请求是否完整：解密后能解析为请求数据
    private boolean isWholeRequest(String data){
        try {
            // Gson returns null for empty input and throws JsonSyntaxException for truncated JSON,
            // so both count as incomplete.
            return new Gson().fromJson(dataHandler.decodeData(data), RequestData.class) != null;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    public void setHandler(DataHandler handler){
        dataHandler = handler;
    }

    public void start(int vender){
        boolean isSocketNull = setSocketList();
        if(!isSocketNull){
            return;
        }

        try {
            serverSocket = new ServerSocket();
            // Address reuse must be set before binding, which is why the bind is done later, on
            // the accept thread.
            serverSocket.setReuseAddress(true);
        } catch (IOException e) {
            e.printStackTrace();
            if(serverSocket != null){
                try {
                    serverSocket.close();
                    socketList.clear();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        new SocketAcceptThread().start();
    }



    private void startReader(final Socket socket) {
        new Thread() {
            public void run() {
                DataInputStream dis = null;
                DataOutputStream dos = null;
                try {
                    dis = new DataInputStream(socket.getInputStream());
                    dos = new DataOutputStream(socket.getOutputStream());
                    // 循环读取Client的请求内容，读到内容则处理并返回一次结果
                    while (!socket.isClosed()) {
                        String content = null;
                        // When nothing is buffered yet, re is empty, the loop below is skipped,
                        // content stays empty, and the while loop goes round again.
                        byte[] re = new byte[dis.available()];
                        // parse receive data
                        dis.read(re);
                        // 请求可能分几个包到达：接着读，直到能解析为请求，或连接关闭、5秒内再无数据
                        for (int count = 0; re.length > 0 && count != -1 && !isWholeRequest(new String(re)); ) {
                            int at = re.length;
                            re = Arrays.copyOf(re, at + Math.max(dis.available(), 1));
                            try {
                                count = dis.read(re, at, re.length - at);
                            } catch (SocketTimeoutException e) {
                                count = -1;
                            }
                            // Cuts off the unused tail. On a timeout or end of stream, only the
                            // bytes already read are kept.
                            re = Arrays.copyOf(re, at + Math.max(count, 0));
                        }
                        content = new String(re);
                        if (!TextUtils.isEmpty(content)) {
                            String sendBack = dealClientData(content);
                            if(!TextUtils.isEmpty(sendBack)){
                                // process content, send response to client.
                                dos.writeChars(sendBack);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        dis.close();
                        dos.close();
                        socket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public class SocketAcceptThread extends Thread {

        @Override
        public void run() {
            try {
                // 建立好前后端的socket连接，等待前端发送数据
                serverSocket.bind(mIp == null ? new InetSocketAddress(mPort) : new InetSocketAddress(mIp, mPort));
            } catch (IOException e1) {
                e1.printStackTrace();
                return;
            }

            while (true) {
                try {
                    Socket socket = serverSocket.accept();
                    //timeout in 5s
                    socket.setSoTimeout(5000);
                    // 接收到来自Client的数据，需要在这里启动一个Thread去读取数据和处理请求，否则会阻塞serverSocket.accept()的调用。
                    startReader(socket);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // After closeConn closes the server socket, accept throws and the loop ends here.
                if(serverSocket.isClosed()){
                    return;
                }
            }
        }
    }

    private String toRealDealData(String data) {
        Gson gson = new Gson();
        if (TextUtils.isEmpty(data)) {
            return dataHandler.responseJsonString("4006", "", "data is null", "data is null");
        } else {
            String returnData = dataHandler.decodeData(data);
            // decodeData reports a failed decryption with this sentinel string, which is answered
            // with code 5001.
            if ("DECODE_ERR".equals(returnData)) {

                return dataHandler.responseJsonString("5001", "", "decode error", "decode error");
            }
            String handleResult = dataHandler.handleData(returnData,"tcp","");
            return handleResult;
        }
    }
}
