/*
 * Defines what every device port offers: connect, close, sendData and getState. Subclasses update
 * the state value and the listener from their worker threads. setState both stores a new state and
 * tells the listener in the same call.
 */
package com.cyrabex.ecrcompluginlib.io;

import com.cyrabex.ecrcompluginlib.exception.ErcDeviceException;

public abstract class Port {
	public interface DataListener {
		void onDataReceived(byte[] bytes);
		void onDeviceError(String error);
		void onConnectStateChanged(int status);
	};

	public static final int STATE_NONCONNECT = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;
	public static final int STATE_DISCONNECT = 4;

	/**
	 * volatile because worker threads write it while callers of getState read it.
	 */
	public volatile int state;

	public DataListener listener;
	
	/**
	 * Stop flag written by subclass threads; volatile so a write is seen by other threads at once.
	 */
	public volatile boolean closePort = false;
	
	public void setDataListener(DataListener listener) {
		
		this.listener = listener;
	}

	public void setState(int state) {
		
		this.state = state;
		
		// The listener runs on whatever thread called setState, before setState returns.
		if(listener != null) {
			listener.onConnectStateChanged(state);
		}
	}

	public abstract int getState();
	
	/**
	 * open the port, and attempt to connect to device.
	 * @throws ErcDeviceException 
	 */
	public abstract void connect() throws ErcDeviceException;

	/**
	 * close the port.
	 */
	public abstract void close();

	/**
	 * send origin bytes
	 */
	public abstract void sendData(byte[] data);
}
