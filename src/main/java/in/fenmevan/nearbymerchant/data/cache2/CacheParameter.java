/*
 * Describes one cache in builder style, since each setter returns this, and buildCache stacks the
 * layers. The factory makes the innermost store and may read cacheKey and encryptType back from
 * this parameter. An optional memory layer wraps that store, either shared per key across the
 * process (APPLICATION, the default) or held per instance (INSTANCE). An InterceptorCache always
 * forms the outermost layer and transforms values on read and save.
 */
package in.fenmevan.nearbymerchant.data.cache2;

import androidx.annotation.IntDef;

import com.cyrabex.essential.utils.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.Cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Objects;

public class CacheParameter<T> {
    public Class<T> tClass;
    public Type tType;
    public CacheFactory<T> factory;
    public ObtainValueInterceptor<T> obtainValueInterceptor;
    public CacheValueInterceptor<T> cacheValueInterceptor;

    public String cacheKey;
    /**
     * APPLICATION by default, so caches with equal key and type share values across instances
     * unless set otherwise.
     */
    public int memoryCacheType = MemoryCacheType.APPLICATION;
    public int encryptType = EncryptType.NONE;

    public Cache<T> buildCache() {
        Preconditions.checkNotNull(cacheKey, "cacheKey cannot be null");
        if (tClass == null) {
            // With no tClass, a tType must be present, and the shared memory key then relies on
            // tType to tell entries apart.
            Objects.requireNonNull(tType, "either tType or tClass must effective");
        }
        // factory must be set before building; it receives this parameter, so the key and encrypt
        // type must be set first.
        Cache<T> internalCache = factory.create(this);
        // NONE, or any other value, adds no memory layer.
        if (memoryCacheType == MemoryCacheType.APPLICATION) {
            internalCache = new ApplicationMemoryCache<>(internalCache, cacheKey, tClass, tType);
        } else if (memoryCacheType == MemoryCacheType.INSTANCE) {
            internalCache = new InstanceMemoryCache<>(internalCache);
        }
        // Null interceptors are allowed; InterceptorCache then passes values through unchanged.
        return new InterceptorCache<>(internalCache, obtainValueInterceptor, cacheValueInterceptor);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public CacheParameter<T> setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public CacheParameter<T> setCacheValueInterceptor(
            CacheValueInterceptor<T> cacheValueInterceptor) {
        this.cacheValueInterceptor = cacheValueInterceptor;
        return this;
    }

    public CacheParameter<T> setEncryptType(@EncryptType int encryptType) {
        this.encryptType = encryptType;
        return this;
    }

    public CacheParameter<T> setFactory(CacheFactory<T> factory) {
        this.factory = factory;
        return this;
    }

    public CacheParameter<T> setMemoryCacheType(@MemoryCacheType int memoryCacheType) {
        this.memoryCacheType = memoryCacheType;
        return this;
    }

    public CacheParameter<T> setObtainValueInterceptor(
            ObtainValueInterceptor<T> obtainValueInterceptor) {
        this.obtainValueInterceptor = obtainValueInterceptor;
        return this;
    }

    public CacheParameter<T> setTClass(Class<T> tClass) {
        this.tClass = tClass;
        return this;
    }

    public CacheParameter<T> setTType(Type tType) {
        this.tType = tType;
        return this;
    }

    /**
     * Kept only in source for lint checks; at runtime encryptType is a plain int that the factory
     * reads through getEncryptType.
     */
    @IntDef({EncryptType.NONE, EncryptType.BASE_64})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EncryptType {
        int NONE = 0;
        int BASE_64 = 1;
    }

    @IntDef({MemoryCacheType.NONE, MemoryCacheType.APPLICATION, MemoryCacheType.INSTANCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemoryCacheType {
        int NONE = 0;
        int APPLICATION = 1;
        int INSTANCE = 2;
    }
}
