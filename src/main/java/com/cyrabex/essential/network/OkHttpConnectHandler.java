/*
 * Process-wide registry of SocketTimeoutListener objects; each notify method passes the host to
 * every listener in registration order, on the calling thread.
 */
package com.cyrabex.essential.network;

import java.util.ArrayList;
import java.util.List;

public class OkHttpConnectHandler {
	public static OkHttpConnectHandler instance = null;

	public static OkHttpConnectHandler getInstance() {
		if (instance == null) {
			synchronized (OkHttpConnectHandler.class) {
				if (instance == null) {
					instance = new OkHttpConnectHandler();
				}
			}
		}
		return instance;
	}

	public final List<SocketTimeoutListener> listeners = new ArrayList<>();

	/**
	 * Registering or clearing from inside a callback changes the ArrayList during the loop, and
	 * its iterator then throws ConcurrentModificationException.
	 */
	public void notifyConnect(String host) {
		for (SocketTimeoutListener listener : listeners) {
			listener.onConnect(host);
		}
	}

	public void notifyConnectTimeout(String host) {
		for (SocketTimeoutListener listener : listeners) {
			listener.onConnectTimeout(host);
		}
	}

	public void clear() {
		listeners.clear();
	}

	/**
	 * Null is ignored and duplicates are kept, so a listener added twice is called twice for each
	 * notification.
	 */
	public void registeSocketTimeoutListener(SocketTimeoutListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public interface SocketTimeoutListener {
		void onConnect(String host);

		void onConnectTimeout(String host);
	}

}
