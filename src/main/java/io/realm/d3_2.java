/*
 * Maps the Interaction model onto a table named "InteractionsDb" with seven string columns, and
 * serves as the managed proxy for rows of that table. a_2 looks up each column's key by name in
 * the schema. r6 reads the column info and a row from the context held in BaseRealm.r and builds
 * proxyState, which every getter and setter then uses. copyOrUpdate builds a new row, places it
 * with the column info in that context, and then constructs the proxy. insert and insertList skip
 * the proxy and write an object's fields straight into native cells, recording each row in a
 * caller-supplied cache.
 */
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

public class d3_2 extends Interaction implements RealmObjectProxy {

  /**
   * Built once when the class loads, by createExpectedObjectSchemaInfo, so it lists the same seven
   * columns as a_2.
   */
  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Holds one column key per field of the Interaction model, all resolved from the
   * "InteractionsDb" entry of the schema.
   */
  public static final class a_2 extends io.realm.internal.ColumnInfo {
    public long idIndex;
    public long latencyIndex;
    public long resultIndex;
    public long studentResponseIndex;
    public long timeIndex;
    public long typeIndex;
    public long weightingIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven column keys looked up below and the seven properties registered in
      // createExpectedObjectSchemaInfo.
      super(7, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("InteractionsDb");
      // Each name here must match the name given to builder.b in createExpectedObjectSchemaInfo,
      // because both describe the same table.
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.latencyIndex = a("latency", "latency", objectSchemaInfo);
      this.resultIndex = a("result", "result", objectSchemaInfo);
      this.studentResponseIndex = a("student_response", "student_response", objectSchemaInfo);
      this.timeIndex = a("time", "time", objectSchemaInfo);
      this.typeIndex = a("type", "type", objectSchemaInfo);
      this.weightingIndex = a("weighting", "weighting", objectSchemaInfo);
    }

    @Override
    public final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
      // ClassCastException before any key is copied.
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
   * Both fields stay null until r6 runs, and every accessor, equals and hashCode dereferences
   * them.
   */
  public a_2 columnInfo;
  public ProxyState<Interaction> proxyState;

  public d3_2() {
    proxyState.b();
  }

  @Override
  public void r6() {
    if (this.proxyState != null) {
      return;
    }
    // copyOrUpdate fills this context's a to e fields just before constructing a proxy, so r6
    // picks up the row it just built.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    this.columnInfo = (a_2) context.c;

    this.proxyState = new ProxyState<Interaction>(this);
    // Context a, b, d and e go to proxyState d, c, e and f. In copyOrUpdate these are the realm,
    // the new row, false and an empty exclude list.
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public ProxyState<?> j9() {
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
        row.k().D(columnInfo.idIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.idIndex, row.H(), value, true);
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

  @Override
  public void setTitle(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.k().D(columnInfo.latencyIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.latencyIndex, row.H(), value, true);
      }
      return;
    }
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
        row.k().D(columnInfo.resultIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.resultIndex, row.H(), value, true);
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
        row.k().D(columnInfo.studentResponseIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.studentResponseIndex, row.H(), value, true);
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
        row.k().D(columnInfo.timeIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.timeIndex, row.H(), value, true);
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
        row.k().D(columnInfo.typeIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.typeIndex, row.H(), value, true);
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
        row.k().D(columnInfo.weightingIndex, row.H(), true);
      } else {
        row.k().E(columnInfo.weightingIndex, row.H(), value, true);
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
    // The class is registered as "InteractionsDb" with a count of 7, and seven STRING properties
    // follow, each with the same three false flags. Adding a column means changing this count,
    // these calls and a_2 together.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InteractionsDb", false, 7, 0);
    builder.b("", "id", RealmFieldType.STRING, false, false, false);
    builder.b("", "latency", RealmFieldType.STRING, false, false, false);
    builder.b("", "result", RealmFieldType.STRING, false, false, false);
    builder.b("", "student_response", RealmFieldType.STRING, false, false, false);
    builder.b("", "time", RealmFieldType.STRING, false, false, false);
    builder.b("", "type", RealmFieldType.STRING, false, false, false);
    builder.b("", "weighting", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  @Override
  public String toString() {
    // Returns "Invalid object" when RealmObject.Sa reports false. Otherwise it yields, for
    // example, "InteractionsDb = proxy[{id:42},{latency:null},...]", calling each getter twice
    // when its value is non-null.
    if (!RealmObject.Sa(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InteractionsDb = proxy[");
    stringBuilder.append("{id:");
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
    if (o == null || d3_2.class != o.getClass()) {
      return false;
    }
    d3_2 other = (d3_2) o;
    BaseRealm realm = proxyState.d;
    BaseRealm otherRealm = other.proxyState.d;
    String path = realm.l.c;
    String otherPath = otherRealm.l.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.r() != otherRealm.r()) {
      return false;
    }
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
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
    // Uses the path, table name and row key, all of which equals also compares, so equal proxies
    // hash alike.
    String realmPath = proxyState.d.l.c;
    String tableName = proxyState.c.k().o();
    long rowKey = proxyState.c.H();
    int result = 17;
    result = 31 * result + (realmPath != null ? realmPath.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. With a null path, a null table name and key 5, the result
    // goes 17 to 527 to 16337 to 506452.
    result = 31 * result + (int) (rowKey >>> 32 ^ rowKey);
    return result;
  }

  /**
   * A proxy for which Ra is false and that has a realm is returned as is when its realm path
   * matches, and throws when its realm's k differs. Otherwise the object gets a cached proxy or a
   * newly built row. The update flag is not read.
   */
  public static Interaction copyOrUpdate(Realm realm, a_2 columnInfo, Interaction object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (!RealmObject.Ra(object)) {
        if (proxy.j9().d != null) {
          final BaseRealm otherRealm = proxy.j9().d;
          if (otherRealm.k != realm.k) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          }
          if (otherRealm.l.c.equals(realm.l.c)) {
            return object;
          }
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    // The cache is keyed by the source object, so copying the same unmanaged object twice in one
    // call tree yields one proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Interaction) cachedRealmObject;
    }

    Interaction realmObject;
    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      realmObject = (Interaction) cachedCopy;
    } else {
      Table table = realm.s.i(Interaction.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Copies all seven getter values into the builder, nulls included, before H() creates the
      // row.
      builder.z(columnInfo.idIndex, object.getId());
      builder.z(columnInfo.latencyIndex, object.getLatency());
      builder.z(columnInfo.resultIndex, object.getResult());
      builder.z(columnInfo.studentResponseIndex, object.getStudentResponse());
      builder.z(columnInfo.timeIndex, object.getTime());
      builder.z(columnInfo.typeIndex, object.getType());
      builder.z(columnInfo.weightingIndex, object.getWeighting());
      UncheckedRow row = builder.H();

      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
      RealmSchema schema = realm.s;
      // schema.a() is called before schema.f.a, here and in insert and insertList.
      schema.a();
      io.realm.internal.ColumnInfo rowColumnInfo = schema.f.a(Interaction.class);
      List<String> excludeFields = Collections.emptyList();
      // These five context fields must be set before new d3_2(), because r6 reads them to bind the
      // proxy to this row.
      context.a = realm;
      context.b = row;
      context.c = rowColumnInfo;
      context.d = false;
      context.e = excludeFields;
      realmObject = new d3_2();
      // context.a() runs after construction, once the proxy has been made from this context.
      context.a();
      cache.put(object, (RealmObjectProxy) realmObject);
    }
    return realmObject;
  }

  /**
   * Returns a row key. A proxy whose realm path matches gets its existing H() value and no cache
   * entry. Any other object gets a new row, even one that a previous call already inserted.
   */
  public static long insert(Realm realm, Interaction object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.Ra(object)
        && ((RealmObjectProxy) object).j9().d != null
        && ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
      return ((RealmObjectProxy) object).j9().c.H();
    }
    Table table = realm.s.i(Interaction.class);
    // table.j is passed to every native setter below as the table's pointer.
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(Interaction.class);
    long rowIndex = OsObject.createRow(table);
    // The cache entry is written before any cell, so the mapping exists even if a later setter
    // throws.
    cache.put(object, rowIndex);
    String idValue = object.getId();
    if (idValue != null) {
      // Non-null values go through nativeSetString and nulls through nativeSetNull. Each call
      // passes false as its last argument, unlike the proxy setters, which pass true.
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

  /**
   * Resolves the table and column info once for the whole batch. Results reach the caller only
   * through cache. For unmanaged a, b in [a, a, b], a and b each get one new row and the second a
   * is skipped.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.s.i(Interaction.class);
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(Interaction.class);
    Interaction object = null;
    while (objects.hasNext()) {
      object = (Interaction) objects.next();
      // Objects already in cache are skipped entirely, which also drops duplicates within the same
      // iterator.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.Ra(object)
            && ((RealmObjectProxy) object).j9().d != null
            && ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
          // A proxy whose realm path matches is recorded with its existing row key and gets no new
          // row.
          cache.put(object, ((RealmObjectProxy) object).j9().c.H());
          continue;
        }
        // Otherwise a new row is created and filled the same way insert does it, field by field.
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
