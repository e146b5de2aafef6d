/*
 * Builds the backing store for a CacheParameter when buildCache runs.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import in.fenmevan.nearbymerchant.data.cache.Cache;

public interface CacheFactory<T> {
    Cache<T> create(CacheParameter<T> parameter);
}
