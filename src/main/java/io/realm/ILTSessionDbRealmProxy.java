/*
 * Maps the Session model onto a database table named ILTSessionDb with 21 columns, one of which is
 * a link to an InstructorDb row. The nested column-info class resolves each property name to a
 * column key once, and every getter, setter and static writer then reads or writes the row through
 * those keys. A proxy is bound to its realm and row through the thread-local
 * BaseRealm.objectContext, which copyOrUpdate fills just before constructing a proxy and clears
 * right after. The static copyOrUpdate, insert and insertList methods write unmanaged Session
 * objects into a realm, using an identity cache so that a shared InstructorDb is written once and
 * link cycles end. The static block at the end declares the column types and nullability that the
 * resolved keys must match.
 */
package io.realm;

import model.InstructorDb;
import app.model.Session;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed view of one Session row. It holds no field values of its own: every accessor goes
 * through proxyState to the live row, so reads show whatever the row holds at the realm's current
 * version.
 */
public class ILTSessionDbRealmProxy extends Session
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 21 ILTSessionDb properties, so accessors use a stored
     * long instead of looking a column up by name on every call.
     */
    public static final class ILTSessionDbColumnInfo extends ColumnInfo {
        public long idIndex;
        public long linked_idIndex;
        public long owner_idIndex;
        public long branch_idIndex;
        public long unit_idIndex;
        public long start_timestampIndex;
        public long duration_minutesIndex;
        public long session_typeIndex;
        public long nameIndex;
        public long multinameIndex;
        public long capacityIndex;
        public long registered_usersIndex;
        public long descriptionIndex;
        public long instructorIndex;
        public long colorIndex;
        public long locationIndex;
        public long visibilityIndex;
        public long audienceIndex;
        public long recurringIndex;
        public long webinar_urlIndex;
        public long earliest_join_timestampIndex;

        /**
         * Looks up the ILTSessionDb object schema and records one key per property; the 21 passed
         * to super matches the 21 addColumnDetails calls that follow.
         */
        public ILTSessionDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(21, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ILTSessionDb");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.linked_idIndex = this.addColumnDetails("linked_id", "linked_id", objectSchemaInfo);
            this.owner_idIndex = this.addColumnDetails("owner_id", "owner_id", objectSchemaInfo);
            this.branch_idIndex = this.addColumnDetails("branch_id", "branch_id", objectSchemaInfo);
            this.unit_idIndex = this.addColumnDetails("unit_id", "unit_id", objectSchemaInfo);
            this.start_timestampIndex = this.addColumnDetails("start_timestamp", "start_timestamp", objectSchemaInfo);
            this.duration_minutesIndex = this.addColumnDetails("duration_minutes", "duration_minutes", objectSchemaInfo);
            // For session_type and instructor the two names passed differ ("_session_type" and
            // "session_type", "_instructor" and "instructor"), matching the two properties that
            // carry a separate public name in the static schema block; every other column uses one
            // name for both.
            this.session_typeIndex = this.addColumnDetails("_session_type", "session_type", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.multinameIndex = this.addColumnDetails("multiname", "multiname", objectSchemaInfo);
            this.capacityIndex = this.addColumnDetails("capacity", "capacity", objectSchemaInfo);
            this.registered_usersIndex = this.addColumnDetails("registered_users", "registered_users", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.instructorIndex = this.addColumnDetails("_instructor", "instructor", objectSchemaInfo);
            this.colorIndex = this.addColumnDetails("color", "color", objectSchemaInfo);
            this.locationIndex = this.addColumnDetails("location", "location", objectSchemaInfo);
            this.visibilityIndex = this.addColumnDetails("visibility", "visibility", objectSchemaInfo);
            this.audienceIndex = this.addColumnDetails("audience", "audience", objectSchemaInfo);
            this.recurringIndex = this.addColumnDetails("recurring", "recurring", objectSchemaInfo);
            this.webinar_urlIndex = this.addColumnDetails("webinar_url", "webinar_url", objectSchemaInfo);
            this.earliest_join_timestampIndex = this.addColumnDetails("earliest_join_timestamp", "earliest_join_timestamp", objectSchemaInfo);
        }

        /**
         * Copies every key from src into dst so that an existing column-info object can be
         * refreshed in place. Both arguments must be ILTSessionDbColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ILTSessionDbColumnInfo srcInfo = (ILTSessionDbColumnInfo) src;
            final ILTSessionDbColumnInfo dstInfo = (ILTSessionDbColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.linked_idIndex = srcInfo.linked_idIndex;
            dstInfo.owner_idIndex = srcInfo.owner_idIndex;
            dstInfo.branch_idIndex = srcInfo.branch_idIndex;
            dstInfo.unit_idIndex = srcInfo.unit_idIndex;
            dstInfo.start_timestampIndex = srcInfo.start_timestampIndex;
            dstInfo.duration_minutesIndex = srcInfo.duration_minutesIndex;
            dstInfo.session_typeIndex = srcInfo.session_typeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.multinameIndex = srcInfo.multinameIndex;
            dstInfo.capacityIndex = srcInfo.capacityIndex;
            dstInfo.registered_usersIndex = srcInfo.registered_usersIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.instructorIndex = srcInfo.instructorIndex;
            dstInfo.colorIndex = srcInfo.colorIndex;
            dstInfo.locationIndex = srcInfo.locationIndex;
            dstInfo.visibilityIndex = srcInfo.visibilityIndex;
            dstInfo.audienceIndex = srcInfo.audienceIndex;
            dstInfo.recurringIndex = srcInfo.recurringIndex;
            dstInfo.webinar_urlIndex = srcInfo.webinar_urlIndex;
            dstInfo.earliest_join_timestampIndex = srcInfo.earliest_join_timestampIndex;
        }
    }

    /**
     * Column keys used by every accessor, taken from the object context in
     * realm$injectObjectContext and not reassigned anywhere else in this class.
     */
    public ILTSessionDbColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and the accessors dereference it without a null check.
     */
    public ProxyState<Session> proxyState;

    /**
     * The body only marks construction as finished, so proxyState must already be set when it
     * runs. From then on setInstructor takes its managed path, not the construction path.
     */
    public ILTSessionDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds proxyState from the realm, row, column info and default-value settings that the
     * caller placed in the thread-local BaseRealm.objectContext. The early return makes any second
     * call a no-op, so a proxy that is already bound keeps its row even if the context has since
     * changed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here. Clearing it is the caller's job, as copyOrUpdate does
        // right after construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ILTSessionDbColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<Session>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * id is the only column declared required, so it is read without an isNull check. The stored
     * long is narrowed to int, which keeps its low 32 bits, so a stored 4294967297 would come back
     * as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor starts with checkIfValid, which throws if the realm has been closed or is
        // being used from a thread other than the one that opened it.
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.idIndex);
    }

    /**
     * Nullable integer columns are tested with isNull first, so that a missing value comes back as
     * null and not as a number. The other Integer getters below follow the same pattern and narrow
     * to int in the same way.
     */
    @Override
    public Integer getLinkedId() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.linked_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.linked_idIndex);
    }

    @Override
    public Integer getOwnerId() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.owner_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.owner_idIndex);
    }

    @Override
    public Integer getBranchId() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.branch_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.branch_idIndex);
    }

    @Override
    public Integer getUnitId() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.unit_idIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.unit_idIndex);
    }

    /**
     * Read as int like the other integer columns. Values written by insert come from an Integer
     * and fit, but any wider value in the column would be truncated by the cast.
     */
    @Override
    public Integer getStartTimestamp() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.start_timestampIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.start_timestampIndex);
    }

    @Override
    public Integer getDurationMinutes() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.duration_minutesIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.duration_minutesIndex);
    }

    /**
     * String getters return the cell as it is, null included, so they need no separate isNull
     * test.
     */
    @Override
    public String getSessionType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.session_typeIndex);
    }

    @Override
    public String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.nameIndex);
    }

    @Override
    public String getMultiname() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.multinameIndex);
    }

    /**
     * capacity and registered_users are stored independently; nothing in this class relates one to
     * the other or checks one against the other.
     */
    @Override
    public Integer getCapacity() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.capacityIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.capacityIndex);
    }

    @Override
    public Integer getRegisteredUsers() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.registered_usersIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.registered_usersIndex);
    }

    @Override
    public String getDescription() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.descriptionIndex);
    }

    /**
     * Reads the _instructor link column and returns the linked InstructorDb from the same realm, or null
     * when no link is set.
     */
    @Override
    public InstructorDb getOwner() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNullLink(this.columnInfo.instructorIndex)) {
            return null;
        }
        // The false flag and the empty list build the returned InstructorDb proxy with default
        // values not accepted and no fields excluded.
        return this.proxyState.realm.get(InstructorDb.class, this.proxyState.row.getLink(this.columnInfo.instructorIndex), false, Collections.<String>emptyList());
    }

    @Override
    public String getColor() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.colorIndex);
    }

    @Override
    public String getLocation() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.locationIndex);
    }

    @Override
    public String getVisibility() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.visibilityIndex);
    }

    @Override
    public String getAudience() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.audienceIndex);
    }

    /**
     * Boolean column: the isNull test keeps a missing value apart from a stored false.
     */
    @Override
    public Boolean getRecurring() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.recurringIndex)) {
            return null;
        }
        return this.proxyState.row.getBoolean(this.columnInfo.recurringIndex);
    }

    @Override
    public String getWebinarUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.webinar_urlIndex);
    }

    /**
     * Same null-then-narrow read as the other integer getters; a null cell gives null, and a
     * stored 600 gives 600.
     */
    @Override
    public Integer getEarliestJoinTimestamp() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.earliest_join_timestampIndex)) {
            return null;
        }
        return (int) this.proxyState.row.getLong(this.columnInfo.earliest_join_timestampIndex);
    }

    /**
     * Sets the _instructor link. While the object is still under construction, the call is skipped
     * unless default values are accepted and the field is not excluded. In that case an unmanaged
     * InstructorDb is first copied into the realm.
     */
    public void setInstructor(InstructorDb value) {
        // The cast to Realm is needed for copyToRealm below, so this method expects the proxy to
        // belong to a Realm instance; any other BaseRealm subclass would throw ClassCastException
        // here.
        BaseRealm baseRealm = this.proxyState.realm;
        Realm realm = (Realm) baseRealm;
        if (this.proxyState.isUnderConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("_instructor")) {
                return;
            }
            // An unmanaged InstructorDb is copied into the realm first, because a link can only
            // point at an existing row's object key.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            // During construction the link is written through the row's table using this row's
            // object key, in place of the row.setLink call used on the managed path below.
            Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.instructorIndex);
            } else {
                // checkValidObject rejects a value that is not valid in this proxy's realm before
                // its object key is read.
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.instructorIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            // Outside construction, the realm must be open and on the current thread. Any InstructorDb
            // passed here must already be managed by this realm, because checkValidObject rejects
            // anything else.
            baseRealm.checkIfValid();
            // A null value only clears the link; the InstructorDb row it pointed to is left in
            // place.
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.instructorIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            this.proxyState.row.setLink(this.columnInfo.instructorIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
        }
    }

    /**
     * Returns a managed Session holding the same values as object. A live object already in this
     * realm file comes back unchanged, and an object already copied in this operation comes back
     * from the cache. Anything else has its scalar columns written into a new row, gets a new
     * proxy bound to that row, and then has its instructor link copied.
     */
    @SuppressWarnings("cast")
    public static Session copyOrUpdate(Realm realm, ILTSessionDbColumnInfo columnInfo, Session object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and fall through to be copied as a new row, as do
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final ProxyState<?> currentState = realmObjectProxy.realmGet$proxyState();
            if (currentState.realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                // The thread check runs before the path comparison, so an object managed on
                // another thread throws IllegalArgumentException even when it belongs to the same
                // realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the object already lives in this realm file, so it
                // is returned as it is with no write. A managed object from a different file falls
                // through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContextLocal = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // The cache maps source objects to their managed copies for the whole copy operation. A
        // hit means this object was already copied, for example because it was reached twice
        // through links, and that same copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Session) cachedRealmObject;
        }

        Session realmObject;
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (Session) cachedCopy;
        } else {
            // All scalar columns go into one builder and become a row in a single createNewObject
            // call. The instructor link is not among them; it is set only after the proxy exists.
            Table table = realm.schema.getTable(Session.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addInteger(columnInfo.linked_idIndex, object.getLinkedId());
            builder.addInteger(columnInfo.owner_idIndex, object.getOwnerId());
            builder.addInteger(columnInfo.branch_idIndex, object.getBranchId());
            builder.addInteger(columnInfo.unit_idIndex, object.getUnitId());
            builder.addInteger(columnInfo.start_timestampIndex, object.getStartTimestamp());
            builder.addInteger(columnInfo.duration_minutesIndex, object.getDurationMinutes());
            builder.addString(columnInfo.session_typeIndex, object.getSessionType());
            builder.addString(columnInfo.nameIndex, object.getName());
            builder.addString(columnInfo.multinameIndex, object.getMultiname());
            builder.addInteger(columnInfo.capacityIndex, object.getCapacity());
            builder.addInteger(columnInfo.registered_usersIndex, object.getRegisteredUsers());
            builder.addString(columnInfo.descriptionIndex, object.getDescription());
            builder.addString(columnInfo.colorIndex, object.getColor());
            builder.addString(columnInfo.locationIndex, object.getLocation());
            builder.addString(columnInfo.visibilityIndex, object.getVisibility());
            builder.addString(columnInfo.audienceIndex, object.getAudience());
            builder.addBoolean(columnInfo.recurringIndex, object.getRecurring());
            builder.addString(columnInfo.webinar_urlIndex, object.getWebinarUrl());
            builder.addInteger(columnInfo.earliest_join_timestampIndex, object.getEarliestJoinTimestamp());
            UncheckedRow row = builder.createNewObject();

            // The thread-local context is filled immediately before the proxy is constructed and
            // cleared immediately after. realm$injectObjectContext builds proxyState from exactly
            // these values, and clearing them stops them from reaching the next object created on
            // this thread.
            final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            ColumnInfo sessionColumnInfo = schema.columnIndices.getColumnInfo(Session.class);
            List<String> excludeFields = Collections.emptyList();
            newObjectContext.realm = realm;
            newObjectContext.row = row;
            newObjectContext.columnInfo = sessionColumnInfo;
            // The new proxy accepts no default values and excludes no fields, so only the values
            // copied from object end up in the row.
            newObjectContext.acceptDefaultValue = false;
            newObjectContext.excludeFields = excludeFields;
            final ILTSessionDbRealmProxy realmObjectCopy = new ILTSessionDbRealmProxy();
            realmObject = realmObjectCopy;
            newObjectContext.clear();
            // The copy is cached before the link is followed. If the InstructorDb graph leads back
            // to this same Session, the recursive copy finds it in the cache and does not copy it
            // a second time.
            cache.put(object, realmObjectCopy);

            // getOwner supplies the value for the _instructor link column. A null owner still goes
            // through setInstructor, which clears the link.
            final InstructorDb instructor = object.getOwner();
            if (instructor == null) {
                realmObjectCopy.setInstructor(null);
            } else {
                // A cached InstructorDb is already a managed copy and can be linked directly.
                // Otherwise InstructorDbProxy.copy creates one, receiving the same cache and flags
                // so that any further shared objects are reused.
                InstructorDb cachedinstructor = (InstructorDb) cache.get(instructor);
                if (cachedinstructor != null) {
                    realmObjectCopy.setInstructor(cachedinstructor);
                } else {
                    RealmSchema instructorSchema = realm.schema;
                    instructorSchema.checkColumnInfo();
                    realmObjectCopy.setInstructor(InstructorDbProxy.copy(realm, (InstructorDbProxy.InstructorDbColumnInfo) instructorSchema.columnIndices.getColumnInfo(InstructorDb.class), instructor, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls and returns its object key, without
     * creating a proxy. An unfrozen object that is already managed by this realm file returns its
     * existing key and nothing is written.
     */
    public static long insert(Realm realm, Session object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(Session.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        // checkColumnInfo runs before the lookup so that the keys used below match the realm's
        // current schema.
        ILTSessionDbColumnInfo columnInfo = (ILTSessionDbColumnInfo) schema.columnIndices.getColumnInfo(Session.class);
        long rowIndex = OsObject.createRow(table);
        // The new key is cached before any field or link is written, so a link cycle that leads
        // back to this object resolves to this row and does not insert it again.
        cache.put(object, rowIndex);
        // id is written straight from the primitive. Every nullable column below gets either its
        // value or an explicit null.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
        // Example: a linked_id of 42 writes 42L, while null writes a null cell and not 0.
        Integer realmGet$linked_id = object.getLinkedId();
        if (realmGet$linked_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.linked_idIndex, rowIndex, realmGet$linked_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linked_idIndex, rowIndex, false);
        }
        Integer realmGet$owner_id = object.getOwnerId();
        if (realmGet$owner_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.owner_idIndex, rowIndex, false);
        }
        Integer realmGet$branch_id = object.getBranchId();
        if (realmGet$branch_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.branch_idIndex, rowIndex, realmGet$branch_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branch_idIndex, rowIndex, false);
        }
        Integer realmGet$unit_id = object.getUnitId();
        if (realmGet$unit_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unit_idIndex, rowIndex, realmGet$unit_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unit_idIndex, rowIndex, false);
        }
        Integer realmGet$start_timestamp = object.getStartTimestamp();
        if (realmGet$start_timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, realmGet$start_timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, false);
        }
        Integer realmGet$duration_minutes = object.getDurationMinutes();
        if (realmGet$duration_minutes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.duration_minutesIndex, rowIndex, realmGet$duration_minutes.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.duration_minutesIndex, rowIndex, false);
        }
        // String columns follow the same pattern: a non-null string is stored as it is, and null
        // becomes a null cell.
        String realmGet$session_type = object.getSessionType();
        if (realmGet$session_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.session_typeIndex, rowIndex, realmGet$session_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.session_typeIndex, rowIndex, false);
        }
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$multiname = object.getMultiname();
        if (realmGet$multiname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multinameIndex, rowIndex, realmGet$multiname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multinameIndex, rowIndex, false);
        }
        Integer realmGet$capacity = object.getCapacity();
        if (realmGet$capacity != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, rowIndex, false);
        }
        Integer realmGet$registered_users = object.getRegisteredUsers();
        if (realmGet$registered_users != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.registered_usersIndex, rowIndex, realmGet$registered_users.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registered_usersIndex, rowIndex, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        InstructorDb owner = object.getOwner();
        if (owner != null) {
            // A cache hit means this InstructorDb was already inserted earlier in this call, so
            // its key is linked and no second row is written.
            Long cachedownerIndex = cache.get(owner);
            if (cachedownerIndex == null) {
                // The recursive insert caches its own key, so later references to the same InstructorDb
                // in this call reuse it.
                cachedownerIndex = InstructorDbProxy.insert(realm, owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.instructorIndex, rowIndex, cachedownerIndex, false);
        } else {
            // A null owner leaves the _instructor link of the new row cleared.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.instructorIndex, rowIndex);
        }
        String realmGet$color = object.getColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$location = object.getLocation();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$visibility = object.getVisibility();
        if (realmGet$visibility != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibilityIndex, rowIndex, false);
        }
        String realmGet$audience = object.getAudience();
        if (realmGet$audience != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audienceIndex, rowIndex, realmGet$audience, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audienceIndex, rowIndex, false);
        }
        // The Boolean is unboxed only on the non-null branch, so a null recurring value never
        // reaches nativeSetBoolean.
        Boolean realmGet$recurring = object.getRecurring();
        if (realmGet$recurring != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.recurringIndex, rowIndex, realmGet$recurring, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recurringIndex, rowIndex, false);
        }
        String realmGet$webinar_url = object.getWebinarUrl();
        if (realmGet$webinar_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webinar_urlIndex, rowIndex, realmGet$webinar_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webinar_urlIndex, rowIndex, false);
        }
        Integer realmGet$earliest_join_timestamp = object.getEarliestJoinTimestamp();
        if (realmGet$earliest_join_timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.earliest_join_timestampIndex, rowIndex, realmGet$earliest_join_timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earliest_join_timestampIndex, rowIndex, false);
        }
        // Returns the key of the new row, which is also the value the cache now holds for object.
        return rowIndex;
    }

    /**
     * Inserts every Session from the iterator the way insert does, with one shared cache and a
     * single column-info lookup for all items. Objects already in the cache are skipped, so an
     * iterator [a, b, a] of unmanaged objects writes two rows. An unfrozen object already managed
     * by this realm file is cached with its existing key and gets no new row. Each item is cast to
     * Session, so any other model type in the iterator throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(Session.class);
        long tableNativePtr = table.nativeTableRefPtr;
        Session object = null;
        RealmSchema schema = realm.schema;
        // Column keys are resolved once before the loop and reused for every object.
        schema.checkColumnInfo();
        ILTSessionDbColumnInfo columnInfo = (ILTSessionDbColumnInfo) schema.columnIndices.getColumnInfo(Session.class);
        while (objects.hasNext()) {
            object = (Session) objects.next();
            // The containsKey test also catches objects that were inserted earlier as a link
            // target, for example an item reached through another Session's link.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey());
                    continue;
                }
                // As in insert, the key is cached before the fields are written, so links back to
                // this object reuse the row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
                Integer realmGet$linked_id = object.getLinkedId();
                if (realmGet$linked_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.linked_idIndex, rowIndex, realmGet$linked_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linked_idIndex, rowIndex, false);
                }
                Integer realmGet$owner_id = object.getOwnerId();
                if (realmGet$owner_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.owner_idIndex, rowIndex, false);
                }
                Integer realmGet$branch_id = object.getBranchId();
                if (realmGet$branch_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.branch_idIndex, rowIndex, realmGet$branch_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branch_idIndex, rowIndex, false);
                }
                Integer realmGet$unit_id = object.getUnitId();
                if (realmGet$unit_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unit_idIndex, rowIndex, realmGet$unit_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unit_idIndex, rowIndex, false);
                }
                Integer realmGet$start_timestamp = object.getStartTimestamp();
                if (realmGet$start_timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, realmGet$start_timestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, false);
                }
                Integer realmGet$duration_minutes = object.getDurationMinutes();
                if (realmGet$duration_minutes != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.duration_minutesIndex, rowIndex, realmGet$duration_minutes.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.duration_minutesIndex, rowIndex, false);
                }
                String realmGet$session_type = object.getSessionType();
                if (realmGet$session_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.session_typeIndex, rowIndex, realmGet$session_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.session_typeIndex, rowIndex, false);
                }
                String realmGet$name = object.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$multiname = object.getMultiname();
                if (realmGet$multiname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.multinameIndex, rowIndex, realmGet$multiname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multinameIndex, rowIndex, false);
                }
                Integer realmGet$capacity = object.getCapacity();
                if (realmGet$capacity != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, rowIndex, false);
                }
                Integer realmGet$registered_users = object.getRegisteredUsers();
                if (realmGet$registered_users != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.registered_usersIndex, rowIndex, realmGet$registered_users.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registered_usersIndex, rowIndex, false);
                }
                String realmGet$description = object.getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                // The owner link is handled as in insert: a cached key is reused, otherwise
                // InstructorDbProxy.insert writes the instructor and caches it.
                InstructorDb owner = object.getOwner();
                if (owner != null) {
                    Long cachedownerIndex = cache.get(owner);
                    if (cachedownerIndex == null) {
                        cachedownerIndex = InstructorDbProxy.insert(realm, owner, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.instructorIndex, rowIndex, cachedownerIndex, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.instructorIndex, rowIndex);
                }
                String realmGet$color = object.getColor();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                String realmGet$location = object.getLocation();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                String realmGet$visibility = object.getVisibility();
                if (realmGet$visibility != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visibilityIndex, rowIndex, realmGet$visibility, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visibilityIndex, rowIndex, false);
                }
                String realmGet$audience = object.getAudience();
                if (realmGet$audience != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audienceIndex, rowIndex, realmGet$audience, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audienceIndex, rowIndex, false);
                }
                Boolean realmGet$recurring = object.getRecurring();
                if (realmGet$recurring != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.recurringIndex, rowIndex, realmGet$recurring, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recurringIndex, rowIndex, false);
                }
                String realmGet$webinar_url = object.getWebinarUrl();
                if (realmGet$webinar_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webinar_urlIndex, rowIndex, realmGet$webinar_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webinar_urlIndex, rowIndex, false);
                }
                Integer realmGet$earliest_join_timestamp = object.getEarliestJoinTimestamp();
                if (realmGet$earliest_join_timestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.earliest_join_timestampIndex, rowIndex, realmGet$earliest_join_timestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earliest_join_timestampIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Two proxies are equal only when they point to the same object key in the same table of the
     * same realm file, with both realms at the same version and in the same frozen state. An
     * object of any other class, including an unmanaged Session, is never equal to a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ILTSessionDbRealmProxy.class != o.getClass()) {
            return false;
        }
        ILTSessionDbRealmProxy object = (ILTSessionDbRealmProxy) o;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = object.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Null-safe comparison: two null paths count as equal, and exactly one null path counts as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Because versions are compared, two proxies for the same row that were read at different
        // versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = object.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Object keys are compared with ==, since getObjectKey returns a primitive long.
        return this.proxyState.row.getObjectKey() == object.proxyState.row.getObjectKey();
    }

    /**
     * Combines the canonical path, table name and object key with the 17 and 31 scheme. Version
     * and frozen state are left out, which stays consistent with equals, because proxies that
     * equals accepts share all three hashed parts.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves, so a key of 0x100000002
        // contributes 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, so the getters are never called on
     * a deleted or closed object. Otherwise each column is printed as {name:value} inside
     * "ILTSessionDb = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ILTSessionDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linked_id:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call repeats the checkIfValid check.
        stringBuilder.append(getLinkedId() != null ? getLinkedId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner_id:");
        stringBuilder.append(getOwnerId() != null ? getOwnerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch_id:");
        stringBuilder.append(getBranchId() != null ? getBranchId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_id:");
        stringBuilder.append(getUnitId() != null ? getUnitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_timestamp:");
        stringBuilder.append(getStartTimestamp() != null ? getStartTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration_minutes:");
        stringBuilder.append(getDurationMinutes() != null ? getDurationMinutes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_session_type:");
        stringBuilder.append(getSessionType() != null ? getSessionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multiname:");
        stringBuilder.append(getMultiname() != null ? getMultiname() : "null");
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
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // The link is printed only as the type name InstructorDb, or as null; the fields of the
        // linked row are not expanded.
        stringBuilder.append("{_instructor:");
        stringBuilder.append(getOwner() != null ? "InstructorDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibility:");
        stringBuilder.append(getVisibility() != null ? getVisibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audience:");
        stringBuilder.append(getAudience() != null ? getAudience() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recurring:");
        stringBuilder.append(getRecurring() != null ? getRecurring() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webinar_url:");
        stringBuilder.append(getWebinarUrl() != null ? getWebinarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earliest_join_timestamp:");
        stringBuilder.append(getEarliestJoinTimestamp() != null ? getEarliestJoinTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the other code in this class, such as copyOrUpdate, insert and
     * setInstructor, which read other proxies' realms and rows through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The schema this class expects for the ILTSessionDb table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 21 persisted properties declared here match the 21 added below and the 21 keys in
        // the column-info class; the 0 counts computed properties, and none are added.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ILTSessionDb", false, 21, 0);
        // The three flags after the type are primary key, indexed and required. Only id is
        // required, and no column is a primary key or indexed, so id is the one column that can
        // never hold null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "linked_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "owner_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "branch_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "unit_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "start_timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "duration_minutes", RealmFieldType.INTEGER, false, false, false);
        // The first argument is empty except for _session_type and _instructor, the two properties
        // whose public name differs from the name they are stored under.
        builder.addPersistedProperty("_session_type", "session_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "multiname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "capacity", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "registered_users", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        // Link property that points at the InstructorDb table. It takes no required flag and can
        // be null, which both getOwner and setInstructor rely on.
        builder.addPersistedLinkProperty("_instructor", "instructor", RealmFieldType.OBJECT, "InstructorDb");
        builder.addPersistedProperty("", "color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "visibility", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "audience", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "recurring", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "webinar_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "earliest_join_timestamp", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }
}
