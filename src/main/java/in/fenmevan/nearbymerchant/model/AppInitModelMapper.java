/*
 * Builds an AppInitModel from the app-init response and, while doing so, passes the server
 * timestamp to NearStatistic.setTimeDiff and saves the sign-up and reset-password links through
 * SpManager. transfer runs its steps in a fixed order. The timestamp step and the start-page step
 * each have their own try/catch, so a missing timestamp or bad start-page JSON only skips that one
 * step. The update-info step and the link steps have no try/catch, so any exception they throw
 * reaches the caller.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;

import javax.inject.Inject;

import org.json.JSONObject;

public class AppInitModelMapper {

    private Context         context;
    private SpManager spManager;

    @Inject
    public AppInitModelMapper(Context context) {
        this.context = context;
        spManager = new SpManager(context);
    }

    public AppInitModel transfer(AppInitEntity appInitEntity) {
        AppInitModel model = new AppInitModel();

        // 记录与服务器的时间差
        try {
            long nowTime = appInitEntity.getBase().getTimestamp();
            NearStatistic.setTimeDiff(context, nowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置启动页
        try {
            String stratUpEventDate = appInitEntity.getExtra().getStart_page();
            if (!TextUtils.isEmpty(stratUpEventDate)) {
                JSONObject jsonObject = new JSONObject(stratUpEventDate);
                model.setStartPageUrl(jsonObject.optString("img_url"));
                String showTime = jsonObject.optString("time");
                // "time" is read as whole seconds and stored in milliseconds, so "3" gives 3000;
                // if the key is absent, optString returns "" and parseInt throws, which leaves the
                // image URL from above set but no delay and no click URL.
                model.setStartPageDelayTime(Integer.parseInt(showTime) * 1000);
                if (jsonObject.has("click_url")) {
                    model.setClickUrl(jsonObject.optString("click_url"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppInitEntity.AndroidUpdate android_update = appInitEntity.getUpdate_info();
        // Update info is copied through UpdateInfoModel.clone only when present, otherwise the
        // model's update info is left unset.
        if (android_update != null)
            model.setUpdateInfo(UpdateInfoModel.clone(android_update));

        // 设置注册链接
        String link = appInitEntity.getExtra().getSignup_link();
        // A null link is saved as "", so after transfer each key holds a string.
        link = link == null ? "" : link;
        spManager.save("signup_control", link);
        String pwdLink = appInitEntity.getExtra().getResetpwd_link();
        pwdLink = pwdLink == null ? "" : pwdLink;
        spManager.save("resetpwd_link", pwdLink);

        return model;
    }

}
