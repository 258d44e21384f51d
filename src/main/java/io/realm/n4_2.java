/*
 * Maps a UserAccount onto rows of the "UserProfileDb" table. The nested a_2 resolves each field's
 * column key from the schema, the static block declares the schema this proxy expects, and the
 * instance getters and setters read and write the bound row through proxyState. A proxy is bound
 * to its Realm and row by realm$injectObjectContext, which reads the per-thread object context
 * that the copy code sets just before constructing a proxy and clears right after. copyOrUpdate
 * returns managed proxies, either rewriting the row with the same id or building a new row and
 * then linking its three related objects; insertOrUpdate writes through native table calls and
 * returns object keys instead. Both copy paths share an identity cache, so an object reached twice
 * or through a cycle is written once, and equals and hashCode identify a proxy by Realm path,
 * table name and object key.
 */
package io.realm;

import app.course.model.ProgressRecord;
import app.gamification.GamificationRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import profile.UserAccount;
import db.UserProfilePermissionsDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed form of UserAccount: each overridden accessor reads or writes the bound row instead of a
 * Java field, so what it returns is whatever the row holds when it is called.
 */
public class n4_2 extends UserAccount
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the 16 persisted fields, looked up by name once so the
   * accessors can index the row directly instead of resolving column names on every call.
   */
  public static final class a_2 extends ColumnInfo {
    /**
     * Key of the integer primary-key column; besides the id getter, copyOrUpdate and both
     * insertOrUpdate methods search this column to find an existing row for an object.
     */
    public long idIndex;
    public long nameIndex;
    public long surnameIndex;
    public long nameFormattedIndex;
    public long emailIndex;
    public long descriptionIndex;
    /**
     * Like the courseProgress and permissions keys, this is a link column: it stores the object
     * key of a row in another table, not a plain value.
     */
    public long gamificationIndex;
    public long avatarIndex;
    public long courseProgressIndex;
    public long certificationsCountIndex;
    public long dateFormatIndex;
    public long loginKeyIndex;
    public long systemTimeIndex;
    public long permissionsIndex;
    public long termsIndex;
    public long termsAcceptedIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // The capacity of 16 matches the number of columns registered below; the true marks this
      // info as mutable so copy can later overwrite its keys.
      super(16, true);
      // Every key below is read from this one object schema, so the keys are only meaningful for
      // tables that follow it.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserProfileDb");
      // Each call passes two names; they are identical except for the three link fields, where the
      // first carries a leading underscore and the second is the stored column name.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.surnameIndex = addColumnDetails("surname", "surname", objectSchemaInfo);
      this.nameFormattedIndex = addColumnDetails("name_formatted", "name_formatted", objectSchemaInfo);
      this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
      this.gamificationIndex = addColumnDetails("_gamification", "gamification", objectSchemaInfo);
      this.avatarIndex = addColumnDetails("avatar", "avatar", objectSchemaInfo);
      this.courseProgressIndex = addColumnDetails("_courseProgress", "courseProgress", objectSchemaInfo);
      this.certificationsCountIndex = addColumnDetails("certifications_count", "certifications_count", objectSchemaInfo);
      this.dateFormatIndex = addColumnDetails("date_format", "date_format", objectSchemaInfo);
      this.loginKeyIndex = addColumnDetails("login_key", "login_key", objectSchemaInfo);
      this.systemTimeIndex = addColumnDetails("system_time", "system_time", objectSchemaInfo);
      this.permissionsIndex = addColumnDetails("_permissions", "permissions", objectSchemaInfo);
      this.termsIndex = addColumnDetails("terms", "terms", objectSchemaInfo);
      this.termsAcceptedIndex = addColumnDetails("terms_accepted", "terms_accepted", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.surnameIndex = src.surnameIndex;
      dst.nameFormattedIndex = src.nameFormattedIndex;
      dst.emailIndex = src.emailIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.gamificationIndex = src.gamificationIndex;
      dst.avatarIndex = src.avatarIndex;
      dst.courseProgressIndex = src.courseProgressIndex;
      dst.certificationsCountIndex = src.certificationsCountIndex;
      dst.dateFormatIndex = src.dateFormatIndex;
      dst.loginKeyIndex = src.loginKeyIndex;
      dst.systemTimeIndex = src.systemTimeIndex;
      dst.permissionsIndex = src.permissionsIndex;
      dst.termsIndex = src.termsIndex;
      dst.termsAcceptedIndex = src.termsAcceptedIndex;
    }
  }

  /**
   * Schema this proxy expects for "UserProfileDb"; it is built once when the class loads and is
   * never reassigned.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  /**
   * Null until realm$injectObjectContext runs; every accessor dereferences it, so none of them may
   * be called before the proxy is bound.
   */
  public a_2 columnInfo;
  /**
   * Carries this proxy's Realm, row, construction flag, default-value flag and excluded field
   * names; all reads and writes go through it.
   */
  public ProxyState<UserAccount> proxyState;

  static {
    // Declares 16 persisted and 0 computed properties, and the false marks the class as not
    // embedded.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserProfileDb", false, 16, 0);
    // id is flagged as primary key and required, so it can never hold null; every other plain
    // column is declared nullable, which is why the Integer and Boolean getters check isNull
    // before reading.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "surname", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "name_formatted", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
    // Link to a single "GamificationDb" object, exposed as _gamification and stored as
    // gamification; the two other link properties below follow the same pattern.
    builder.addPersistedLinkProperty("_gamification", "gamification", RealmFieldType.OBJECT, "GamificationDb");
    builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("_courseProgress", "courseProgress", RealmFieldType.OBJECT, "CourseProgressDb");
    builder.addPersistedProperty("", "certifications_count", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "date_format", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "login_key", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "system_time", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedLinkProperty("_permissions", "permissions", RealmFieldType.OBJECT, "UserProfilePermissionsDb");
    builder.addPersistedProperty("", "terms", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "terms_accepted", RealmFieldType.BOOLEAN, false, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * proxyState must already be set when this body runs, or it throws NullPointerException; every
   * construction in this file is preceded by setting the thread's object context that
   * realm$injectObjectContext reads. Once construction is marked finished, the setters stop taking
   * their default-value path.
   */
  public n4_2() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so the first context that binds this proxy stays in force for
    // its lifetime.
    if(this.proxyState != null) {
      return;
    }
    // Reads what the caller stored with ObjectContext.set; the caller has to clear it afterwards
    // so a later construction on the same thread does not bind to this row.
    final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
    // The cast throws ClassCastException if the context carries column info of another class.
    this.columnInfo = (a_2) context.getColumnInfo();
    this.proxyState = new ProxyState<UserAccount>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public int realmGet$id() {
    // Checked before the row is touched, so a closed Realm or a call from the wrong thread fails
    // here instead of in the native read.
    proxyState.getRealm$realm().checkIfValid();
    // Stored as a long and narrowed to int; every id written by this class comes from an int, so
    // the narrowing gives back the same value for them.
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    // No separate null check is made for strings; whatever getString yields for the cell is
    // returned as is.
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  @Override
  public String realmGet$surname() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.surnameIndex);
  }

  @Override
  public String realmGet$nameFormatted() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameFormattedIndex);
  }

  @Override
  public String realmGet$email() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.emailIndex);
  }

  @Override
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
  }

  @Override
  public GamificationRealm realmGet$gamification() {
    proxyState.getRealm$realm().checkIfValid();
    // An empty link is mapped to null before any lookup, so the Realm is only asked to build a
    // proxy for a link that points at a row.
    if (proxyState.getRow$realm().isNullLink(columnInfo.gamificationIndex)) {
      return null;
    }
    // The linked row key is turned into a managed GamificationRealm; false and the empty list mean
    // the result is built without default-value handling and with no excluded fields.
    return proxyState.getRealm$realm().get(GamificationRealm.class, proxyState.getRow$realm().getLink(columnInfo.gamificationIndex), false, Collections.<String>emptyList());
  }

  /**
   * Two paths: while this proxy is still under construction the link is written as a default
   * value, and skipped entirely when defaults are not accepted or _gamification is excluded;
   * afterwards it is an ordinary write that first checks the Realm is valid.
   */
  public void realmSet$gamification(GamificationRealm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_gamification")) {
        return;
      }
      // An unmanaged value is copied into this Realm first so it has an object key to link to; a
      // value that is already a proxy is linked as it is.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.gamificationIndex);
        return;
      }
      proxyState.checkValidObject(value);
      // Written through the table with the trailing true, which flags this link as a default value
      // rather than an ordinary change.
      row.getTable().setLink(columnInfo.gamificationIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    realm.checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.gamificationIndex);
      return;
    }
    // Checked before the cast and key lookup below, so a value that fails the check is rejected
    // before its object key is read.
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.gamificationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public String realmGet$avatar() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.avatarIndex);
  }

  @Override
  public ProgressRecord realmGet$courseProgress() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.courseProgressIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(ProgressRecord.class, proxyState.getRow$realm().getLink(columnInfo.courseProgressIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path flow as realmSet$gamification, applied to the courseProgress link column and the
   * _courseProgress exclude name.
   */
  public void realmSet$courseProgress(ProgressRecord value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_courseProgress")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.courseProgressIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.courseProgressIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    realm.checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.courseProgressIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.courseProgressIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public Integer realmGet$certificationsCount() {
    proxyState.getRealm$realm().checkIfValid();
    // isNull is tested first so an empty cell comes back as null instead of 0; a stored value is
    // then narrowed from long to int.
    if (proxyState.getRow$realm().isNull(columnInfo.certificationsCountIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.certificationsCountIndex);
  }

  @Override
  public String realmGet$dateFormat() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.dateFormatIndex);
  }

  @Override
  public String realmGet$loginKey() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.loginKeyIndex);
  }

  @Override
  public Integer realmGet$systemTime() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null handling as certificationsCount: an empty cell returns null, a stored long is
    // narrowed to int.
    if (proxyState.getRow$realm().isNull(columnInfo.systemTimeIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.systemTimeIndex);
  }

  @Override
  public UserProfilePermissionsDb realmGet$permissions() {
    proxyState.getRealm$realm().checkIfValid();
    // An empty link yields null; otherwise the row key is resolved to a managed
    // UserProfilePermissionsDb with no excluded fields.
    if (proxyState.getRow$realm().isNullLink(columnInfo.permissionsIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(UserProfilePermissionsDb.class, proxyState.getRow$realm().getLink(columnInfo.permissionsIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path flow as realmSet$gamification, applied to the permissions link column and the
   * _permissions exclude name.
   */
  public void realmSet$permissions(UserProfilePermissionsDb value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("_permissions")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.permissionsIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.permissionsIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    realm.checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.permissionsIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.permissionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public Boolean realmGet$terms() {
    proxyState.getRealm$realm().checkIfValid();
    // Nullable boolean: an empty cell is reported as null, so callers can tell unset apart from
    // false.
    if (proxyState.getRow$realm().isNull(columnInfo.termsIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getBoolean(columnInfo.termsIndex);
  }

  @Override
  public Boolean realmGet$termsAccepted() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.termsAcceptedIndex)) {
      return null;
    }
    return proxyState.getRow$realm().getBoolean(columnInfo.termsAcceptedIndex);
  }

  /**
   * While under construction only the accept-default flag is consulted and both writes carry the
   * default-value flag; after construction the Realm must be valid, a null empties the cell and
   * any other value is stored directly.
   */
  @Override
  public void realmSet$termsAccepted(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.termsAcceptedIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.termsAcceptedIndex, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.termsAcceptedIndex);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.termsAcceptedIndex, value);
  }

  /**
   * Returns a managed UserAccount for object: the object itself if it already lives in this Realm,
   * an earlier copy found in cache, a proxy over the existing row with the same id when update is
   * true, or a proxy over a newly created row. cache maps each source object to its managed copy
   * and is handed on to the copies of linked objects, so shared or cyclic links end up as one row.
   */
  public static UserAccount copyOrUpdate(Realm realm, a_2 columnInfo, UserAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this shortcut and fall through to be copied like unmanaged objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A live proxy bound to a Realm on another thread is rejected with
        // IllegalArgumentException before any lookup or write.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
          " threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object is already managed here, so it is returned
        // unchanged; a proxy of a different file falls through and gets copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Per-thread context used to bind each newly constructed proxy to its row; it is cleared after
    // every construction below.
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied earlier in this call tree, for example one reached through two
    // links, yields the same managed copy instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserAccount) cachedRealmObject;
    }
    UserAccount realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(UserAccount.class);
      // Looks the row up by primary key: with id 42 and an existing row holding 42, a proxy is
      // bound to that row; with no such row canUpdate turns false and the create branch below runs
      // instead.
      long rowIndex = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new n4_2();
          // Cached before any fields are written, so a linked object that leads back to object
          // resolves to this proxy instead of being copied again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so a failure during construction cannot leave this row in the
          // thread's context for a later construction.
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      // Overwrite the existing row with the values of the given object
      OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(UserAccount.class), flags);
      // Every one of the 16 columns is supplied here, id included with its unchanged value, so no
      // column of the existing row keeps an old value.
      builder.addInteger(columnInfo.idIndex, object.realmGet$id());
      builder.addString(columnInfo.nameIndex, object.realmGet$name());
      builder.addString(columnInfo.surnameIndex, object.realmGet$surname());
      builder.addString(columnInfo.nameFormattedIndex, object.realmGet$nameFormatted());
      builder.addString(columnInfo.emailIndex, object.realmGet$email());
      builder.addString(columnInfo.descriptionIndex, object.realmGet$description());

      // A cached copy of the linked object is reused; otherwise it goes to
      // GamificationDbRealmProxy.copyOrUpdate with update set to true, whatever the caller passed.
      GamificationRealm gamificationObj = object.realmGet$gamification();
      if (gamificationObj == null) {
        builder.addNull(columnInfo.gamificationIndex);
      } else {
        GamificationRealm cachedgamification = (GamificationRealm) cache.get(gamificationObj);
        if (cachedgamification != null) {
          builder.addObject(columnInfo.gamificationIndex, cachedgamification);
        } else {
          builder.addObject(columnInfo.gamificationIndex, GamificationDbRealmProxy.copyOrUpdate(realm, (GamificationDbRealmProxy.GamificationDbColumnInfo) realm.getSchema().getColumnInfo(GamificationRealm.class), gamificationObj, true, cache, flags));
        }
      }

      builder.addString(columnInfo.avatarIndex, object.realmGet$avatar());

      ProgressRecord courseProgressObj = object.realmGet$courseProgress();
      if (courseProgressObj == null) {
        builder.addNull(columnInfo.courseProgressIndex);
      } else {
        ProgressRecord cachedcourseProgress = (ProgressRecord) cache.get(courseProgressObj);
        if (cachedcourseProgress != null) {
          builder.addObject(columnInfo.courseProgressIndex, cachedcourseProgress);
        } else {
          // true is passed for update here as well, as at the other two links in this branch.
          builder.addObject(columnInfo.courseProgressIndex, b1_2.copyOrUpdate(realm, (b1_2.a_2) realm.getSchema().getColumnInfo(ProgressRecord.class), courseProgressObj, true, cache, flags));
        }
      }

      builder.addInteger(columnInfo.certificationsCountIndex, object.realmGet$certificationsCount());
      builder.addString(columnInfo.dateFormatIndex, object.realmGet$dateFormat());
      builder.addString(columnInfo.loginKeyIndex, object.realmGet$loginKey());
      builder.addInteger(columnInfo.systemTimeIndex, object.realmGet$systemTime());

      UserProfilePermissionsDb permissionsObj = object.realmGet$permissions();
      if (permissionsObj == null) {
        builder.addNull(columnInfo.permissionsIndex);
      } else {
        UserProfilePermissionsDb cachedpermissions = (UserProfilePermissionsDb) cache.get(permissionsObj);
        if (cachedpermissions != null) {
          builder.addObject(columnInfo.permissionsIndex, cachedpermissions);
        } else {
          builder.addObject(columnInfo.permissionsIndex, p4_2.Ta(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(UserProfilePermissionsDb.class), permissionsObj, true, cache, flags));
        }
      }

      builder.addBoolean(columnInfo.termsIndex, object.realmGet$terms());
      builder.addBoolean(columnInfo.termsAcceptedIndex, object.realmGet$termsAccepted());

      // Applies the collected values to the row matching the id; realmObject is already bound to
      // that row, so reading it afterwards shows the new values.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (UserAccount) cachedObject;
      } else {
        // Create a new row from the plain fields, then copy the linked objects
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(UserAccount.class), flags);
        builder.addInteger(columnInfo.idIndex, object.realmGet$id());
        builder.addString(columnInfo.nameIndex, object.realmGet$name());
        builder.addString(columnInfo.surnameIndex, object.realmGet$surname());
        builder.addString(columnInfo.nameFormattedIndex, object.realmGet$nameFormatted());
        builder.addString(columnInfo.emailIndex, object.realmGet$email());
        builder.addString(columnInfo.descriptionIndex, object.realmGet$description());
        builder.addString(columnInfo.avatarIndex, object.realmGet$avatar());
        builder.addInteger(columnInfo.certificationsCountIndex, object.realmGet$certificationsCount());
        builder.addString(columnInfo.dateFormatIndex, object.realmGet$dateFormat());
        builder.addString(columnInfo.loginKeyIndex, object.realmGet$loginKey());
        builder.addInteger(columnInfo.systemTimeIndex, object.realmGet$systemTime());
        builder.addBoolean(columnInfo.termsIndex, object.realmGet$terms());
        builder.addBoolean(columnInfo.termsAcceptedIndex, object.realmGet$termsAccepted());
        // Link columns are left out of the builder; they are set through the proxy's setters once
        // it exists, so each linked object can be copied into this Realm first.
        UncheckedRow row = builder.createNewObject();

        BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(UserAccount.class);
        // Binds the next constructed proxy to the new row; the context is cleared right after
        // construction so no later construction on this thread reuses it.
        context.set(realm, row, rowColumnInfo, false, Collections.<String> emptyList());
        n4_2 realmObjectCopy = new n4_2();
        realmObject = realmObjectCopy;
        context.clear();
        // Cached before the links are copied so a linked object pointing back to object receives
        // this new copy instead of causing another insert.
        cache.put(object, realmObjectCopy);

        // Construction has finished by now, so these setters take their normal path: null clears
        // the link and a managed value is linked by its object key.
        GamificationRealm gamificationObj = object.realmGet$gamification();
        if (gamificationObj == null) {
          realmObjectCopy.realmSet$gamification(null);
        } else {
          GamificationRealm cachedgamification = (GamificationRealm) cache.get(gamificationObj);
          if (cachedgamification != null) {
            realmObjectCopy.realmSet$gamification(cachedgamification);
          } else {
            // Here the caller's update flag is passed on, unlike the update branch, which always
            // passes true.
            realmObjectCopy.realmSet$gamification(GamificationDbRealmProxy.copyOrUpdate(realm, (GamificationDbRealmProxy.GamificationDbColumnInfo) realm.getSchema().getColumnInfo(GamificationRealm.class), gamificationObj, update, cache, flags));
          }
        }

        ProgressRecord courseProgressObj = object.realmGet$courseProgress();
        if (courseProgressObj == null) {
          realmObjectCopy.realmSet$courseProgress(null);
        } else {
          ProgressRecord cachedcourseProgress = (ProgressRecord) cache.get(courseProgressObj);
          if (cachedcourseProgress != null) {
            realmObjectCopy.realmSet$courseProgress(cachedcourseProgress);
          } else {
            realmObjectCopy.realmSet$courseProgress(b1_2.copyOrUpdate(realm, (b1_2.a_2) realm.getSchema().getColumnInfo(ProgressRecord.class), courseProgressObj, update, cache, flags));
          }
        }

        UserProfilePermissionsDb permissionsObj = object.realmGet$permissions();
        if (permissionsObj == null) {
          realmObjectCopy.realmSet$permissions(null);
        } else {
          UserProfilePermissionsDb cachedpermissions = (UserProfilePermissionsDb) cache.get(permissionsObj);
          if (cachedpermissions != null) {
            realmObjectCopy.realmSet$permissions(cachedpermissions);
          } else {
            realmObjectCopy.realmSet$permissions(p4_2.Ta(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(UserProfilePermissionsDb.class), permissionsObj, update, cache, flags));
          }
        }
      }
    }
    // Never null at this point: the fast path and the cache hit return earlier, and both remaining
    // branches assign realmObject.
    return realmObject;
  }

  /**
   * Writes object straight into the table and returns the object key of its row instead of a
   * proxy. A non-frozen proxy already bound to a Realm at the same path returns its own key and
   * nothing is written; cache maps objects to row keys and is shared with the writes of linked
   * objects.
   */
  public static long insertOrUpdate(Realm realm, UserAccount object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(UserAccount.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UserAccount.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex;
    if (Integer.valueOf(object.realmGet$id()) != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    } else {
      rowIndex = Table.NO_MATCH;
    }
    // With no row for the id a new row is created with that primary key; with one, its cells are
    // overwritten below, so writing id 7 twice updates a single row rather than adding a second.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
    }
    // Recorded before any link is written so a linked object that points back to object reuses
    // this key instead of being inserted again.
    cache.put(object, rowIndex);

    // Each nullable column is either set or explicitly set to null, so a null field clears a value
    // left by an earlier write of the same id; the trailing false marks these as ordinary,
    // non-default writes.
    String nameValue = object.realmGet$name();
    if (nameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String surnameValue = object.realmGet$surname();
    if (surnameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, surnameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
    }
    String nameFormattedValue = object.realmGet$nameFormatted();
    if (nameFormattedValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, nameFormattedValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
    }
    String emailValue = object.realmGet$email();
    if (emailValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
    }
    String descriptionValue = object.realmGet$description();
    if (descriptionValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }

    GamificationRealm gamificationObj = object.realmGet$gamification();
    // A linked object already in cache reuses its key; otherwise GamificationDbRealmProxy.insert
    // is called and the key it returns is linked.
    if (gamificationObj != null) {
      Long cachegamification = cache.get(gamificationObj);
      Long gamificationKey = cachegamification == null ? Long.valueOf(GamificationDbRealmProxy.insert(realm, gamificationObj, cache)) : cachegamification;
      Table.nativeSetLink(tableNativePtr, columnInfo.gamificationIndex, rowIndex, gamificationKey, false);
    } else {
      // An absent link is cleared rather than left alone, so rewriting an id without gamification
      // removes any link stored before.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.gamificationIndex, rowIndex);
    }

    String avatarValue = object.realmGet$avatar();
    if (avatarValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, avatarValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
    }

    ProgressRecord courseProgressObj = object.realmGet$courseProgress();
    if (courseProgressObj != null) {
      Long cachecourseProgress = cache.get(courseProgressObj);
      // Same pattern: a cached key is reused, otherwise the key returned by this call is what gets
      // linked.
      Long courseProgressKey = cachecourseProgress == null ? Long.valueOf(b1_2.insertOrUpdate(realm, courseProgressObj, cache)) : cachecourseProgress;
      Table.nativeSetLink(tableNativePtr, columnInfo.courseProgressIndex, rowIndex, courseProgressKey, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.courseProgressIndex, rowIndex);
    }

    // Read as a Number so a single longValue conversion feeds the native long setter; null empties
    // the cell.
    Number certificationsCountValue = object.realmGet$certificationsCount();
    if (certificationsCountValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.certificationsCountIndex, rowIndex, certificationsCountValue.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.certificationsCountIndex, rowIndex, false);
    }
    String dateFormatValue = object.realmGet$dateFormat();
    if (dateFormatValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateFormatIndex, rowIndex, dateFormatValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateFormatIndex, rowIndex, false);
    }
    String loginKeyValue = object.realmGet$loginKey();
    if (loginKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.loginKeyIndex, rowIndex, loginKeyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.loginKeyIndex, rowIndex, false);
    }
    Number systemTimeValue = object.realmGet$systemTime();
    if (systemTimeValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.systemTimeIndex, rowIndex, systemTimeValue.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.systemTimeIndex, rowIndex, false);
    }

    UserProfilePermissionsDb permissionsObj = object.realmGet$permissions();
    if (permissionsObj != null) {
      Long cachepermissions = cache.get(permissionsObj);
      // A cached key is reused; otherwise the key returned by this call is linked.
      Long permissionsKey = cachepermissions == null ? Long.valueOf(p4_2.Ua(realm, permissionsObj, cache)) : cachepermissions;
      Table.nativeSetLink(tableNativePtr, columnInfo.permissionsIndex, rowIndex, permissionsKey, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.permissionsIndex, rowIndex);
    }

    Boolean termsValue = object.realmGet$terms();
    if (termsValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.termsIndex, rowIndex, termsValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.termsIndex, rowIndex, false);
    }
    Boolean termsAcceptedValue = object.realmGet$termsAccepted();
    if (termsAcceptedValue != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAcceptedIndex, rowIndex, termsAcceptedValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.termsAcceptedIndex, rowIndex, false);
    }
    // This is an object key, the same kind of value the managed-object shortcut at the top
    // returns.
    return rowIndex;
  }

  /**
   * Bulk form: resolves the table, its native pointer and the column keys once, then writes each
   * object as the single-object form does, returning nothing; the row key of each written object
   * ends up in cache. Every element must be a UserAccount or the cast throws ClassCastException.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserAccount.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UserAccount.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext()) {
      UserAccount object = (UserAccount) objects.next();
      // Objects already in cache, whether from an earlier element or written earlier as a link,
      // are skipped, so duplicates in the iterator are written only once.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Non-frozen proxies of the same file are not rewritten; only their key is cached so
          // links to them from later elements still resolve.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex;
      if (Integer.valueOf(object.realmGet$id()) != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      } else {
        rowIndex = Table.NO_MATCH;
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      // Cached before the links of this element are written, for the same reason as in the
      // single-object form.
      cache.put(object, rowIndex);

      String nameValue = object.realmGet$name();
      if (nameValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      String surnameValue = object.realmGet$surname();
      if (surnameValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, surnameValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
      }
      String nameFormattedValue = object.realmGet$nameFormatted();
      if (nameFormattedValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, nameFormattedValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
      }
      String emailValue = object.realmGet$email();
      if (emailValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, emailValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
      }
      String descriptionValue = object.realmGet$description();
      if (descriptionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
      }

      // Link handling matches the single-object form: a cached key is reused, otherwise the key
      // returned by the insert call is linked, and null clears the link.
      GamificationRealm gamificationObj = object.realmGet$gamification();
      if (gamificationObj != null) {
        Long cachegamification = cache.get(gamificationObj);
        if (cachegamification == null) {
          cachegamification = GamificationDbRealmProxy.insert(realm, gamificationObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.gamificationIndex, rowIndex, cachegamification, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.gamificationIndex, rowIndex);
      }

      String avatarValue = object.realmGet$avatar();
      if (avatarValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, avatarValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
      }

      ProgressRecord courseProgressObj = object.realmGet$courseProgress();
      if (courseProgressObj != null) {
        Long cachecourseProgress = cache.get(courseProgressObj);
        if (cachecourseProgress == null) {
          cachecourseProgress = b1_2.insertOrUpdate(realm, courseProgressObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.courseProgressIndex, rowIndex, cachecourseProgress, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.courseProgressIndex, rowIndex);
      }

      Number certificationsCountValue = object.realmGet$certificationsCount();
      if (certificationsCountValue != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.certificationsCountIndex, rowIndex, certificationsCountValue.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.certificationsCountIndex, rowIndex, false);
      }
      String dateFormatValue = object.realmGet$dateFormat();
      if (dateFormatValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateFormatIndex, rowIndex, dateFormatValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateFormatIndex, rowIndex, false);
      }
      String loginKeyValue = object.realmGet$loginKey();
      if (loginKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.loginKeyIndex, rowIndex, loginKeyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.loginKeyIndex, rowIndex, false);
      }
      Number systemTimeValue = object.realmGet$systemTime();
      if (systemTimeValue != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.systemTimeIndex, rowIndex, systemTimeValue.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.systemTimeIndex, rowIndex, false);
      }

      UserProfilePermissionsDb permissionsObj = object.realmGet$permissions();
      if (permissionsObj != null) {
        Long cachepermissions = cache.get(permissionsObj);
        if (cachepermissions == null) {
          cachepermissions = p4_2.Ua(realm, permissionsObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.permissionsIndex, rowIndex, cachepermissions, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.permissionsIndex, rowIndex);
      }

      Boolean termsValue = object.realmGet$terms();
      if (termsValue != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.termsIndex, rowIndex, termsValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.termsIndex, rowIndex, false);
      }
      Boolean termsAcceptedValue = object.realmGet$termsAccepted();
      if (termsAcceptedValue != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAcceptedIndex, rowIndex, termsAcceptedValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.termsAcceptedIndex, rowIndex, false);
      }
    }
  }

  @Override
  public String toString() {
    // An invalid object prints a fixed string instead of the getters below being called on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For id 7 with no name the output begins "UserProfileDb = proxy[{id:7},{name:null}," and each
    // later field follows in the same {name:value} form.
    StringBuilder stringBuilder = new StringBuilder("UserProfileDb = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{surname:");
    stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name_formatted:");
    stringBuilder.append(realmGet$nameFormatted() != null ? realmGet$nameFormatted() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{email:");
    stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_gamification:");
    // Links print only the target type name or null, never the linked object's contents, so
    // printing cannot recurse through linked objects.
    stringBuilder.append(realmGet$gamification() != null ? "GamificationDb" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatar:");
    stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_courseProgress:");
    stringBuilder.append(realmGet$courseProgress() != null ? "CourseProgressDb" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{certifications_count:");
    stringBuilder.append(realmGet$certificationsCount() != null ? realmGet$certificationsCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date_format:");
    stringBuilder.append(realmGet$dateFormat() != null ? realmGet$dateFormat() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{login_key:");
    stringBuilder.append(realmGet$loginKey() != null ? realmGet$loginKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{system_time:");
    stringBuilder.append(realmGet$systemTime() != null ? realmGet$systemTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_permissions:");
    stringBuilder.append(realmGet$permissions() != null ? "UserProfilePermissionsDb" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{terms:");
    stringBuilder.append(realmGet$terms() != null ? realmGet$terms() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{terms_accepted:");
    stringBuilder.append(realmGet$termsAccepted() != null ? realmGet$termsAccepted() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from path, table name and object key, the parts equals compares, so proxies that are
    // equal hash the same; the version that equals also checks is left out, which only makes equal
    // hashes more common, not less.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 0x100000002 gives 0x100000002 ^
    // 0x1 = 0x100000003, which the int cast cuts to 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The class must match exactly, so a plain UserAccount never equals a proxy even when every
    // field value is the same.
    if (o == null || n4_2.class != o.getClass()) return false;

    n4_2 aUserProfileDb = (n4_2)o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aUserProfileDb.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths are compared with null allowed on either side; different files are never equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live proxy of the same row are unequal, and the version check below also
    // separates proxies read at different versions.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()) == false) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUserProfileDb.proxyState.getRow$realm().getTable().getName();
    // Table names are compared null-safely, so keys are only compared for rows of the same table.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last, the rows must share the same object key within that table.
    return proxyState.getRow$realm().getObjectKey() == aUserProfileDb.proxyState.getRow$realm().getObjectKey();
  }
}
