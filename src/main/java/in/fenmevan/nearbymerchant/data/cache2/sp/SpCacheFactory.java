/*
 * Prepares CacheParameter instances backed by an SpManager. Each builder sets the value class or
 * type and a factory lambda that runs only in buildCache, so the key and encrypt type set on the
 * parameter afterwards are the ones used. Primitive wrappers get anonymous SpCache subclasses that
 * map get and save to the matching typed SpManager calls. Strings and entities share one string
 * store, which gains a Base64 interceptor when encryptType is BASE_64, and entities wrap that
 * store in an EntityCache.
 */
package in.fenmevan.nearbymerchant.data.cache2.sp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.Cache;
import in.fenmevan.nearbymerchant.data.cache2.CacheParameter;
import in.fenmevan.nearbymerchant.data.cache2.InterceptorCache;
import in.fenmevan.nearbymerchant.data.cache2.StringBase64EncryptInterceptor;

import unnamed.EntityCache;
import unnamed.SpCache;

public class SpCacheFactory {
    /**
     * Construction always throws; the class is used only through its static methods.
     */
    public SpCacheFactory() {
        throw new IllegalStateException("initialization is not allowed.");
    }

    /**
     * Each Context overload only resolves the SpManager via SpManager.getInstance and delegates to
     * the SpManager overload below.
     */
    public static CacheParameter<Boolean> booleanCache(Context context) {
        return booleanCache(SpManager.getInstance(context));
    }

    public static <T> CacheParameter<T> entityCache(Context context, Class<T> tClass) {
        return entityCache(SpManager.getInstance(context), tClass);
    }

    public static <T> CacheParameter<T> entityCache(Context context, TypeToken<T> typeToken) {
        return entityCache(SpManager.getInstance(context), typeToken);
    }

    public static CacheParameter<Float> floatCache(Context context) {
        return floatCache(SpManager.getInstance(context));
    }

    public static CacheParameter<Integer> integerCache(Context context) {
        return integerCache(SpManager.getInstance(context));
    }

    public static CacheParameter<Long> longCache(Context context) {
        return longCache(SpManager.getInstance(context));
    }

    public static CacheParameter<String> stringCache(Context context) {
        return stringCache(SpManager.getInstance(context));
    }

    public static CacheParameter<Boolean> booleanCache(final SpManager spManager) {
        CacheParameter<Boolean> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(Boolean.class);
        // The lambda captures spManager, and the parameter passed in at build time supplies the
        // key.
        cacheParameter.setFactory(parameter -> createBooleanCache(spManager, parameter));
        return cacheParameter;
    }

    public static <T> CacheParameter<T> entityCache(final SpManager spManager,
            final Class<T> tClass) {
        CacheParameter<T> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(tClass);
        cacheParameter.setFactory(parameter -> createEntityCache(spManager, tClass, parameter));
        return cacheParameter;
    }

    /**
     * Sets only tType and leaves tClass null, so buildCache takes its tType path, which suits
     * generic types a Class cannot describe.
     */
    public static <T> CacheParameter<T> entityCache(SpManager spManager, TypeToken<T> typeToken) {
        CacheParameter<T> cacheParameter = new CacheParameter<>();
        cacheParameter.setTType(typeToken.getType());
        cacheParameter.setFactory(parameter -> createTypedEntityCache(spManager, typeToken, parameter));
        return cacheParameter;
    }

    public static CacheParameter<Float> floatCache(final SpManager spManager) {
        CacheParameter<Float> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(Float.class);
        cacheParameter.setFactory(parameter -> createFloatCache(spManager, parameter));
        return cacheParameter;
    }

    public static CacheParameter<Integer> integerCache(final SpManager spManager) {
        CacheParameter<Integer> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(Integer.class);
        cacheParameter.setFactory(parameter -> createIntegerCache(spManager, parameter));
        return cacheParameter;
    }

    public static CacheParameter<Long> longCache(final SpManager spManager) {
        CacheParameter<Long> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(Long.class);
        cacheParameter.setFactory(parameter -> createLongCache(spManager, parameter));
        return cacheParameter;
    }

    public static CacheParameter<String> stringCache(final SpManager spManager) {
        CacheParameter<String> cacheParameter = new CacheParameter<>();
        cacheParameter.setTClass(String.class);
        cacheParameter.setFactory(parameter -> createStringCache(spManager, parameter));
        return cacheParameter;
    }

    /**
     * A missing entry reads as false rather than null, so a memory layer above keeps it like any
     * stored value.
     */
    public static Cache createBooleanCache(final SpManager spManager, CacheParameter parameter) {
        return new SpCache<Boolean>(spManager, parameter.getCacheKey()) {
            @Override
            public Boolean get() {
                return manager.getBoolean(key, false);
            }

            @Override
            public void save(Boolean value) {
                // booleanValue() unboxes, so callers must not save null through this store.
                manager.save(key, value.booleanValue());
            }
        };
    }

    public static <T> Cache createEntityCache(SpManager spManager, Class<T> tClass,
            CacheParameter parameter) {
        // Entities go through the string store, so BASE_64 applies to them as well.
        Cache cache = createEncryptableStringCache(spManager, parameter);
        return new EntityCache<>(cache, tClass);
    }

    public static <T> Cache createTypedEntityCache(SpManager spManager, TypeToken<T> typeToken,
            CacheParameter parameter) {
        Cache cache = createEncryptableStringCache(spManager, parameter);
        // Passes the TypeToken's Type rather than a Class so generic parameters are kept.
        return new EntityCache<>(cache, typeToken.getType());
    }

    /**
     * Works like the boolean store: a missing entry reads as 0.0f, and save unboxes, so null
     * cannot be saved.
     */
    public static Cache createFloatCache(final SpManager spManager, CacheParameter parameter) {
        return new SpCache<Float>(spManager, parameter.getCacheKey()) {
            @Override
            public Float get() {
                return manager.getFloat(key, 0.0f);
            }

            @Override
            public void save(Float value) {
                manager.save(key, value.floatValue());
            }
        };
    }

    /**
     * A missing entry reads as 0; save unboxes, so null cannot be saved.
     */
    public static Cache createIntegerCache(final SpManager spManager, CacheParameter parameter) {
        return new SpCache<Integer>(spManager, parameter.getCacheKey()) {
            @Override
            public Integer get() {
                return manager.getInt(key, 0);
            }

            @Override
            public void save(Integer value) {
                manager.save(key, value.intValue());
            }
        };
    }

    /**
     * A missing entry reads as 0L; save unboxes, so null cannot be saved.
     */
    public static Cache createLongCache(final SpManager spManager, CacheParameter parameter) {
        return new SpCache<Long>(spManager, parameter.getCacheKey()) {
            @Override
            public Long get() {
                return manager.getLong(key, 0L);
            }

            @Override
            public void save(Long value) {
                manager.save(key, value.longValue());
            }
        };
    }

    /**
     * Plain strings share the entity path's string store, including the optional Base64 step.
     */
    public static Cache createStringCache(SpManager spManager, CacheParameter parameter) {
        return createEncryptableStringCache(spManager, parameter);
    }

    @NonNull
    public static <T> Cache<String> createEncryptableStringCache(final SpManager spManager,
            CacheParameter<T> parameter) {
        SpCache<String> spCache = new SpCache<String>(spManager, parameter.getCacheKey()) {
            @Override
            public String get() {
                // Unlike the primitive stores, a missing string reads as null, so
                // ApplicationMemoryCache does not keep the miss and asks again on the next get.
                return manager.getString(key, null);
            }

            @Override
            public void save(String value) {
                manager.save(key, value);
            }
        };
        // One interceptor object serves both directions, converting on save and back on get. A
        // user interceptor set on the parameter still runs in the outer InterceptorCache that
        // buildCache adds.
        if (parameter.getEncryptType() == CacheParameter.EncryptType.BASE_64) {
            StringBase64EncryptInterceptor interceptor = new StringBase64EncryptInterceptor();
            return new InterceptorCache<>(spCache, interceptor, interceptor);
        } else {
            return spCache;
        }
    }

}
