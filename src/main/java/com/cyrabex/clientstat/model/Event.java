/*
 * Carries one statistic event: its key, type, value, time and parameters, plus a DeviceInfo2 built
 * from the Context at construction. StatProxy.buildEvent fills it through the setters, and equals,
 * hashCode and toString cover all six fields.
 */
package com.cyrabex.clientstat.model;

import android.content.Context;

import java.util.Map;

/**
 * 一次事件的信息
 * 
 */
public class Event {
	public DeviceInfo2	deviceInfo;
	public int					eventType;
	public String				key;
	public long				value;
	public long				time;
	public	Map<String, String>	params;

	public Event(Context context) {
		super();
		this.deviceInfo = new DeviceInfo2(context);
	}

	public DeviceInfo2 getDeviceInfo() {
		return deviceInfo;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Takes a raw Map, so any map is accepted without a cast; it is stored by reference.
	 */
	public void setParams(Map params) {
		this.params = params;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public void setEventType(int type) {
		this.eventType = type;
	}
	
	public void setValue(long value) {
		this.value = value;
	}
	
	public int getEventType() {
		return eventType;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getKey() {
		return key;
	}

	public long getValue() {
		return value;
	}

	public long getTime() {
		return time;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}

		Event event = (Event) object;

		if (eventType != event.eventType)
			return false;
		if (value != event.value)
			return false;
		if (time != event.time)
			return false;
		// DeviceInfo2 does not override equals, so two events match here only when they share the
		// same DeviceInfo2 instance or both have none.
		if (deviceInfo != null ? !deviceInfo.equals(event.deviceInfo)
				: event.deviceInfo != null)
			return false;
		if (key != null ? !key.equals(event.key) : event.key != null)
			return false;
		return !(params != null ? !params.equals(event.params)
				: event.params != null);
	}

	@Override
	public int hashCode() {
		int result = deviceInfo != null ? deviceInfo.hashCode() : 0;
		result = 31 * result + eventType;
		result = 31 * result + (key != null ? key.hashCode() : 0);
		// Folds the high 32 bits of the long into the low ones before the int cast, so both halves
		// affect the hash.
		result = 31 * result + (int) (value ^ (value >>> 32));
		result = 31 * result + (int) (time ^ (time >>> 32));
		result = 31 * result + (params != null ? params.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Nests DeviceInfo2's own toString after deviceInfo=.
		return new StringBuilder().append("Event{").append("deviceInfo=")
				.append(deviceInfo).append(
						", event_type=" + eventType)
				.append(", event_key='")
				.append(key).append('\'').append(", event_value=")
				.append(value).append(", event_time=").append(time)
				.append(", params=").append(params).append('}').toString();
	}
}
