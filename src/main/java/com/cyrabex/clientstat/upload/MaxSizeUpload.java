/*
 * Upload condition that fires once the event file reaches a size in bytes; a limit of zero or less
 * falls back to 5120 bytes.
 */
package com.cyrabex.clientstat.upload;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;

/**
 * 根据文件大小触发上传事件文件
 *
 */
public class MaxSizeUpload implements UploadStrategy {

    public int maxSize = 0;

    public MaxSizeUpload(int maxSize) {
        if (maxSize <= 0) {
            Logger.e("MaxSizeUpload", "can't set file limit size {'%s'} less than 0, use the default value {'%s'}.", maxSize, 5120);
            maxSize = 5120;
        }

        this.maxSize = maxSize;
    }

    @Override
    public boolean isSatisfied(File eventFile) {
        // A null or missing file never qualifies, and a file of exactly maxSize bytes already
        // does.
        return eventFile != null && eventFile.exists() && eventFile.length() >= maxSize;
    }
}
