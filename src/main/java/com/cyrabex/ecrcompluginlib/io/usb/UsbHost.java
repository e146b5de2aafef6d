/*
 * Connects to one USB device through Android's USB host API and writes bytes to it by bulk
 * transfer. connect starts a ConnectThread, which finds the device by name or by a vendor/product
 * match against the device_filter XML resource. It asks for permission when needed, opens the
 * device and claims an interface, then calls connected. connected hands the open connection to a
 * ConnectedThread, which picks bulk endpoints and sets STATE_CONNECTED. One broadcast receiver
 * reacts to the permission answer and another to attach and detach of the named device. sendData
 * writes only while the state is STATE_CONNECTED, and close cancels whichever threads exist.
 */
package com.cyrabex.ecrcompluginlib.io.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.cyrabex.ecrcompluginlib.R;
import com.cyrabex.ecrcompluginlib.io.Port;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UsbHost extends Port {

    private static final String TAG = "UsbPort";

	/**
	 * At most one ConnectThread is kept; connect cancels the previous one through stopChildThread
	 * before starting another.
	 */
	private ConnectThread connectThread = null;

	private ConnectedThread connectedThread = null;
	
	private UsbManager usbManager;
	
	/**
	 * Used to pick the device from UsbManager's list and to filter attach/detach broadcasts; null
	 * or empty switches ConnectThread to vendor/product matching.
	 */
	private final String usbPortName;
	
	private Context context;
	
	private static final String ACTION_USB_PERMISSION = "com.cyrabex.ecrcompluginlib.PORT_HOST_USB_PERMISSION";
	
	public UsbHost(Context c, String usbPortName) {

	    // No listener can be set yet, so this only sets the initial value and triggers no
	    // callback.
	    setState(STATE_DISCONNECT);
	    context = c;
		this.usbPortName = usbPortName;
		usbManager = (UsbManager) c.getSystemService(Context.USB_SERVICE);
		
		// This filter is registered with mUsbReceiver on each connect call and unregistered in
		// close.
		usbFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
	}
	
	public IntentFilter usbFilter = null;
  
	public BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		// 广播接收器用于接收USB插拔信息
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

			if (!usbDevice.getDeviceName().equals(usbPortName)) {
			    // 如果插拔的不是当前的devicename对应的device，则不处理
                return;
            }
			
			// A detach tears down the connection and threads; a later attach of the same device
			// name starts a fresh connect.
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // 当找不到设备时
                close();
            }
			if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // 当连接设备时
			    connect();
            }
			
		}
	};
	
	private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            
            String action = intent.getAction();
            
            if (UsbHost.ACTION_USB_PERMISSION.equals(action)) {
                
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                // Unregistering on the first permission answer makes this receiver one-shot;
                // ConnectThread registers it again each time it has to ask.
                UsbHost.this.context.unregisterReceiver(this);
                ErcLog.i(TAG, "onReceive: UsbDevice '" + usbDevice.toString() + "' grant permission result is " + permission);
                // A grant calls connect again, and the new ConnectThread then passes the
                // hasPermission check; a denial tears everything down.
                if (permission) {
                    connect();
                } else {
                    close();
                }
            }
        }
    };
	
	
	private boolean checkUsbDevicePidVid(UsbDevice usbDevice) {
	    
	    String name = usbDevice.getDeviceName();
	    int vendorId = usbDevice.getVendorId();
	    int productId = usbDevice.getProductId();
	    
	    ErcLog.i(TAG, "checkUsbDevicePidVid: device name : " + name 
	            + ", product id : " + productId
	            + ", vendor id : " + vendorId);
	    
	    // The parser walks the resource event by event. Each usb-device start tag is read for
	    // product-id and vendor-id attributes, which Integer.parseInt reads as decimal, and the
	    // first pair equal to the device's ids returns true.
	    XmlResourceParser xrp = context.getResources().getXml(R.xml.device_filter);
	    
	    try {
	        while(xrp.getEventType() != XmlPullParser.END_DOCUMENT) {
	            if(xrp.getEventType() == XmlPullParser.START_TAG) {
	                if(xrp.getName().equals("usb-device")) {
	                    int proId = Integer.parseInt(xrp.getAttributeValue(null, "product-id"));
	                    int venId = Integer.parseInt(xrp.getAttributeValue(null, "vendor-id"));
	                    ErcLog.i(TAG, "read vendor id : %s and product id %s from usb-device.", venId, proId);
	                    if(vendorId == venId && productId == proId) {
	                        return true;
	                    }
	                }
	            } 
	            // next() is called after every event, including non-matching ones, so the loop
	            // keeps advancing until END_DOCUMENT.
	            xrp.next();
	        }
	    } catch (XmlPullParserException e) {
	        e.printStackTrace();
	        ErcLog.e(TAG, "parse 'device_filter.xml error : %s'", e.getMessage());
	    } catch (IOException e) {
	        e.printStackTrace();
	        ErcLog.e(TAG, "parse 'device_filter.xml error : %s'", e.getMessage());
	    } finally {
	        xrp.close();
	    }
	    
	    return false;
	}
	
	/**
	 * synchronized so that two callers cannot interleave the cancel-and-replace of
	 * connectedThread.
	 */
	private synchronized void connected(UsbDeviceConnection mUsbDeviceConnection, UsbInterface usbInterface) {

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			// Cancelling the old thread releases its connection and sets STATE_DISCONNECT; the new
			// thread sets STATE_CONNECTED itself once its endpoints are found.
			connectedThread.cancel();
			connectedThread = null;
		}

		connectedThread = new ConnectedThread(mUsbDeviceConnection, usbInterface);
		connectedThread.start();
	}
	
	/**
	 * stop all thread.
	 */
	private void stopChildThread() {

		// The connected thread is cancelled first, then the connect thread. Each cancel sets
		// STATE_DISCONNECT, so the state ends as STATE_DISCONNECT whenever either thread existed.
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}

		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}
	}
	
	@Override
	public void close() {
		
	    // Unregistering a receiver that is not registered throws IllegalArgumentException.
	    // Swallowing it lets close run repeatedly, for example from a thread's error path and
	    // again from a detach broadcast.
	    try {
	        context.unregisterReceiver(mUsbReceiver);
	    } catch (IllegalArgumentException e) {
	        // the receiver is not registered
	    }
		stopChildThread();
	}
	
	@Override
	public void connect() {
		
	    // Registering here lets a detach of the named device call close and a re-attach call
	    // connect again.
	    context.registerReceiver(mUsbReceiver, usbFilter);
		stopChildThread();

		// Cleared before the new attempt so a value left by an earlier ConnectedThread.cancel does
		// not carry over.
		closePort = false;
		// The listener hears STATE_CONNECTING before the thread starts; the worker threads later
		// move the state to STATE_CONNECTED or STATE_DISCONNECT.
		setState(STATE_CONNECTING);
		// Start the thread to connect with the given device
		connectThread = new ConnectThread(usbPortName);
		connectThread.start();
	}

	@Override
	public int getState() {
		
		return this.state;
	}

	
	@Override
	public void sendData(byte[] data) {
		
		synchronized (this) {
			synchronized (this) {
				// Writes are refused unless the state is STATE_CONNECTED. The bulk transfer runs
				// on the caller's thread while holding this object's lock, and its result is only
				// logged, not returned.
				if (getState() == Port.STATE_CONNECTED) {
					if (connectedThread != null) {
						
						boolean result = connectedThread.sendDataImmediately(data);
						Log.i("bryan_test", "sendDataImmediately result is :" + result);
						Log.i("bryan_test", "sendData(): send '%s' result is: " + NumberUtil.bytesToHexString(data));
						
						ErcLog.d(TAG, "sendData(): send '%s' result is %s", NumberUtil.bytesToHexString(data),
								result);
					}
				} else {
					ErcLog.e(TAG, "sendOriginData: the usb device does not be connected.");
				}
			}
		}
	}
	
	/**
	 * Runs once per connect call: it finds the device, checks permission, opens it, claims an
	 * interface and hands off to connected. When permission is missing it only asks for it and
	 * ends.
	 */
	public class ConnectThread extends Thread {

		private UsbDevice usbDevice = null;
		
		private String deviceName = null;

		private UsbDeviceConnection connection = null;
		
		private UsbInterface usbInterface = null;
		
		public ConnectThread(String deviceName) {

			this.deviceName = deviceName;
			setName("usb-connect-thread");
		}

		public void cancel() {

			// releaseInterface and close run only if openDevice succeeded; the state becomes
			// STATE_DISCONNECT either way.
			if (connection != null) {
			    connection.releaseInterface(usbInterface);
				connection.close();
			}

			connection = null;
			setState(STATE_DISCONNECT);
		}

		@Override
		public void run() {
			
			super.run();
			
			// 1、获取当前USB设备
			// 首先获取系统中连接的UsbDevice，以及这个device所具有的端口，用于通信
            usbDevice = null;
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (deviceList == null) {
                if(listener != null) {
                    listener.onDeviceError("the UsbDevice list is null from UsbManager.");
                }
                return;
            }
			
			// 如果指定了端口名称，就事先端口列表里面找到这个端口，并使用
			// 否则，根据VID和PID计算出具体的端口来使用
			if(deviceName != null && !"".equalsIgnoreCase(deviceName)) {
				
				// Direct lookup by device name; a name absent from the list gives null and leads
				// to the error branch below.
				usbDevice = deviceList.get(deviceName);
			} else {
				// Without a name, the first device passing checkUsbDevicePidVid is taken. HashMap
				// iteration order is unspecified, so with several matching devices the choice is
				// not fixed.
				for (Iterator<String> iterator = deviceList.keySet().iterator(); iterator.hasNext();) {
					UsbDevice usbDevice = deviceList.get(iterator.next());
					if(checkUsbDevicePidVid(usbDevice)) {
					    
					    this.usbDevice = usbDevice;
					    break;
					}
				}
			}

			// When a listener is set, close tears down the receiver and threads and the error is
			// reported; the thread then ends.
			if(usbDevice == null) {
				if(listener != null) {
				    close();
					listener.onDeviceError("con't find illegal UsbDevice.");
				}
				return;
			}

			

			boolean permission = usbManager.hasPermission(usbDevice);
			if (permission) {
                // 如果已经有了该设备的使用权限，就执行
			    
			    // 连接device，来获取这个device的端口
	            // get Interface; without a match the last interface is used
	            UsbInterface usbInterface = null;
	            int interfaceCount = usbDevice.getInterfaceCount();
	            for (int i = 0; i < interfaceCount; i++) {
	                UsbInterface usbFace = usbDevice.getInterface(i);
	                usbInterface = usbFace;
	                // The loop stops at the first interface whose class, protocol and subclass are
	                // 255, 0 and 0. With interfaces A of class 2 and B of class 255/0/0, B is
	                // used; with only A and C of other classes, C, the last one, is used.
	                if( usbFace.getInterfaceClass()==255 && usbFace.getInterfaceProtocol()==0 && usbFace.getInterfaceSubclass() == 0) {
	                    break;
	                }
	            }
	            this.usbInterface = usbInterface;
			    
	            // openDevice returns null when the device cannot be opened, which is reported as
	            // an error after close.
	            connection = usbManager.openDevice(this.usbDevice);
	            if (connection == null) {
	                if(listener != null) {
	                    // error
	                    close();
	                    listener.onDeviceError("open usb device '" + this.usbDevice + "' connect failed.");
	                }
	                return;
	            }
	            
	            // force=true makes Android detach any kernel driver bound to the interface before
	            // claiming it.
	            connection.claimInterface(usbInterface, true);
	            // connection and usbInterface stay referenced here as well, so this thread's
	            // cancel also releases and closes them.
	            connected(connection, usbInterface);
            } else {
                // 如果还没有权限，就申请
                IntentFilter filter = new IntentFilter(UsbHost.ACTION_USB_PERMISSION);
                // The receiver is registered before the request so the answer broadcast cannot be
                // missed; it unregisters itself when the answer arrives.
                context.registerReceiver(usbPermissionReceiver, filter);
                
                UsbDevice usbDev = usbDevice;
                usbDevice = null;
                // The system adds the device and the grant flag as extras to this broadcast, and
                // usbPermissionReceiver reads them. The state stays STATE_CONNECTING until that
                // answer comes.
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_UPDATE_CURRENT);
                usbManager.requestPermission(usbDev, mPermissionIntent);
            }
		}
	}

	/**
	 * Takes over the open connection from connected. run prepares the connection, picks bulk
	 * endpoints and ends after setting the state; sendDataImmediately later writes through
	 * endpointOut from the caller's thread.
	 */
	public class ConnectedThread extends Thread {

		private UsbDeviceConnection deviceConnection;
		private UsbEndpoint endpointIn;
		private UsbEndpoint endpointOut;
		private UsbInterface usbInterface;
		
		public ConnectedThread(UsbDeviceConnection deviceConnection, UsbInterface usbInterface) {

			this.deviceConnection = deviceConnection;
			this.usbInterface = usbInterface;
		}
		
		private boolean configPL2303(UsbDeviceConnection connection) {
		    
		    byte[] lc = new byte[7];
            
            //Init PL2303
            // getLineCoding
            if (connection.controlTransfer(0xA1, 0x21, 0, 0, lc, 0x07, 100) < 0) {
                return false;
            }
          
            ////Init LineCoding
            lc[0] = (byte) 0x80;          //Init data rate: 0x00002580 = 9600
            lc[1] = (byte) 0x25;
            lc[2] = 0x00;
            lc[3] = 0x00;
            lc[4] = 1;                    //stop bit: 1
            lc[5] = 0;                    //parity: 0
            lc[6] = 8;                   //data bit: 8
            
            // SetLineCoding
            if (connection.controlTransfer(0x21, 32, 0, 0, lc, 0x07, 100) < 0) {
                return false;
            }
          
            // Send Break
            if (connection.controlTransfer(0X21, 35, 0, 0, null, 0, 100) < 0) {
                return false;
            }
          
            if (connection.controlTransfer(64, 1, 0, 0, null, 0, 100) < 0) {
                return false;
            }
            if (connection.controlTransfer(64, 1, 1, 0, null, 0, 100) < 0) {
                return false;
            }
            int r = connection.controlTransfer(64, 1, 2, 0x44, null, 0, 100);
            if(r < 0) {
                return false;
            }
            
            return true;
		}

        // 这个方法主要是用来匹配其它一些常见POS
        // 用来进行平行测试的
		private void initStringControlTransfer(UsbDeviceConnection deviceConnection, int index, String string){
          // Sends the string's bytes as an outgoing control request with the given index as
          // wIndex; the transfer result is not checked.
          deviceConnection.controlTransfer(0x40, 52, 0, index, string.getBytes(), string.length(), 100);
        }
		private boolean testConn(UsbDeviceConnection deviceConnection){
		    
            // Accessory
		    initStringControlTransfer(deviceConnection, 0, "Google, Inc."); // MANUFACTURER
            initStringControlTransfer(deviceConnection, 1, "AccessoryChat"); // MODEL
            initStringControlTransfer(deviceConnection, 2, "Accessory Chat"); // DESCRIPTION
            initStringControlTransfer(deviceConnection, 3, "1.0"); // VERSION
            initStringControlTransfer(deviceConnection, 4, "http://www.android.com"); // URI
            initStringControlTransfer(deviceConnection, 5, "0123456789"); // SERIAL
            deviceConnection.controlTransfer(0x40, 53, 0, 0, new byte[0], 0, 100);  

          return true;
        }
		public void cancel() {

			// closePort is raised before the connection closes; run clears it again only after a
			// successful setup.
			closePort = true;
			if (deviceConnection != null) {
                deviceConnection.releaseInterface(usbInterface);
                deviceConnection.close();
			    
				
				// Nulling the connection makes a second cancel skip release and close.
				deviceConnection = null;
			}
			
			setState(STATE_DISCONNECT);
		}

		@Override
		public void run() {
			super.run();
			
			
			if(!testConn(deviceConnection)) {
			    close();
                if (listener != null) {
                    listener.onDeviceError("config connection error. ");
                }
                return;
            } 
			
			
			// Only bulk endpoints count; if the interface has several in one direction, the last
			// one in index order wins.
			int count = usbInterface.getEndpointCount();
			for(int i = 0; i < count; i++) {
				UsbEndpoint tempEndPoint = usbInterface.getEndpoint(i);
				if (tempEndPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if(tempEndPoint.getDirection() == UsbConstants.USB_DIR_OUT) {
					    
					    endpointOut = tempEndPoint;
					} else {
					    
					    endpointIn = tempEndPoint;
					}
				}
			}
			
			// Both directions are required; if either is missing the port is closed and the
			// interface is reported.
			if(endpointIn == null || endpointOut == null) {
			    close();
			    if(listener != null) {
	                listener.onDeviceError("find in and out endpoint from UsbInterface '"+ usbInterface +"' failed.");
	            }
				return;
			}
			
			closePort = false;
			// The state becomes STATE_CONNECTED here and nowhere else in this class, and that is
			// what sendData checks.
			setState(STATE_CONNECTED);
		}

        public boolean sendDataImmediately(byte[] data) {

            boolean result = false;
            // null or empty data sends nothing and returns false.
            if (data != null && data.length > 0) {
                byte[] buff = new byte[data.length];
                int length = buff.length;
                System.arraycopy(data, 0, buff, 0, data.length);


                // Writes the copy to endpointOut with a 500 ms timeout. bulkTransfer returns the
                // byte count or a negative value, so 4 bytes sent gives 4 and true, a failure
                // gives a negative value and false, and 0 also counts as success.
                int out = this.deviceConnection.bulkTransfer(this.endpointOut, buff, length, 500);
                if (out >= 0) {
                    result = true;
                }
            }

            return result;
        }
	}
}
