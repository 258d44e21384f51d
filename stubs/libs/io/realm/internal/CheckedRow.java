// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// a row whose access is checked (here the same as UncheckedRow).
package io.realm.internal;

public class CheckedRow extends UncheckedRow {
    CheckedRow(Table table, long objectKey) {
        super(table, objectKey);
    }
}
