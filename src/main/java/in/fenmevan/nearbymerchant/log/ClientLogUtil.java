/*
 * Entry point for tracking logs. log stamps a message with the time and, once init has supplied a
 * context, the device and user ids, then hands a WriteLog2FileTask to the executor to append the
 * line to a file chosen by ClientLogFileManager. uploadLog does the same with an
 * UploadClientLogTask for a directory. The file name prefix and suffix here are used both when
 * files are created and by the upload filter, so changing them leaves existing files out of
 * uploads.
 */
package in.fenmevan.nearbymerchant.log;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.common.log.LogConfig;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * 处理收集用户操作打点的数据工具类
 */

public class ClientLogUtil {

    /**
     * Set only by init; until then log still writes entries, but with null udid, device_id and
     * userid.
     */
    private static Context mContext;

    public static final int TYPE_PUSH = 1;
    public static final int TYPE_PULL = 2;
    public static final int TYPE_UPLOAD = 3;

    private static ArrayList<String> logList = new ArrayList<>();

    private static Object lock = new Object();

    public static void init(Context context) {
        mContext = context;
        LogConfig.init(context);
    }

    //日志文件名称
    public static String defult_file_name = "clinet_op_log_";
    //文件后缀
    public static String suffix = ".txt";


    /**
     * 打点: 组装日志信息并写到文件
     *
     * @param msg
     */
    public static void log(String msg) {
        String time = DateUtil.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        ClientLogBean bean = new ClientLogBean();
        bean.setLog_msg(msg);
        bean.setLog_time(time);
        if (mContext != null) {
            bean.setUdid(DeviceUtil.getUniqueDeviceId(mContext));
            bean.setDevice_id(DeviceUtil.getAccountBindDeviceId(mContext));
            bean.setUserid(UserCache.getInstance(mContext).getUserId());  //用户id
        }
        //写到日志文件
        writeFile(bean.toString());
    }

    /**
     * 上传已经写到文件中的打点日志到服务器
     * @param Context  上下文
     * @param dir  文件所在目录
     */
    public static void uploadLog(final Context Context, final String dir) {
        AsyncTaskExecutors.executeTask(new UploadClientLogTask(Context, dir));
    }

    /**
     * 异步写入日志文件
     * @param msg
     */
    private static void writeFile(String msg) {
        AsyncTaskExecutors.executeTask(new WriteLog2FileTask(msg));
    }

    /**
     * Appends each string as its own line. It returns false without writing when the list is null
     * or the file does not exist, so it never creates the file. Closing the buffered writer also
     * closes the file writer, so the second close has nothing left to do.
     */
    public static boolean writeList2Disk(List<String> dataList, File targetFile) throws IOException {
        if (dataList == null || !targetFile.exists()) {
            Timber.d("writeList2Disk method error, data is null or file is not exists.");
            return false;
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(targetFile, true);
            bw = new BufferedWriter(fw);
            for (String info : dataList) {
                bw.write(info, 0, info.length());
                bw.newLine();
            }
            bw.flush();
        } finally {
            if (bw != null) {
                bw.close();
            }
            if (fw != null) {
                fw.close();
            }
        }
        return true;
    }

}
