package com.telnora.lib.trade.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parsed table rows handed from a parser to its caller under a key.
 */
public class CacheData {
    private static final CacheData INSTANCE = new CacheData();
    private final Map<String, ArrayList<HashMap<String, Object>>> data = new HashMap<>();

    public static CacheData getInstance() {
        return INSTANCE;
    }

    public synchronized void setData(String key, ArrayList<HashMap<String, Object>> rows) {
        data.put(key, rows);
    }

    public synchronized ArrayList<HashMap<String, Object>> getData(String key) {
        return key == null ? null : data.get(key);
    }
}
