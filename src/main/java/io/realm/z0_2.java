/*
 * Maps the UnitRecord model onto the CourseDb table of a Realm database. Each instance is a
 * managed proxy whose getters and setters read and write one row through its ProxyState and the
 * column keys in CourseDbColumnInfo. The static schema block declares the 37 stored properties the
 * table must have, and the column-info class resolves their keys from the live schema.
 * copyOrUpdate turns an unmanaged or foreign object into a managed one through OsObjectBuilder.
 * The two insertOrUpdate methods write the columns directly through native table calls and return
 * or record row keys. All copy paths share a cache map, so each source object is written once, and
 * linked units, rules and availability objects are resolved through that cache or by recursing
 * into the other proxies.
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

import app.course.model.ScoreRecord;
import app.course.model.UnitRecord;
import app.model.ExamModel;
import app.model.Section;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class z0_2 extends UnitRecord
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each CourseDb column, one long per stored property, so
     * accessors can address a column without looking up its name on every read or write. The keys
     * are looked up once from the live schema and can be replaced all at once through copy.
     */
    public static final class CourseDbColumnInfo extends ColumnInfo {
        /**
         * Each field below keeps the key that addColumnDetails returned for its column. The values
         * come from the opened schema at runtime, so they are not constants and must not be
         * hard-coded.
         */
        public long idIndex;
        public long nameIndex;
        public long codeIndex;
        public long categoryIdIndex;
        public long categoryNameIndex;
        public long priceIndex;
        public long statusIndex;
        public long timeLimitIndex;
        public long timeLimitRetainAccessIndex;
        public long descriptionIndex;
        public long descriptionStrippedIndex;
        public long levelIndex;
        public long sharedIndex;
        public long avatarIndex;
        public long bigAvatarIndex;
        public long biggerAvatarIndex;
        public long certificationIndex;
        public long enrolledOnIndex;
        public long enrolledOnTimestampIndex;
        public long expirationDateIndex;
        public long courseProgressIdIndex;
        public long completionStatusIndex;
        public long completionPercentageIndex;
        public long unavailableIndex;
        public long scoreIndex;
        public long totalTimeIndex;
        public long hasCourseIndex;
        public long userToCourseStatusIndex;
        public long licensesIndex;
        public long unitsIndex;
        public long rulesIndex;
        public long lastUpdateOnIndex;
        public long lastProgressOnIndex;
        public long filesCountIndex;
        public long lastUnitViewedIndex;
        public long availabilityIndex;
        public long introVideoUrlIndex;

        /**
         * Resolves all 37 keys from the CourseDb object schema. The field order mirrors the schema
         * builder further down, but the keys themselves come from the schema passed in.
         */
        public CourseDbColumnInfo(OsSchemaInfo schemaInfo) {
            // 37 matches the number of columns registered below. The second argument leaves the
            // info mutable so copy can later replace its keys.
            super(37, true);
            // The object schema is looked up by its stored class name CourseDb, not by the Java
            // model name, and every key below depends on this lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseDb");
            // For most columns both names passed are the same string. Each call records the pair
            // and returns the column key that is kept in the matching field.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.categoryIdIndex = addColumnDetails("category_id", "category_id", objectSchemaInfo);
            this.categoryNameIndex = addColumnDetails("category_name", "category_name", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.timeLimitIndex = addColumnDetails("time_limit", "time_limit", objectSchemaInfo);
            this.timeLimitRetainAccessIndex = addColumnDetails("time_limit_retain_access", "time_limit_retain_access", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.descriptionStrippedIndex = addColumnDetails("description_stripped", "description_stripped", objectSchemaInfo);
            this.levelIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.sharedIndex = addColumnDetails("shared", "shared", objectSchemaInfo);
            this.avatarIndex = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.bigAvatarIndex = addColumnDetails("big_avatar", "big_avatar", objectSchemaInfo);
            this.biggerAvatarIndex = addColumnDetails("bigger_avatar", "bigger_avatar", objectSchemaInfo);
            this.certificationIndex = addColumnDetails("certification", "certification", objectSchemaInfo);
            this.enrolledOnIndex = addColumnDetails("enrolled_on", "enrolled_on", objectSchemaInfo);
            this.enrolledOnTimestampIndex = addColumnDetails("enrolled_on_timestamp", "enrolled_on_timestamp", objectSchemaInfo);
            this.expirationDateIndex = addColumnDetails("expiration_date", "expiration_date", objectSchemaInfo);
            this.courseProgressIdIndex = addColumnDetails("course_progress_id", "course_progress_id", objectSchemaInfo);
            // Here the two names differ: _completion_status is the name this proxy uses for the
            // field and completion_status is the stored column. The same split holds for units,
            // rules and availability below.
            this.completionStatusIndex = addColumnDetails("_completion_status", "completion_status", objectSchemaInfo);
            this.completionPercentageIndex = addColumnDetails("completion_percentage", "completion_percentage", objectSchemaInfo);
            this.unavailableIndex = addColumnDetails("unavailable", "unavailable", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", "score", objectSchemaInfo);
            this.totalTimeIndex = addColumnDetails("total_time", "total_time", objectSchemaInfo);
            this.hasCourseIndex = addColumnDetails("has_course", "has_course", objectSchemaInfo);
            this.userToCourseStatusIndex = addColumnDetails("user_to_course_status", "user_to_course_status", objectSchemaInfo);
            this.licensesIndex = addColumnDetails("licenses", "licenses", objectSchemaInfo);
            this.unitsIndex = addColumnDetails("_units", "units", objectSchemaInfo);
            this.rulesIndex = addColumnDetails("_rules", "rules", objectSchemaInfo);
            this.lastUpdateOnIndex = addColumnDetails("last_update_on", "last_update_on", objectSchemaInfo);
            this.lastProgressOnIndex = addColumnDetails("last_progress_on", "last_progress_on", objectSchemaInfo);
            this.filesCountIndex = addColumnDetails("files_count", "files_count", objectSchemaInfo);
            this.lastUnitViewedIndex = addColumnDetails("last_unit_viewed", "last_unit_viewed", objectSchemaInfo);
            this.availabilityIndex = addColumnDetails("_availability", "availability", objectSchemaInfo);
            this.introVideoUrlIndex = addColumnDetails("intro_video_url", "intro_video_url", objectSchemaInfo);
        }

        /**
         * Copies every column key from src into dst, one assignment per field. Both arguments are
         * cast to CourseDbColumnInfo, so passing any other ColumnInfo subclass throws
         * ClassCastException before anything is copied. A newly added column needs its own line
         * here as well, or dst keeps its old key for it.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CourseDbColumnInfo sourceInfo = (CourseDbColumnInfo) src;
            final CourseDbColumnInfo dstInfo = (CourseDbColumnInfo) dst;
            dstInfo.idIndex = sourceInfo.idIndex;
            dstInfo.nameIndex = sourceInfo.nameIndex;
            dstInfo.codeIndex = sourceInfo.codeIndex;
            dstInfo.categoryIdIndex = sourceInfo.categoryIdIndex;
            dstInfo.categoryNameIndex = sourceInfo.categoryNameIndex;
            dstInfo.priceIndex = sourceInfo.priceIndex;
            dstInfo.statusIndex = sourceInfo.statusIndex;
            dstInfo.timeLimitIndex = sourceInfo.timeLimitIndex;
            dstInfo.timeLimitRetainAccessIndex = sourceInfo.timeLimitRetainAccessIndex;
            dstInfo.descriptionIndex = sourceInfo.descriptionIndex;
            dstInfo.descriptionStrippedIndex = sourceInfo.descriptionStrippedIndex;
            dstInfo.levelIndex = sourceInfo.levelIndex;
            dstInfo.sharedIndex = sourceInfo.sharedIndex;
            dstInfo.avatarIndex = sourceInfo.avatarIndex;
            dstInfo.bigAvatarIndex = sourceInfo.bigAvatarIndex;
            dstInfo.biggerAvatarIndex = sourceInfo.biggerAvatarIndex;
            dstInfo.certificationIndex = sourceInfo.certificationIndex;
            dstInfo.enrolledOnIndex = sourceInfo.enrolledOnIndex;
            dstInfo.enrolledOnTimestampIndex = sourceInfo.enrolledOnTimestampIndex;
            dstInfo.expirationDateIndex = sourceInfo.expirationDateIndex;
            dstInfo.courseProgressIdIndex = sourceInfo.courseProgressIdIndex;
            dstInfo.completionStatusIndex = sourceInfo.completionStatusIndex;
            dstInfo.completionPercentageIndex = sourceInfo.completionPercentageIndex;
            dstInfo.unavailableIndex = sourceInfo.unavailableIndex;
            dstInfo.scoreIndex = sourceInfo.scoreIndex;
            dstInfo.totalTimeIndex = sourceInfo.totalTimeIndex;
            dstInfo.hasCourseIndex = sourceInfo.hasCourseIndex;
            dstInfo.userToCourseStatusIndex = sourceInfo.userToCourseStatusIndex;
            dstInfo.licensesIndex = sourceInfo.licensesIndex;
            dstInfo.unitsIndex = sourceInfo.unitsIndex;
            dstInfo.rulesIndex = sourceInfo.rulesIndex;
            dstInfo.lastUpdateOnIndex = sourceInfo.lastUpdateOnIndex;
            dstInfo.lastProgressOnIndex = sourceInfo.lastProgressOnIndex;
            dstInfo.filesCountIndex = sourceInfo.filesCountIndex;
            dstInfo.lastUnitViewedIndex = sourceInfo.lastUnitViewedIndex;
            dstInfo.availabilityIndex = sourceInfo.availabilityIndex;
            dstInfo.introVideoUrlIndex = sourceInfo.introVideoUrlIndex;
        }
    }

    /**
     * Schema this proxy expects the CourseDb table to have. It is built once when the class loads
     * and is shared by every instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares a non-embedded class stored as CourseDb with 37 persisted and 0 computed
        // properties. The 37 must equal the number of add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CourseDb", false, 37, 0);
        // The id integer is flagged as primary key and as required, so it can never be null.
        // copyOrUpdate and both insertOrUpdate methods find rows by this column.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // For plain properties the three flags are primary key, indexed and required. All three
        // are false here, so these columns accept null, which is why the getters can return null
        // and the setters can write it.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "category_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "category_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "price", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "time_limit", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "time_limit_retain_access", RealmFieldType.BOOLEAN, false, false, false);
        // description is the only required column besides id, so this string column is declared
        // non-nullable.
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "description_stripped", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "level", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "shared", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "big_avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bigger_avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "certification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enrolled_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enrolled_on_timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "expiration_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "course_progress_id", RealmFieldType.INTEGER, false, false, false);
        // The first argument is set only where the exposed name differs from the stored one, here
        // _completion_status for the column completion_status.
        builder.addPersistedProperty("_completion_status", "completion_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "completion_percentage", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "unavailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "score", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "total_time", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "has_course", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "user_to_course_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "licenses", RealmFieldType.STRING, false, false, false);
        // units is a list of links to CourseUnitDb rows, rules is a single link to a UnitRulesDb
        // row and availability below is a single link to AvailabilityDb. Link properties name
        // their target class instead of taking the three flags.
        builder.addPersistedLinkProperty("_units", "units", RealmFieldType.LIST, "CourseUnitDb");
        builder.addPersistedLinkProperty("_rules", "rules", RealmFieldType.OBJECT, "UnitRulesDb");
        builder.addPersistedProperty("", "last_update_on", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "last_progress_on", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "files_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "last_unit_viewed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("_availability", "availability", RealmFieldType.OBJECT, "AvailabilityDb");
        builder.addPersistedProperty("", "intro_video_url", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for the realm this proxy belongs to, filled in by realm$injectObjectContext.
     * Every accessor indexes the row with these keys.
     */
    public CourseDbColumnInfo columnInfo;
    /**
     * Ties the proxy to its realm and row and tracks whether construction is still running. It
     * stays null until realm$injectObjectContext runs.
     */
    public ProxyState<UnitRecord> proxyState;
    /**
     * Wrapper around the units list, created lazily by getUnits and reused by its later calls on
     * this proxy.
     */
    public RealmList<ExamModel> unitsList;

    /**
     * Marks construction as finished. After this, setters stop taking the default-value path and
     * write through the row instead.
     */
    public z0_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches the proxy to the realm, row, column info, default-value flag and excluded fields
     * that the caller placed in the thread-local object context just before constructing it.
     * copyOrUpdate sets that context around each new z0_2().
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of rebinding the proxy to whatever context
        // is current.
        if (this.proxyState != null) {
            return;
        }

        // The context belongs to the current thread, so it must be set on that thread immediately
        // before this runs and cleared afterwards, as copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UnitRecord>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction may write default values. When false, those
        // setters return without writing anything.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that setters skip while the proxy is still under construction, such
        // as _units, _rules or _availability.
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the proxy's state so other proxies and the copy code can read this object's realm
     * and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the primary key column. The stored long is narrowed to int, so only its low 32 bits
     * are kept: a stored 4294967297 comes back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int getId10() {
        // checkIfValid fails when the realm is closed or is used from another thread, so each
        // getter calls it before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * String columns come back exactly as stored, null included, with no conversion.
     */
    @Override
    public String getName3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Every setter follows one pattern. While the proxy is under construction it writes through
     * the table with the default-value flag set; otherwise it checks the realm and writes through
     * the row.
     */
    @Override
    public void setName(String value) {
        // During construction the write happens only if the context accepted default values;
        // otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table by object key because the final true marks
            // the value as a default, an argument the row setters used after construction do not
            // take.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is written as an explicit null rather than skipped, which the nullable name
                // column allows.
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the realm is checked first, so a write to a closed realm or from the
        // wrong thread fails before any column changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * Nullable integer columns are tested with isNull first, so an unset value maps to null
     * instead of a number. A value that is present is narrowed from long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.categoryIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIdIndex);
    }

    /**
     * Null clears the column. Any other value is widened to long for storage, so every Integer
     * reads back unchanged.
     */
    @Override
    public void setCategoryId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.categoryIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.categoryIdIndex, value);
        }
    }

    @Override
    public String getCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryNameIndex);
    }

    @Override
    public void setCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.categoryNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryNameIndex, value);
        }
    }

    /**
     * Returns null for an unset price, otherwise the stored float boxed as Float.
     */
    @Override
    public Float getPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getFloat(columnInfo.priceIndex);
    }

    /**
     * Reads the status column, which setStatus writes.
     */
    @Override
    public String getStatus2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer getTimeLimit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeLimitIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeLimitIndex);
    }

    /**
     * Nullable boolean: an unset value maps to null rather than false, so callers must handle
     * three states.
     */
    @Override
    public Boolean getTimeLimitRetainAccess() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeLimitRetainAccessIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.timeLimitRetainAccessIndex);
    }

    /**
     * description is declared required in the schema, so this column cannot hold null on a stored
     * row.
     */
    @Override
    public String getDescription3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Passes the value straight to setString with no null branch, in both the construction path
     * and the normal path, matching the required description column.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Read-only in this proxy; the copy and insert methods below fill this column.
     */
    @Override
    public String getDescriptionStripped() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionStrippedIndex);
    }

    /**
     * Same nullable read as getCategoryId: null when unset, otherwise the long narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getLevel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.levelIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.levelIndex);
    }

    @Override
    public Boolean getShared() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sharedIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.sharedIndex);
    }

    /**
     * Despite its name, this getter reads the avatar column, the one setAvatar writes. The copy
     * code stores its result under avatarIndex, and toString prints it as avatar.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarIndex);
    }

    /**
     * Writes the avatar column, which getTitle reads back.
     */
    @Override
    public void setAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatarIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.avatarIndex, value);
        }
    }

    @Override
    public String getBigAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bigAvatarIndex);
    }

    @Override
    public void setBigAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bigAvatarIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bigAvatarIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bigAvatarIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bigAvatarIndex, value);
        }
    }

    @Override
    public String getBiggerAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.biggerAvatarIndex);
    }

    @Override
    public void setBiggerAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.biggerAvatarIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.biggerAvatarIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.biggerAvatarIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.biggerAvatarIndex, value);
        }
    }

    /**
     * certification, enrolled_on and expiration_date are read-only in this proxy. The copy and
     * insert methods below still fill them.
     */
    @Override
    public String getCertification() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.certificationIndex);
    }

    @Override
    public String getEnrolledOn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.enrolledOnIndex);
    }

    /**
     * The timestamp is kept as a nullable integer column and narrowed from long to int on read, so
     * a stored value above 2147483647 does not come back intact.
     */
    @Override
    public Integer getEnrolledOnTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enrolledOnTimestampIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.enrolledOnTimestampIndex);
    }

    /**
     * Accepts null to clear the timestamp, with the same construction-time and post-construction
     * paths as the other setters.
     */
    @Override
    public void setEnrolledOnTimestamp(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enrolledOnTimestampIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.enrolledOnTimestampIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enrolledOnTimestampIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.enrolledOnTimestampIndex, value);
        }
    }

    @Override
    public String getExpirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expirationDateIndex);
    }

    /**
     * Nullable integer read; this column has no setter in this proxy.
     */
    @Override
    public Integer getCourseProgressId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.courseProgressIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.courseProgressIdIndex);
    }

    /**
     * Reads the column stored as completion_status, which this proxy calls _completion_status.
     */
    @Override
    public String getCompletionStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completionStatusIndex);
    }

    /**
     * Writes completion_status. The value goes to setString as given in both the construction path
     * and the normal path.
     */
    @Override
    public void setCompletionStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.completionStatusIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setString(columnInfo.completionStatusIndex, value);
    }

    /**
     * The percentage is stored as a plain nullable integer, and nothing in this proxy limits it to
     * the range 0 to 100.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getCompletionPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completionPercentageIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.completionPercentageIndex);
    }

    @Override
    public void setCompletionPercentage(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completionPercentageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.completionPercentageIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completionPercentageIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.completionPercentageIndex, value);
        }
    }

    /**
     * Nullable boolean read: null when unset, otherwise the stored true or false.
     */
    @Override
    public Boolean getUnavailable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unavailableIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.unavailableIndex);
    }

    /**
     * score is stored as a string, not as a number, so any formatting is kept exactly as given.
     */
    @Override
    public String getScore() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scoreIndex);
    }

    @Override
    public void setScore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.scoreIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.scoreIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer getTotalTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalTimeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalTimeIndex);
    }

    @Override
    public void setTotalTime(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalTimeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalTimeIndex, value);
        }
    }

    /**
     * Nullable boolean read, following the same rule as getUnavailable.
     */
    @Override
    public Boolean getHasCourse() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.hasCourseIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.hasCourseIndex);
    }

    /**
     * Read-only string column, filled only by the copy and insert methods.
     */
    @Override
    public String getUserToCourseStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userToCourseStatusIndex);
    }

    @Override
    public String getLicenses() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.licensesIndex);
    }

    /**
     * Builds the RealmList wrapper on first use and returns the same instance afterwards, so
     * changes made through it go directly to the stored list.
     */
    @Override
    public RealmList<ExamModel> getUnits() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (unitsList != null) {
            return unitsList;
        } else {
            // getModelList returns the native list of links held in this row's units column, and
            // the wrapper is typed to ExamModel.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unitsIndex);
            unitsList = new RealmList<ExamModel>(ExamModel.class, osList, proxyState.getRealm$realm());
            return unitsList;
        }
    }

    /**
     * Replaces the links in units with the given objects. During construction, unmanaged elements
     * are replaced by what realm.M returns for them. Each element then has to pass
     * checkValidObject before its row key is stored.
     */
    @Override
    public void setUnits(RealmList<ExamModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, an excluded _units field is left untouched.
            if (proxyState.getExcludeFields$realm().contains("_units")) {
                return;
            }
            // A managed list is used as it is. An unmanaged one is copied element by element into
            // a new list, so the caller's list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ExamModel> original = value;
                value = new RealmList<>();
                for (ExamModel item : original) {
                    // Null entries and already-managed entries are kept unchanged; only unmanaged
                    // entries go through realm.M.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction case has no early return here and falls
        // through to write the list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unitsIndex);
        // Same length: overwrite the rows in place, otherwise rebuild the list
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExamModel linkedObject = value.get(i);
                // Throws unless the element is a valid, managed object usable in this realm, which
                // is what lets the cast to RealmObjectProxy on the next line succeed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (ExamModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null when the link is empty, otherwise a new managed Section for the linked row. A
     * new object is built on each call; there is no caching as in getUnits.
     */
    @Override
    public Section getRules() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rulesIndex)) {
            return null;
        }
        // false and the empty list are passed as the default-value flag and the excluded fields of
        // the fetched object.
        return proxyState.getRealm$realm().get(Section.class, proxyState.getRow$realm().getLink(columnInfo.rulesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single rules link, with the same construction phase and normal phase as
     * setUnits.
     */
    public void setRules(Section value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the call does nothing when _rules is among the excluded fields.
            if (proxyState.getExcludeFields$realm().contains("_rules")) {
                return;
            }
            // An unmanaged Section is swapped for what realm.H returns, and that result must then
            // pass checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.H(value);
            }

            // During construction the link is written through the table with the default-value
            // flag, and a null value empties the link.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rulesIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.rulesIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, a null value clears the link and returns before checkValidObject, so
        // null never has to be a valid object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rulesIndex);
            return;
        }

        // The linked object must pass checkValidObject for this realm, and its row key is what
        // gets stored in the link column.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.rulesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable integer read, narrowed from long to int; setLastUpdateOn below writes this column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getLastUpdateOn() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateOnIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastUpdateOnIndex);
    }

    @Override
    public void setLastUpdateOn(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateOnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastUpdateOnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateOnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastUpdateOnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer getLastProgressOn() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastProgressOnIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastProgressOnIndex);
    }

    @Override
    public void setLastProgressOn(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastProgressOnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastProgressOnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastProgressOnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastProgressOnIndex, value);
        }
    }

    /**
     * files_count is read-only in this proxy; only the copy and insert methods write it.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getFilesCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.filesCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.filesCountIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer getLastUnitViewed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUnitViewedIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastUnitViewedIndex);
    }

    @Override
    public void setLastUnitViewed(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUnitViewedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastUnitViewedIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUnitViewedIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastUnitViewedIndex, value);
        }
    }

    /**
     * Same shape as getRules: an empty link gives null, otherwise a new managed ScoreRecord for
     * the linked AvailabilityDb row.
     */
    @Override
    public ScoreRecord getAvailability() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.availabilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ScoreRecord.class, proxyState.getRow$realm().getLink(columnInfo.availabilityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setRules for the availability link, including the _availability exclusion check and
     * the realm.H step for unmanaged values.
     */
    @Override
    public void setAvailability(ScoreRecord value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_availability")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.H(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.availabilityIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.availabilityIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, null clears the link. Any other value must pass checkValidObject
        // before its row key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.availabilityIndex);
            return;
        }

        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.availabilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String getIntroVideoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.introVideoUrlIndex);
    }

    @Override
    public void setIntroVideoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.introVideoUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.introVideoUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introVideoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.introVideoUrlIndex, value);
        }
    }

    /**
     * Returns a managed UnitRecord for object inside realm. A live proxy already in a realm with
     * the same path is returned as it is. With update true and an existing row holding the same
     * id, that row is overwritten from every getter of object; in all other cases a new row is
     * created. cache maps source objects to the managed copies made during this call tree, so
     * shared or cyclic references are copied only once.
     */
    public static UnitRecord copyOrUpdate(Realm realm, CourseDbColumnInfo columnInfo, UnitRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy from another thread is rejected with IllegalArgumentException, even if
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already managed by this realm, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this call tree returns that earlier copy, which also
        // stops endless recursion through cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UnitRecord) cachedRealmObject;
        }

        boolean canUpdate;
        UnitRecord realmObject;
        // canUpdate ends up true only when update is requested and a row with this id exists;
        // realmObject then holds a proxy for that row.
        if (update) {
            // Look up an existing row by primary key
            Table table = realm.getTable(UnitRecord.class);
            // findFirstLong returns -1 when no row has the id. For example, id 42 with no stored
            // 42 falls through to the create branch even though update was true.
            long objKey = table.findFirstLong(columnInfo.idIndex, object.getId10());
            if (objKey != -1L) {
                z0_2 existingProxy;
                try {
                    UncheckedRow row = table.getUncheckedRow(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must be set before new z0_2() so that realm$injectObjectContext
                    // can bind the proxy to this row. false means setters called during
                    // construction write nothing.
                    objectContext.set(realm, row, columnInfo, false, excludeFields);
                    existingProxy = new z0_2();
                    // The proxy is cached before its fields are written, so nested copies that
                    // refer back to object get this row.
                    cache.put(object, existingProxy);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the context set
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
                canUpdate = update;
                realmObject = existingProxy;
            } else {
                // No row has this id, so the create path is taken even though update was
                // requested.
                canUpdate = false;
                realmObject = null;
            }
        } else {
            // Insert-only call: the lookup is skipped and the create path runs unless the object
            // is already cached.
            canUpdate = update;
            realmObject = null;
        }

        // Update path: every column, links included, is collected into one OsObjectBuilder and
        // written over the existing row in a single call.
        if (canUpdate) {
            Table table = realm.getTable(UnitRecord.class);
            // The import flags are handed unchanged to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The id is written again even though it matched the row found, because the builder
            // writes the whole object.
            builder.addInteger(columnInfo.idIndex, object.getId10());
            builder.addString(columnInfo.nameIndex, object.getName3());
            builder.addString(columnInfo.codeIndex, object.getCode());
            builder.addInteger(columnInfo.categoryIdIndex, object.getCategoryId());
            builder.addString(columnInfo.categoryNameIndex, object.getCategoryName());
            builder.addFloat(columnInfo.priceIndex, object.getPrice());
            builder.addString(columnInfo.statusIndex, object.getStatus2());
            builder.addInteger(columnInfo.timeLimitIndex, object.getTimeLimit());
            builder.addBoolean(columnInfo.timeLimitRetainAccessIndex, object.getTimeLimitRetainAccess());
            builder.addString(columnInfo.descriptionIndex, object.getDescription3());
            builder.addString(columnInfo.descriptionStrippedIndex, object.getDescriptionStripped());
            builder.addInteger(columnInfo.levelIndex, object.getLevel());
            builder.addBoolean(columnInfo.sharedIndex, object.getShared());
            builder.addString(columnInfo.avatarIndex, object.getTitle());
            builder.addString(columnInfo.bigAvatarIndex, object.getBigAvatar());
            builder.addString(columnInfo.biggerAvatarIndex, object.getBiggerAvatar());
            builder.addString(columnInfo.certificationIndex, object.getCertification());
            builder.addString(columnInfo.enrolledOnIndex, object.getEnrolledOn());
            builder.addInteger(columnInfo.enrolledOnTimestampIndex, object.getEnrolledOnTimestamp());
            builder.addString(columnInfo.expirationDateIndex, object.getExpirationDate());
            builder.addInteger(columnInfo.courseProgressIdIndex, object.getCourseProgressId());
            builder.addString(columnInfo.completionStatusIndex, object.getCompletionStatus());
            builder.addInteger(columnInfo.completionPercentageIndex, object.getCompletionPercentage());
            builder.addBoolean(columnInfo.unavailableIndex, object.getUnavailable());
            builder.addString(columnInfo.scoreIndex, object.getScore());
            builder.addInteger(columnInfo.totalTimeIndex, object.getTotalTime());
            builder.addBoolean(columnInfo.hasCourseIndex, object.getHasCourse());
            builder.addString(columnInfo.userToCourseStatusIndex, object.getUserToCourseStatus());
            builder.addString(columnInfo.licensesIndex, object.getLicenses());

            // Each unit is taken from the cache or copied with update forced to true, and the
            // resulting managed list replaces the stored one.
            RealmList<ExamModel> unitsList = object.getUnits();
            if (unitsList != null) {
                RealmList<ExamModel> unitsManagedCopy = new RealmList<ExamModel>();
                for (int i = 0; i < unitsList.size(); i++) {
                    ExamModel unitItem = unitsList.get(i);
                    // Items copied earlier in this call tree are reused, so a unit shared by two
                    // records gets one row.
                    ExamModel cachedUnit = (ExamModel) cache.get(unitItem);
                    if (cachedUnit != null) {
                        unitsManagedCopy.add(cachedUnit);
                    } else {
                        // Uncached units go to l2_2.copyOrUpdate together with the column info
                        // registered for ExamModel, with update fixed to true.
                        unitsManagedCopy.add(l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(ExamModel.class), unitItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.unitsIndex, unitsManagedCopy);
            } else {
                // A null source list still replaces the stored list with an empty one, dropping
                // any existing unit links.
                builder.addObjectList(columnInfo.unitsIndex, new RealmList<ExamModel>());
            }

            // A null rules object writes a null link. Otherwise the cached copy is linked, or a
            // new result of UnitRulesDbRealmProxy.copyOrUpdate with update true.
            Section rulesObj = object.getRules();
            if (rulesObj == null) {
                builder.addNull(columnInfo.rulesIndex);
            } else {
                Section cachedRules = (Section) cache.get(rulesObj);
                if (cachedRules != null) {
                    builder.addObject(columnInfo.rulesIndex, cachedRules);
                } else {
                    builder.addObject(columnInfo.rulesIndex, UnitRulesDbRealmProxy.copyOrUpdate(realm, (UnitRulesDbRealmProxy.UnitRulesDbColumnInfo) realm.getSchema().getColumnInfo(Section.class), rulesObj, true, cache, flags));
                }
            }
            builder.addInteger(columnInfo.lastUpdateOnIndex, object.getLastUpdateOn());
            builder.addInteger(columnInfo.lastProgressOnIndex, object.getLastProgressOn());
            builder.addInteger(columnInfo.filesCountIndex, object.getFilesCount());
            builder.addInteger(columnInfo.lastUnitViewedIndex, object.getLastUnitViewed());

            // Availability follows the same steps as rules, copying through AvailabilityDbProxy.
            ScoreRecord availabilityObj = object.getAvailability();
            if (availabilityObj == null) {
                builder.addNull(columnInfo.availabilityIndex);
            } else {
                ScoreRecord cachedAvailability = (ScoreRecord) cache.get(availabilityObj);
                if (cachedAvailability != null) {
                    builder.addObject(columnInfo.availabilityIndex, cachedAvailability);
                } else {
                    builder.addObject(columnInfo.availabilityIndex, AvailabilityDbProxy.copyOrUpdate(realm, (AvailabilityDbProxy.AvailabilityDbColumnInfo) realm.getSchema().getColumnInfo(ScoreRecord.class), availabilityObj, true, cache, flags));
                }
            }
            builder.addString(columnInfo.introVideoUrlIndex, object.getIntroVideoUrl());

            // Nothing is written until here; the builder applies all collected values to the row
            // found by primary key.
            builder.updateExistingTopLevelObject();
        } else {
            // Create path: there is no usable existing row, so a new one is built unless the cache
            // already holds a copy.
            RealmObjectProxy cachedNewObject = cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (UnitRecord) cachedNewObject;
            } else {
                // Only scalar columns go into the builder here; units, rules and availability are
                // set after the row exists.
                Table table = realm.getTable(UnitRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idIndex, object.getId10());
                builder.addString(columnInfo.nameIndex, object.getName3());
                builder.addString(columnInfo.codeIndex, object.getCode());
                builder.addInteger(columnInfo.categoryIdIndex, object.getCategoryId());
                builder.addString(columnInfo.categoryNameIndex, object.getCategoryName());
                builder.addFloat(columnInfo.priceIndex, object.getPrice());
                builder.addString(columnInfo.statusIndex, object.getStatus2());
                builder.addInteger(columnInfo.timeLimitIndex, object.getTimeLimit());
                builder.addBoolean(columnInfo.timeLimitRetainAccessIndex, object.getTimeLimitRetainAccess());
                builder.addString(columnInfo.descriptionIndex, object.getDescription3());
                builder.addString(columnInfo.descriptionStrippedIndex, object.getDescriptionStripped());
                builder.addInteger(columnInfo.levelIndex, object.getLevel());
                builder.addBoolean(columnInfo.sharedIndex, object.getShared());
                builder.addString(columnInfo.avatarIndex, object.getTitle());
                builder.addString(columnInfo.bigAvatarIndex, object.getBigAvatar());
                builder.addString(columnInfo.biggerAvatarIndex, object.getBiggerAvatar());
                builder.addString(columnInfo.certificationIndex, object.getCertification());
                builder.addString(columnInfo.enrolledOnIndex, object.getEnrolledOn());
                builder.addInteger(columnInfo.enrolledOnTimestampIndex, object.getEnrolledOnTimestamp());
                builder.addString(columnInfo.expirationDateIndex, object.getExpirationDate());
                builder.addInteger(columnInfo.courseProgressIdIndex, object.getCourseProgressId());
                builder.addString(columnInfo.completionStatusIndex, object.getCompletionStatus());
                builder.addInteger(columnInfo.completionPercentageIndex, object.getCompletionPercentage());
                builder.addBoolean(columnInfo.unavailableIndex, object.getUnavailable());
                builder.addString(columnInfo.scoreIndex, object.getScore());
                builder.addInteger(columnInfo.totalTimeIndex, object.getTotalTime());
                builder.addBoolean(columnInfo.hasCourseIndex, object.getHasCourse());
                builder.addString(columnInfo.userToCourseStatusIndex, object.getUserToCourseStatus());
                builder.addString(columnInfo.licensesIndex, object.getLicenses());
                builder.addInteger(columnInfo.lastUpdateOnIndex, object.getLastUpdateOn());
                builder.addInteger(columnInfo.lastProgressOnIndex, object.getLastProgressOn());
                builder.addInteger(columnInfo.filesCountIndex, object.getFilesCount());
                builder.addInteger(columnInfo.lastUnitViewedIndex, object.getLastUnitViewed());
                builder.addString(columnInfo.introVideoUrlIndex, object.getIntroVideoUrl());
                // createNewObject inserts the row and returns it, so a proxy can be bound to it.
                UncheckedRow row = builder.createNewObject();

                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                ColumnInfo newColumnInfo = realm.getSchema().getColumnInfo(UnitRecord.class);
                List<String> excludeFields = Collections.emptyList();
                // This time the context uses the column info the realm has registered for
                // UnitRecord rather than the columnInfo argument. false turns off default-value
                // writes while the proxy is constructed.
                newObjectContext.set(realm, row, newColumnInfo, false, excludeFields);
                z0_2 proxyObject = new z0_2();
                realmObject = proxyObject;
                // The context is cleared as soon as the proxy exists.
                newObjectContext.clear();
                // Caching before the links are copied lets a nested object that points back to
                // this one reuse the new proxy instead of creating a second row.
                cache.put(object, proxyObject);

                // Links are set on the new proxy after the row exists
                RealmList<ExamModel> unitsList = object.getUnits();
                // getUnits on the new proxy returns its live list, which is filled in source
                // order. The caller's update flag is passed on to uncached units.
                if (unitsList != null) {
                    RealmList<ExamModel> proxyUnits = proxyObject.getUnits();
                    // Cleared before refilling, so the new list holds exactly the source items, in
                    // order.
                    proxyUnits.clear();
                    for (int i = 0; i < unitsList.size(); i++) {
                        ExamModel unitItem = unitsList.get(i);
                        ExamModel cachedUnit = (ExamModel) cache.get(unitItem);
                        if (cachedUnit != null) {
                            proxyUnits.add(cachedUnit);
                        } else {
                            proxyUnits.add(l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(ExamModel.class), unitItem, update, cache, flags));
                        }
                    }
                }

                Section rulesObj = object.getRules();
                if (rulesObj == null) {
                    // Links go through the proxy's own setters. After construction these clear the
                    // link for null and otherwise require an object that passes checkValidObject.
                    proxyObject.setRules(null);
                } else {
                    Section cachedRules = (Section) cache.get(rulesObj);
                    if (cachedRules != null) {
                        proxyObject.setRules(cachedRules);
                    } else {
                        // Uncached rules are copied with the caller's update flag, whereas the
                        // update path forces true.
                        proxyObject.setRules(UnitRulesDbRealmProxy.copyOrUpdate(realm, (UnitRulesDbRealmProxy.UnitRulesDbColumnInfo) realm.getSchema().getColumnInfo(Section.class), rulesObj, update, cache, flags));
                    }
                }

                ScoreRecord availabilityObj = object.getAvailability();
                if (availabilityObj == null) {
                    proxyObject.setAvailability(null);
                } else {
                    ScoreRecord cachedAvailability = (ScoreRecord) cache.get(availabilityObj);
                    if (cachedAvailability != null) {
                        proxyObject.setAvailability(cachedAvailability);
                    } else {
                        proxyObject.setAvailability(AvailabilityDbProxy.copyOrUpdate(realm, (AvailabilityDbProxy.AvailabilityDbColumnInfo) realm.getSchema().getColumnInfo(ScoreRecord.class), availabilityObj, update, cache, flags));
                    }
                }
            }
        }
        // Returns the proxy for the updated row, the cached copy or the new proxy; every path that
        // reaches this line has assigned realmObject.
        return realmObject;
    }

    /**
     * Writes object into realm without creating proxies and returns its row key. A live proxy
     * whose realm has the same path returns its own key. Otherwise the row with the same id is
     * reused or created, the pair of object and key is cached, and every column is then written,
     * nulls included, so the row matches object field for field.
     */
    public static long insertOrUpdate(Realm realm, UnitRecord object, Map<RealmModel, Long> cache) {
        // Only the realm path is compared for this shortcut. Frozen proxies are written like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer is fetched once and reused by every static Table call below.
        Table table = realm.getTable(UnitRecord.class);
        long tableNativePtr = table.getNativePtr();
        CourseDbColumnInfo columnInfo = (CourseDbColumnInfo) realm.getSchema().getColumnInfo(UnitRecord.class);
        // The primary key column is id, the same column copyOrUpdate searches.
        long pkColumnKey = columnInfo.idIndex;
        long foundKey;
        if (Integer.valueOf(object.getId10()) != null) {
            foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId10());
        } else {
            foundKey = -1L;
        }
        // -1 means no row has this id, so a row is created with the id as its primary key.
        // Otherwise the row found is reused and overwritten.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.getId10()))
                : foundKey;
        // Recording the key before links are written lets nested inserts that reach this object
        // again take its key from the cache.
        cache.put(object, objKey);

        // Each column below follows one pattern: a non-null value is written with its typed setter
        // and null writes an explicit null, so no old value of a reused row survives. The trailing
        // false marks these writes as ordinary values rather than defaults.
        String name = object.getName3();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String code = object.getCode();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objKey, false);
        }
        // Boxed integers are widened with longValue because the native call takes a long.
        Integer categoryId = object.getCategoryId();
        if (categoryId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, objKey, categoryId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, objKey, false);
        }
        String categoryName = object.getCategoryName();
        if (categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, objKey, categoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, objKey, false);
        }
        Float price = object.getPrice();
        if (price != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceIndex, objKey, price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, objKey, false);
        }
        String status = object.getStatus2();
        if (status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, objKey, status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, objKey, false);
        }
        Integer timeLimit = object.getTimeLimit();
        if (timeLimit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeLimitIndex, objKey, timeLimit.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, objKey, false);
        }
        Boolean timeLimitRetainAccess = object.getTimeLimitRetainAccess();
        if (timeLimitRetainAccess != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, objKey, timeLimitRetainAccess, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, objKey, false);
        }
        String description = object.getDescription3();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }
        String descriptionStripped = object.getDescriptionStripped();
        if (descriptionStripped != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionStrippedIndex, objKey, descriptionStripped, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionStrippedIndex, objKey, false);
        }
        Integer level = object.getLevel();
        if (level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, objKey, level.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelIndex, objKey, false);
        }
        Boolean shared = object.getShared();
        if (shared != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedIndex, objKey, shared, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sharedIndex, objKey, false);
        }
        String avatar = object.getTitle();
        if (avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, objKey, avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, objKey, false);
        }
        String bigAvatar = object.getBigAvatar();
        if (bigAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bigAvatarIndex, objKey, bigAvatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bigAvatarIndex, objKey, false);
        }
        String biggerAvatar = object.getBiggerAvatar();
        if (biggerAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.biggerAvatarIndex, objKey, biggerAvatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.biggerAvatarIndex, objKey, false);
        }
        String certification = object.getCertification();
        if (certification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.certificationIndex, objKey, certification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.certificationIndex, objKey, false);
        }
        String enrolledOn = object.getEnrolledOn();
        if (enrolledOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enrolledOnIndex, objKey, enrolledOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnIndex, objKey, false);
        }
        Integer enrolledOnTimestamp = object.getEnrolledOnTimestamp();
        if (enrolledOnTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.enrolledOnTimestampIndex, objKey, enrolledOnTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnTimestampIndex, objKey, false);
        }
        String expirationDate = object.getExpirationDate();
        if (expirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateIndex, objKey, expirationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, objKey, false);
        }
        Integer courseProgressId = object.getCourseProgressId();
        if (courseProgressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.courseProgressIdIndex, objKey, courseProgressId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseProgressIdIndex, objKey, false);
        }
        String completionStatus = object.getCompletionStatus();
        if (completionStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionStatusIndex, objKey, completionStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionStatusIndex, objKey, false);
        }
        Integer completionPercentage = object.getCompletionPercentage();
        if (completionPercentage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completionPercentageIndex, objKey, completionPercentage.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionPercentageIndex, objKey, false);
        }
        Boolean unavailable = object.getUnavailable();
        if (unavailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.unavailableIndex, objKey, unavailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unavailableIndex, objKey, false);
        }
        String score = object.getScore();
        if (score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreIndex, objKey, score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, objKey, false);
        }
        Integer totalTime = object.getTotalTime();
        if (totalTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, objKey, totalTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, objKey, false);
        }
        Boolean hasCourse = object.getHasCourse();
        if (hasCourse != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasCourseIndex, objKey, hasCourse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasCourseIndex, objKey, false);
        }
        String userToCourseStatus = object.getUserToCourseStatus();
        if (userToCourseStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userToCourseStatusIndex, objKey, userToCourseStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userToCourseStatusIndex, objKey, false);
        }
        String licenses = object.getLicenses();
        if (licenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensesIndex, objKey, licenses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licensesIndex, objKey, false);
        }

        // The row's units list is opened directly by row key and rebuilt from the object's list,
        // using the same rule as setUnits: overwrite in place when the sizes match, otherwise
        // clear and append.
        OsList unitsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.unitsIndex);
        RealmList<ExamModel> unitsList = object.getUnits();
        // For example, an existing list of 4 links and a source of 4 items is overwritten slot by
        // slot. A source of 5 items, or a null source, clears the list first, and a null source
        // leaves it empty.
        if (unitsList != null && unitsList.size() == unitsOsList.size()) {
            int objects = unitsList.size();
            for (int i = 0; i < objects; i++) {
                ExamModel unitItem = unitsList.get(i);
                Long cacheItemIndex = cache.get(unitItem);
                if (cacheItemIndex == null) {
                    // Uncached units are written by l2_2.insertOrUpdate, and the key it returns is
                    // stored in the list.
                    cacheItemIndex = l2_2.insertOrUpdate(realm, unitItem, cache);
                }
                unitsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            unitsOsList.removeAll();
            if (unitsList != null) {
                for (ExamModel unitItem : unitsList) {
                    Long cacheItemIndex = cache.get(unitItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = l2_2.insertOrUpdate(realm, unitItem, cache);
                    }
                    unitsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // An uncached rules target is written with UnitRulesDbRealmProxy.insert. Its key is boxed
        // so that both branches of the conditional are Long.
        Section rulesObj = object.getRules();
        if (rulesObj != null) {
            Long cachedRules = cache.get(rulesObj);
            Long rulesKey = cachedRules == null ? Long.valueOf(UnitRulesDbRealmProxy.insert(realm, rulesObj, cache)) : cachedRules;
            Table.nativeSetLink(tableNativePtr, columnInfo.rulesIndex, objKey, rulesKey, false);
        } else {
            // A null rules object removes any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rulesIndex, objKey);
        }
        Integer lastUpdateOn = object.getLastUpdateOn();
        if (lastUpdateOn != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateOnIndex, objKey, lastUpdateOn.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateOnIndex, objKey, false);
        }
        Integer lastProgressOn = object.getLastProgressOn();
        if (lastProgressOn != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastProgressOnIndex, objKey, lastProgressOn.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastProgressOnIndex, objKey, false);
        }
        Integer filesCount = object.getFilesCount();
        if (filesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, objKey, filesCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filesCountIndex, objKey, false);
        }
        Integer lastUnitViewed = object.getLastUnitViewed();
        if (lastUnitViewed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUnitViewedIndex, objKey, lastUnitViewed.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUnitViewedIndex, objKey, false);
        }
        // availability is linked the same way, through AvailabilityDbProxy.insert when it is not
        // cached.
        ScoreRecord availabilityObj = object.getAvailability();
        if (availabilityObj != null) {
            Long cachedAvailability = cache.get(availabilityObj);
            Long availabilityKey = cachedAvailability == null ? Long.valueOf(AvailabilityDbProxy.insert(realm, availabilityObj, cache)) : cachedAvailability;
            Table.nativeSetLink(tableNativePtr, columnInfo.availabilityIndex, objKey, availabilityKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.availabilityIndex, objKey);
        }
        String introVideoUrl = object.getIntroVideoUrl();
        if (introVideoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlIndex, objKey, introVideoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introVideoUrlIndex, objKey, false);
        }
        // Key of the row written, either found by id or newly created.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It resolves the table, its pointer and the column info once,
     * then walks the objects and repeats the single-object steps for each. Elements are cast to
     * UnitRecord, so any other model in the iterator throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UnitRecord.class);
        long tableNativePtr = table.getNativePtr();
        CourseDbColumnInfo columnInfo = (CourseDbColumnInfo) realm.getSchema().getColumnInfo(UnitRecord.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            UnitRecord object = (UnitRecord) objects.next();
            // Objects already in cache, whether written earlier in this loop or by a nested call,
            // are skipped, so a duplicate in the iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy from a realm with the same path only has its existing key cached;
                // none of its columns are rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey;
            if (Integer.valueOf(object.getId10()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId10());
            } else {
                objKey = -1L;
            }
            // No row has this id, so one is created with the id as its primary key before the
            // columns are filled.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId10());
            }
            // Cached before links are written, so self-references and back-references resolve to
            // this key.
            cache.put(object, objKey);

            String name = object.getName3();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            String code = object.getCode();
            if (code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objKey, false);
            }
            Integer categoryId = object.getCategoryId();
            if (categoryId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, objKey, categoryId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, objKey, false);
            }
            String categoryName = object.getCategoryName();
            if (categoryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, objKey, categoryName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, objKey, false);
            }
            Float price = object.getPrice();
            if (price != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceIndex, objKey, price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, objKey, false);
            }
            String status = object.getStatus2();
            if (status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, objKey, status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, objKey, false);
            }
            Integer timeLimit = object.getTimeLimit();
            if (timeLimit != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timeLimitIndex, objKey, timeLimit.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, objKey, false);
            }
            Boolean timeLimitRetainAccess = object.getTimeLimitRetainAccess();
            if (timeLimitRetainAccess != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, objKey, timeLimitRetainAccess, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitRetainAccessIndex, objKey, false);
            }
            String description = object.getDescription3();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
            }
            String descriptionStripped = object.getDescriptionStripped();
            if (descriptionStripped != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionStrippedIndex, objKey, descriptionStripped, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionStrippedIndex, objKey, false);
            }
            Integer level = object.getLevel();
            if (level != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, objKey, level.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.levelIndex, objKey, false);
            }
            Boolean shared = object.getShared();
            if (shared != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedIndex, objKey, shared, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sharedIndex, objKey, false);
            }
            String avatar = object.getTitle();
            if (avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, objKey, avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, objKey, false);
            }
            String bigAvatar = object.getBigAvatar();
            if (bigAvatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bigAvatarIndex, objKey, bigAvatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bigAvatarIndex, objKey, false);
            }
            String biggerAvatar = object.getBiggerAvatar();
            if (biggerAvatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.biggerAvatarIndex, objKey, biggerAvatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.biggerAvatarIndex, objKey, false);
            }
            String certification = object.getCertification();
            if (certification != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.certificationIndex, objKey, certification, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.certificationIndex, objKey, false);
            }
            String enrolledOn = object.getEnrolledOn();
            if (enrolledOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enrolledOnIndex, objKey, enrolledOn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnIndex, objKey, false);
            }
            Integer enrolledOnTimestamp = object.getEnrolledOnTimestamp();
            if (enrolledOnTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.enrolledOnTimestampIndex, objKey, enrolledOnTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enrolledOnTimestampIndex, objKey, false);
            }
            String expirationDate = object.getExpirationDate();
            if (expirationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expirationDateIndex, objKey, expirationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, objKey, false);
            }
            Integer courseProgressId = object.getCourseProgressId();
            if (courseProgressId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.courseProgressIdIndex, objKey, courseProgressId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.courseProgressIdIndex, objKey, false);
            }
            String completionStatus = object.getCompletionStatus();
            if (completionStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionStatusIndex, objKey, completionStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionStatusIndex, objKey, false);
            }
            Integer completionPercentage = object.getCompletionPercentage();
            if (completionPercentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.completionPercentageIndex, objKey, completionPercentage.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionPercentageIndex, objKey, false);
            }
            Boolean unavailable = object.getUnavailable();
            if (unavailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.unavailableIndex, objKey, unavailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unavailableIndex, objKey, false);
            }
            String score = object.getScore();
            if (score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scoreIndex, objKey, score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, objKey, false);
            }
            Integer totalTime = object.getTotalTime();
            if (totalTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, objKey, totalTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, objKey, false);
            }
            Boolean hasCourse = object.getHasCourse();
            if (hasCourse != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasCourseIndex, objKey, hasCourse, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasCourseIndex, objKey, false);
            }
            String userToCourseStatus = object.getUserToCourseStatus();
            if (userToCourseStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userToCourseStatusIndex, objKey, userToCourseStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userToCourseStatusIndex, objKey, false);
            }
            String licenses = object.getLicenses();
            if (licenses != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.licensesIndex, objKey, licenses, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.licensesIndex, objKey, false);
            }

            // Units use the same overwrite-or-rebuild rule as the single-object form.
            OsList unitsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.unitsIndex);
            RealmList<ExamModel> unitsList = object.getUnits();
            if (unitsList != null && unitsList.size() == unitsOsList.size()) {
                int unitCount = unitsList.size();
                for (int i = 0; i < unitCount; i++) {
                    ExamModel unitItem = unitsList.get(i);
                    Long cacheItemIndex = cache.get(unitItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = l2_2.insertOrUpdate(realm, unitItem, cache);
                    }
                    unitsOsList.setRow(i, cacheItemIndex);
                }
            } else {
                unitsOsList.removeAll();
                if (unitsList != null) {
                    for (ExamModel unitItem : unitsList) {
                        Long cacheItemIndex = cache.get(unitItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = l2_2.insertOrUpdate(realm, unitItem, cache);
                        }
                        unitsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            Section rulesObj = object.getRules();
            if (rulesObj != null) {
                Long cachedRules = cache.get(rulesObj);
                // As in the single-object form, an uncached rules target is written with insert,
                // not insertOrUpdate, and the returned key is linked.
                if (cachedRules == null) {
                    cachedRules = UnitRulesDbRealmProxy.insert(realm, rulesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.rulesIndex, objKey, cachedRules, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.rulesIndex, objKey);
            }
            Integer lastUpdateOn = object.getLastUpdateOn();
            if (lastUpdateOn != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateOnIndex, objKey, lastUpdateOn.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateOnIndex, objKey, false);
            }
            Integer lastProgressOn = object.getLastProgressOn();
            if (lastProgressOn != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastProgressOnIndex, objKey, lastProgressOn.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastProgressOnIndex, objKey, false);
            }
            Integer filesCount = object.getFilesCount();
            if (filesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.filesCountIndex, objKey, filesCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filesCountIndex, objKey, false);
            }
            Integer lastUnitViewed = object.getLastUnitViewed();
            if (lastUnitViewed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastUnitViewedIndex, objKey, lastUnitViewed.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastUnitViewedIndex, objKey, false);
            }
            ScoreRecord availabilityObj = object.getAvailability();
            if (availabilityObj != null) {
                Long cachedAvailability = cache.get(availabilityObj);
                if (cachedAvailability == null) {
                    cachedAvailability = AvailabilityDbProxy.insert(realm, availabilityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.availabilityIndex, objKey, cachedAvailability, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.availabilityIndex, objKey);
            }
            String introVideoUrl = object.getIntroVideoUrl();
            if (introVideoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.introVideoUrlIndex, objKey, introVideoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.introVideoUrlIndex, objKey, false);
            }
        }
    }

    /**
     * Builds a debug string of all columns in declaration order, labelled with their names. It
     * shows only the size of units and only the class name of the linked rules and availability
     * objects.
     */
    @Override
    public String toString() {
        // Returns fixed text when the object is not valid, so no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId10());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName3() != null ? getName3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_id:");
        stringBuilder.append(getCategoryId() != null ? getCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_name:");
        stringBuilder.append(getCategoryName() != null ? getCategoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice() != null ? getPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus2() != null ? getStatus2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_limit:");
        stringBuilder.append(getTimeLimit() != null ? getTimeLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_limit_retain_access:");
        stringBuilder.append(getTimeLimitRetainAccess() != null ? getTimeLimitRetainAccess() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        // description is appended without the null guard. StringBuilder.append of a null String
        // writes null anyway, so the output matches the other fields.
        stringBuilder.append(getDescription3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description_stripped:");
        stringBuilder.append(getDescriptionStripped() != null ? getDescriptionStripped() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel() != null ? getLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shared:");
        stringBuilder.append(getShared() != null ? getShared() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{big_avatar:");
        stringBuilder.append(getBigAvatar() != null ? getBigAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bigger_avatar:");
        stringBuilder.append(getBiggerAvatar() != null ? getBiggerAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{certification:");
        stringBuilder.append(getCertification() != null ? getCertification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enrolled_on:");
        stringBuilder.append(getEnrolledOn() != null ? getEnrolledOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enrolled_on_timestamp:");
        stringBuilder.append(getEnrolledOnTimestamp() != null ? getEnrolledOnTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiration_date:");
        stringBuilder.append(getExpirationDate() != null ? getExpirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course_progress_id:");
        stringBuilder.append(getCourseProgressId() != null ? getCourseProgressId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_completion_status:");
        stringBuilder.append(getCompletionStatus() != null ? getCompletionStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completion_percentage:");
        stringBuilder.append(getCompletionPercentage() != null ? getCompletionPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unavailable:");
        stringBuilder.append(getUnavailable() != null ? getUnavailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(getScore() != null ? getScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_time:");
        stringBuilder.append(getTotalTime() != null ? getTotalTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_course:");
        stringBuilder.append(getHasCourse() != null ? getHasCourse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_to_course_status:");
        stringBuilder.append(getUserToCourseStatus() != null ? getUserToCourseStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenses:");
        stringBuilder.append(getLicenses() != null ? getLicenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // The units entry prints only the list size, for example RealmList<CourseUnitDb>[3] for
        // three links.
        stringBuilder.append("{_units:");
        stringBuilder.append("RealmList<CourseUnitDb>[");
        stringBuilder.append(getUnits().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_rules:");
        // Linked objects are not expanded; only their stored class name or null is printed, which
        // also avoids walking cycles.
        stringBuilder.append(getRules() != null ? "UnitRulesDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_update_on:");
        stringBuilder.append(getLastUpdateOn() != null ? getLastUpdateOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_progress_on:");
        stringBuilder.append(getLastProgressOn() != null ? getLastProgressOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files_count:");
        stringBuilder.append(getFilesCount() != null ? getFilesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_unit_viewed:");
        stringBuilder.append(getLastUnitViewed() != null ? getLastUnitViewed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_availability:");
        stringBuilder.append(getAvailability() != null ? "AvailabilityDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intro_video_url:");
        stringBuilder.append(getIntroVideoUrl() != null ? getIntroVideoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * with the same frozen state and the same read version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged UnitRecord is never equal to a proxy,
        // even with identical field values.
        if (o == null || z0_2.class != o.getClass()) return false;

        z0_2 aCourseDb = (z0_2)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aCourseDb.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared in a null-tolerant way, and different files end the check early.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the file are not equal, even if they address the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseDb.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row keys must match.
        if (proxyState.getRow$realm().getObjectKey() != aCourseDb.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table name and the row key, three values that equals also
     * checks, so equal proxies share a hash. Frozen state and version are left out, which only
     * means more objects can share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 mixing. For example, with both names null and row key 5, the result
        // is 31*(31*(31*17))+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves. Key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
