// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// file-level values kept by the engine (schema version, primary keys), by the file's path.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsObjectStore {
    public static final long SCHEMA_NOT_VERSIONED = -1;
    private static final Map<String, Long> VERSIONS = new HashMap<>();

    public static synchronized long getSchemaVersion(OsSharedRealm sharedRealm) {
        Long version = VERSIONS.get(sharedRealm.getPath());
        return version == null ? SCHEMA_NOT_VERSIONED : version;
    }

    public static synchronized void setSchemaVersion(OsSharedRealm sharedRealm, long schemaVersion) {
        VERSIONS.put(sharedRealm.getPath(), schemaVersion);
    }

    // getSchemaVersion and setSchemaVersion under the names the callers use.
    public static long c(OsSharedRealm sharedRealm) {
        return getSchemaVersion(sharedRealm);
    }

    public static void e(OsSharedRealm sharedRealm, long schemaVersion) {
        setSchemaVersion(sharedRealm, schemaVersion);
    }
}
