/*
 * Keeps a set of service tip ids in shared preferences, stored under one key as a JSON object that
 * maps each id to itself. addTipIp reads the whole map, adds the id and writes the whole map back,
 * so an id added twice leaves one entry.
 */
package in.fenmevan.nearbymerchant.data.cache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.essential.manager.SpManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 商家服务提示缓存
 */

public class MchtServiceTipCache implements Cache<Map<String, String>> {

    private static final String PARAM_IDS = "string_service_tip_id";
    public SpManager spManager;
    public Gson gson;

    @Inject
    public MchtServiceTipCache(SpManager spManager) {
        this.spManager = spManager;
        this.gson = new Gson();
    }

    /**
     * Starts from get, so a missing or unparsable stored value begins a fresh map.
     */
    public void addTipIp(String id) {
        Map<String, String> map = get();
        map.put(id, id);
        save(map);
    }

    @Override
    public void clear() {
        spManager.remove(PARAM_IDS);
    }

    @Override
    public boolean isCached() {
        return spManager.hasValue(PARAM_IDS);
    }

    @Override
    public Map<String, String> get() {
        // Fallback returned when nothing is stored or when the stored JSON fails to parse.
        Map<String, String> map = new HashMap<>(0);

        try {

            String ids = spManager.getString(PARAM_IDS, "");
            Timber.d("get(): tip ids from cached = %s", ids);
            //if there contains some ids.
            if (!ids.equals("")) {
                map = gson.fromJson(ids, new TypeToken<Map<String, String>>(){}.getType());
            }

        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return map;
    }

    @Override
    public void save(Map<String, String> idsMap) {
        // The whole map is serialized each time and replaces the previous value under the key.
        String cachedIds = gson.toJson(idsMap);
        Timber.d("save(): tip ids cached to = %s", cachedIds);
        spManager.save(PARAM_IDS, cachedIds);
    }
}
