/*
 * Generic holder for a single cached value of type T.
 */
package in.fenmevan.nearbymerchant.data.cache;

/**
 * 缓存一个值：存、取、清除，以及是否已有缓存。
 */
public interface Cache<T> {

    void save(T value);

    T get();

    boolean isCached();

    void clear();
}
