// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// file-level values kept by the engine (schema version, primary keys).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsObjectStore {
    public static final long SCHEMA_NOT_VERSIONED = -1;
    private static final Map<OsSharedRealm, Long> VERSIONS = new HashMap<>();

    public static synchronized long getSchemaVersion(OsSharedRealm sharedRealm) {
        Long version = VERSIONS.get(sharedRealm);
        return version == null ? SCHEMA_NOT_VERSIONED : version;
    }

    public static synchronized void setSchemaVersion(OsSharedRealm sharedRealm, long schemaVersion) {
        VERSIONS.put(sharedRealm, schemaVersion);
    }
}
