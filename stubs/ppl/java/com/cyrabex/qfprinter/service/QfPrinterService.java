/*
 * Stand-in of the external printer SDK's bound service, for print/external (Bluetooth and LAN
 * receipt printers). A LAN port is a real TCP connection to ip:port and the ESC/POS bytes are
 * written to it; a Bluetooth port reaches the printers a run lists in BLUETOOTH_PRINTERS. Every job
 * sent is also kept in PRINTED (by address) for a run to read; PAPER_OUT makes the status query
 * report paper out (16). Connection states go out as the SDK's "action.connect.status" broadcast.
 */
package com.cyrabex.qfprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class QfPrinterService extends Service {

    public static final Set<String> BLUETOOTH_PRINTERS = ConcurrentHashMap.newKeySet();
    public static final Set<String> PAPER_OUT = ConcurrentHashMap.newKeySet();
    public static final Map<String, ByteArrayOutputStream> PRINTED = new ConcurrentHashMap<>();

    private final Map<Integer, String> addresses = new ConcurrentHashMap<>();
    private final Map<Integer, Socket> sockets = new ConcurrentHashMap<>();

    private final PrinterService.Stub binder = new PrinterService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String address, int portNumber) {
            if (addresses.containsKey(printerId)) {
                return Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
            }
            new Thread(() -> connect(printerId, portType, address, portNumber), "qfprinter-open").start();
            return Common.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            String address = addresses.remove(printerId);
            Socket socket = sockets.remove(printerId);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            if (address != null) {
                status(printerId, 7);
            }
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            String address = addresses.get(printerId);
            if (address == null) {
                return -1;
            }
            return PAPER_OUT.contains(address) ? 16 : 0;
        }

        @Override
        public int sendEscCommand(int printerId, String data) {
            String address = addresses.get(printerId);
            if (address == null) {
                return Common.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Socket socket = sockets.get(printerId);
            try {
                if (socket != null) {
                    socket.getOutputStream().write(bytes);
                    socket.getOutputStream().flush();
                }
            } catch (IOException e) {
                closePort(printerId);
                return Common.ERROR_CODE.PORT_IS_DISCONNECT.ordinal();
            }
            PRINTED.computeIfAbsent(address, a -> new ByteArrayOutputStream()).write(bytes, 0, bytes.length);
            return Common.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    private void connect(int printerId, int portType, String address, int portNumber) {
        status(printerId, 2);
        boolean ok = false;
        if (portType == 3) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(address, portNumber), 3000);
                sockets.put(printerId, socket);
                ok = true;
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        } else if (portType == 4) {
            ok = BLUETOOTH_PRINTERS.contains(address);
        }
        if (ok) {
            addresses.put(printerId, address);
        }
        status(printerId, ok ? 3 : 6);
    }

    private void status(int printerId, int status) {
        Intent intent = new Intent("action.connect.status");
        intent.setPackage(getPackageName());
        intent.putExtra("printer.id", printerId);
        intent.putExtra("connect.status", status);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
