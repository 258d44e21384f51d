// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The user attributes the SDK keeps, here in memory.
package com.instabug.library.internal.storage.cache.db.userAttribute;

import java.util.HashMap;
import java.util.Map;

public final class UserAttributeCacheManager {
    private static final Map<String, String> ATTRIBUTES = new HashMap<>();

    private UserAttributeCacheManager() {
    }

    public static synchronized void insert(String key, String value) {
        ATTRIBUTES.put(key, value);
    }

    public static synchronized void delete(String key) {
        ATTRIBUTES.remove(key);
    }
}
