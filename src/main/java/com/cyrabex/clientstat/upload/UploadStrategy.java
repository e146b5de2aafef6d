package com.cyrabex.clientstat.upload;

import java.io.File;

/**
 * Decides, after each write, whether the event file is due for upload.
 */
public interface UploadStrategy {

    boolean isSatisfied(File eventFile);
}
