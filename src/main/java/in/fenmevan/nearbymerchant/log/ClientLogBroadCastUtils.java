/*
 * Sends a broadcast whose intent carries only the given action; ClientLogService reacts to its
 * upload action by uploading the stored log files.
 */
package in.fenmevan.nearbymerchant.log;

import android.content.Context;
import android.content.Intent;

/**
 * 发送上传用户打点前台日志
 */
public class ClientLogBroadCastUtils {


    /**
     * 发送本地广播, 上传打点前台日志
     */
    public static void sendLocalBroadcast(Context mContext, String registerString) {
            Intent intent = new Intent();
            intent.setAction(registerString);
            mContext.sendBroadcast(intent);
        }
}
