/*
 * Wraps a string cache so it can hold a typed value: save turns the value into JSON with Gson,
 * using the given Type, and get parses it back with the same Type. Checking for a value and
 * clearing it go straight to the wrapped cache.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import in.fenmevan.nearbymerchant.data.cache.Cache;

/**
 * Keeps an entity as its JSON text in a string cache. Text that no longer parses reads as null.
 */
public class EntityCache<T> implements Cache<T> {

    private final Cache<String> stringCache;
    private final Type type;
    private final Gson gson = new Gson();

    public EntityCache(Cache<String> stringCache, Type type) {
        this.stringCache = stringCache;
        this.type = type;
    }

    @Override
    public void save(T value) {
        stringCache.save(value == null ? null : gson.toJson(value, type));
    }

    @Override
    public T get() {
        String json = stringCache.get();
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    public boolean isCached() {
        // Reports whether a string is stored, so it can be true while get returns null for text
        // that no longer parses.
        return stringCache.isCached();
    }

    @Override
    public void clear() {
        stringCache.clear();
    }
}
