// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the schema of one model class: its name and properties.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OsObjectSchemaInfo {
    private static final Map<Long, OsObjectSchemaInfo> INFOS = new HashMap<>();
    private static long nextPtr = 1;

    public final long nativePtr;
    // nativePtr under the name the generated proxies read.
    public final long j;
    private final String publicClassName;
    private final String className;
    private final boolean embedded;
    final Map<String, Property> properties = new LinkedHashMap<>();

    public OsObjectSchemaInfo(String publicClassName, String className, boolean embedded, Object unused) {
        this.publicClassName = publicClassName;
        this.className = className;
        this.embedded = embedded;
        synchronized (INFOS) {
            // Here nativePtr is a number counted up from 1 that keys the static INFOS map, not an
            // address of native memory as in Realm.
            nativePtr = nextPtr++;
            INFOS.put(nativePtr, this);
        }
        this.j = nativePtr;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info;
        synchronized (INFOS) {
            info = INFOS.get(nativePtr);
        }
        for (long p : persistedProperties) {
            Property property = Property.get(p);
            info.properties.put(property.getName(), property);
        }
        for (long p : computedProperties) {
            Property property = Property.get(p);
            info.properties.put(property.getName(), property);
        }
    }

    /** nativeAddProperties under the name the generated proxies call. */
    public static void a(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        nativeAddProperties(nativePtr, persistedProperties, computedProperties);
    }

    public String getClassName() {
        return className.isEmpty() ? publicClassName : className;
    }

    public String getPublicClassName() {
        return publicClassName;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public Property getProperty(String propertyName) {
        Property property = properties.get(propertyName);
        if (property == null) {
            for (Property p : properties.values()) {
                if (propertyName.equals(p.getPublicName())) {
                    return p;
                }
            }
        }
        return property;
    }

    /** Collects properties and builds the schema of one class. */
    public static class Builder {
        private final String publicClassName;
        private final String internalClassName;
        private final boolean embedded;
        private final List<Long> persisted = new ArrayList<>();
        private final List<Long> computed = new ArrayList<>();

        /**
         * Both capacities are ignored here, so the lists take any number of properties. Realm's
         * builder sizes fixed arrays by them.
         */
        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.publicClassName = publicClassName;
            this.internalClassName = internalClassName;
            this.embedded = embedded;
        }

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this("", className, false, persistedPropertyCapacity, computedPropertyCapacity);
        }

        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            persisted.add(Property.nativeCreatePersistedProperty(internalName, publicName,
                    Property.convertFromRealmFieldType(type, isRequired), isPrimaryKey, isIndexed));
            return this;
        }

        public Builder addPersistedValueListProperty(String publicName, String internalName, RealmFieldType type, boolean isRequired) {
            persisted.add(Property.nativeCreatePersistedProperty(internalName, publicName,
                    Property.convertFromRealmFieldType(type, isRequired), false, false));
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            persisted.add(Property.nativeCreatePersistedLinkProperty(internalName, publicName,
                    Property.convertFromRealmFieldType(type, false), linkedClassName));
            return this;
        }

        // The builder calls under the names the generated proxies use.
        public Builder b(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(publicName, internalName, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder c(String publicName, String internalName, RealmFieldType type, boolean isRequired) {
            return addPersistedValueListProperty(publicName, internalName, type, isRequired);
        }

        public Builder a(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(publicName, internalName, type, linkedClassName);
        }

        public OsObjectSchemaInfo d() {
            return build();
        }

        /**
         * Here each call builds a fresh schema from the collected properties. Realm's builder
         * throws IllegalStateException when build() is called a second time.
         */
        public OsObjectSchemaInfo build() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo(publicClassName, internalClassName, embedded, null);
            long[] p = new long[persisted.size()];
            for (int i = 0; i < p.length; i++) {
                p[i] = persisted.get(i);
            }
            long[] c = new long[computed.size()];
            for (int i = 0; i < c.length; i++) {
                c[i] = computed.get(i);
            }
            nativeAddProperties(info.nativePtr, p, c);
            return info;
        }
    }

    /** Builder under the name that the generated proxies b4_2 and p4_2 use. */
    public static final class b_2 extends Builder {
        public b_2(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            super(publicClassName, internalClassName, embedded, persistedPropertyCapacity, computedPropertyCapacity);
        }
    }
}
