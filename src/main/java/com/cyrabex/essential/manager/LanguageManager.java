/*
 * Picks the app's locale and applies it to Android contexts. resolveLocale checks the package
 * first, forcing Chinese or English; otherwise it maps the stored language tag from SpManager to a
 * Locale. If the tag is missing or unrecognized, it falls back to the system locale and saves the
 * matching system tag. attachBaseContext and setRecordedLanguage both call resolveLocale and push
 * the result into context resources, and the query methods read the same stored tag.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrabex.essential.constants.I18Language;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.I18nUtil;

import java.util.Locale;

/**
 * 管理语言
 */

public class LanguageManager {

    public Context appContext;

    public SpManager spManager;

    public LanguageManager(Context context) {
        appContext = context;
        spManager = SpManager.getInstance(context);
    }

    /**
     * The package checks run before the stored tag is read, so for those two packages any saved
     * preference is ignored. Every branch assigns a locale.
     */
    public static Locale resolveLocale(Context context) {
        SpManager spManager = SpManager.getInstance(context);
        Locale locale = null;
        if(ApkUtil.isPackageMain(context)){
            locale = Locale.CHINA;
        }else if (ApkUtil.isPackageDoku(context)){
            locale = Locale.ENGLISH;
        }else {
            String tag = spManager.getString(EssentialSpKey.STRING_LANG_TAG, "");
            if (I18Language.ZH_CN.equals(tag)) {
                locale = Locale.CHINA;
            } else if(I18Language.ZH_HK.equals(tag)){
                locale = new Locale("zh", "HK");
            } else if (I18Language.EN.equals(tag)) {
                locale = Locale.ENGLISH;
            } else if (I18Language.JA.equals(tag)) {
                locale = Locale.JAPANESE;
            } else {
                // Empty and unrecognized tags are handled alike: the system locale is returned and
                // the system tag is saved, so the next call finds a stored tag.
                if (TextUtils.isEmpty(tag)) {
                    locale = systemLocale();
                    spManager.save(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
                }else {
                    locale = systemLocale();
                    spManager.save(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
                }
            }
        }
        return locale;
    }

    public static Context attachBaseContext(Context context) {
        // Below API N, or with a null context or application context, the context comes back
        // unchanged. Otherwise the application context is updated first, and the context returned
        // by the second update is the one used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null && context.getApplicationContext() != null) {
            Locale locale = resolveLocale(context);
            I18nUtil.updateLocaleN(context.getApplicationContext(), locale);
            return I18nUtil.updateLocaleN(context, locale);
        }
        return context;
    }

    public static String systemLangTag(){
        // Built as language-country, for example "en-US"; with no country it ends in a bare "-".
        String langTag = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        // A Taiwan default is stored as the Hong Kong tag. A tag containing any of the four
        // supported constants is kept as is. Anything else, such as "fr-FR" unless it contains one
        // of them, becomes EN.
        if(I18Language.ZH_TW.equalsIgnoreCase(langTag)){
            langTag = I18Language.ZH_HK;
        } else if (langTag.contains(I18Language.EN)
                || langTag.contains(I18Language.JA)
                || langTag.contains(I18Language.ZH_CN)
                || langTag.contains(I18Language.ZH_HK)) {
        } else {
            langTag = I18Language.EN;
        }
        return langTag;
    }

    /**
     * Uses the same tests as systemLangTag, so the returned locale agrees with the tag that
     * resolveLocale saves beside it.
     */
    public static Locale systemLocale() {
        String langTag = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        if(I18Language.ZH_TW.equalsIgnoreCase(langTag)){
            return new Locale("zh", "HK");
        } else if (langTag.contains(I18Language.EN)
                || langTag.contains(I18Language.JA)
                || langTag.contains(I18Language.ZH_CN)
                || langTag.contains(I18Language.ZH_HK)) {
            return Locale.getDefault();
        } else {
            return Locale.ENGLISH;
        }
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static LanguageManager getInstance(Context context){
        return new LanguageManager(context);
    }


    /**
     * Package overrides match resolveLocale. Otherwise the stored tag is returned, or
     * systemLangTag() if none is stored, and that fallback is not saved.
     */
    public String getCurLanguage() {
        if (ApkUtil.isPackageMain(appContext)) {
            return I18Language.ZH_CN;
        } else if (ApkUtil.isPackageDoku(appContext)) {
            return I18Language.EN;
        }
        return spManager.getString(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
    }

    public boolean isCurrentChinese(){
        String tag = spManager.getString(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
        // True when the stored tag is a substring of ZH_HK or ZH_CN. Unlike getCurLanguage, the
        // package overrides are not applied.
        return I18Language.ZH_HK.contains(tag) || I18Language.ZH_CN.contains(tag);
    }

    public boolean isCurrentEnglish(){
        String tag = spManager.getString(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
        // Substring match, so any tag containing EN counts as English.
        return tag.contains(I18Language.EN);
    }

    public boolean isCurrentJapanese(){
        String tag = spManager.getString(EssentialSpKey.STRING_LANG_TAG, systemLangTag());
        return I18Language.JA.equals(tag);
    }

    /**
     * resolveLocale may save the system tag as a side effect. The chosen locale goes to DateUtil
     * and then into appContext's resources, using updateLocaleN on API N and later and
     * updateLocale below it.
     */
    public boolean setRecordedLanguage() {
        Locale l = resolveLocale(appContext);
        if (l != null) {
            DateUtil.setLocale(l);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && appContext != null && appContext.getApplicationContext() != null) {
                I18nUtil.updateLocaleN(appContext, l);
            } else {
                I18nUtil.updateLocale(appContext, l);
            }
            return true;
        }
        return false;
    }
}
