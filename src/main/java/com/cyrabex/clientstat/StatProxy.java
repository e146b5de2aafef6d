/*
 * Turns statistic calls into Event objects and hands them to an EventHandler. One shared instance
 * holds the StatConfig, a map of begin times keyed by event key, and the handler. onEvent,
 * onEventValue and onEventEnd each call buildEvent, which stamps the event with the current time
 * and the config's location, user id and time diff, then pass it to writeEvent along with the
 * config. Timed events need onEventBegin before onEventEnd for the same key, since the end call
 * consumes the stored start time.
 */
package com.cyrabex.clientstat;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.cyrabex.clientstat.model.Event;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventHandler;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.utils.Logger;

import java.util.Map;

/**
 * The controller of deal with collected data. Statistic controller always
 * demands the proxy for dealing with device info and event info.
 * 
 */
public class StatProxy {
	public static StatProxy				instance		= new StatProxy();
	/**
	 * Read on every buildEvent call, so a config set through setConfig applies to all later
	 * events.
	 */
	public StatConfig						config			= StatConfig.getInstance();
	// the time of event begin,map<event_key, event_key_begin_time>
	public ArrayMap<String, Long>			timestamps		= new ArrayMap<String, Long>();

	public EventHandler							reporter		= new DefaultEventHandler();

	public static StatProxy getInstance() {
		return instance;
	}
	
	public StatConfig getConfig() {
		return config;
	}

	/**
	 * Locks the map because ArrayMap is not thread-safe; a second begin with the same key
	 * overwrites the earlier start time.
	 */
	public final void putBeginTime(String eventKey, long time) {
		synchronized (timestamps) {
			timestamps.put(eventKey, time);
		}
	}

	/**
	 * Removing rather than reading means each begin time serves one end call; a later end for the
	 * same key gets null.
	 */
	public final Long removeBeginTime(String eventKey) {
		synchronized (timestamps) {
			return timestamps.remove(eventKey);
		}
	}

	public EventHandler getReporter() {
		return this.reporter;
	}

	public void setConfig(StatConfig config) {
		this.config = config;
	}

	// event type 1 always carries the value 1
	public final Event buildEvent(Context ctx, String eventKey,
							 Map<String, String> parameter, long eventValue, int eventType) {
		Event event = new Event(ctx);
		event.setKey(eventKey);
		event.setParams(parameter);
		event.setEventType(eventType);
		if(eventType == 1)
			event.setValue(1L);
		else
			event.setValue(eventValue);
		event.setTime(System.currentTimeMillis());

		// Location, user id and time diff are copied at build time, so later config changes do not
		// alter events already built.
		event.getDeviceInfo().setLnglat(
				this.config.getLnglat());
		event.getDeviceInfo().setUserId(this.config.getUserId());
        event.getDeviceInfo().setTimeDiff(this.config.getTimeDiff());
		return event;
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public void onEventBegin(Context context, String eventKey) {

		if (context == null) {
			Logger.e("StatProxy",
					"unexpected null context in onEventBegin");
			return;
		}

		putBeginTime(eventKey, System.currentTimeMillis());
	}

	public void onEvent(Context ctx, String eventKey,
			Map<String, String> parameter) {
		if (ctx == null) {
			Logger.e("StatProxy", "unexpected null context in onEvent");
			return;
		}

		reporter.writeEvent(ctx, buildEvent(ctx, eventKey, parameter, 1, 1), getConfig());
	}

	public void onEventValue(Context ctx, String eventKey,
			Map<String, String> parameter, int value) {
		reporter.writeEvent(ctx, buildEvent(ctx, eventKey, parameter, value, 2), getConfig());
	}

	public void onEventEnd(Context ctx, String eventKey,
			Map<String, String> parameter) {
		Long starttime = removeBeginTime(eventKey);
		if (starttime != null && starttime > 0L) {
			long duration = System.currentTimeMillis() - starttime;
			// For example, a begin at 1000 ms and an end at 3500 ms give 2500, written as a type 2
			// event with value 2500; durations outside the int range are only logged.
			if (duration <= Integer.MAX_VALUE
					&& duration >= Integer.MIN_VALUE) {
				reporter.writeEvent(ctx, buildEvent(ctx, eventKey, parameter, duration, 2), getConfig());

			} else
				Logger.w("StatProxy", "the event "
						+ eventKey
						+ " time consuming is not accurate "
						+ duration + " !");
		} else {
			Logger.w("StatProxy", "please call onEventBegin '" + eventKey
					+ "' before onPageEnd");
		}
	}
}
