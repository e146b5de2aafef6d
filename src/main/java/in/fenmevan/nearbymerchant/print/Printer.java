package in.fenmevan.nearbymerchant.print;

import androidx.annotation.NonNull;

/**
 * 打印机基接口
 */

public interface Printer {
    /**
     * <p>连接打印机设备</p>
     */
    void connect(@NonNull ConnectCallBack connectCallBack);

    /**
     * <p>断开打印机的连接</p>
     */
    void disConnect();

    /**
     * @return 返回是否连接打印机设备成功
     */
    boolean isConnected();

    /**
     * 连接打印机回调
     */
    interface ConnectCallBack {
        /**
         * 连接成功
         */
        void onConnectSuc(PrinterConnection connection);

        /**
         * 连接失败
         */
        void onConnectFail();

    }

    /**
     * 打印回调
     */
    interface PrintCallBack {
        /**
         * 打印成功
         */
        void onPrintSuc();

        /**
         * 打印失败
         *
         * @param msg 失败信息
         */
        void onPrintFail(String msg);
    }
}
