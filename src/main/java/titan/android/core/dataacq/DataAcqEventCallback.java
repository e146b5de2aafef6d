/*
 * Process-wide singleton that the data acquisition service calls back with events. It routes each
 * event to the single ComponentEventObserver registered for the event's tag and factor pair. Every
 * access to the observer map is synchronized on the map, so registration and dispatch may run on
 * different threads.
 */
package titan.android.core.dataacq;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import titan.android.dataacq.IDataacqEventCallback;
import titan.android.util.Logger;

public class DataAcqEventCallback extends IDataacqEventCallback.Stub {

	public static volatile DataAcqEventCallback instance;
	
	public Map<Key2, ComponentEventObserver> observers = new HashMap<Key2, ComponentEventObserver>();

	/**
	 * Double-checked locking on a volatile field creates the instance once.
	 */
	public static final DataAcqEventCallback getInstance() {
		if (instance == null) {
			synchronized (DataAcqEventCallback.class) {
				if (instance == null) {
					instance = new DataAcqEventCallback();
				}
			}
		}
		return instance;
	}

	/**
	 * Registering a pair again replaces its observer instead of adding a second one.
	 */
	public void addObserver(int tagNo, int factorNo,
			ComponentEventObserver observer) {
		synchronized (observers) {
			// Key2 keeps Object's identity equals and hashCode, so a fresh key never matches a
			// stored one. Keys are therefore found by comparing their fields.
			Iterator<Key2> it = observers.keySet().iterator();
			while (it.hasNext()) {
				Key2 key = it.next();
				if (key.tagNo == tagNo && key.factorNo == factorNo) {
					observers.put(key, observer);
					return;
				}
			}
			Key2 key = new Key2();
			key.tagNo = tagNo;
			key.factorNo = factorNo;
			observers.put(key, observer);
		}
	}

	public void removeObserver(int tagNo, int factorNo) {
		synchronized (observers) {
			Iterator<Key2> it = observers.keySet().iterator();
			while (it.hasNext()) {
				Key2 key = it.next();
				if (key.tagNo == tagNo && key.factorNo == factorNo) {
					observers.remove(key);
					return;
				}
			}
		}
	}

	@Override
	public void onEvent(int tagNo, int factorNo, String value) throws RemoteException {
		Logger.getDefault().debug("dataAcq onEvent:[" + tagNo + ", " + factorNo + "]");
		synchronized (observers) {
			Iterator<Key2> it = observers.keySet().iterator();
			while (it.hasNext()) {
				Key2 key = it.next();
				if (key.tagNo == tagNo && key.factorNo == factorNo) {
					// Only the first matching key is notified. An event with no registered pair is
					// logged and then ignored.
					observers.get(key).onEvent(value);
					return;
				}
			}
		}
	}
	
	public class Key2 {
		public int tagNo;
		public int factorNo;
	}
}
