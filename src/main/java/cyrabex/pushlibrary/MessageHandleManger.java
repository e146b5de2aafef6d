/*
 * Forwards SDK events to the app by starting a service class obtained from WSManager. The Intent's
 * Integer "action" extra selects the kind: 10001 for a push message, 10002 for status or error
 * text, and 10003 for a token. The service class is looked up lazily and cached in the shared
 * singleton, so once it is found every later call reuses it. A push message is forwarded only when
 * the stored token is non-empty and equals the message's "device_id"; otherwise a notice goes
 * through the 10002 path instead. Exceptions inside these methods are logged and not rethrown.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class MessageHandleManger {

    private static MessageHandleManger mMessageHandleManger;

    private MessageHandleManger() {

    }

    /**
     * Lazily created on the first call and returned unchanged afterwards.
     */
    public static MessageHandleManger getInstance() {

        if (mMessageHandleManger == null) {
            mMessageHandleManger = new MessageHandleManger();
        }
        return mMessageHandleManger;
    }

    /**
     * Stays null until WSManager supplies a class. Each handler retries the lookup while it is
     * still null.
     */
    private Class pushMessageService;


    public void handlePushMessage(Context context, String messageInfo) {

        try {

            String local_token = getTokenUtil.getTokenDetail(context);

            // With no local token, no message can be matched, so the app gets a notice through
            // handleOtherMessage and the push message is dropped.
            if (TextUtils.isEmpty(local_token)) {
                handleOtherMessage(context, "local token is null，please check it");
                return;
            }

            if (!JudgeToken(local_token, messageInfo)) {
                handleOtherMessage(context, "token 不一致");
                return;
            }

            if (pushMessageService == null) {

                pushMessageService = WSManager.getInstance().getPushMessageService();
            }

            LogUtils.showLogInfo("PSDK_LOG", "分发消息：handlePushMessage:");

            // If WSManager still has no service class, the message is dropped and only a log line
            // records it.
            if (pushMessageService == null) {

                LogUtils.showLogInfo(PushConstant.TAG, "handlePushMessage 为空:");

                return;
            }

            Intent intent = new Intent();
            intent.setClass(context, pushMessageService);
            // 10001: push message
            intent.putExtra("action", 10001);
            intent.putExtra("push_message", messageInfo);
            // The extras keys must match what the receiving service reads: "action" as an Integer
            // and the payload under "push_message".
            context.startService(intent);

        } catch (Exception e) {

            LogUtils.showLogInfo(PushConstant.TAG, "handlePushMessage Exception:" + e.getMessage());
        }
    }

    public void handleOtherMessage(Context context, String otherMessage) {
        LogUtils.showLogInfo("PSDK_LOG", "其他消息：handleOtherMessage:");
        try {

            if (pushMessageService == null) {
                pushMessageService = WSManager.getInstance().getPushMessageService();
            }

            if (pushMessageService == null) {
                LogUtils.showLogInfo("PSDK_LOG", "pushMessageService 为null ");
                return;
            }

            Intent intent = new Intent();
            intent.setClass(context, pushMessageService);


            // 10002: other message
            intent.putExtra("action", 10002);

            intent.putExtra("other_message", otherMessage);

            context.startService(intent);

        } catch (Exception e) {

            LogUtils.showLogInfo(PushConstant.TAG, "handleOtherMessage Exception:" + e.getMessage());
        }
    }

    public void handlePushToken(Context context, String pushToken) {

        try {

            if (pushMessageService == null) {
                pushMessageService = WSManager.getInstance().getPushMessageService();
            }

            if (pushMessageService == null) {
                LogUtils.showLogInfo("PSDK_LOG", "pushMessageService 为null ");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, pushMessageService);

            // 10003: token info
            intent.putExtra("action", 10003);

            intent.putExtra("push_token", pushToken);

            context.startService(intent);

        } catch (Exception e) {

            LogUtils.showLogInfo(PushConstant.TAG, "handlePushToken Exception:" + e.getMessage());
        }
    }

    /**
     * 解析json 判定 token 是否正确
     *
     * @param localToken
     * @param str        服务器数据
     * @return
     */
    private boolean JudgeToken(String localToken, String str) {
        // Starts false, so a parse failure, a missing or empty "device_id", or a different value
        // all count as a mismatch. Example: local "abc" with {"device_id":"abc"} gives true, and
        // {"device_id":""} gives false.
        boolean state = false;

        try {

            JSONObject obj = new JSONObject(str);

            // getString throws when the key is absent. The catch then leaves state false.
            String token = obj.getString("device_id");

            if (!TextUtils.isEmpty(token)) {

                if (localToken.equals(token)) {
                    state = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showLogInfo("PSDK_LOG", "JudgeToken Exception：" + e.toString());
        }
        return state;
    }
}
