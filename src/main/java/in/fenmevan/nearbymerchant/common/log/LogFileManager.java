/*
 * Gives the log cache its file access: it resolves the log file under LogConfig.LogCacheDir, wraps
 * uploads and appends as Runnable tasks, and drains a shared static queue of such tasks on a
 * worker thread. Upload and write tasks both synchronize on the shared LOCK, so an upload followed
 * by a delete cannot interleave with an append to the same file. The context field must be set
 * before getDirPath yields a real path.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.content.Context;

import com.cyrabex.essential.utils.FileUtil;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * Class used to operate the log file.
 */
public class LogFileManager {
    /**
     * Shared by every instance; WriteMessageThread takes its tasks from here in FIFO order.
     */
    public static   LinkedBlockingQueue<Runnable> queue;
    public static  final Object LOCK = new Object();

    public static LinkedBlockingQueue getQueue(){
        return queue;
    }
    public Context context;
    public boolean running = false;
    public  final String logFileName= LogConfig.LogFileName;

    public static volatile LogFileManager instance;

    public static LogFileManager getInstance() {
        if (instance == null) {
            synchronized (LogFileManager.class) {
                if (instance == null) {
                    instance = new LogFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both checks return "" when the context or its files dir is missing, yet the path returned
     * otherwise is LogConfig.LogCacheDir, created on demand, not a folder under the files dir.
     */
    public String getDirPath() {
        if (context == null) {
            return "";
        }

        if (null == context.getFilesDir()) {
            return "";
        }

        File f = new File(LogConfig.LogCacheDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }
    public File getLogFile(){
        return new File(getDirPath(), logFileName);
    }
 public boolean isQueueEmpty(){
        return queue.isEmpty();
    }
    /**
     * Once the upload reports success the file is deleted, so the next write starts a fresh file;
     * on failure or a null Response the file stays for a later attempt.
     */
    public Runnable uploadLogFile(boolean force) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    File logFile = getLogFile();
                    Response res = LogUploadManager.uploadLogFile(logFile);
                    if (res != null && res.isUploadSuccess()) {
                        Timber.d("send log success");
                        FileUtil.deleteFile(logFile);
                    }
                }
            }
        };
    }
/**
 * Any exception from the write is printed and swallowed, so a queued write never stops the worker
 * thread.
 */
public Runnable  writeContent(final File file,final String content){
    return new Runnable() {
        @Override
        public void run() {
            try {
                synchronized (LOCK){
                    FileUtil.writeMsgToFile(file,content);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
    /**
     * This locks the manager instance, not LOCK, so it does not exclude the queued write and
     * upload tasks.
     */
    public synchronized void writeToFile(File file, String writeStr) throws IOException {
           FileUtil.writeMsgToFile(file, writeStr);
    }

    /**
     * Inner class, so it reads running through its outer manager; it exits once it finds the queue
     * empty and then clears running so a new worker can be started.
     */
    public class WriteMessageThread extends Thread{
        @Override
        public void run(){
            while(!getQueue().isEmpty()){
                try {
                   Runnable  runnable=(Runnable)getQueue().take();
                    if(runnable!=null){
                        runnable.run();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            running=false;
        }
    }
}
