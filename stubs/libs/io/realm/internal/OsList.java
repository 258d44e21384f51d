// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// a list column of a row: the keys of the rows it links to (or its values).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    @SuppressWarnings("unchecked")
    private List<Object> items() {
        synchronized (row.table) {
            Object value = row.table.get(columnKey, row.objectKey);
            if (!(value instanceof List)) {
                value = new ArrayList<>();
                row.table.set(columnKey, row.objectKey, value);
            }
            return (List<Object>) value;
        }
    }

    public long size() {
        return items().size();
    }

    public boolean isEmpty() {
        return items().isEmpty();
    }

    /**
     * Here this gives the linked row's key as a long, whereas Realm's OsList returns an
     * UncheckedRow.
     */
    public long getUncheckedRow(long index) {
        return (Long) items().get((int) index);
    }

    public void addRow(long targetKey) {
        items().add(targetKey);
    }

    public void setRow(long pos, long targetKey) {
        items().set((int) pos, targetKey);
    }

    public void addNull() {
        items().add(null);
    }

    public void addString(String value) {
        items().add(value);
    }

    public void addLong(long value) {
        items().add(value);
    }

    public void addBoolean(boolean value) {
        items().add(value);
    }

    public void addFloat(float value) {
        items().add(value);
    }

    public Object getValue(long index) {
        return items().get((int) index);
    }

    public void remove(long index) {
        items().remove((int) index);
    }

    public void removeAll() {
        items().clear();
    }

    /**
     * In this stub this only unlinks the entry, as remove does. Realm's OsList.delete also deletes
     * the linked object from the Realm.
     */
    public void delete(long index) {
        remove(index);
    }

    // size, removeAll, addRow, setRow, addNull and addString under the names the generated
    // proxies call (setRow under three).
    public long P() {
        return size();
    }

    public void D() {
        removeAll();
    }

    public void j(long targetKey) {
        addRow(targetKey);
    }

    public void H(long pos, long targetKey) {
        setRow(pos, targetKey);
    }

    public void Q(long pos, long targetKey) {
        setRow(pos, targetKey);
    }

    public void w(long pos, long targetKey) {
        setRow(pos, targetKey);
    }

    public void h() {
        addNull();
    }

    public void k(String value) {
        addString(value);
    }
}
