/*
 * Upload condition that counts calls per event file name and fires on the call that reaches
 * quantityLimit. After firing it drops the count, so the next cycle starts again from one.
 */
package com.cyrabex.clientstat.upload;

import androidx.collection.ArrayMap;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;

/**
 * 根据写入文件的次数来触发上传
 *
 */
public class QuantityUpload implements UploadStrategy {

    public ArrayMap<String, Integer> fileCounts;
    public int quantityLimit;

    public QuantityUpload(int qlimit) {
        quantityLimit = qlimit;
        fileCounts = new ArrayMap<>(2);
    }

    /**
     * 判断当前的事件文件是否已经满足触发上传文件的条件。
     *
     * @param eventFile 事件文件
     *
     * @return 返回 {@code true} 表示当前事件文件需要立即触发上传，否则返回 {@code false}
     * 如果事件文件为 {@code null} 或不存在，则直接返回 {@code false}
     */
    @Override
    public boolean isSatisfied(File eventFile) {

        if (eventFile == null || !eventFile.exists()) {
            Logger.e("QuantityUpload", "the param event file is null or not exist.");
            return false;
        }

        // Counts are keyed by the file name only, so files with the same name in different
        // directories share one count.
        String filePath = eventFile.getName();
        if (fileCounts.containsKey(filePath)) {

            int count = fileCounts.get(filePath);
            count++;

            // With quantityLimit 3 the calls return false, false, true. The first call only stores
            // 1 without checking, so any limit of 2 or less fires on the second call.
            if (count >= quantityLimit) {
                fileCounts.remove(filePath);
                return true;

            } else {
                fileCounts.put(filePath, count);
            }

        } else {
            fileCounts.put(filePath, 1);
        }

        return false;
    }
}
