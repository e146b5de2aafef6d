/*
 * Chooses the file that the next tracking log line is appended to, inside the directory from
 * ImageUploadUtils.getClientDir. It creates that directory if needed and reuses the first file
 * there under 7000 bytes. Otherwise it creates a new timestamped file, so lines spread over small
 * files that UploadClientLogTask later uploads.
 */
package in.fenmevan.nearbymerchant.log;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.upload.takepicUtils.ImageUploadUtils;

import java.io.File;

/**
 *  管理操作打点的前台日志文件, 包括创建,查询文件等功能
 */


public class ClientLogFileManager {
    private static ClientLogFileManager manager;

    private ClientLogFileManager() {
    }

    public static ClientLogFileManager getInstance() {
        if (manager == null) {
            synchronized (ClientLogFileManager.class) {
                if (manager == null) {
                    manager = new ClientLogFileManager();
                }
            }
        }
        return manager;
    }

    /**
     * 获取可用的日志文件名称
     */
    public String getFileName() {
        String fullName = "";
        try {
            String dir = ImageUploadUtils.getClientDir();
            if (TextUtils.isEmpty(dir)) {
                // An empty directory path yields an empty name; WriteLog2FileTask then finds no
                // such file and writes nothing.
                return "";
            }
            //先判断dir文件夹是否存在，不存在则新创建一个
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            //判断dir目录下是否有可用的日志文件, 有则直接使用, 没有则新建
            File[] files = dirFile.listFiles();
            if (files.length == 0) { //如果dir文件夹下面没有日志文件，则在该文件夹下面新创建日志文件
                long now = System.currentTimeMillis();
                // The name is built by plain concatenation, as dir + "clinet_op_log_" + <millis> +
                // ".txt", so dir must already end with a separator for the file to sit inside it.
                fullName = dir + ClientLogUtil.defult_file_name
                        + now + ClientLogUtil.suffix;
                File file = new File(fullName);
                if (!file.exists()) {  //如果该日志文件不存在，则新创建文件
                    file.createNewFile();
                }
            } else {
                for (File file : files) { //判断文件夹下面是否有可用的日志文件
                    String tempFileName = file.getName();
                    long tempFileSize = file.length();
                    // Every file in the directory is considered, whatever its name. A file of 6999
                    // bytes is reused while one of 7000 bytes is not, and listFiles order decides
                    // between several candidates.
                    if (tempFileSize < 7 * 1000) {  //如果该日志文件小于 x KB时， 则可以继续写到该文件里面
                        fullName = dir + file.getName();
                        break;
                    }
                }

                // 没有可用文件，新建一个
                if (TextUtils.isEmpty(fullName)) {
                    long now = System.currentTimeMillis();
                    fullName = dir + ClientLogUtil.defult_file_name
                            + now + ClientLogUtil.suffix;
                    File file = new File(fullName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception this returns the name built so far, possibly empty.
        return fullName;
    }
}
