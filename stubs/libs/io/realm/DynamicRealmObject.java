// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// an object read and written by field name. Here it wraps a model object and reaches its fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class DynamicRealmObject extends RealmObject {
    private final Object target;

    public DynamicRealmObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("A non-null object must be provided.");
        }
        // Any non-null model object is wrapped, managed or not, unlike Realm, which throws
        // IllegalArgumentException for an unmanaged object; reads and writes go to its fields
        // directly.
        this.target = object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).target : object;
    }

    public String[] getFieldNames() {
        List<Field> fields = MemoryStore.fields(target.getClass());
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getName();
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) MemoryStore.value(target, fieldName);
    }

    public String getString(String fieldName) {
        return (String) MemoryStore.value(target, fieldName);
    }

    public void set(String fieldName, Object value) {
        Field field = MemoryStore.field(target.getClass(), fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public String getType() {
        return target.getClass().getSimpleName();
    }
}
