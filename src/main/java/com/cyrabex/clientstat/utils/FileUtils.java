package com.cyrabex.clientstat.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it. Returns false when anything stays.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        boolean deleted = file.delete();
        if (!deleted) {
            Logger.e("FileUtils", "delete file '%s' failed.", file.getAbsolutePath());
        }
        return deleted;
    }
}
