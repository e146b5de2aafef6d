/*
 * Stores the push binding (user id, app type, device id) and a token in the private
 * SharedPreferences file "push_data", accessed through a lazily created singleton. Every getter
 * returns "" when its key is missing, so a cleared value and one never saved look the same.
 * saveData and saveSDKTokenInfo commit synchronously and, on success, log the stored user id and
 * device id through dataTest.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class DataManager {
    private static DataManager mDataManager;
    
    private DataManager(){
        
    }
    
    /**
     * Creates the instance on the first call. The class holds no other fields, so all state lives
     * in the preferences file.
     */
    public static DataManager getInstance(){
        if(mDataManager==null){
            mDataManager = new DataManager();
        }
        return mDataManager;
    }
    
    /**
     * 清除数据
     * 
     * @param context
     */
    public void clearData(Context context) {
        
        // Writes empty strings rather than removing the keys, and leaves the token key untouched.
        SharedPreferences preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", "");   
        editor.putString("apptype", "");    
        editor.putString("deviceid", "");
        editor.commit();
    }
    
    /**
     * 数据检测
     * 
     * @param context
     */
    public void dataTest(Context context) {
        LogUtils.showLogInfo("PSDK_LOG", "save:userid:" + getUserid(context)
        + "&&save:dev:" + getdeviceid(context));
    }

    public String getSdkTokenInfo(Context context) {
        
        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        // Reads the token under the same key that saveSDKTokenInfo writes.
        return preferences.getString("qfsh_push_token", "");
    }
    public String getUserid(Context context) {
        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        return preferences.getString("user_id", "");
    }

    public String getapptype(Context context) {
        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        return preferences.getString("apptype", "");
    }


    public String getdeviceid(Context context) {
        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        return preferences.getString("deviceid", "");
    }


    

    /**
     * 存储绑定信息
     * 
     * @param context
     * @param user_id
     * @param apptype
     * @param deviceid
     */
    public void savaBindInfo(Context context, String user_id,
            String apptype, String deviceid){
        saveData(context,user_id,apptype,deviceid);
    }
    
    /**
     * 存储数据
     * 
     * @param context
     * @param user_id
     * @param apptype
     * @param deviceid
     */
    public void saveData(Context context, String user_id, String apptype,
            String deviceid) {

        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);  
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", user_id);
        editor.putString("apptype", apptype);  
        editor.putString("deviceid", deviceid);
        // 提交修改
        if (editor.commit()) {
            dataTest(context);
        }
    }

    /**
     * 存储数据
     *
     * @param context
     * @param token
     */
    public void saveSDKTokenInfo(Context context,String token ){

        SharedPreferences  preferences = context.getSharedPreferences("push_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("qfsh_push_token", token);

        // 提交修改
        if (editor.commit()) {
            // dataTest logs only the user id and device id, not the token just saved.
            dataTest(context);
        }
    }

}
