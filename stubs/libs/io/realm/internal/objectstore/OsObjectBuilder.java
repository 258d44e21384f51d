// Stand-in for realm-android-library (io.realm.internal.objectstore), whose native engine does not
// load on this JVM: collects the column values of one object, then writes them as a new row (or over
// the row with the same primary key).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects one object's values by column key and writes them all into a row at the end, either a
 * new row or the row with a matching key. The add calls only fill the ordered map; createNewObject
 * or updateExistingTopLevelObject then copies the values into the table, and close empties the
 * map. Links and object lists are stored as the object keys of the rows behind the proxies.
 */
public class OsObjectBuilder implements Closeable {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The import flags are ignored here, while the library's builder uses them.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    private static Object normalized(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static long keyOf(RealmModel object) {
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, normalized(value));
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value);
    }

    public void addNull(long columnKey) {
        values.put(columnKey, null);
    }

    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : keyOf(value));
    }

    public <T extends RealmModel> void addObjectList(long columnKey, List<T> list) {
        List<Object> keys = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                keys.add(keyOf(item));
            }
        }
        values.put(columnKey, keys);
    }

    public void addStringList(long columnKey, List<String> list) {
        values.put(columnKey, list == null ? null : new ArrayList<Object>(list));
    }

    public UncheckedRow createNewObject() {
        UncheckedRow row = OsObject.create(table);
        write(row.getObjectKey());
        return row;
    }

    /** Writes the values over the row whose first column (the primary key) holds the same value. */
    public void updateExistingTopLevelObject() {
        if (values.isEmpty()) {
            return;
        }
        Map.Entry<Long, Object> first = values.entrySet().iterator().next();
        long rowKey = first.getValue() instanceof String
                ? table.findFirstString(first.getKey(), (String) first.getValue())
                : first.getValue() == null ? table.findFirstNull(first.getKey())
                : table.findFirstLong(first.getKey(), ((Number) first.getValue()).longValue());
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRow(table);
        }
        write(rowKey);
    }

    private void write(long rowKey) {
        UncheckedRow row = table.getUncheckedRow(rowKey);
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                row.setNull(entry.getKey());
            } else if (value instanceof List) {
                io.realm.internal.OsList list = row.getModelList(entry.getKey());
                list.removeAll();
                for (Object item : (List<?>) value) {
                    if (item instanceof Long) {
                        list.addLong((Long) item);
                    } else if (item instanceof String) {
                        list.addString((String) item);
                    } else if (item == null) {
                        list.addNull();
                    }
                }
            } else if (value instanceof String) {
                row.setString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                row.setFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Double) {
                row.setDouble(entry.getKey(), (Double) value);
            } else {
                row.setLong(entry.getKey(), ((Number) value).longValue());
            }
        }
    }

    @Override
    public void close() {
        values.clear();
    }

    // The add calls under the names the generated proxies use.
    public void z(long columnKey, String value) {
        addString(columnKey, value);
    }

    public void g(long columnKey, Number value) {
        addInteger(columnKey, value);
    }

    public void d(long columnKey, Boolean value) {
        addBoolean(columnKey, value);
    }

    public void r(long columnKey, RealmModel value) {
        addObject(columnKey, value);
    }

    public <T extends RealmModel> void v(long columnKey, List<T> list) {
        addObjectList(columnKey, list);
    }

    public void G(long columnKey, List<String> list) {
        addStringList(columnKey, list);
    }

    public void e(long columnKey, Float value) {
        addFloat(columnKey, value);
    }

    // createNewObject, addNull and updateExistingTopLevelObject under the names the generated
    // proxies call.
    public UncheckedRow H() {
        return createNewObject();
    }

    public void j(long columnKey) {
        addNull(columnKey);
    }

    public void M() {
        updateExistingTopLevelObject();
    }
}
