/*
 * Turns the server's "me" tab menu into MeModel sections of MeTabModel rows. buildTabModels walks
 * each section and row, copies link, icon, title and tag, and then adjusts rows by tag. It adds
 * audit text and color, red dots, and switches read from SpManager or SettingConfigUtils. It drops
 * the auto-print and trade-sum rows when printing isn't supported. It counts the kept rows in the
 * shared tabCount field, which transfer reads right after the build, so transfer is synchronized.
 * defaultModel feeds transfer a one-row settings menu.
 */
package in.fenmevan.nearbymerchant.model.me;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeTabMapper {
    /**
     * Tags are matched against menu tags ignoring case.
     */
    public static final String TAG_TRADE_RATE = "trade_rate";
    public static final String TAG_BARCODE = "barcode";//条码模式
    public static final String TAG_SETTING_AUTO_PRINT = "auto_print";//自动打印
    public static final String TAG_SETTING_VOICE = "notice";//是否开启声音提醒
    public static final String TAG_SETTING_VERSION = "auto_update";//软件更新
    public static final String TAG_SETTING_SOFTWARE_AUTH = "license";//软件授权
    public static final String TAG_SETTING_LOGOUT = "logout";//退出登录
    public static final String TAG_SETTING_POS_CALL_UP_KEY = "ps_call_up_key";//支持手静POS呼起扣款密钥
    public static final String TAG_POS_SIGN_ON = "pos_sign_on";//支持手静POS签到功能
    public static final String TAG_SCREEN_LIGHT_SET = "screen_light_set";//"设置屏幕常亮" 的右侧开关

    public Context context;
    public SpManager spManager;
    public String userId;
    /**
     * Written by buildTabModels and read by transfer. It holds only the count of the last build,
     * so transfer builds for one caller at a time.
     */
    public int tabCount;

    @Inject
    public MeTabMapper(Context context, SpManager spManager){
        this.context = context;
        this.spManager = spManager;
        // The user id is read once here, so audit keys keep using this user if the cached user
        // later changes.
        this.userId = UserCache.getInstance(context).getUserId();
    }

    /**
     * Reads the audit state and a stored title under keys suffixed with the user id. State 11
     * yields empty text, states 1, 2 and 3 each pick a fixed string resource, and any other state,
     * including the default 0, falls back to the stored title, which is "" when unset.
     */
    public final String getAuditText(){
        int auditState = spManager.getInt(
            "int_audit_state" + userId,
            0);
        String auditTitle = spManager.getString(
            "string_audit_title" + userId,
            "");

        if(auditState == 11){
            return "";
        }else if(auditState == 1){
            return context.getString(R.string.regist_audit_pass);
        }else if(auditState == 2){
            return context.getString(R.string.regist_auditing);
        }else if(auditState == 3){
            return context.getString(R.string.regist_audit_fail);
        }else{
            return auditTitle;
        }
    }

    /**
     * Uses the same state key as getAuditText. It returns -1 when no color applies, which is also
     * MeTabModel's default for "no color".
     */
    public final int getAuditColorRes(){
        int auditState = spManager.getInt(
            "int_audit_state" + userId,
            0);

        if(auditState == 1){
            return R.color.palette_preview_pass;
        }else if(auditState == 2){
            return R.color.palette_orange;
        }else if(auditState == 3){
            return R.color.palette_red;
        }else{
            return -1;
        }
    }

    /**
     * 根据MeTabEntity内部消息生成MeTabModels
     */

    public final List<List<MeTabModel>> buildTabModels(MeTabEntity meTabEntity) {
        // Reset so the count covers only this build, not earlier ones.
        tabCount = 0;
        List<List<MeTabModel>> meTabModels = new ArrayList<>();
        for (int i = 0; i < meTabEntity.getMenus().size(); i++) {
            MeTabEntity.MenusEntity menusEntity = meTabEntity.getMenus().get(i);
            List<MeTabModel> menusModels = new ArrayList<>();
            for (int j = 0; j < menusEntity.getMenu().size(); j++) {
                MeTabEntity.MenusEntity.MenuEntity menu = menusEntity.getMenu().get(j);
                MeTabModel meTabModel = new MeTabModel();
                meTabModel.setClickUrl(menu.getLink());
                meTabModel.setIconUrl(menu.getIcon());
                meTabModel.setText(menu.getTitle());
                meTabModel.setTag(menu.getTag());
                // The tag checks are separate ifs, so each row passes through all of them; the
                // tags are distinct, so at most one applies.
                if("info".equalsIgnoreCase(menu.getTag())){
                    String text = getAuditText();
                    int colorId = getAuditColorRes();
                    meTabModel.setTabRightText(text);
                    meTabModel.setTabRightTextColor(colorId);
                }
                if ("settings".equalsIgnoreCase(menu.getTag())) {
                    boolean needUpdate = spManager.getBoolean("need_update", false);
                    meTabModel.setAddRedDot(needUpdate);
                }
                // When printing isn't supported, continue skips both the count and the add, so the
                // row disappears.
                if(TAG_SETTING_AUTO_PRINT.equalsIgnoreCase(menu.getTag())){
                    boolean isSupportPrint = SettingConfigUtils.isSupportPrint(context);
                    if (!isSupportPrint) {
                        //如果不支持打印就不显示入口
                        continue;
                    }

                    // Writes the value just read back to the setting, so the current default is
                    // stored.
                    boolean isAutoPrintOpen = SettingConfigUtils.isAutoPrintOpen(context);
                    /*cache default auto print status*/
                    SettingConfigUtils.setAutoPrintOpen(context, isAutoPrintOpen);
                    meTabModel.setShowRightAsSWitch(true);
                    meTabModel.setSwitchOpen(isAutoPrintOpen);
                }

                if(TAG_SETTING_VERSION.equalsIgnoreCase(menu.getTag())){
                    String versionName = ApkUtil.getVersionName(context);
                    meTabModel.setTabRightText(context.getString(R.string.curr_version) + versionName);
                    // Reads the same "need_update" flag through SpManager.getInstance instead of
                    // the injected spManager.
                    boolean needUpdate = SpManager.getInstance(context).getBoolean("need_update", false);
                    meTabModel.setAddRedDot(needUpdate);
                    /*强制设置为update tag*/
                    meTabModel.setTag(TAG_SETTING_VERSION);
                    meTabModel.setShowArrow(false);
                }

                if(TAG_SETTING_VOICE.equalsIgnoreCase(menu.getTag())){
                    meTabModel.setShowRightAsSWitch(true);
                    // The voice switch defaults to on when nothing is stored.
                    meTabModel.setSwitchOpen(spManager.getBoolean("settingPushVoiceSwitch", true));
                }

                if(TAG_SCREEN_LIGHT_SET.equalsIgnoreCase(menu.getTag())){
                    meTabModel.setShowRightAsSWitch(true);
                    // The screen-light switch also defaults to on when unset.
                    meTabModel.setSwitchOpen(spManager.getBoolean("boolean_screen_stay_lit", true));
                }

                if(TAG_BARCODE.equalsIgnoreCase(menu.getTag())){
                    meTabModel.setShowRightAsSWitch(true);
                    meTabModel.setSwitchOpen(SettingConfigUtils.isBarCodeOpen(context));
                }

                // The presenter uploads the logs when this row's switch is toggled.
                if("upload_log".equalsIgnoreCase(menu.getTag())){
                    meTabModel.setShowRightAsSWitch(true);
                }

                if(TAG_TRADE_RATE.equalsIgnoreCase(menu.getTag())){
                    meTabModel.setShowRightAsSWitch(true);
                    meTabModel.setSwitchOpen(SettingConfigUtils.isTradeRateOpen(context));
                }

                // Supported devices get a fixed in-app link in place of the server link; otherwise
                // the row is dropped.
                if("tradeSum".equalsIgnoreCase(menu.getTag())){
                    boolean isSupportPrint = SettingConfigUtils.isSupportPrint(context);
                    if(isSupportPrint){
                        meTabModel.setClickUrl("nearmcht://view-print-trade-sum");
                    }else{
                        continue;
                    }
                }
                // Reached only by rows that weren't skipped. For example, a 3-row section with an
                // unsupported auto-print row adds 2 to the count.
                tabCount++;
                menusModels.add(meTabModel);
            }
            // A section is added even if all its rows were skipped, which leaves an empty inner
            // list.
            meTabModels.add(menusModels);
        }
        return meTabModels;
    }

    /**
     * 默认的Model
     */
    public MeModel defaultModel(){
        MeTabEntity meTabEntity = new MeTabEntity();
        List<MeTabEntity.MenusEntity> menusEntities = new ArrayList<>();
        MeTabEntity.MenusEntity menusEntity = new MeTabEntity.MenusEntity();
        List<MeTabEntity.MenusEntity.MenuEntity> menuEntities = new ArrayList<>();
        MeTabEntity.MenusEntity.MenuEntity menuEntity = new MeTabEntity.MenusEntity.MenuEntity();
        menuEntity.setTitle(context.getString(R.string.setting_title));
        menuEntity.setIcon("https://assets.example/op_upload/137/148835216417.png");
        menuEntity.setLink("nearmcht://view-mine-set");
        menuEntity.setTag("settings");
        menuEntities.add(menuEntity);
        menusEntity.setMenu(menuEntities);
        menusEntities.add(menusEntity);
        meTabEntity.setMenus(menusEntities);
        return transfer(meTabEntity);
    }
    /**
     * Synchronized because buildTabModels writes the shared tabCount and this method reads it
     * next; without the lock, two callers could swap counts.
     */
    public synchronized MeModel transfer(MeTabEntity meTabEntity){
        MeModel meModel = new MeModel();
        meModel.setMeTabModels(buildTabModels(meTabEntity));
        meModel.setTabCount(tabCount);
        // Only edit_info 1 turns the entry on; any other value turns it off.
        if(meTabEntity.getEdit_info() == 1){
            //需要显示编辑个人信息入口
            meModel.setShowEditEntry(true);
        }else{
            meModel.setShowEditEntry(false);
        }
        return meModel;
    }
}
