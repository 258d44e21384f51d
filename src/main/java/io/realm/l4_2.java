/*
 * Backs a RangeModel with a row of the UnitViewedUpdateDb table. Its three integer columns,
 * course_id, unit_id and viewed_timestamp, are read through realmGet$startValue, realmGet$endValue
 * and realmGet$lengthValue. The proxy state g is filled once by r6 from BaseRealm.r, and column
 * keys come from the a_2 in f. Ta and Ua write objects straight into the table keyed by course_id:
 * an existing row with that course_id is reused and its other two columns are overwritten,
 * otherwise a new row is created. hashCode and equals identify a proxy by realm path, table name
 * and row key, and equals also requires the same version ID.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

import app.model.RangeModel;
import text.StringBuilderUtils;

public class l4_2 extends RangeModel
    implements RealmObjectProxy {

  // Column keys of the UnitViewedUpdateDb table.
  public static final class a_2 extends ColumnInfo {
    /**
     * Key of course_id, which Ta and Ua use as the primary key column.
     */
    public long e;
    public long f;
    public long g;

    public a_2(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitViewedUpdateDb");
      this.e = a("course_id", "course_id", objectSchemaInfo);
      this.f = a("unit_id", "unit_id", objectSchemaInfo);
      this.g = a("viewed_timestamp", "viewed_timestamp", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final a_2 src2 = (a_2) src;
      final a_2 dst2 = (a_2) dst;
      dst2.e = src2.e;
      dst2.f = src2.f;
      dst2.g = src2.g;
    }
  }

  public static final OsObjectSchemaInfo h;

  static {
    long[] persistedProperties = new long[3];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.INTEGER;
    // Only course_id gets true as the fourth argument, matching its use as the primary key in Ta
    // and Ua.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("course_id", "", Property.a(type, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("unit_id", "", Property.a(type, true), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("viewed_timestamp", "", Property.a(type, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UnitViewedUpdateDb", false, null);
    OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
    h = info;
  }

  // Column info of this object.
  public a_2 f;
  // Proxy state holding the realm and row of this object.
  public ProxyState<RangeModel> g;

  public l4_2() {
    g.b();
  }

  // Takes the realm, row and column info from the current object context.
  @Override
  public void r6() {
    // Later calls keep the state already built.
    if (g != null) {
      return;
    }
    final BaseRealm.b_2 context = (BaseRealm.b_2) BaseRealm.r.get();
    f = (a_2) context.c;
    g = new ProxyState<RangeModel>(this);
    g.d = context.a;
    g.c = context.b;
    g.e = context.d;
    g.f = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$startValue() {
    g.d.d();
    // course_id backs the start value; the long is narrowed to int, so stored values outside the
    // int range wrap.
    return (int) g.c.p(f.e);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$endValue() {
    g.d.d();
    return (int) g.c.p(f.f);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$lengthValue() {
    g.d.d();
    // viewed_timestamp comes back as a full long, unlike the two int getters.
    return g.c.p(f.g);
  }

  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> j9() {
    return g;
  }

  // Finds the row by primary key or creates it, then writes the other columns.
  public static long Ta(Realm realm, RangeModel object, Map<RealmModel, Long> cache) {
    // A proxy already in a realm at this path returns its own row key and writes nothing.
    if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
        return proxy.j9().c.H();
      }
    }
    Table table = realm.s.i(RangeModel.class);
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RangeModel.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    Object primaryKeyValue = object.realmGet$startValue();
    // primaryKeyValue is an autoboxed int, so it is never null and the lookup always runs.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$startValue());
    }
    // When no row has this course_id, a new one is created with it. Inserting course_id 7 twice
    // leaves one row holding the second object's unit_id and timestamp, and both objects map to
    // that key in the cache.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$startValue()));
    }
    // The cache maps the source object to the reused or new row before the other two columns are
    // written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$endValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$lengthValue(), false);
    return rowIndex;
  }

  // Same as Ta for every object not yet in the cache.
  public static void Ua(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Table, column info and primary key column are resolved once for the whole batch.
    Table table = realm.s.i(RangeModel.class);
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(RangeModel.class);
    long pkColumnIndex = columnInfo.e;
    RangeModel object = null;
    while (objects.hasNext()) {
      object = (RangeModel) objects.next();
      // Objects already in the cache are skipped, so a repeated object is written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
            // A managed object from a realm at this path is only recorded under its own row key.
            cache.put(object, proxy.j9().c.H());
            continue;
          }
        }
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$startValue();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$startValue());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$startValue());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$endValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$lengthValue(), false);
      }
    }
  }

  @Override
  public String toString() {
    // When RealmObject.Sa is false, a placeholder is returned. Otherwise the output labels values
    // with the stored column names, not the getter names.
    if (!RealmObject.Sa(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder().append("UnitViewedUpdateDb = proxy[").append("{course_id:");
    stringBuilder.append(realmGet$startValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unit_id:");
    stringBuilder.append(realmGet$endValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{viewed_timestamp:");
    stringBuilder.append(realmGet$lengthValue());
    return StringBuilderUtils.appendAndBuild(stringBuilder, "}", "]");
  }

  @Override
  public int hashCode() {
    // Realm path, table name and row key feed the 17/31 combination, and the long key folds to an
    // int by XOR of its two halves.
    String realmName = g.d.l.c;
    String tableName = g.c.k().o();
    long rowIndex = g.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Equality uses the same identity as hashCode, plus equal r() results and version IDs, so one
    // row read at two versions is unequal.
    if (this == o) return true;
    if (o == null) return false;
    if (l4_2.class != o.getClass()) return false;

    l4_2 aUnitViewedUpdate = (l4_2)o;

    BaseRealm realm = this.g.d;
    BaseRealm otherRealm = aUnitViewedUpdate.g.d;
    String path = realm.l.c;
    String otherPath = otherRealm.l.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.r() != otherRealm.r()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
         return false;
    }

    String tableName = g.c.k().o();
    String otherTableName = aUnitViewedUpdate.g.c.k().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (g.c.H() != aUnitViewedUpdate.g.c.H()) return false;

    return true;
  }
}
