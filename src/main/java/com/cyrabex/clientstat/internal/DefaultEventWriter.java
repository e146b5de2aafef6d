/*
 * Appends serialized events as UTF-8 text to one current file and switches to a new file on
 * request. File creation, listing and deletion are delegated to a DefaultEventFileProvider built
 * from the config's file path. createFile and writeEvent share the writer's lock, so a rotation
 * cannot interleave with an append.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.model.Event;
import com.cyrabex.clientstat.serializer.Serializer;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DefaultEventWriter implements EventWriter {

    public Serializer serializer;

    public File currentFile;

    public EventFileProvider fileProvider;

    public DefaultEventWriter(Context context, StatConfig config) {
        fileProvider = new DefaultEventFileProvider(context, config.getEventFilePath());
        serializer = config.getSerializer();
    }

    @Override
    public synchronized File createFile() throws IOException {
        if (fileProvider == null) {
            Logger.e("EventFileWriter", "newFile(): the eventFileProvider instance is null.");
            return null;
        }
        currentFile = fileProvider.createEventFile();
        return currentFile;
    }

    @Override
    public synchronized File writeEvent(Event event) throws IOException {
        // The file is created lazily, so none exists until the first event arrives or createFile
        // is called.
        if (currentFile == null) {
            currentFile = fileProvider.createEventFile();
        }
        byte[] bytes = serializer.serialize(event).getBytes("UTF-8");
        // The file is opened in append mode for each event and closed in finally, so the bytes are
        // written out before the handler checks the file against the strategies.
        FileOutputStream fileOutputStream = new FileOutputStream(currentFile, true);
        try {
            fileOutputStream.write(bytes, 0, bytes.length);
        } finally {
            fileOutputStream.close();
        }
        return currentFile;
    }

    @Override
    public void deleteFile(File file) {
        if (fileProvider == null) {
            Logger.e("EventFileWriter", "deleteFile(): the eventFileProvider instance is null.");
        } else {
            fileProvider.deleteFile(file);
        }
    }

    @Override
    public EventFileProvider getFileProvider() {
        return fileProvider;
    }

    @Override
    public List<File> getAllFiles() {
        if (fileProvider == null) {
            Logger.e("EventFileWriter", "getAllFiles(): the eventFileProvider instance is null.");
        } else {
            return fileProvider.listEventFiles();
        }
        // Null is returned only when there is no provider; the handler checks for null before
        // using the list.
        return null;
    }

}
