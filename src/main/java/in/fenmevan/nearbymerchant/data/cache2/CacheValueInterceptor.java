/*
 * Transforms each value before InterceptorCache passes it to the inner save.
 */
package in.fenmevan.nearbymerchant.data.cache2;

public interface CacheValueInterceptor<T> {
    T onCacheValue(T value);
}
