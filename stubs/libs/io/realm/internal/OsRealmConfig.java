// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the settings handed to the engine when a file is opened.
package io.realm.internal;

import io.realm.RealmConfiguration;

public class OsRealmConfig {
    private final RealmConfiguration realmConfiguration;

    public OsRealmConfig(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }
}
