/*
 * Puts a process-wide memory layer in front of another Cache: every instance shares one static
 * map, keyed by a CacheKey made of the string key, the value Class and the Type. get checks the
 * map first, falls back to the inner cache and keeps any non-null result; save writes both layers;
 * clear drops only this key from the map, then clears the inner cache. Instances built with equal
 * key, class and type share one entry.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import com.cyrabex.essential.utils.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApplicationMemoryCache<T> implements Cache<T> {

    /**
     * Created lazily by initMap; volatile so the double-checked lock there publishes it to every
     * thread.
     */
    public static volatile Map<CacheKey, Object> cacheMap;

    public Cache<T> internalCache;
    public CacheKey cacheKey;

    public ApplicationMemoryCache(Cache<T> internalCache, String cacheKey,
            Class<T> tClass, Type tType) {
        Preconditions.checkNotNull(internalCache, "internalCache cannot be null");
        this.internalCache = internalCache;
        this.cacheKey = new CacheKey(cacheKey, tClass, tType);
    }

    public final void initMap() {
        if (cacheMap == null) {
            synchronized (ApplicationMemoryCache.class) {
                if (cacheMap == null) {
                    cacheMap = new ConcurrentHashMap<>(12);
                }
            }
        }
    }

    @Override
    public void clear() {
        // clear and isCached tolerate a map not yet created, so they never call initMap.
        if (cacheMap != null) {
            cacheMap.remove(cacheKey);
        }
        internalCache.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        initMap();
        T value = (T) cacheMap.get(cacheKey);
        // ConcurrentHashMap rejects null values, so a null from the inner cache is not stored and
        // the next get asks the inner cache again.
        if (value == null) {
            value = internalCache.get();
            if (value != null) {
                cacheMap.put(cacheKey, value);
            }
        }
        return value;
    }

    @Override
    public boolean isCached() {
        return (cacheMap != null && cacheMap.containsKey(cacheKey)) || internalCache.isCached();
    }

    @Override
    public void save(T value) {
        initMap();
        // save(null) changes neither layer; clear is the way to remove a value.
        if (value != null) {
            cacheMap.put(cacheKey, value);
            internalCache.save(value);
        }
    }

    public static class CacheKey {
        public String key;
        public Class<?> valueClass;
        public Type valueType;

        public CacheKey(String key, Class<?> valueClass, Type valueType) {
            this.key = key;
            this.valueClass = valueClass;
            this.valueType = valueType;
        }

        public final boolean isEqual(Object o1, Object o2) {
            if (o1 == null) {
                return o2 == null;
            } else {
                return o1.equals(o2);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                return isEqual(other.key, key)
                        && isEqual(other.valueClass, valueClass)
                        && isEqual(other.valueType, valueType);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Null fields count as 0, so equal keys get equal hashes, as equals requires.
            return (key == null ? 0 : key.hashCode())
                    + (valueClass == null ? 0 : valueClass.hashCode())
                    + (valueType == null ? 0 : valueType.hashCode());

        }
    }
}
