/*
 * Maps the Unit2 model onto the "ILTMultisessionDb" table of a Realm database and gives managed
 * Unit2 objects their row-backed behaviour. A static block declares the expected schema, and the
 * nested column-info class resolves each property to a column key. The static copyOrUpdate and
 * insert methods write unmanaged objects into new rows and follow the registration, instructor and
 * sessions links through a shared cache keyed by source object. Managed instances get their realm,
 * row and construction flags from the thread's BaseRealm.objectContext, which copyOrUpdate fills
 * just before calling the constructor and clears just after. Getters and setters then read and
 * write that bound row, checking first that the realm is still valid.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import model.InstructorDb;
import app.model.Session;
import app.model.Unit2;
import app.model.UnitProgress;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Row-backed subclass of Unit2 whose overridden getters and setters read and write the current row
 * instead of Java fields. An instance stays unusable until realm$injectObjectContext has set
 * proxyState and columnInfo from the thread's object context.
 */
public class MultisessionDbRealmProxy extends Unit2
    implements RealmObjectProxy {


        /**
         * Schema this class expects for "ILTMultisessionDb", built once in the static block below.
         * It has 14 persisted properties, and three of them are links whose stored name differs
         * from the name in the Java model.
         */
        public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

        /**
         * Column keys for this instance's table, taken from the object context in
         * realm$injectObjectContext. Every accessor indexes the row through this object.
         */
        public MultisessionDbColumnInfo columnInfo;
        /**
         * Holds the realm, row and construction flags. It stays null until
         * realm$injectObjectContext runs, and that null check is what limits injection to a single
         * run.
         */
        public ProxyState<Unit2> proxyState;
        /**
         * Lazily created view of the row's sessions link list. getSessions builds it on first use
         * and returns the same instance on every later call.
         */
        public RealmList<Session> sessionsRealmList;

        static {
                // The arguments give 14 persisted properties, which matches the number of add
                // calls below, and no computed properties. The builder is not marked embedded.
                OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ILTMultisessionDb", false, 14, 0);
                // The flags are primary key, indexed and required, in that order. Only id is
                // required, so it can never be null. Every other scalar property passes false for
                // all three and so accepts null.
                builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
                builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
                builder.addPersistedProperty("", "multiname", RealmFieldType.STRING, false, false, false);
                // The first name "_registration" is the one the Java side uses, and "registration"
                // is the stored column name. The link points at a single row of the
                // "ILTRegistrationDb" table.
                builder.addPersistedLinkProperty("_registration", "registration", RealmFieldType.OBJECT, "ILTRegistrationDb");
                builder.addPersistedProperty("", "color", RealmFieldType.STRING, false, false, false);
                builder.addPersistedProperty("", "start_timestamp", RealmFieldType.INTEGER, false, false, false);
                builder.addPersistedProperty("", "capacity", RealmFieldType.INTEGER, false, false, false);
                builder.addPersistedProperty("", "registered_users", RealmFieldType.INTEGER, false, false, false);
                builder.addPersistedProperty("", "duration_minutes", RealmFieldType.INTEGER, false, false, false);
                builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
                // Same renaming pattern as the links: the model sees "_session_type" and the
                // stored column is "session_type". It is a plain nullable string, not a link.
                builder.addPersistedProperty("_session_type", "session_type", RealmFieldType.STRING, false, false, false);
                builder.addPersistedProperty("", "location", RealmFieldType.STRING, false, false, false);
                builder.addPersistedLinkProperty("_instructor", "instructor", RealmFieldType.OBJECT, "InstructorDb");
                // A LIST link, so the column holds an ordered sequence of "ILTSessionDb" row keys.
                // The same key may appear more than once, unlike the single OBJECT links above.
                builder.addPersistedLinkProperty("_sessions", "sessions", RealmFieldType.LIST, "ILTSessionDb");
                expectedObjectSchemaInfo = builder.build();
        }

        /**
         * Cache of column keys for one schema version. Each field holds the key that
         * addColumnDetails returned for one property, and copy lets a newer schema's keys be moved
         * into an existing instance.
         */
        public static final class MultisessionDbColumnInfo extends io.realm.internal.ColumnInfo {
                public long registrationIndex;
                public long idIndex;
                public long nameIndex;
                public long multinameIndex;
                public long sessionsIndex;
                public long colorIndex;
                public long start_timestampIndex;
                public long durationIndex;
                public long registered_usersIndex;
                public long capacityIndex;
                public long instructorIndex;
                public long descriptionIndex;
                public long session_typeIndex;
                public long locationIndex;

                /**
                 * super(14, true) sizes the internal map for 14 columns and makes this info
                 * mutable, which copy depends on. Each addColumnDetails call pairs the Java-side
                 * name with the stored column name and returns the key that the accessors and
                 * insert methods pass to native calls.
                 */
                public MultisessionDbColumnInfo(OsSchemaInfo schemaInfo) {
                        super(14, true);
                        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ILTMultisessionDb");
                        this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
                        this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
                        this.multinameIndex = addColumnDetails("multiname", "multiname", objectSchemaInfo);
                        this.registrationIndex = addColumnDetails("_registration", "registration", objectSchemaInfo);
                        this.colorIndex = addColumnDetails("color", "color", objectSchemaInfo);
                        this.start_timestampIndex = addColumnDetails("start_timestamp", "start_timestamp", objectSchemaInfo);
                        this.capacityIndex = addColumnDetails("capacity", "capacity", objectSchemaInfo);
                        this.registered_usersIndex = addColumnDetails("registered_users", "registered_users", objectSchemaInfo);
                        this.durationIndex = addColumnDetails("duration_minutes", "duration_minutes", objectSchemaInfo);
                        this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
                        this.session_typeIndex = addColumnDetails("_session_type", "session_type", objectSchemaInfo);
                        this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
                        this.instructorIndex = addColumnDetails("_instructor", "instructor", objectSchemaInfo);
                        this.sessionsIndex = addColumnDetails("_sessions", "sessions", objectSchemaInfo);
                }

                /**
                 * Overwrites every key in dst with the one in src. It casts both arguments, so
                 * passing column info of any other class throws ClassCastException. All 14 fields
                 * must be listed here, or a refreshed schema would leave stale keys behind.
                 */
                @Override
                public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
                        final MultisessionDbColumnInfo src = (MultisessionDbColumnInfo) rawSrc;
                        final MultisessionDbColumnInfo dst = (MultisessionDbColumnInfo) rawDst;
                        dst.idIndex = src.idIndex;
                        dst.nameIndex = src.nameIndex;
                        dst.multinameIndex = src.multinameIndex;
                        dst.registrationIndex = src.registrationIndex;
                        dst.colorIndex = src.colorIndex;
                        dst.start_timestampIndex = src.start_timestampIndex;
                        dst.capacityIndex = src.capacityIndex;
                        dst.registered_usersIndex = src.registered_usersIndex;
                        dst.durationIndex = src.durationIndex;
                        dst.descriptionIndex = src.descriptionIndex;
                        dst.session_typeIndex = src.session_typeIndex;
                        dst.locationIndex = src.locationIndex;
                        dst.instructorIndex = src.instructorIndex;
                        dst.sessionsIndex = src.sessionsIndex;
                }
        }

        /**
         * Marks construction as finished, so the setters stop taking their under-construction
         * branch and write straight to the row. The proxyState field must already be set when this
         * runs; copyOrUpdate arranges that by filling the object context just before calling new.
         */
        public MultisessionDbRealmProxy() {
                proxyState.setConstructionFinished();
        }

        /**
         * Returns a managed Unit2 for newObject and creates rows only when needed. The scalar
         * columns go in one OsObjectBuilder row, then the proxy is created and cached, and only
         * then are the links filled in through it. The update flag is not consulted for this
         * object's own columns; it is only passed on to the nested copy calls for links.
         */
        public static Unit2 copyOrUpdate(Realm realm, MultisessionDbColumnInfo columnInfo, Unit2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
                // A frozen object skips this shortcut even when it is managed, so it is copied
                // like an unmanaged one.
                if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
                        RealmObjectProxy proxy = (RealmObjectProxy) newObject;
                        if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                                // Managed objects are bound to their creating thread, so copying
                                // one across threads is refused with IllegalArgumentException.
                                if (otherRealm.threadId != realm.threadId) {
                                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                                }
                                // Same realm file means newObject is already a row here, so it is
                                // returned as is and nothing is written.
                                if (otherRealm.getPath().equals(realm.getPath())) {
                                        return newObject;
                                }
                        }
                }
                BaseRealm.objectContext.get();
                // A hit means this source object was already copied earlier in the same call
                // chain. Returning that proxy keeps links that point back to this object from
                // creating a second row and from recursing forever.
                RealmObjectProxy cachedRealmObject = cache.get(newObject);
                if (cachedRealmObject != null) {
                        return (Unit2) cachedRealmObject;
                }
                RealmObjectProxy cachedCopy = cache.get(newObject);
                Unit2 result;
                if (cachedCopy != null) {
                        result = (Unit2) cachedCopy;
                } else {
                        // OsObjectBuilder collects the column values and writes them into a new
                        // row of this table in one step. The flags are passed through unchanged.
                        Table table = realm.getSchema().getTable(Unit2.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // id is a primitive int, so it is always written. The Integer getters
                        // below may return null, and a null stored through addInteger leaves the
                        // column null.
                        builder.addInteger(columnInfo.idIndex, newObject.getId9());
                        builder.addString(columnInfo.nameIndex, newObject.getName2());
                        builder.addString(columnInfo.multinameIndex, newObject.getMultiname());
                        builder.addString(columnInfo.colorIndex, newObject.getColor());
                        builder.addInteger(columnInfo.start_timestampIndex, newObject.getStartTimestamp());
                        builder.addInteger(columnInfo.capacityIndex, newObject.getCapacity());
                        builder.addInteger(columnInfo.registered_usersIndex, newObject.getRegisteredUsers());
                        builder.addInteger(columnInfo.durationIndex, newObject.getDurationMinutes());
                        builder.addString(columnInfo.descriptionIndex, newObject.getDescription2());
                        builder.addString(columnInfo.session_typeIndex, newObject.getSessionType());
                        builder.addString(columnInfo.locationIndex, newObject.getLocation());
                        // The row exists only from this point, which is why the links, which need
                        // a managed proxy to set through, are handled after this step.
                        UncheckedRow row = builder.createNewObject();

                        // create the managed proxy for the new row
                        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                        // The context passes acceptDefaultValue as false and no excluded fields.
                        // Any setter that the Unit2 constructor calls while the proxy is being
                        // built therefore returns without touching the new row.
                        ColumnInfo proxyColumnInfo = realm.getSchema().getColumnInfo(Unit2.class);
                        context.set(realm, row, proxyColumnInfo, false, Collections.<String>emptyList());
                        // The constructor reads the context just set on this thread. clear must
                        // run right after, or a later construction on the same thread would pick
                        // up this row.
                        MultisessionDbRealmProxy proxyObject = new MultisessionDbRealmProxy();
                        result = proxyObject;
                        context.clear();
                        // The new proxy is cached before the links are followed. A linked object
                        // that points back to newObject then resolves to this proxy instead of
                        // being copied again.
                        cache.put(newObject, proxyObject);

                        // Three cases: a null registration clears the link, a cached one is
                        // reused, and otherwise the result of v2_2.Va, called with the same realm,
                        // update flag, cache and flags, is linked. Construction is finished at
                        // this point, so setProgress takes its managed path.
                        UnitProgress registrationObj = newObject.getRegistration();
                        if (registrationObj == null) {
                                proxyObject.setProgress(null);
                        } else {
                                UnitProgress cachedRegistration = (UnitProgress) cache.get(registrationObj);
                                if (cachedRegistration != null) {
                                        proxyObject.setProgress(cachedRegistration);
                                } else {
                                        proxyObject.setProgress(v2_2.Va(realm, (v2_2.a_2) realm.getSchema().getColumnInfo(UnitProgress.class), registrationObj, update, cache, flags));
                                }
                        }

                        // Same three-way choice as for registration. Uncached instructors are
                        // copied through InstructorDbProxy.copy with the same update flag, cache
                        // and flags.
                        InstructorDb instructorObj = newObject.getInstructor();
                        if (instructorObj == null) {
                                proxyObject.setInstructor(null);
                        } else {
                                InstructorDb cachedInstructor = (InstructorDb) cache.get(instructorObj);
                                if (cachedInstructor != null) {
                                        proxyObject.setInstructor(cachedInstructor);
                                } else {
                                        proxyObject.setInstructor(InstructorDbProxy.copy(realm, (InstructorDbProxy.InstructorDbColumnInfo) realm.getSchema().getColumnInfo(InstructorDb.class), instructorObj, update, cache, flags));
                                }
                        }

                        // A null source list leaves the new row's list as it is. Otherwise the
                        // managed list is cleared and refilled in source order, reusing cached
                        // sessions and copying uncached ones through
                        // ILTSessionDbRealmProxy.copyOrUpdate.
                        RealmList<Session> sessionsUnmanagedList = newObject.getSessions();
                        if (sessionsUnmanagedList != null) {
                                // getSessions on the managed proxy returns the list backed by the
                                // new row's sessions column. The adds below therefore write
                                // straight into the database.
                                RealmList<Session> sessionsManagedList = proxyObject.getSessions();
                                sessionsManagedList.clear();
                                for (int i = 0; i < sessionsUnmanagedList.size(); i++) {
                                        Session sessionsUnmanagedItem = sessionsUnmanagedList.get(i);
                                        Session cachedSession = (Session) cache.get(sessionsUnmanagedItem);
                                        if (cachedSession != null) {
                                                sessionsManagedList.add(cachedSession);
                                        } else {
                                                sessionsManagedList.add(ILTSessionDbRealmProxy.copyOrUpdate(realm, (ILTSessionDbRealmProxy.ILTSessionDbColumnInfo) realm.getSchema().getColumnInfo(Session.class), sessionsUnmanagedItem, update, cache, flags));
                                        }
                                }
                        }
                }
                return result;
        }

        /**
         * Writes object into a new row without building a proxy and returns the row's key. A live
         * object already managed by a realm with the same path is not written again; its existing
         * key is returned instead. The cache maps each source object to its row key, so shared
         * links resolve to one row and objects that refer back to this one terminate.
         */
        public static long insert(Realm realm, Unit2 object, Map<RealmModel, Long> cache) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                        RealmObjectProxy proxy = (RealmObjectProxy) object;
                        // Comparing paths treats any live proxy from the same file as already
                        // stored. Frozen proxies fail the earlier check and are written again as
                        // new rows.
                        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                        }
                }
                Table table = realm.getSchema().getTable(Unit2.class);
                long tableNativePtr = table.getNativePtr();
                MultisessionDbColumnInfo columnInfo = (MultisessionDbColumnInfo) realm.getSchema().getColumnInfo(Unit2.class);
                // Creates an empty row with no primary key. Every call therefore adds a row, even
                // when another row already holds the same id.
                long objKey = OsObject.createRow(table);
                // The key is cached before the links are written, so a nested insert that reaches
                // this object again gets this key rather than creating a duplicate row.
                cache.put(object, objKey);
                // The trailing false on every native setter marks the value as explicitly set
                // rather than a default.
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, object.getId9(), false);
                String nameValue = object.getName2();
                // The string setters need a non-null value, so a null from the getter is written
                // with nativeSetNull instead. The same null-or-value split repeats for every
                // nullable column below.
                if (nameValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }
                String multinameValue = object.getMultiname();
                if (multinameValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.multinameIndex, objKey, multinameValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.multinameIndex, objKey, false);
                }
                UnitProgress registrationObj = object.getRegistration();
                if (registrationObj != null) {
                        Long cachedRegistration = cache.get(registrationObj);
                        // Uses the cached key when there is one, and otherwise the key returned by
                        // v2_2.Wa for registrationObj with the same cache.
                        Long registrationKey = cachedRegistration == null ? Long.valueOf(v2_2.Wa(realm, registrationObj, cache)) : cachedRegistration;
                        Table.nativeSetLink(tableNativePtr, columnInfo.registrationIndex, objKey, registrationKey, false);
                } else {
                        // nativeNullifyLink is used for a missing link because nativeSetLink needs
                        // a real row key.
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.registrationIndex, objKey);
                }
                String colorValue = object.getColor();
                if (colorValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, objKey, colorValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, objKey, false);
                }
                // The getter returns a nullable Integer, so its value is taken as a Number.
                // longValue widens it to the 64-bit INTEGER column, for example 90 becomes 90L.
                Number startTimestampValue = object.getStartTimestamp();
                if (startTimestampValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, objKey, startTimestampValue.longValue(), false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.start_timestampIndex, objKey, false);
                }
                Number capacityValue = object.getCapacity();
                if (capacityValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, objKey, capacityValue.longValue(), false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, objKey, false);
                }
                Number registeredUsersValue = object.getRegisteredUsers();
                if (registeredUsersValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.registered_usersIndex, objKey, registeredUsersValue.longValue(), false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.registered_usersIndex, objKey, false);
                }
                Number durationValue = object.getDurationMinutes();
                if (durationValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, durationValue.longValue(), false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, objKey, false);
                }
                String descriptionValue = object.getDescription2();
                if (descriptionValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, descriptionValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
                }
                String sessionTypeValue = object.getSessionType();
                if (sessionTypeValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.session_typeIndex, objKey, sessionTypeValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.session_typeIndex, objKey, false);
                }
                String locationValue = object.getLocation();
                if (locationValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, objKey, locationValue, false);
                } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, objKey, false);
                }
                InstructorDb instructorObj = object.getInstructor();
                if (instructorObj != null) {
                        Long cachedInstructor = cache.get(instructorObj);
                        // Like registration, but uncached instructors are written through
                        // InstructorDbProxy.insert, which returns the key to link.
                        Long instructorKey = cachedInstructor == null ? Long.valueOf(InstructorDbProxy.insert(realm, instructorObj, cache)) : cachedInstructor;
                        Table.nativeSetLink(tableNativePtr, columnInfo.instructorIndex, objKey, instructorKey, false);
                } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.instructorIndex, objKey);
                }
                // The row was just created, so this list normally has size 0 here. For example, a
                // source list of 3 sessions fails the size check and goes to the
                // removeAll-then-add branch, while an empty source list matches size 0 and loops
                // zero times.
                OsList sessionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionsIndex);
                RealmList<Session> sessionsList = object.getSessions();
                if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
                        // same size: overwrite the existing rows in place
                        int objects = sessionsList.size();
                        for (int i = 0; i < objects; i++) {
                                Session sessionsItem = sessionsList.get(i);
                                Long cachedItemKey = sessionsItem == null ? null : cache.get(sessionsItem);
                                cachedItemKey = cache.get(sessionsItem);
                                // setRow replaces the key at position i, so the list keeps its
                                // length. An uncached session is inserted first and its new key is
                                // used.
                                sessionsOsList.setRow(i, cachedItemKey == null ? Long.valueOf(ILTSessionDbRealmProxy.insert(realm, sessionsItem, cache)) : cachedItemKey);
                        }
                } else {
                        // removeAll runs even when sessionsList is null, so a null source leaves
                        // the column as an empty list. Otherwise the keys are appended in source
                        // order.
                        sessionsOsList.removeAll();
                        if (sessionsList != null) {
                                for (Session sessionsItem : sessionsList) {
                                        Long cachedItemKey = cache.get(sessionsItem);
                                        if (cachedItemKey == null) {
                                                // A session that is not in the cache yet is inserted
                                                // now, and the key that insert returns is appended.
                                                cachedItemKey = ILTSessionDbRealmProxy.insert(realm, sessionsItem, cache);
                                        }
                                        sessionsOsList.addRow(cachedItemKey);
                                }
                        }
                }
                return objKey;
        }

        /**
         * Bulk version of insert that looks up the table, its native pointer and the column info
         * once for the whole iterator. Objects already in the cache are skipped, so duplicates in
         * the iterator and objects already written as links are stored once. Live proxies on the
         * same path only record their existing key. Everything else is written column by column
         * exactly as the single-object insert does.
         */
        public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
                Table table = realm.getSchema().getTable(Unit2.class);
                long tableNativePtr = table.getNativePtr();
                MultisessionDbColumnInfo columnInfo = (MultisessionDbColumnInfo) realm.getSchema().getColumnInfo(Unit2.class);
                while (objects.hasNext()) {
                        Unit2 object = (Unit2) objects.next();
                        // An object is skipped if it was already written earlier in this batch, or
                        // as a link target of an earlier object, because that put its key in the
                        // cache.
                        if (cache.containsKey(object)) {
                                continue;
                        }
                        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                                RealmObjectProxy proxy = (RealmObjectProxy) object;
                                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                        // The existing key is recorded so that later objects in
                                        // the batch linking to this one reuse this row instead of
                                        // creating a copy.
                                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                        continue;
                                }
                        }
                        // As in the single insert, a new row is created for each uncached object
                        // and its key is cached before any of its links are followed.
                        long objKey = OsObject.createRow(table);
                        cache.put(object, objKey);
                        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, object.getId9(), false);
                        String nameValue = object.getName2();
                        if (nameValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                        }
                        String multinameValue = object.getMultiname();
                        if (multinameValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.multinameIndex, objKey, multinameValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.multinameIndex, objKey, false);
                        }
                        UnitProgress registrationObj = object.getRegistration();
                        if (registrationObj != null) {
                                Long cachedRegistration = cache.get(registrationObj);
                                if (cachedRegistration == null) {
                                        // An uncached registration takes the key returned by
                                        // v2_2.Wa, which is then linked.
                                        cachedRegistration = v2_2.Wa(realm, registrationObj, cache);
                                }
                                Table.nativeSetLink(tableNativePtr, columnInfo.registrationIndex, objKey, cachedRegistration, false);
                        } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.registrationIndex, objKey);
                        }
                        String colorValue = object.getColor();
                        if (colorValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, objKey, colorValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, objKey, false);
                        }
                        Number startTimestampValue = object.getStartTimestamp();
                        if (startTimestampValue != null) {
                                Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, objKey, startTimestampValue.longValue(), false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.start_timestampIndex, objKey, false);
                        }
                        Number capacityValue = object.getCapacity();
                        if (capacityValue != null) {
                                Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, objKey, capacityValue.longValue(), false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, objKey, false);
                        }
                        Number registeredUsersValue = object.getRegisteredUsers();
                        if (registeredUsersValue != null) {
                                Table.nativeSetLong(tableNativePtr, columnInfo.registered_usersIndex, objKey, registeredUsersValue.longValue(), false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.registered_usersIndex, objKey, false);
                        }
                        Number durationValue = object.getDurationMinutes();
                        if (durationValue != null) {
                                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, durationValue.longValue(), false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, objKey, false);
                        }
                        String descriptionValue = object.getDescription2();
                        if (descriptionValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, descriptionValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
                        }
                        String sessionTypeValue = object.getSessionType();
                        if (sessionTypeValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.session_typeIndex, objKey, sessionTypeValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.session_typeIndex, objKey, false);
                        }
                        String locationValue = object.getLocation();
                        if (locationValue != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, objKey, locationValue, false);
                        } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, objKey, false);
                        }
                        InstructorDb instructorObj = object.getInstructor();
                        if (instructorObj != null) {
                                Long cachedInstructor = cache.get(instructorObj);
                                if (cachedInstructor == null) {
                                        // An uncached instructor is written through
                                        // InstructorDbProxy.insert, and the key it returns is
                                        // linked.
                                        cachedInstructor = InstructorDbProxy.insert(realm, instructorObj, cache);
                                }
                                Table.nativeSetLink(tableNativePtr, columnInfo.instructorIndex, objKey, cachedInstructor, false);
                        } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.instructorIndex, objKey);
                        }
                        OsList sessionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sessionsIndex);
                        RealmList<Session> sessionsList = object.getSessions();
                        // Same size check as the single insert. On a freshly created row it only
                        // passes for an empty source list.
                        if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
                                // same size: overwrite the existing rows in place
                                int size = sessionsList.size();
                                for (int i = 0; i < size; i++) {
                                        Session sessionsItem = sessionsList.get(i);
                                        Long cachedItemKey = cache.get(sessionsItem);
                                        sessionsOsList.setRow(i, cachedItemKey == null ? Long.valueOf(ILTSessionDbRealmProxy.insert(realm, sessionsItem, cache)) : cachedItemKey);
                                }
                                // continue moves on to the next object so the removeAll below does
                                // not undo the in-place write.
                                continue;
                        }
                        // This is reached when the sizes differ or the source list is null. It
                        // empties the list and then appends each session key in order, inserting
                        // uncached sessions first.
                        sessionsOsList.removeAll();
                        if (sessionsList != null) {
                                for (Session sessionsItem : sessionsList) {
                                        Long cachedItemKey = cache.get(sessionsItem);
                                        if (cachedItemKey == null) {
                                                cachedItemKey = ILTSessionDbRealmProxy.insert(realm, sessionsItem, cache);
                                        }
                                        sessionsOsList.addRow(cachedItemKey);
                                }
                        }
                }
        }

        /**
         * Binds this proxy to the realm, row and column info stored in the thread's current object
         * context. The realm, row, acceptDefaultValue flag and excluded fields are all copied into
         * a new ProxyState. It must run before any accessor, because each accessor dereferences
         * proxyState and columnInfo.
         */
        @Override
        @SuppressWarnings("cast")
        public void realm$injectObjectContext() {
                // A non-null proxyState means the proxy is already bound. Returning here keeps a
                // second call from rebinding it to whatever context is current at that moment.
                if (this.proxyState != null) {
                        return;
                }
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The cast assumes the context was filled with this class's column info, as
                // copyOrUpdate does. Column info of any other class throws ClassCastException.
                this.columnInfo = (MultisessionDbColumnInfo) context.getColumnInfo();
                this.proxyState = new ProxyState<Unit2>(this);
                proxyState.setRealm$realm(context.getRealm());
                proxyState.setRow$realm(context.getRow());
                proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
                proxyState.setExcludeFields$realm(context.getExcludeFields());
        }

        /**
         * The column is stored as a long and narrowed to int on read. A value outside the int
         * range keeps only its low 32 bits; for example 4294967297 reads back as 1.
         */
        @Override
        public int getId9() {
                proxyState.getRealm$realm().checkIfValid();
                return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
        }

        /**
         * checkIfValid throws if the realm is closed or used from another thread. Otherwise the
         * stored string is returned, and a null column gives null.
         */
        @Override
        public String getName2() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.nameIndex);
        }

        @Override
        public String getMultiname() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.multinameIndex);
        }

        /**
         * A null link returns null. Otherwise the realm builds an object for the linked row key,
         * with default values off and no excluded fields.
         */
        @SuppressWarnings("cast")
        @Override
        public UnitProgress getRegistration() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNullLink(columnInfo.registrationIndex)) {
                        return null;
                }
                return (UnitProgress) proxyState.getRealm$realm().get(UnitProgress.class, proxyState.getRow$realm().getLink(columnInfo.registrationIndex), false, Collections.<String>emptyList());
        }

        /**
         * While under construction, the value is ignored when defaults are not accepted
         * (copyOrUpdate sets exactly that) or when "_registration" is excluded. Otherwise a
         * non-proxy value is first passed through realm.H, and the link is written with the
         * default flag set. After construction, a null value clears the link, and any other value
         * must pass checkValidObject before its row key is linked.
         */
        @Override
        public void setProgress(UnitProgress value) {
                if (proxyState.isUnderConstruction()) {
                        if (!proxyState.getAcceptDefaultValue$realm()) {
                                return;
                        }
                        BaseRealm realm = proxyState.getRealm$realm();
                        if (!proxyState.getExcludeFields$realm().contains("_registration")) {
                                if (value != null && !(value instanceof RealmObjectProxy)) {
                                        value = ((Realm) realm).H(value);
                                }
                                Row row = proxyState.getRow$realm();
                                if (value == null) {
                                        row.nullifyLink(columnInfo.registrationIndex);
                                } else {
                                        // checkValidObject throws IllegalArgumentException unless
                                        // value is a valid managed object from this proxy's realm.
                                        // That guarantees the cast and row-key lookup on the next
                                        // line succeed.
                                        proxyState.checkValidObject(value);
                                        // Written through the table with isDefault true, which
                                        // records it as a default value rather than an explicit
                                        // assignment.
                                        row.getTable().setLink(columnInfo.registrationIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                                }
                        }
                        return;
                }

                proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                        proxyState.getRow$realm().nullifyLink(columnInfo.registrationIndex);
                        return;
                }
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.registrationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }

        /**
         * Exposes the binding state, which copyOrUpdate and insert read to tell whether an object
         * is already managed, and by which realm and row.
         */
        @Override
        public ProxyState<?> realmGet$proxyState() {
                return proxyState;
        }

        @Override
        public String getColor() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.colorIndex);
        }

        /**
         * A null column is returned as null. Otherwise the long is narrowed to int, with the same
         * truncation as getId9 for values outside the int range.
         */
        @Override
        public Integer getStartTimestamp() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNull(columnInfo.start_timestampIndex)) {
                        return null;
                }
                return (int) proxyState.getRow$realm().getLong(columnInfo.start_timestampIndex);
        }

        @Override
        public Integer getDurationMinutes() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNull(columnInfo.durationIndex)) {
                        return null;
                }
                return (int) proxyState.getRow$realm().getLong(columnInfo.durationIndex);
        }

        @Override
        public Integer getCapacity() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNull(columnInfo.capacityIndex)) {
                        return null;
                }
                return (int) proxyState.getRow$realm().getLong(columnInfo.capacityIndex);
        }

        /**
         * Under construction, the value is ignored unless defaults are accepted. Then null or
         * intValue is written through the table with the default flag set. After construction, the
         * realm is checked and the value is written straight to the row, with null clearing the
         * column.
         */
        @Override
        public void setRegistered_users(Integer value) {
                if (proxyState.isUnderConstruction()) {
                        if (!proxyState.getAcceptDefaultValue$realm()) {
                                return;
                        }
                        Row row = proxyState.getRow$realm();
                        if (value == null) {
                                row.getTable().setNull(columnInfo.registered_usersIndex, row.getObjectKey(), true);
                        } else {
                                row.getTable().setLong(columnInfo.registered_usersIndex, row.getObjectKey(), value.intValue(), true);
                        }
                        return;
                }

                proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                        proxyState.getRow$realm().setNull(columnInfo.registered_usersIndex);
                        return;
                }
                proxyState.getRow$realm().setLong(columnInfo.registered_usersIndex, value.intValue());
        }

        @Override
        public Integer getRegisteredUsers() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNull(columnInfo.registered_usersIndex)) {
                        return null;
                }
                return (int) proxyState.getRow$realm().getLong(columnInfo.registered_usersIndex);
        }

        /**
         * Same lookup as getRegistration, but on the instructor link. It returns an InstructorDb
         * for the linked row, or null when the link is empty.
         */
        @SuppressWarnings("cast")
        @Override
        public InstructorDb getInstructor() {
                proxyState.getRealm$realm().checkIfValid();
                if (proxyState.getRow$realm().isNullLink(columnInfo.instructorIndex)) {
                        return null;
                }
                return (InstructorDb) proxyState.getRealm$realm().get(InstructorDb.class, proxyState.getRow$realm().getLink(columnInfo.instructorIndex), false, Collections.<String>emptyList());
        }

        /**
         * Mirrors setProgress for the instructor link. It is a no-op under construction unless
         * defaults are accepted and "_instructor" is not excluded. A non-proxy value goes through
         * realm.H first, and any value that is linked must pass checkValidObject.
         */
        public void setInstructor(InstructorDb value) {
                if (proxyState.isUnderConstruction()) {
                        if (!proxyState.getAcceptDefaultValue$realm()) {
                                return;
                        }
                        BaseRealm realm = proxyState.getRealm$realm();
                        if (!proxyState.getExcludeFields$realm().contains("_instructor")) {
                                if (value != null && !(value instanceof RealmObjectProxy)) {
                                        value = ((Realm) realm).H(value);
                                }
                                Row row = proxyState.getRow$realm();
                                if (value == null) {
                                        row.nullifyLink(columnInfo.instructorIndex);
                                } else {
                                        proxyState.checkValidObject(value);
                                        row.getTable().setLink(columnInfo.instructorIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                                }
                        }
                        return;
                }

                proxyState.getRealm$realm().checkIfValid();
                if (value == null) {
                        proxyState.getRow$realm().nullifyLink(columnInfo.instructorIndex);
                        return;
                }
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.instructorIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }

        @Override
        public String getDescription2() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
        }

        @Override
        public String getSessionType() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.session_typeIndex);
        }

        @Override
        public String getLocation() {
                proxyState.getRealm$realm().checkIfValid();
                return proxyState.getRow$realm().getString(columnInfo.locationIndex);
        }

        /**
         * Returns the managed sessions list, which reads and writes go through directly to the
         * row. It is built once from the row's model list and then reused, so callers share a
         * single RealmList instance per proxy.
         */
        @Override
        public RealmList<Session> getSessions() {
                proxyState.getRealm$realm().checkIfValid();
                // use the cached value if available
                if (sessionsRealmList != null) {
                        return sessionsRealmList;
                } else {
                        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionsIndex);
                        sessionsRealmList = new RealmList<Session>(Session.class, osList, proxyState.getRealm$realm());
                        return sessionsRealmList;
                }
        }

        /**
         * Under construction, the call returns early unless defaults are accepted and "_sessions"
         * is not excluded. An unmanaged list is then rebuilt with every non-proxy item passed
         * through realm.H. After that, or right away once constructed, each element must pass
         * checkValidObject, which throws for an unmanaged or foreign element. For example, with 2
         * stored rows a 2-element value overwrites positions 0 and 1, while a 3-element value
         * clears the list and appends 3 keys.
         */
        @Override
        public void setSessions(RealmList<Session> value) {
                if (proxyState.isUnderConstruction()) {
                        if (!proxyState.getAcceptDefaultValue$realm()) {
                                return;
                        }
                        if (proxyState.getExcludeFields$realm().contains("_sessions")) {
                                return;
                        }
                        if (value != null && !value.isManaged()) {
                                Realm realm = (Realm) proxyState.getRealm$realm();
                                final RealmList<Session> original = value;
                                value = new RealmList<Session>();
                                for (Session item : original) {
                                        if (item != null && !(item instanceof RealmObjectProxy)) {
                                                value.add(realm.H(item));
                                                continue;
                                        }
                                        value.add(item);
                                }
                        }
                }

                // Both the construction path, unless it returned early, and the normal path end up
                // here and write the list the same way.
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionsIndex);
                if (value != null && value.size() == osList.size()) {
                        // same size: overwrite the existing rows in place
                        int objects = value.size();
                        for (int i = 0; i < objects; i++) {
                                Session linkedObject = value.get(i);
                                proxyState.checkValidObject(linkedObject);
                                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                        }
                } else {
                        // A size mismatch or a null value empties the list first. A null value
                        // then returns, which leaves the sessions list empty.
                        osList.removeAll();
                        if (value == null) {
                                return;
                        }
                        int objects = value.size();
                        for (int i = 0; i < objects; i++) {
                                Session linkedObject = value.get(i);
                                proxyState.checkValidObject(linkedObject);
                                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                        }
                }
        }

        /**
         * Two proxies are equal only if they point at the same row key in the same table, in a
         * realm with the same path, frozen state and version. A proxy frozen at one version is
         * therefore not equal to a live proxy on the same row.
         */
        @SuppressWarnings("ConstantConditions")
        @Override
        public boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (o == null) {
                        return false;
                }
                if (MultisessionDbRealmProxy.class == o.getClass()) {

                        MultisessionDbRealmProxy object = (MultisessionDbRealmProxy) o;
                        BaseRealm realm = proxyState.getRealm$realm();
                        BaseRealm otherRealm = object.proxyState.getRealm$realm();
                        String path = realm.getPath();
                        String otherPath = otherRealm.getPath();
                        if (path != null ? !path.equals(otherPath) : otherPath != null) {
                                return false;
                        }
                        if (realm.isFrozen() != otherRealm.isFrozen()) {
                                return false;
                        }
                        // The version check makes objects read from different snapshots of the
                        // same file compare as unequal, even when the row key matches.
                        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                                return false;
                        }
                        String tableName = proxyState.getRow$realm().getTable().getName();
                        String otherTableName = object.proxyState.getRow$realm().getTable().getName();
                        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                                return false;
                        }
                        return proxyState.getRow$realm().getObjectKey() == object.proxyState.getRow$realm().getObjectKey();
                }
                return false;
        }

        /**
         * Combines the path, table name and row key with the usual 31-multiplier scheme. Version
         * and frozen state are left out, which still keeps equal proxies at equal hashes. The key
         * is folded to 32 bits by XORing its high half into its low half; for key 5 the high half
         * is 0, so it contributes 5.
         */
        @Override
        public int hashCode() {
                String realmPath = proxyState.getRealm$realm().getPath();
                String tableName = proxyState.getRow$realm().getTable().getName();
                long objKey = proxyState.getRow$realm().getObjectKey();
                int result = 17;
                result = 31 * result + (realmPath != null ? realmPath.hashCode() : 0);
                result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
                result = 31 * result + (int) (objKey >>> 32 ^ objKey);
                return result;
        }

        /**
         * An invalid object prints as "Invalid object". Otherwise every column is listed in schema
         * order, for example "ILTMultisessionDb = proxy[{id:7},{name:null},...]". Links show only
         * the target type name, or null, and never their contents.
         */
        @Override
        public String toString() {
                if (!RealmObject.isValid(this)) {
                        return "Invalid object";
                }
                StringBuilder stringBuilder = new StringBuilder("ILTMultisessionDb = proxy[");
                stringBuilder.append("{id:");
                stringBuilder.append(getId9());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{name:");
                stringBuilder.append(getName2() != null ? getName2() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{multiname:");
                stringBuilder.append(getMultiname() != null ? getMultiname() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{_registration:");
                stringBuilder.append(getRegistration() != null ? "ILTRegistrationDb" : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{color:");
                stringBuilder.append(getColor() != null ? getColor() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{start_timestamp:");
                stringBuilder.append(getStartTimestamp() != null ? getStartTimestamp() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{capacity:");
                stringBuilder.append(getCapacity() != null ? getCapacity() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{registered_users:");
                stringBuilder.append(getRegisteredUsers() != null ? getRegisteredUsers() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{duration_minutes:");
                stringBuilder.append(getDurationMinutes() != null ? getDurationMinutes() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{description:");
                stringBuilder.append(getDescription2() != null ? getDescription2() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{_session_type:");
                stringBuilder.append(getSessionType() != null ? getSessionType() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{location:");
                stringBuilder.append(getLocation() != null ? getLocation() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{_instructor:");
                stringBuilder.append(getInstructor() != null ? "InstructorDb" : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{_sessions:");
                // The sessions list is shown only by its size, for example
                // "RealmList<ILTSessionDb>[3]" for three linked rows. Calling getSessions here
                // also creates and caches the list if it did not exist yet.
                stringBuilder.append("RealmList<ILTSessionDb>[").append(getSessions().size()).append("]");
                stringBuilder.append("}");
                stringBuilder.append("]");
                return stringBuilder.toString();
        }
}
