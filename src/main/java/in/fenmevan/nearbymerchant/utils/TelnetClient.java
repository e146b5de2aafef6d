package in.fenmevan.nearbymerchant.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 检查网口打印机的端口是否可以连上
 */
public class TelnetClient {
    private static final int PRINTER_PORT = 9100;
    private static final int TIMEOUT_MS = 3000;

    private final String ip;

    public TelnetClient(String ip) {
        this.ip = ip;
    }

    /** 只建立连接，随即关闭；连上返回true */
    public boolean onlyConnect() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, PRINTER_PORT), TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
