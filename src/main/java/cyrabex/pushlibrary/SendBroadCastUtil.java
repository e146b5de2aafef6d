/*
 * Delivers SDK events to the host app: push payloads as a broadcast limited to the app's own
 * package, unbind and caller-chosen actions as unrestricted broadcasts, and other info through
 * MessageHandleManger instead of a broadcast.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * 发送广播
 * 推送广播
 * 其他广播信息
 */
public class SendBroadCastUtil {

    /**
     * Receivers must register for these exact action strings.
     */
    public static String ACTION_SDK_UNBIND_SERVICE = "com.qf.sdk.action.unbind";
    public static String ACTION_SDK_PUSH = "com.qf.sdk.action.push";
    public static String ACTION_SDK_OTHER_INFO = "com.qf.sdk.action.otherinfo";


    /**
     *
     * @param context
     * @param msg
     * 推送结果
     */
    public static void sendPushBroadCast(Context context, String msg) {
        Intent intent = new Intent();
        intent.setAction(ACTION_SDK_PUSH);
        // Only receivers in the sending app's package get the push.
        intent.setPackage(context.getPackageName());
        // Lets receivers in stopped packages be woken.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("qf_push_info", msg);
        context.sendBroadcast(intent);
    }

    /**
     * 发送其他信息给开发者
     * @param context
     */
    public static void sendOtherBroadCast(Context context, String msg) {
        MessageHandleManger.getInstance().handleOtherMessage(context, msg);

    }


    /**
     * 发送sdk 解除绑定广播给开发者
     * @param context
     */

    public static void sendUnbindBroadCast(Context context,String msg) {
        // msg is not attached, so receivers get only the action.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(ACTION_SDK_UNBIND_SERVICE);
        context.sendBroadcast(intent);

    }

    public static void sendCommonBroadCast(Context context, String action) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }


}
