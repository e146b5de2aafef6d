package com.cyrabex.clientstat.serializer;

import com.cyrabex.clientstat.model.Event;

/**
 * Turns one event into the text record written to the event file.
 */
public interface Serializer {

    String serialize(Event event);
}
