package com.cyrabex.clientstat.internal;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.model.Event;

/**
 * Takes built events from StatProxy, stores them and triggers their upload.
 */
public interface EventHandler {

    EventWriter getEventWriter();

    void writeEvent(Context context, Event event, StatConfig config);
}
