// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the count of the open Realm instances of each file (configuration path); BaseRealm counts its
// instances in and out here.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public final class RealmCache {
    private static final Map<String, RealmCache> CACHES = new HashMap<>();

    public final RealmConfiguration configuration;
    // configuration under the name the callers read.
    public final RealmConfiguration c;
    private int openCount;

    private RealmCache(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.c = configuration;
    }

    static RealmCache getCache(RealmConfiguration configuration) {
        synchronized (CACHES) {
            return CACHES.computeIfAbsent(configuration.getPath(), path -> new RealmCache(configuration));
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    static void opened(RealmConfiguration configuration) {
        synchronized (CACHES) {
            getCache(configuration).openCount++;
        }
    }

    static void closed(RealmConfiguration configuration) {
        synchronized (CACHES) {
            RealmCache cache = getCache(configuration);
            cache.openCount = Math.max(0, cache.openCount - 1);
        }
    }

    /** Calls back with the number of instances of the configuration's file open on any thread. */
    public static void invokeWithGlobalRefCount(RealmConfiguration configuration, Callback callback) {
        int count;
        synchronized (CACHES) {
            RealmCache cache = CACHES.get(configuration.getPath());
            count = cache == null ? 0 : cache.openCount;
        }
        callback.a(count);
    }

    /** invokeWithGlobalRefCount under the name the callers use. */
    public static void g(RealmConfiguration configuration, Callback callback) {
        invokeWithGlobalRefCount(configuration, callback);
    }

    /** Told the count of open instances (its one method under the name the callers implement). */
    public interface Callback {
        void a(int count);
    }
}
