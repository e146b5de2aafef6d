package in.fenmevan.nearbymerchant.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Keeps the app config as one JSON string in preferences, through SpManager, under a single fixed
 * key.
 */
public class AppConfigEntityCache implements Cache<AppConfigEntity> {
    private final static String CACHE_APP_CONFIG = "cacheAppConfig";
    private SpManager spManager;
    private Gson gson;

    @Inject
    public AppConfigEntityCache(Context context) {
        spManager = SpManager.getInstance(context);
        gson = new Gson();
    }

    @Override
    public void clear() {
        Timber.d("clear cache ");
        spManager.remove(CACHE_APP_CONFIG);
    }

    @Override
    public boolean isCached() {
        // An empty string counts as not cached. get falls back on the same empty default.
        return !TextUtils.isEmpty(spManager.getString(CACHE_APP_CONFIG, ""));
    }

    @Override
    public AppConfigEntity get() {
        // When nothing is stored, the empty default makes Gson return null.
        String json = spManager.getString(CACHE_APP_CONFIG, "");
        Timber.d("get cache.");
        AppConfigEntity appConfigEntity;
        try {
            appConfigEntity = gson.fromJson(json, AppConfigEntity.class);
        } catch (JsonSyntaxException e) {
            Timber.e("JsonSyntaxException happened when get app config cache.");
            appConfigEntity = null;
        }
        return appConfigEntity;
    }

    @Override
    public void save(AppConfigEntity appConfigEntity) {
        String json = gson.toJson(appConfigEntity);
        Timber.d("save cache ");
        spManager.save(CACHE_APP_CONFIG, json);
    }
}
