/*
 * Backs a QuestionUpdate with a row of the QuestionUpdateDb table, which holds an integer id, a
 * single link to an AnswersDb row and a list of links back into QuestionUpdateDb. The instance
 * accessors read and write that row through the ProxyState in g, which r6 fills once from the
 * object context in BaseRealm.r, using the column keys held by the a_2 in f. The static Ua copies
 * an object graph into a realm by building proxies, while Va and Wa write rows straight through
 * table calls and record row keys. All three share an identity map, so an object reached twice in
 * one call tree, including through a cycle, gets one row. hashCode and equals identify an instance
 * by realm path, table name and row key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import app.model.QuestionModel;
import app.model.QuestionUpdate;
import text.StringBuilderUtils;

public class l3_2 extends QuestionUpdate
    implements RealmObjectProxy {

  // Column keys of the QuestionUpdateDb table.
  public static final class a_2 extends ColumnInfo {
    /**
     * Key of the id column; getId6, Ua, Va and Wa all address the integer id through it.
     */
    public long e;
    /**
     * Key for the "_answers"/"answers" pair, the column holding the single link to an answers row.
     */
    public long f;
    /**
     * Key for the "_child_answers"/"child_answers" pair, the list column whose entries point at
     * other QuestionUpdateDb rows.
     */
    public long g;

    public a_2(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("QuestionUpdateDb");
      this.e = a("id", "id", objectSchemaInfo);
      this.f = a("_answers", "answers", objectSchemaInfo);
      this.g = a("_child_answers", "child_answers", objectSchemaInfo);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2 instances, or these casts throw ClassCastException; all three
      // keys are then copied from src to dst.
      final a_2 src2 = (a_2) src;
      final a_2 dst2 = (a_2) dst;
      dst2.e = src2.e;
      dst2.f = src2.f;
      dst2.g = src2.g;
    }
  }

  public static final OsObjectSchemaInfo i;

  static {
    // Three persisted properties and no computed ones: the integer id, an OBJECT link to
    // AnswersDb, and a LIST link whose targets are QuestionUpdateDb rows, so child answers can
    // nest to any depth.
    long[] persistedProperties = new long[3];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("answers", "_answers",
        Property.a(RealmFieldType.OBJECT, false), "AnswersDb");
    persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("child_answers", "_child_answers",
        Property.a(RealmFieldType.LIST, false), "QuestionUpdateDb");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "QuestionUpdateDb", false, null);
    OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
    i = info;
  }

  // Column info of this object.
  public a_2 f;
  // Proxy state holding the realm and row of this object.
  public ProxyState<QuestionUpdate> g;
  // Cached managed list of child answers.
  public RealmList<QuestionUpdate> h;

  public l3_2() {
    g.b();
  }

  // Takes the realm, row and column info from the current object context.
  @Override
  public void r6() {
    // Runs only once per instance; later calls keep the state already built.
    if (g != null) {
      return;
    }
    // The context must already hold this object's realm, row, column info and flags, as Ua sets
    // them just before it constructs a proxy.
    final BaseRealm.b_2 context = (BaseRealm.b_2) BaseRealm.r.get();
    f = (a_2) context.c;
    g = new ProxyState<QuestionUpdate>(this);
    g.d = context.a;
    g.c = context.b;
    // g.e takes context.d, and g.f takes context.e, the list of field names that the setters skip.
    g.e = context.d;
    g.f = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public int getId6() {
    g.d.d();
    // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967301
    // reads back as 5.
    return (int) g.c.p(f.e);
  }

  @Override
  @SuppressWarnings("cast")
  public QuestionModel getAnswers() {
    g.d.d();
    // A null link yields null instead of a proxy; otherwise the target row key is resolved into a
    // QuestionModel object with no excluded fields.
    if (g.c.y(f.f)) {
      return null;
    }
    return g.d.e(QuestionModel.class, g.c.C(f.f), false, Collections.<String>emptyList());
  }

  /**
   * There are two paths. When g.b is set, the write is dropped unless g.e is true and "_answers"
   * is not in g.f, and an unmanaged value is first copied in with realm.H. Otherwise d() runs and
   * the value is linked as given.
   */
  public void setAnswers(QuestionModel value) {
    final BaseRealm baseRealm = g.d;
    final Realm realm = (Realm) baseRealm;
    if (g.b) {
      if (!g.e) {
        return;
      }

      if (g.f.contains("_answers")) {
        return;
      }

      // Only a value that is not a proxy is copied in; a proxy is linked directly by its row key.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.H(value);
      }

      final Row row = g.c;
      if (value == null) {
        // A null value clears the link instead of pointing it at a row.
        row.w(f.f);
        return;
      }
      // In both paths, g.a receives the target before its row key is read.
      g.a(value);
      // This path sets the link through the row's table, with a trailing true, rather than through
      // the row as the path below does.
      row.k().B(f.f, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
      return;
    }

    baseRealm.d();
    if (value == null) {
      g.c.w(f.f);
      return;
    }
    g.a(value);
    g.c.q(f.f, ((RealmObjectProxy) value).j9().c.H());
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<QuestionUpdate> getChildAnswers() {
    g.d.d();

    // The RealmList wraps the row's OsList and is built on the first call only, so later calls
    // return the same instance.
    if (h != null) {
      return h;
    }
    OsList osList = g.c.r(f.g);
    h = new RealmList<QuestionUpdate>(QuestionUpdate.class, osList, g.d);
    return h;
  }

  @Override
  public void setChildAnswers(RealmList<QuestionUpdate> value) {
    if (g.b) {
      if (!g.e) {
        return;
      }

      if (g.f.contains("_child_answers")) {
        return;
      }

      // With g.b set, a list that is not managed is rebuilt: each non-null item that is not a
      // proxy is replaced by its realm.H copy, while nulls and proxies pass through unchanged.
      // This path then falls through to the common write below.
      if (value != null && !value.r()) {
        final Realm realm = (Realm) g.d;
        final RealmList<QuestionUpdate> original = value;
        value = new RealmList<QuestionUpdate>();
        for (QuestionUpdate item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.H(item));
          }
        }
      }
    }

    g.d.d();
    OsList osList = g.c.r(f.g);
    // When value's size equals osList.P(), rows are overwritten in place by index; a 3-item value
    // over a 3-item list makes three setRow calls and no clear. Otherwise the list is cleared and
    // refilled by appending.
    if (value != null && value.size() == osList.P()) {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        QuestionUpdate linkedObject = value.get(i);
        g.a(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
        i++;
      }
    } else {
      osList.D();
      // A null value leaves the list empty after the clear.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        QuestionUpdate linkedObject = value.get(i);
        g.a(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
        i++;
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> j9() {
    return g;
  }

  // Copies an unmanaged object into the realm; an object already in this realm is returned as it is.
  public static QuestionUpdate Ua(Realm realm, a_2 columnInfo,
                                  QuestionUpdate object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                  Set<ImportFlag> flags) {
    // This applies to a proxy for which RealmObject.Ra is false and whose state already names a
    // realm. If that realm's k differs, IllegalArgumentException is thrown.
    if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.j9().d != null) {
        final BaseRealm otherRealm = cachedRealmObject.j9().d;
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // A realm at the same path in l.c means no copy is made.
        if (otherRealm.l.c.equals(realm.l.c)) {
          return object;
        }
      }
    }
    final BaseRealm.b_2 objectContext = (BaseRealm.b_2) BaseRealm.r.get();
    // An object already copied earlier in this call tree returns its existing copy, so it is never
    // copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionUpdate) cachedRealmObject;
    }

    cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionUpdate) cachedRealmObject;
    } else {
      Table table = realm.s.i(QuestionUpdate.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.g(columnInfo.e, object.getId6());

      // Create the underlying object and cache it before setting any object/objectlist references
      UncheckedRow row = builder.H();
      // The object context is loaded with this realm, the new row, its column info, false and an
      // empty exclude list, the five fields r6 reads; objectContext.a() runs once the proxy
      // exists.
      RealmSchema schema = realm.s;
      schema.a();
      ColumnInfo rowColumnInfo = schema.f.a(QuestionUpdate.class);
      List<String> excludeFields = Collections.emptyList();
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = rowColumnInfo;
      objectContext.d = false;
      objectContext.e = excludeFields;
      l3_2 realmObjectCopy = new l3_2();
      // The copy is cached before any link is set, so a child list that leads back to this object
      // resolves to this copy instead of recursing without end.
      cache.put(object, realmObjectCopy);
      objectContext.a();

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      QuestionModel answersObj = object.getAnswers();
      // A null target stays null and a cached target is reused. Any other target is copied by
      // x1_2.copyOrUpdate with the same update flag, cache and flags.
      if (answersObj == null) {
        realmObjectCopy.setAnswers(null);
      } else {
        QuestionModel cachedAnswers = (QuestionModel) cache.get(answersObj);
        if (cachedAnswers != null) {
          realmObjectCopy.setAnswers(cachedAnswers);
        } else {
          RealmSchema answersSchema = realm.s;
          answersSchema.a();
          realmObjectCopy.setAnswers(x1_2.copyOrUpdate(realm, (x1_2.a_2) answersSchema.columnIndices.a(QuestionModel.class), answersObj, update, cache, flags));
        }
      }

      // The managed list is cleared, then each source item is appended as either its cached copy
      // or a recursive Ua copy. A null source list leaves the new list as it was created.
      RealmList<QuestionUpdate> childAnswersList = object.getChildAnswers();
      if (childAnswersList != null) {
        RealmList<QuestionUpdate> childAnswersRealmList = realmObjectCopy.getChildAnswers();
        childAnswersRealmList.clear();
        for (int i = 0; i < childAnswersList.size(); i++) {
          QuestionUpdate childAnswersItem = childAnswersList.get(i);
          QuestionUpdate cachedChildAnswers = (QuestionUpdate) cache.get(childAnswersItem);
          if (cachedChildAnswers != null) {
            childAnswersRealmList.add(cachedChildAnswers);
          } else {
            RealmSchema childSchema = realm.s;
            childSchema.a();
            childAnswersRealmList.add(Ua(realm, (a_2) childSchema.f.a(QuestionUpdate.class), childAnswersItem, update, cache, flags));
          }
        }
      }

      return realmObjectCopy;
    }
  }

  // Writes the object and its links into a new row and returns the row key.
  public static long Va(Realm realm, QuestionUpdate object, Map<RealmModel, Long> cache) {
    // An object already in a realm at this path returns its own row key and writes nothing; no
    // proxy is built on any path here.
    if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
        return proxy.j9().c.H();
      }
    }
    Table table = realm.s.i(QuestionUpdate.class);
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(QuestionUpdate.class);
    long rowIndex = OsObject.createRow(table);
    // The row key is cached before the links are written, so a cycle through child_answers finds
    // this key instead of inserting the object again.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.getId6(), false);

    QuestionModel answersObj = object.getAnswers();
    // A target missing from the cache is inserted with x1_2.insert, and its key is then linked.
    if (answersObj != null) {
      Long cacheAnswers = cache.get(answersObj);
      if (cacheAnswers == null) {
        cacheAnswers = x1_2.insert(realm, answersObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheAnswers, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
    }

    // The list belongs to the row just created. When sizes are equal, entries are overwritten by
    // index; otherwise the list is cleared and each key appended with j. Children missing from the
    // cache are inserted by recursive Va calls.
    OsList childAnswersOsList = new OsList(table.q(rowIndex), columnInfo.g);
    RealmList<QuestionUpdate> childAnswersList = object.getChildAnswers();
    if (childAnswersList != null && childAnswersList.size() == childAnswersOsList.P()) {
      int objectCount = childAnswersList.size();
      for (int i = 0; i < objectCount; ) {
        QuestionUpdate childAnswersItem = childAnswersList.get(i);
        Long cacheChildAnswers = cache.get(childAnswersItem);
        if (cacheChildAnswers == null) {
          cacheChildAnswers = Va(realm, childAnswersItem, cache);
        }
        childAnswersOsList.setRow(i, cacheChildAnswers);
        i++;
      }
    } else {
      childAnswersOsList.D();
      if (childAnswersList != null) {
        for (QuestionUpdate childAnswersItem : childAnswersList) {
          Long cacheChildAnswers = cache.get(childAnswersItem);
          if (cacheChildAnswers == null) {
            cacheChildAnswers = Va(realm, childAnswersItem, cache);
          }
          childAnswersOsList.j(cacheChildAnswers);
        }
      }
    }

    return rowIndex;
  }

  // Same as Va for every object not yet in the cache.
  public static void Wa(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Table and column info are resolved once for the whole batch.
    Table table = realm.s.i(QuestionUpdate.class);
    long tableNativePtr = table.j;
    RealmSchema schema = realm.s;
    schema.a();
    a_2 columnInfo = (a_2) schema.f.a(QuestionUpdate.class);
    QuestionUpdate object = null;
    while (objects.hasNext()) {
      object = (QuestionUpdate) objects.next();
      // Objects already in the cache are skipped, so a duplicate in the iterator writes a single
      // row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // A managed object from a realm at this path is only recorded under its own row key;
          // nothing is written for it.
          if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
            cache.put(object, proxy.j9().c.H());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.getId6(), false);

        QuestionModel answersObj = object.getAnswers();
        if (answersObj != null) {
          Long cacheAnswers = cache.get(answersObj);
          if (cacheAnswers == null) {
            cacheAnswers = x1_2.insert(realm, answersObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheAnswers, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }

        OsList childAnswersOsList = new OsList(table.q(rowIndex), columnInfo.g);
        RealmList<QuestionUpdate> childAnswersList = object.getChildAnswers();
        if (childAnswersList != null && childAnswersList.size() == childAnswersOsList.P()) {
          int objectCount = childAnswersList.size();
          for (int i = 0; i < objectCount; ) {
            QuestionUpdate childAnswersItem = childAnswersList.get(i);
            Long cacheChildAnswers = cache.get(childAnswersItem);
            if (cacheChildAnswers == null) {
              // Nested children go through Va, which repeats the same cache and realm checks one
              // object at a time.
              cacheChildAnswers = Va(realm, childAnswersItem, cache);
            }
            childAnswersOsList.setRow(i, cacheChildAnswers);
            i++;
          }
        } else {
          childAnswersOsList.D();
          if (childAnswersList != null) {
            for (QuestionUpdate childAnswersItem : childAnswersList) {
              Long cacheChildAnswers = cache.get(childAnswersItem);
              if (cacheChildAnswers == null) {
                cacheChildAnswers = Va(realm, childAnswersItem, cache);
              }
              childAnswersOsList.j(cacheChildAnswers);
            }
          }
        }
      }
    }
  }

  @Override
  public String toString() {
    // When RealmObject.Sa is false, a fixed placeholder is returned without reading the row.
    if (!RealmObject.Sa(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder().append("QuestionUpdateDb = proxy[").append("{id:");
    stringBuilder.append(getId6());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_answers:");
    // Only the presence of the answers link is shown, as AnswersDb or null, and the child list
    // appears only as its size, so printing never walks into nested objects.
    StringBuilderUtils.appendAll(stringBuilder, getAnswers() != null ? "AnswersDb" : "null", "}", ",", "{_child_answers:");
    return stringBuilder.append("RealmList<QuestionUpdateDb>[").append(getChildAnswers().size()).append("]")
        .append("}").append("]").toString();
  }

  @Override
  public int hashCode() {
    // Combines realm path, table name and row key with the 17/31 scheme; a row key of 5
    // contributes 5, since its high half is zero. The version ID is left out, so hashes stay equal
    // whenever equals holds.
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
    // A match needs exactly this class, the same realm path, the same r() result, the same version
    // ID, the same table name and the same row key. Two proxies of one row seen at different
    // versions are therefore unequal.
    if (this == o) return true;
    if (o == null) return false;
    if (l3_2.class != o.getClass()) return false;

    l3_2 aQuestionUpdate = (l3_2)o;

    BaseRealm realm = this.g.d;
    BaseRealm otherRealm = aQuestionUpdate.g.d;
    String path = realm.l.c;
    String otherPath = otherRealm.l.c;
    // The path comparison tolerates null, and two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.r() != otherRealm.r()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
         return false;
    }

    String tableName = g.c.k().o();
    String otherTableName = aQuestionUpdate.g.c.k().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (g.c.H() != aQuestionUpdate.g.c.H()) return false;

    return true;
  }
}
