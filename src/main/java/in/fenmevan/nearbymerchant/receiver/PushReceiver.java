/*
 * Listens for the boot-completed broadcast. When receipt printing is supported and
 * ApkUtil.isPackageOverseaQR is false, it launches WelcomeActivity after boot.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

/**
 * @Desc 推送接收广播类
 */

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收来自系统的推送消息
        receiveSystemMsg(context, intent);
    }

    /**
     * 接收(PUSH_RECEIVER) 大多数在系统启动后接收
     */
    public boolean receiveSystemMsg(Context context, Intent intent) {
        // Returns true for any boot-completed intent, whether or not the activity was launched,
        // and false for a null intent or any other action.
        if (intent != null && intent.getAction() != null &&
                Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            //系统启动的时候,启动小票服务
            if (SettingConfigUtils.isSupportPrint(context) //支持小票打印
                            && !ApkUtil.isPackageOverseaQR(context)) {
                Intent serviceIntent = new Intent(context, WelcomeActivity.class);
                // A receiver's context has no activity task, so NEW_TASK is needed to start an
                // activity from it.
                serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(serviceIntent);
            }
            return true;
        }
        return false;

    }

}
