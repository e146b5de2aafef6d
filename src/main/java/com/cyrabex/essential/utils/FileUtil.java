/*
 * Provides file helpers on java.io.File that report the outcome as a boolean instead of throwing:
 * directory creation, an existence check, recursive delete, and appending UTF-8 text that creates
 * parent folders as needed.
 */
package com.cyrabex.essential.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    public static boolean createDirIfNotExist(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // exists() is also true for a plain file, so a file already at this path gives true even
        // though no directory exists there.
        return dir.exists() || dir.mkdirs();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete fails on a folder that isn't
                    // empty. Their results are ignored, so only the final delete decides the
                    // return value.
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Appends msg to the file, creating it when needed.
     */
    public static boolean writeMsgToFile(File file, String msg) {
        if (file == null || msg == null) {
            return false;
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // The second argument opens the file in append mode, and try-with-resources closes the
            // stream even when write throws.
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(msg.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
