package unnamed;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;

/**
 * A cache of one SharedPreferences key; subclasses read and write the value in its own type.
 */
public abstract class SpCache<T> implements Cache<T> {

    public final SpManager manager;
    public final String key;

    public SpCache(SpManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public boolean isCached() {
        return manager.hasValue(key);
    }

    @Override
    public void clear() {
        manager.remove(key);
    }
}
