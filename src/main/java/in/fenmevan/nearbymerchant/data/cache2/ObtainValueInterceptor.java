/*
 * Transforms each value that InterceptorCache.get reads before it is returned.
 */
package in.fenmevan.nearbymerchant.data.cache2;

public interface ObtainValueInterceptor<T> {
    T onObtainValue(T value);
}
