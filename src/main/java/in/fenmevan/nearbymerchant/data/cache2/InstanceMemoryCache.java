/*
 * Keeps the last read or saved value in a field of this one instance, in front of an inner cache.
 * get loads from the inner cache only while the field is null, save writes both, and clear resets
 * both.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import com.cyrabex.essential.utils.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.Cache;

public class InstanceMemoryCache<T> implements Cache<T> {

    public T cachedValue;
    public Cache<T> internalCache;

    public InstanceMemoryCache(Cache<T> internalCache) {
        Preconditions.checkNotNull(internalCache, "internalCache cannot be null");
        this.internalCache = internalCache;
    }

    @Override
    public void clear() {
        cachedValue = null;
        internalCache.clear();
    }

    @Override
    public T get() {
        // A null from the inner cache leaves the field empty, so later gets read through again.
        if (cachedValue == null) {
            cachedValue = internalCache.get();
        }
        return cachedValue;
    }

    @Override
    public boolean isCached() {
        return cachedValue != null || internalCache.isCached();
    }

    @Override
    public void save(T value) {
        cachedValue = value;
        internalCache.save(value);
    }
}
