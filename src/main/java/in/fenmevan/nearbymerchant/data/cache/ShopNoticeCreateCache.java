/*
 * Caches a single string under one shared-preferences key, looking up the SpManager for the stored
 * context on each call instead of holding one. get returns an empty string when nothing has been
 * saved; isCached checks whether the key is present.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import javax.inject.Inject;

/**
 * 促销活动 缓存
 */
public class ShopNoticeCreateCache implements Cache<String> {

    private static final String PARAM_OUTREACH_ACTIVITY_CACHE_MSG = "outreach_activity_cache_msg";

    public Context context;

    @Inject
    public ShopNoticeCreateCache(Context context) {
        this.context = context;
    }

    @Override
    public void clear() {
        SpManager.getInstance(context).remove(PARAM_OUTREACH_ACTIVITY_CACHE_MSG);

    }

    @Override
    public boolean isCached() {
        return SpManager.getInstance(context).hasValue(PARAM_OUTREACH_ACTIVITY_CACHE_MSG);
    }

    @Override
    public String get() {
        return SpManager.getInstance(context).getString(PARAM_OUTREACH_ACTIVITY_CACHE_MSG, "");
    }

    @Override
    public void save(String s) {
        // Overwrites any earlier value under the same key.
        SpManager.getInstance(context).save(PARAM_OUTREACH_ACTIVITY_CACHE_MSG, s);
    }

}
