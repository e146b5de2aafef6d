/*
 * Keeps one AppInitModel as a Gson JSON string under a single preferences key. save overwrites it,
 * get parses it back, isCached checks that a non-empty string exists, and clear removes the key.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 本地化app信息
 */

public class AppInitModelCache implements Cache<AppInitModel> {


    public SpManager spManager;

    public Gson gson;


    private static final String CACHE_APP_INIT_NOTIFY_CHANGE_KEY = "cache_app_init_notify_change";


    @Inject
    public AppInitModelCache(Context context) {

        this.spManager = SpManager.getInstance(context);

        gson = new Gson();
    }

    @Override
    public void clear() {

        Timber.v("clear cache ");
        spManager.remove(CACHE_APP_INIT_NOTIFY_CHANGE_KEY);

    }

    @Override
    public boolean isCached() {

        // Checks only that something is stored; the stored text may still fail to parse.
        return !TextUtils.isEmpty(spManager.getString(CACHE_APP_INIT_NOTIFY_CHANGE_KEY, ""));
    }

    @Override
    public AppInitModel get() {

        Timber.v("get cache");


        AppInitModel appInitModel = null;
        try {

            String json = spManager.getString(CACHE_APP_INIT_NOTIFY_CHANGE_KEY, "");

            Timber.i("App init info cache is '%s'.", json);

            // An empty stored value makes Gson return null, and malformed JSON is silently
            // swallowed by the empty catch, so get returns null in both cases.
            appInitModel = gson.fromJson(json, AppInitModel.class);
        } catch (JsonSyntaxException e) {

        }

        return appInitModel;
    }

    @Override
    public void save(AppInitModel obj) {

        Timber.v("save cache");

        // The whole object is serialized and replaces the previous value.
        String json = gson.toJson(obj);

        spManager.save(CACHE_APP_INIT_NOTIFY_CHANGE_KEY, json);
    }


}
