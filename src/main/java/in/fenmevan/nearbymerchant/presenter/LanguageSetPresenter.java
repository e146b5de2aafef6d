/*
 * Drives the language picker screen. init reads the saved language tag, builds three LanguageModel
 * entries with the current one checked, records that entry's position and renders the list.
 * clickItem moves the position, and clickSave stores the tag at that position and restarts at
 * WelcomeActivity when the language manager accepts it. setView must run before init, which
 * renders through the view. init must run before clickSave, which reads the list init builds. The
 * two halves meet through the key string_lang_tag, which init reads and clickSave writes.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.constants.I18Language;
import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.model.LanguageModel;

import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.ui.activity.WelcomeActivity;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguageSetPresenter extends BasePresenter {

    public Context context;
    /**
     * Index into languages: 0 is zh-CN, 1 is zh-HK and 2 is English. It stays 0 unless init finds
     * that the saved tag matches a later entry or clickItem changes it.
     */
    public int selectedIndex = 0;
    public List<LanguageModel> languages;
    public View view;
    public SpManager spManager;

    @Inject
    public LanguageSetPresenter(SpManager spManager, Context context) {
        this.spManager = spManager;
        this.context = context;
    }

    /**
     * 切换了语言选项
     *
     * @param position 点击的位置
     */
    public void clickItem(int position) {
        selectedIndex = position;
    }

    /**
     * 点击确定按钮，保存切换的语言
     */
    public void clickSave() {
        new AppConfigModelCache(context).clear();
        new AcquirePayConfigEntityCache(context).clear();
        // The tag comes from the entry at selectedIndex, so a position passed to clickItem outside
        // 0 to 2 makes this lookup throw.
        String lang = languages.get(selectedIndex).getTag();
        SpManager.getInstance(context).save("string_lang_tag", lang);

        // The restart only happens when setRecordedLanguage returns true. On false, the caches are
        // still cleared and the tag still saved, but the screen stays open.
        if (LanguageManager.getInstance(context).setRecordedLanguage()) {
            interaction.startNearActivity(WelcomeActivity.getCallingIntent(context));
            interaction.finishActivity();
            AppManager.finishAllActivity();
        }
    }

    /**
     * 点击返回按钮
     */
    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * 初始化语言选项列表
     */
    public void init() {
        // With no saved tag the default is I18Language.ZH_CN, so the first entry is checked.
        // Example: a saved tag equal to I18Language.EN, ignoring case, checks the third entry and
        // sets selectedIndex to 2.
        String currentLangTag = spManager.getString("string_lang_tag", I18Language.ZH_CN);

        // add zh-CN lang
        languages = new ArrayList<>();

        LanguageModel model = new LanguageModel();

        model.setChecked(currentLangTag.equalsIgnoreCase(I18Language.ZH_CN));
        model.setName("\u7b80\u4f53\u4e2d\u6587");
        model.setTag(I18Language.ZH_CN);
        languages.add(model);

        // add zh-HK lang
        model = new LanguageModel();

        model.setChecked(currentLangTag.equalsIgnoreCase(I18Language.ZH_HK));
        model.setName("\u7e41\u9ad4\u4e2d\u6587");
        model.setTag(I18Language.ZH_HK);

        if (model.isChecked()) {
            selectedIndex = 1;
        }

        languages.add(model);

        // add en lang
        model = new LanguageModel();

        model.setChecked(currentLangTag.equalsIgnoreCase(I18Language.EN));
        model.setName("English");
        model.setTag(I18Language.EN);

        if (model.isChecked()) {
            selectedIndex = 2;
        }

        languages.add(model);

        view.initRender(languages);
    }

    public void setView(View view) {
        this.view = view;
    }

    public interface View extends BaseUiLogicView {
        void initRender(List<LanguageModel> languages);
    }
}
