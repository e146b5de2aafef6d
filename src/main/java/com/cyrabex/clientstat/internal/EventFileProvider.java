package com.cyrabex.clientstat.internal;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Where event files live: creates, lists and deletes them.
 */
public interface EventFileProvider {

    List<File> listEventFiles();

    void deleteFile(File file);

    File createEventFile() throws IOException;
}
