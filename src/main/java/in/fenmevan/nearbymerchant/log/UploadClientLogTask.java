/*
 * Runnable that, when the network is available, uploads one by one through LogUploadManager every
 * file in a directory whose name has the tracking log prefix and suffix. Each file is deleted only
 * after its upload reports success, so files that failed remain for the next run.
 */
package in.fenmevan.nearbymerchant.log;

import android.content.Context;

import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;

/**
 * 上传打点日志
 */
public class UploadClientLogTask implements Runnable {
    private final Context mContext;
    private final String logFileDir; //日志文件目录


    public UploadClientLogTask(Context context, String dir) {
        this.mContext = context;
        this.logFileDir = dir;
    }


    /**
     * 上传所有的有效日志到服务器
     */
    private void uploadLogFile2Server() {
        if (logFileDir == null) {
            return;
        }
        File searchResultFile = new File(logFileDir);   //要上传文件的载体，  logFileDir 为 文件存储的目录
        // A missing path or a plain file ends the run quietly.
        if (!searchResultFile.exists() || !searchResultFile.isDirectory()) {
           return;
        }


        File files[] = listLogFiles(searchResultFile);      //返回当前目下的内容
        for (File logFile : files) {
            Response response = LogUploadManager.uploadLogFile(logFile); //上传文件
            if (response != null && response.isUploadSuccess()) {
                logFile.delete();
            }
        }

    }


    /**
     * @param search_result_dir : search_result_dir 为需要遍历搜索的目录
     * @return
     */
    public File[] listLogFiles(File search_result_dir) {
        // Matches names such as clinet_op_log_<millis>.txt; other files in the same directory are
        // left alone.
        return search_result_dir.listFiles((dir, name) -> name.startsWith(ClientLogUtil.defult_file_name)
                && name.endsWith(ClientLogUtil.suffix));
    }

    @Override
    public void run() {
        if (NetUtil.isNetAvailable(mContext)) {   //如果有网络则上传日志
            uploadLogFile2Server();  //上传日志到服务器。如果上传成功则判断删除
        }

    }
}
