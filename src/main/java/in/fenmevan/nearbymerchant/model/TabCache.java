/*
 * Persists the home screen's tab list as one JSON string in SpManager under a single key, reads it
 * back, and can build a default three-tab list from app resources. save() serializes with Gson,
 * and get() parses the stored string, returning null when it is empty. isCached() and clear() only
 * test or remove that key. createDefaultTabsEntity() parses the text from defaultTabsJson(), whose
 * icon, name and colour values are resolved through the Context on every call.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.Cache;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;

import javax.inject.Inject;

import timber.log.Timber;

public class TabCache implements Cache<MainTabsEntity> {

    public Context context;

    public SpManager spManager;

    /**
     * Used only by save(); get() and createDefaultTabsEntity() each build a fresh Gson with the
     * same default settings.
     */
    public Gson gson;

    @Inject
    public TabCache(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
        gson = new Gson();
    }

    /**
     * Returns the id unchanged, so each icon field of the default JSON holds the drawable's
     * integer resource id written as a decimal string.
     */
    public final int asResourceId(int id) {
        return id;
    }

    @Override
    public void clear() {
        spManager.remove(SpKey.STRING_HOME_TAB);
    }

    /**
     * Builds a new entity on each call and does not store it; call save() to make it the cached
     * tab list.
     */
    public MainTabsEntity createDefaultTabsEntity() {
        return new Gson().fromJson(defaultTabsJson(), MainTabsEntity.class);
    }

    /**
     * Tabs come out in the order collect money, trade list, mine. TabModelMapper.transfer()
     * recognises all three links, so there its own icons and names replace these. Newlines and
     * padding inside the text do not matter to the parser. Colours are packed ARGB ints in
     * decimal: an opaque colour such as 0xFF000000 prints as -16777216.
     */
    public final String defaultTabsJson() {
        return "{\n" +
                "      \"tabs\": [\n" +
                "          {\n" +
                "         \"icon\": \"" + asResourceId(R.drawable.icn_home_tab_scan) + "\"," +
                "                \n" +
                "         \"icon_selected\": \"" + asResourceId(R.drawable.icn_home_tab_scan_selected) + "\", \n" +
                "         \"link\": \"nearmcht://view-collect-money\"," +
                "                \n" +
                "         \"name\": \"" + context.getString(R.string.home_accquire) + "\"," +
                "             \n" +
                "         \"color\": \"" + resolveColor(R.color.palette_black) + "\"," +
                "               \n" +
                "         \"color_selected\": \"" + resolveColor(R.color.palette_black) + "\"" +
                "      \n" +
                "         },\n" +
                "         {\n" +
                "         \"icon\": \"" + asResourceId(R.drawable.icn_home_tab_transactions) + "\",\n" +
                "         \"icon_selected\": \"" + asResourceId(R.drawable.icn_home_tab_transactions_selected) + "\",\n" +
                "         \"link\": \"nearmcht://view-trade-list\",\n" +
                "         \"name\": \"" + context.getString(R.string.home_tradelist) + "\",\n" +
                "         \"color\": \"" + resolveColor(R.color.palette_black) + "\"," +
                "               \n" +
                "         \"color_selected\": \"" + resolveColor(R.color.palette_black) +
                "\" \n" +
                "         },\n" +
                "        {\n" +
                "         \"icon\": \"" + asResourceId(R.drawable.ic_home_tab_my) + "\",\n" +
                "         \"icon_selected\": \"" + asResourceId(R.drawable.ic_home_tab_my_selected) + "\",\n" +
                "         \"link\": \"nearmcht://view-mine-module\",\n" +
                "         \"name\": \"" + context.getString(R.string.mine) + "\",\n" +
                "         \"color\": \"" + resolveColor(R.color.palette_black) + "\"," +
                "               \n" +
                "         \"color_selected\": \"" + resolveColor(R.color.palette_black) + "\"" +
                " \n" +
                "         }\n" +
                "      ]\n" +
                "    }\n";
    }

    /**
     * Returns exactly what get() returns, including null when nothing is stored.
     */
    public MainTabsEntity getMainTabsEntity() {
        MainTabsEntity mainTabsEntity = get();

        if (mainTabsEntity != null && mainTabsEntity.getTabs() != null) {
            mainTabsEntity.getTabs().size();
        }
        return mainTabsEntity;
    }

    public final int resolveColor(int colorResId) {
        return context.getResources().getColor(colorResId);
    }

    @Override
    public boolean isCached() {
        return spManager.hasValue(SpKey.STRING_HOME_TAB);
    }

    @Override
    public MainTabsEntity get() {
        // The empty default turns a missing key into a null result; text that is not valid JSON
        // for MainTabsEntity makes Gson throw JsonSyntaxException instead.
        String json = spManager.getString(SpKey.STRING_HOME_TAB, "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, MainTabsEntity.class);
        }
        return null;
    }

    @Override
    public void save(MainTabsEntity entity) {
        // A null entity serializes to the text null, which get() later parses back to null.
        String json = gson.toJson(entity);
        Timber.d("save(): tip ids cached to = %s", json);
        spManager.save(SpKey.STRING_HOME_TAB, json);
    }
}
