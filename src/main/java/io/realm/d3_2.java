package io.realm;

import app.model.Interaction;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that maps an Interaction onto a row of the "InteractionsDb" table and reads or writes each
 * field straight through to that row.
 */
public class d3_2 extends Interaction implements RealmObjectProxy {

  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  public static final class a_2 extends io.realm.internal.ColumnInfo {
    public long idIndex;
    public long latencyIndex;
    public long resultIndex;
    public long studentResponseIndex;
    public long timeIndex;
    public long typeIndex;
    public long weightingIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      super(7, true);
      // Each index is resolved by column name, so a rename in the schema below must be made here
      // too.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InteractionsDb");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.latencyIndex = addColumnDetails("latency", "latency", objectSchemaInfo);
      this.resultIndex = addColumnDetails("result", "result", objectSchemaInfo);
      this.studentResponseIndex = addColumnDetails("student_response", "student_response", objectSchemaInfo);
      this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.weightingIndex = addColumnDetails("weighting", "weighting", objectSchemaInfo);
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      // Both arguments must be a_2, otherwise the cast throws ClassCastException.
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.latencyIndex = srcInfo.latencyIndex;
      dstInfo.resultIndex = srcInfo.resultIndex;
      dstInfo.studentResponseIndex = srcInfo.studentResponseIndex;
      dstInfo.timeIndex = srcInfo.timeIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.weightingIndex = srcInfo.weightingIndex;
    }
  }

  /**
   * Both fields are null until r6 has run.
   */
  public a_2 columnInfo;
  public ProxyState<Interaction> proxyState;

  public d3_2() {
    proxyState.b();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs once per proxy. A later call keeps the state taken from the first context.
    if (this.proxyState != null) {
      return;
    }
    // Takes realm, row, column info and the b, e flags from the thread-local context, which the
    // caller must fill before constructing the proxy.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (a_2) context.columnInfo;

    this.proxyState = new ProxyState<Interaction>(this);
    proxyState.d = context.realm;
    proxyState.c = context.row;
    proxyState.e = context.acceptDefaultValue;
    proxyState.f = context.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String getId() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.idIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.idIndex);
      return;
    }
    proxyState.c.h(columnInfo.idIndex, value);
  }

  @Override
  public String getLatency() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.latencyIndex);
  }

  /**
   * Writes the latency column, which getLatency reads back. Each setter below is paired with a
   * column by its index, not by its name.
   */
  @Override
  public void setTitle(String value) {
    // When b is set, the write goes through the row's table with the row key and a trailing true.
    // If e is not also set, the value is dropped without any error.
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.latencyIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.latencyIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    // d.d() runs before every read and write on the attached row, in each getter and setter of
    // this class.
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.latencyIndex);
      return;
    }
    proxyState.c.h(columnInfo.latencyIndex, value);
  }

  @Override
  public String getResult() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.resultIndex);
  }

  @Override
  public void setPrompt(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.resultIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.resultIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.resultIndex);
      return;
    }
    proxyState.c.h(columnInfo.resultIndex, value);
  }

  @Override
  public String getStudentResponse() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.studentResponseIndex);
  }

  @Override
  public void setAnswer(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.studentResponseIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.studentResponseIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.studentResponseIndex);
      return;
    }
    proxyState.c.h(columnInfo.studentResponseIndex, value);
  }

  @Override
  public String getTime() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.timeIndex);
  }

  @Override
  public void setHint(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.timeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.timeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.timeIndex);
      return;
    }
    proxyState.c.h(columnInfo.timeIndex, value);
  }

  @Override
  public String getType() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.typeIndex);
  }

  @Override
  public void setFeedback(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.typeIndex);
      return;
    }
    proxyState.c.h(columnInfo.typeIndex, value);
  }

  @Override
  public String getWeighting() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.weightingIndex);
  }

  @Override
  public void setExplanation(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().setNull(columnInfo.weightingIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.weightingIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.d();
    if (value == null) {
      proxyState.c.z(columnInfo.weightingIndex);
      return;
    }
    proxyState.c.h(columnInfo.weightingIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 7 string properties. The names must match the lookups in a_2 exactly, and the count
    // must match super(7, ...).
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InteractionsDb", false, 7, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "latency", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "result", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "student_response", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "time", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "weighting", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  @Override
  public String toString() {
    // Returns the fixed text before any getter runs when Sa(this) is false.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InteractionsDb = proxy[");
    stringBuilder.append("{id:");
    // A null field prints as the text "null", the same as a stored string "null". Sample output:
    // InteractionsDb = proxy[{id:x},{latency:null},...].
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latency:");
    stringBuilder.append(getLatency() != null ? getLatency() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{result:");
    stringBuilder.append(getResult() != null ? getResult() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{student_response:");
    stringBuilder.append(getStudentResponse() != null ? getStudentResponse() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{time:");
    stringBuilder.append(getTime() != null ? getTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType() != null ? getType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{weighting:");
    stringBuilder.append(getWeighting() != null ? getWeighting() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares the exact class, so a subclass instance is never equal to this one.
    if (o == null || d3_2.class != o.getClass()) {
      return false;
    }
    d3_2 other = (d3_2) o;
    BaseRealm realm = proxyState.d;
    BaseRealm otherRealm = other.proxyState.d;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    // Two proxies at different version IDs are never equal, even when they point at the same row
    // of the same file.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }
    String tableName = proxyState.c.k().o();
    String otherTableName = other.proxyState.c.k().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    return proxyState.c.H() == other.proxyState.c.H();
  }

  @Override
  public int hashCode() {
    // Uses only path, table name and row key. Objects that equals accepts always share these
    // three, so equal objects hash alike. The version is left out, so objects at different
    // versions may collide.
    String realmPath = proxyState.d.l.c;
    String tableName = proxyState.c.k().o();
    long rowKey = proxyState.c.H();
    int result = 17;
    result = 31 * result + (realmPath != null ? realmPath.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into 32 bits. For example, key 0x1_00000002 gives 1 ^ 0x100000002,
    // which truncates to 3.
    result = 31 * result + (int) (rowKey >>> 32 ^ rowKey);
    return result;
  }

  public static Interaction copyOrUpdate(Realm realm, a_2 columnInfo, Interaction object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already attached to a Realm with the same path is returned as it is, without a
      // copy. One from another thread is rejected first.
      if (!RealmObject.Ra(object)) {
        if (proxy.realmGet$proxyState().realm != null) {
          final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
          if (otherRealm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          }
          if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return object;
          }
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to its copy, so an object reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Interaction) cachedRealmObject;
    }

    Interaction realmObject;
    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      realmObject = (Interaction) cachedCopy;
    } else {
      Table table = realm.schema.i(Interaction.class);
      // All 7 values are set on the builder before H() creates the row in a single step.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.z(columnInfo.idIndex, object.getId());
      builder.z(columnInfo.latencyIndex, object.getLatency());
      builder.z(columnInfo.resultIndex, object.getResult());
      builder.z(columnInfo.studentResponseIndex, object.getStudentResponse());
      builder.z(columnInfo.timeIndex, object.getTime());
      builder.z(columnInfo.typeIndex, object.getType());
      builder.z(columnInfo.weightingIndex, object.getWeighting());
      UncheckedRow row = builder.createNewObject();

      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
      RealmSchema schema = realm.schema;
      schema.checkIndices();
      io.realm.internal.ColumnInfo rowColumnInfo = schema.columnIndices.a(Interaction.class);
      List<String> excludeFields = Collections.emptyList();
      // The context must be filled before new d3_2(), because the proxy reads its state from
      // BaseRealm.r.
      context.realm = realm;
      context.row = row;
      context.columnInfo = rowColumnInfo;
      context.acceptDefaultValue = false;
      context.excludeFields = excludeFields;
      realmObject = new d3_2();
      context.clear();
      cache.put(object, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  public static long insert(Realm realm, Interaction object, Map<RealmModel,Long> cache) {
    // Objects already attached to a Realm with this path are not copied. Their existing row key is
    // returned instead.
    if (object instanceof RealmObjectProxy
        && !RealmObject.Ra(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
        && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
    }
    Table table = realm.schema.i(Interaction.class);
    long tableNativePtr = table.nativeTableRefPtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    a_2 columnInfo = (a_2) schema.columnIndices.a(Interaction.class);
    long rowIndex = OsObject.createRow(table);
    // The new row key is cached before the fields are written.
    cache.put(object, rowIndex);
    String idValue = object.getId();
    if (idValue != null) {
      // A null field is stored as null, not as an empty string.
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    String latencyValue = object.getLatency();
    if (latencyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.latencyIndex, rowIndex, latencyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.latencyIndex, rowIndex, false);
    }
    String resultValue = object.getResult();
    if (resultValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, resultValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, rowIndex, false);
    }
    String studentResponseValue = object.getStudentResponse();
    if (studentResponseValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.studentResponseIndex, rowIndex, studentResponseValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.studentResponseIndex, rowIndex, false);
    }
    String timeValue = object.getTime();
    if (timeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
    }
    String typeValue = object.getType();
    if (typeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String weightingValue = object.getWeighting();
    if (weightingValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.weightingIndex, rowIndex, weightingValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.weightingIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    // Table and column info are resolved once for the whole batch. An empty iterator writes
    // nothing.
    Table table = realm.schema.i(Interaction.class);
    long tableNativePtr = table.nativeTableRefPtr;
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    a_2 columnInfo = (a_2) schema.columnIndices.a(Interaction.class);
    Interaction object = null;
    while (objects.hasNext()) {
      object = (Interaction) objects.next();
      // Objects already in the cache are skipped, so repeated entries in the iterator map to a
      // single row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.Ra(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          // An object already attached to this Realm is recorded with its current row key and is
          // not copied.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String idValue = object.getId();
        if (idValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String latencyValue = object.getLatency();
        if (latencyValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.latencyIndex, rowIndex, latencyValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.latencyIndex, rowIndex, false);
        }
        String resultValue = object.getResult();
        if (resultValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.resultIndex, rowIndex, resultValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.resultIndex, rowIndex, false);
        }
        String studentResponseValue = object.getStudentResponse();
        if (studentResponseValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.studentResponseIndex, rowIndex, studentResponseValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.studentResponseIndex, rowIndex, false);
        }
        String timeValue = object.getTime();
        if (timeValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        String typeValue = object.getType();
        if (typeValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String weightingValue = object.getWeighting();
        if (weightingValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.weightingIndex, rowIndex, weightingValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.weightingIndex, rowIndex, false);
        }
      }
    }
  }
}
