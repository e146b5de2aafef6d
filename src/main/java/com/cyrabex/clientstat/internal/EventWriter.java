/*
 * Declares how serialized events are written into event files, how those files are created, listed
 * and deleted, and how to reach the EventFileProvider behind them.
 */
package com.cyrabex.clientstat.internal;

import com.cyrabex.clientstat.model.Event;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Appends serialized events to the current event file.
 */
public interface EventWriter {

    File createFile() throws IOException;

    File writeEvent(Event event) throws IOException;

    void deleteFile(File file) throws IOException;

    EventFileProvider getFileProvider();

    List<File> getAllFiles();
}
