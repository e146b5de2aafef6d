/*
 * Wraps another cache and transforms values at its boundary. get passes the inner result through
 * the obtain interceptor, and save passes the value through the cache interceptor before storing
 * it. clear and isCached are forwarded unchanged, and a null interceptor means no change in that
 * direction.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import com.cyrabex.essential.utils.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.Cache;

public class InterceptorCache<T> implements Cache<T> {
    public Cache<T> internalCache;
    public ObtainValueInterceptor<T> obtainValueInterceptor;
    public CacheValueInterceptor<T> cacheValueInterceptor;

    public InterceptorCache(Cache<T> internalCache, ObtainValueInterceptor<T> obtainValueInterceptor, CacheValueInterceptor<T> cacheValueInterceptor) {
        Preconditions.checkNotNull(internalCache, "internalCache cannot be null");
        this.internalCache = internalCache;
        this.obtainValueInterceptor = obtainValueInterceptor;
        this.cacheValueInterceptor = cacheValueInterceptor;
    }

    @Override
    public void clear() {
        internalCache.clear();
    }

    @Override
    public T get() {
        T value = internalCache.get();
        // The interceptor also sees null when the inner cache holds nothing.
        return obtainValueInterceptor != null ? obtainValueInterceptor.onObtainValue(value) : value;
    }

    @Override
    public boolean isCached() {
        return internalCache.isCached();
    }

    @Override
    public void save(T value) {
        // The transformed value, not the caller's, reaches the layers below, so a memory layer
        // there holds the stored form.
        T cachedValue = cacheValueInterceptor != null ? cacheValueInterceptor.onCacheValue(value)
                : value;
        internalCache.save(cachedValue);
    }
}
