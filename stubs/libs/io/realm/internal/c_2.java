// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// ColumnInfo under the name that the generated proxies b4_2 and p4_2 extend; they copy the column
// keys in b(c_2, c_2).
package io.realm.internal;

public abstract class c_2 extends ColumnInfo {
    protected c_2(int mapSize) {
        super(mapSize);
    }

    protected c_2(int mapSize, boolean mutable) {
        super(mapSize, mutable);
    }

    protected c_2(ColumnInfo src, boolean mutable) {
        super(src, mutable);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
        b((c_2) src, (c_2) dst);
    }

    protected abstract void b(c_2 src, c_2 dst);
}
