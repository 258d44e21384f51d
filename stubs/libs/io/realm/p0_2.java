// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// RealmSchema under the name that the generated proxies b4_2 and p4_2 use: its column keys f
// (columnIndices) and a() (checkIndices).
package io.realm;

import io.realm.internal.ColumnIndices;

public abstract class p0_2 {
    // Set by RealmSchema's constructor.
    public ColumnIndices f;

    public abstract void a();
}
