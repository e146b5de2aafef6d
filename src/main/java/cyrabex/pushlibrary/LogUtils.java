/*
 * Gates Android info-level logging behind a global switch, on by default, that PrintLogFlag sets.
 */
package cyrabex.pushlibrary;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {


    public static boolean show_log = true;

    public static void  PrintLogFlag(boolean show_log){
        LogUtils.show_log = show_log;
    }


    public static void showLogInfo(String tag, String str) {
        if(show_log)
            Log.i(tag, str);
    }

}
