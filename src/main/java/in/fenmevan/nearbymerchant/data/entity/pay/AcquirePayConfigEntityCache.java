/*
 * Keeps one AcquirePayConfigEntity in SpManager storage as a Gson JSON string under a single key.
 * save overwrites the stored value, clear removes it, and isCached treats any non-empty stored
 * string as present. get parses the stored text and returns null when it is not valid JSON for the
 * entity.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import javax.inject.Inject;

import timber.log.Timber;

public class AcquirePayConfigEntityCache implements Cache<AcquirePayConfigEntity> {
    private final static String CACHE_ACQUIRE_PAY_CONFIG = "cacheAcquirePayConfig";
    private SpManager spManager;
    private Gson gson;

    @Inject
    public AcquirePayConfigEntityCache(Context context) {
        spManager = SpManager.getInstance(context);
        gson = new Gson();
    }

    @Override
    public void clear() {
        Timber.d("clear cache ");
        spManager.remove(CACHE_ACQUIRE_PAY_CONFIG);
    }

    /**
     * Returns the raw stored JSON, or an empty string when nothing has been saved.
     */
    public String getCacheJson(){
        return spManager.getString(CACHE_ACQUIRE_PAY_CONFIG,"");
    }

    @Override
    public boolean isCached() {
        return !TextUtils.isEmpty(spManager.getString(CACHE_ACQUIRE_PAY_CONFIG, ""));
    }

    @Override
    public AcquirePayConfigEntity get() {
        String json = spManager.getString(CACHE_ACQUIRE_PAY_CONFIG, "");
        Timber.d("get cache.");
        AcquirePayConfigEntity acquirePayConfigEntity;
        try {
            acquirePayConfigEntity = gson.fromJson(json, AcquirePayConfigEntity.class);
        } catch (JsonSyntaxException e) {
            Timber.e("JsonSyntaxException happened when get app config cache.");
            acquirePayConfigEntity = null;
        }
        return acquirePayConfigEntity;
    }

    @Override
    public void save(AcquirePayConfigEntity acquirePayConfigEntity) {
        String json = gson.toJson(acquirePayConfigEntity);
        Timber.d("save cache ");
        spManager.save(CACHE_ACQUIRE_PAY_CONFIG, json);
    }
}
