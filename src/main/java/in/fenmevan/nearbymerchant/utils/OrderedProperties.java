/*
 * A Properties that remembers key insertion order in a LinkedHashSet kept beside the inherited
 * table. put, remove and clear update both, and keys, keySet and stringPropertyNames report keys
 * in that order.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties {
    public final LinkedHashSet<Object> orderedKeys = new LinkedHashSet<>();

    @Override
    public Set<Object> keySet() {
        return this.orderedKeys;
    }

    @Override
    public Enumeration<Object> keys() {
        return Collections.enumeration(this.orderedKeys);
    }

    @Override
    public Object put(Object key, Object value) {
        // Putting an existing key again replaces its value but keeps the key's first position,
        // because the set ignores duplicates.
        this.orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        this.orderedKeys.remove(key);
        return super.remove(key);
    }

    @Override
    public void clear() {
        this.orderedKeys.clear();
        super.clear();
    }

    @Override
    public Set<String> stringPropertyNames() {
        Set<String> result = new LinkedHashSet<String>();
        Iterator<Object> it = orderedKeys.iterator();

        while (it.hasNext()) {
            // Each key is cast to String, so a non-String key throws ClassCastException; keys from
            // defaults are not included.
            result.add((String) it.next());
        }

        return result;
    }

    private static final long serialVersionUID = -4627607243846121965L;
}
