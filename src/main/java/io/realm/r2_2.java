/*
 * Maps SessionList objects onto rows of the Realm table ILTDb, which has one single-object link
 * column for the owner and one list column of Unit2 links. The static block declares the expected
 * schema, and the nested column holder resolves both column indices from the live schema.
 * copyOrUpdate builds a managed proxy by filling the thread-local object context with the realm,
 * row and column info, then copies the owner and children through their own proxy classes. insert
 * and insertAll write rows directly and return object keys instead of proxies. Both paths record
 * each object in the caller's map before following its links, so a shared or cyclic reference
 * reuses one row.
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

import app.model.QuizResult;
import app.model.SessionList;
import app.model.Unit2;
import text.StringBuilderUtils;

public class r2_2 extends SessionList implements RealmObjectProxy {
  /**
   * Built once in the static block from two persisted link properties and no backlinks, and shared
   * by every instance.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Assigned in r6 from the object context, so it stays null until r6 has run.
   */
  public a_2 columnInfo;
  public ProxyState<SessionList> proxyState;
  /**
   * Cache for getChildren: the RealmList wrapper is built on the first call and returned as-is
   * after that.
   */
  public RealmList<Unit2> multisessionsList;

  /**
   * Holds the two column indices used by every accessor, so reads and writes go to columns
   * resolved from the current schema rather than fixed positions.
   */
  public static final class a_2 extends ColumnInfo {
    public long instructorReplyIndex;
    public long multisessionsIndex;

    /**
     * Looks up the ILTDb schema entry and resolves each column from a pair of names: the
     * underscored internal one and the plain one.
     */
    public a_2(OsSchemaInfo osSchemaInfo) {
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ILTDb");
      this.instructorReplyIndex = a("_instructor_reply", "instructor_reply", objectSchemaInfo);
      this.multisessionsIndex = a("_multisessions", "multisessions", objectSchemaInfo);
    }

    /**
     * Copies both indices from the first argument into the second, so the second holder ends up
     * pointing at the same columns as the first.
     */
    @Override
    public final void b(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
      a_2 iLTDbColumnInfo = (a_2) columnInfo;
      a_2 iLTDbColumnInfo2 = (a_2) columnInfo2;
      iLTDbColumnInfo2.instructorReplyIndex = iLTDbColumnInfo.instructorReplyIndex;
      iLTDbColumnInfo2.multisessionsIndex = iLTDbColumnInfo.multisessionsIndex;
    }
  }

  public r2_2() {
    this.proxyState.b();
  }

  /**
   * Returns a managed SessionList for the given object: the object itself when it already belongs
   * to this realm, an earlier copy from the map, or a new row with its links copied recursively.
   */
  public static SessionList copyOrUpdate(Realm realm, a_2 iLTDbColumnInfo, SessionList sessionList, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
    // Only managed proxies reach this check. An object from a realm with a different k value is
    // rejected, and one from a realm with the same path is returned unchanged.
    if ((sessionList instanceof RealmObjectProxy) && !RealmObject.Ra(sessionList)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) sessionList;
      if (realmObjectProxy.j9().d != null) {
        BaseRealm baseRealm = realmObjectProxy.j9().d;
        if (baseRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (baseRealm.l.c.equals(realm.l.c)) {
          return sessionList;
        }
      }
    }
    RealmObjectProxy realmObjectProxy = map.get(sessionList);
    if (realmObjectProxy != null) {
      return (SessionList) realmObjectProxy;
    }
    RealmObjectProxy realmObjectProxy2 = map.get(sessionList);
    if (realmObjectProxy2 != null) {
      return (SessionList) realmObjectProxy2;
    }
    // The new row is created before any link is set, so the proxy exists even if copying a linked
    // object fails later.
    Table table = realm.s.i(SessionList.class);
    UncheckedRow row = new OsObjectBuilder(table, set).H();
    // The proxy constructor takes no arguments, so the realm, row and column info are passed
    // through this thread-local context. They are filled in just before the constructor runs, and
    // objectContext.a() is called right after it.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    RealmSchema realmSchema = realm.s;
    realmSchema.a();
    ColumnInfo columnInfo = realmSchema.f.a(SessionList.class);
    List<String> emptyList = Collections.emptyList();
    objectContext.a = realm;
    objectContext.b = row;
    objectContext.c = columnInfo;
    objectContext.d = false;
    objectContext.e = emptyList;
    r2_2 newProxyInstance = new r2_2();
    objectContext.a();
    // Registering the new proxy before copying the links lets a child or owner that points back to
    // this object find it in the map instead of copying it again.
    map.put(sessionList, newProxyInstance);
    // The owner is reused from the map if it was copied earlier. Otherwise it is copied through
    // b3_2 with the same update flag, map and import flags.
    QuizResult owner = sessionList.getOwner();
    if (owner == null) {
      newProxyInstance.setInstructorReply(null);
    } else {
      QuizResult quizResult = (QuizResult) map.get(owner);
      if (quizResult != null) {
        newProxyInstance.setInstructorReply(quizResult);
      } else {
        RealmSchema realmSchema2 = realm.s;
        realmSchema2.a();
        newProxyInstance.setInstructorReply(b3_2.copyOrUpdate(realm, (b3_2.a_2) realmSchema2.f.a(QuizResult.class), owner, z, map, set));
      }
    }
    // The target list is cleared and then filled in source order, each element either taken from
    // the map or copied. A null source list leaves the new row's list untouched.
    RealmList<Unit2> children = sessionList.getChildren();
    if (children != null) {
      RealmList<Unit2> children2 = newProxyInstance.getChildren();
      children2.clear();
      for (int i = 0; i < children.size(); i++) {
        Unit2 unit2 = children.get(i);
        Unit2 unit22 = (Unit2) map.get(unit2);
        if (unit22 != null) {
          children2.add(unit22);
        } else {
          RealmSchema realmSchema3 = realm.s;
          realmSchema3.a();
          children2.add(MultisessionDbRealmProxy.copyOrUpdate(realm, (MultisessionDbRealmProxy.MultisessionDbColumnInfo) realmSchema3.columnIndices.a(Unit2.class), unit2, z, map, set));
        }
      }
    }
    return newProxyInstance;
  }

  /**
   * Writes the object as a new row and returns its object key. A proxy already in a realm with the
   * same path returns its existing key, and nothing is written.
   */
  public static long insert(Realm realm, SessionList sessionList, Map<RealmModel, Long> map) {
    if ((sessionList instanceof RealmObjectProxy) && !RealmObject.Ra(sessionList)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) sessionList;
      if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
        return realmObjectProxy.j9().c.H();
      }
    }
    Table table = realm.s.i(SessionList.class);
    long tablePtr = table.j;
    RealmSchema realmSchema = realm.s;
    realmSchema.a();
    a_2 iLTDbColumnInfo = (a_2) realmSchema.f.a(SessionList.class);
    long createRow = OsObject.createRow(table);
    // The key is stored before the links are followed, so a cycle back to this object resolves to
    // this row instead of recursing forever.
    map.put(sessionList, Long.valueOf(createRow));
    QuizResult owner = sessionList.getOwner();
    if (owner != null) {
      Long l = map.get(owner);
      if (l == null) {
        l = Long.valueOf(b3_2.insert(realm, owner, map));
      }
      // The owner link gets the owner's key, which is inserted first if the map does not have it
      // yet. A null owner clears the link column.
      Table.nativeSetLink(tablePtr, iLTDbColumnInfo.instructorReplyIndex, createRow, l.longValue(), false);
    } else {
      Table.nativeNullifyLink(tablePtr, iLTDbColumnInfo.instructorReplyIndex, createRow);
    }
    long j = iLTDbColumnInfo.multisessionsIndex;
    OsList osList = new OsList(table.q(createRow), j);
    RealmList<Unit2> children = sessionList.getChildren();
    // A null source or a length mismatch empties the list and appends keys one by one. Equal
    // lengths overwrite each position in place. For example, three children against an empty list
    // take the append path, and the list ends with three keys.
    if (children == null || children.size() != osList.P()) {
      osList.D();
      if (children != null) {
        Iterator<Unit2> it = children.iterator();
        while (it.hasNext()) {
          Unit2 next = it.next();
          Long l2 = map.get(next);
          if (l2 == null) {
            l2 = Long.valueOf(MultisessionDbRealmProxy.insert(realm, next, map));
          }
          osList.j(l2.longValue());
        }
      }
    } else {
      int size = children.size();
      for (int i = 0; i < size; ) {
        Unit2 unit2 = children.get(i);
        Long l3 = map.get(unit2);
        if (l3 == null) {
          l3 = Long.valueOf(MultisessionDbRealmProxy.insert(realm, unit2, map));
        }
        osList.setRow(i, l3);
        i++;
      }
    }
    return createRow;
  }

  /**
   * Applies the insert logic to each object from the iterator. The table, table pointer and column
   * info are looked up once for the whole batch.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
    Table table = realm.s.i(SessionList.class);
    long tablePtr = table.j;
    RealmSchema realmSchema = realm.s;
    realmSchema.a();
    a_2 iLTDbColumnInfo = (a_2) realmSchema.f.a(SessionList.class);
    long j = iLTDbColumnInfo.instructorReplyIndex;
    while (it.hasNext()) {
      SessionList sessionList = (SessionList) it.next();
      // Objects already in the map are skipped, so a SessionList that appears twice in the
      // iterator, or was inserted as a link earlier, is written only once.
      if (!map.containsKey(sessionList)) {
        if ((sessionList instanceof RealmObjectProxy) && !RealmObject.Ra(sessionList)) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) sessionList;
          if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
            // A managed object from a realm with the same path is only recorded under its existing
            // key. The continue skips creating a row for it.
            map.put(sessionList, Long.valueOf(realmObjectProxy.j9().c.H()));
            continue;
          }
        }
        // From here on, each new object follows the same steps as insert: register its key, set or
        // clear the owner link, then fill the list by append or by positional overwrite.
        long createRow = OsObject.createRow(table);
        map.put(sessionList, Long.valueOf(createRow));
        QuizResult owner = sessionList.getOwner();
        if (owner != null) {
          Long l = map.get(owner);
          if (l == null) {
            l = Long.valueOf(b3_2.insert(realm, owner, map));
          }
          Table.nativeSetLink(tablePtr, j, createRow, l.longValue(), false);
        } else {
          Table.nativeNullifyLink(tablePtr, j, createRow);
        }
        long j2 = iLTDbColumnInfo.multisessionsIndex;
        OsList osList = new OsList(table.q(createRow), j2);
        RealmList<Unit2> children = sessionList.getChildren();
        if (children == null || children.size() != osList.P()) {
          osList.D();
          if (children != null) {
            Iterator<Unit2> it2 = children.iterator();
            while (it2.hasNext()) {
              Unit2 next2 = it2.next();
              Long l2 = map.get(next2);
              if (l2 == null) {
                l2 = Long.valueOf(MultisessionDbRealmProxy.insert(realm, next2, map));
              }
              osList.j(l2.longValue());
            }
          }
        } else {
          int size = children.size();
          for (int i = 0; i < size; ) {
            Unit2 unit2 = children.get(i);
            Long l3 = map.get(unit2);
            if (l3 == null) {
              l3 = Long.valueOf(MultisessionDbRealmProxy.insert(realm, unit2, map));
            }
            osList.setRow(i, l3);
            i++;
          }
        }
      }
    }
  }

  @Override // app.model.SessionList
  public RealmList<Unit2> getChildren() {
    this.proxyState.d.d();
    RealmList<Unit2> realmList = this.multisessionsList;
    if (realmList != null) {
      return realmList;
    }
    RealmList<Unit2> realmList2 = new RealmList<>(Unit2.class, this.proxyState.c.r(this.columnInfo.multisessionsIndex), this.proxyState.d);
    this.multisessionsList = realmList2;
    return realmList2;
  }

  @Override // app.model.SessionList
  public QuizResult getOwner() {
    this.proxyState.d.d();
    if (this.proxyState.c.y(this.columnInfo.instructorReplyIndex)) {
      return null;
    }
    ProxyState<SessionList> proxyState = this.proxyState;
    return proxyState.d.e(QuizResult.class, proxyState.c.C(this.columnInfo.instructorReplyIndex), false, Collections.emptyList());
  }

  @Override // io.realm.internal.RealmObjectProxy
  public ProxyState<?> j9() {
    return this.proxyState;
  }

  @Override // io.realm.internal.RealmObjectProxy
  public void r6() {
    if (this.proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    this.columnInfo = (a_2) objectContext.c;
    ProxyState<SessionList> proxyState = new ProxyState<>(this);
    this.proxyState = proxyState;
    proxyState.d = objectContext.a;
    proxyState.c = objectContext.b;
    proxyState.e = objectContext.d;
    proxyState.f = objectContext.e;
  }

  @Override // app.model.SessionList
  public void setSessionsValue(RealmList<Unit2> realmList) {
    int i = 0;
    if (this.proxyState.b) {
      if (!this.proxyState.e || this.proxyState.f.contains("_multisessions")) {
        return;
      }
      if (realmList != null && !realmList.r()) {
        Realm realm = (Realm) this.proxyState.d;
        RealmList<Unit2> realmList2 = new RealmList<>();
        Iterator<Unit2> it = realmList.iterator();
        while (it.hasNext()) {
          Unit2 next = it.next();
          if (next == null || (next instanceof RealmObjectProxy)) {
            realmList2.add(next);
          } else {
            realmList2.add(realm.H(next));
          }
        }
        realmList = realmList2;
      }
    }
    this.proxyState.d.d();
    OsList osList = this.proxyState.c.r(this.columnInfo.multisessionsIndex);
    // When the list is null or the lengths differ, the list is reset with D() and rebuilt. When
    // they match, each position is handled in order without the reset.
    if (realmList == null || realmList.size() != osList.P()) {
      osList.D();
      // A null list counts as size zero, so the column ends up empty after the reset.
      int size = realmList == null ? 0 : realmList.size();
      while (i < size) {
        Unit2 unit2 = realmList.get(i);
        // Every element goes through proxyState.a before its object key is read, and the element
        // is cast to RealmObjectProxy to get that key.
        this.proxyState.a(unit2);
        osList.addRow(((RealmObjectProxy) unit2).realmGet$proxyState().row.getObjectKey());
        i++;
      }
      return;
    }
    int size2 = realmList.size();
    while (i < size2) {
      Unit2 unit2 = realmList.get(i);
      this.proxyState.a(unit2);
      osList.setRow(i, ((RealmObjectProxy) unit2).realmGet$proxyState().row.getObjectKey());
      i++;
    }
  }

  /**
   * Has two write paths. While proxyState.b is set, the write goes through the row's table using B
   * with the row key. Otherwise it uses the row's own q after calling d() on the realm. A null
   * argument clears the link column on either path.
   */
  public void setInstructorReply(QuizResult quizResult) {
    Realm realm = (Realm) this.proxyState.d;
    if (this.proxyState.b) {
      // This uses the same skip rule as setSessionsValue, but for the "_instructor_reply" field
      // name.
      if (!this.proxyState.e || this.proxyState.f.contains("_instructor_reply")) {
        return;
      }
      if (quizResult != null && !(quizResult instanceof RealmObjectProxy)) {
        quizResult = realm.H(quizResult);
      }
      ProxyState<SessionList> proxyState = this.proxyState;
      Row row = proxyState.c;
      if (quizResult == null) {
        row.w(this.columnInfo.instructorReplyIndex);
        return;
      } else {
        proxyState.a(quizResult);
        row.k().B(this.columnInfo.instructorReplyIndex, row.H(), ((RealmObjectProxy) quizResult).j9().c.H(), true);
        return;
      }
    }
    this.proxyState.d.d();
    if (quizResult == null) {
      this.proxyState.c.w(this.columnInfo.instructorReplyIndex);
      return;
    }
    this.proxyState.a(quizResult);
    this.proxyState.c.q(this.columnInfo.instructorReplyIndex, ((RealmObjectProxy) quizResult).j9().c.H());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class otherClass = o.getClass();
      if (r2_2.class == otherClass) {
        r2_2 other = (r2_2) o;
        BaseRealm realm = this.proxyState.d;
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
        String tableName = this.proxyState.c.k().o();
        String otherTableName = other.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
          return false;
        }
        return this.proxyState.c.H() == other.proxyState.c.H();
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    ProxyState<SessionList> proxyState = this.proxyState;
    String path = proxyState.d.l.c;
    String tableName = proxyState.c.k().o();
    long objectKey = this.proxyState.c.H();
    return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
        + (int) (objectKey >>> 32 ^ objectKey);
  }

  @Override
  public String toString() {
    // When the object fails RealmObject.Sa, the fixed text is returned and neither getter is
    // called.
    if (!RealmObject.Sa(this)) {
      return "Invalid object";
    }
    StringBuilder builder = new StringBuilder().append("ILTDb = proxy[").append("{_instructor_reply:");
    StringBuilderUtils.append(builder, getOwner() != null ? "InstructorReplyDb" : "null", "}", ",", "{_multisessions:");
    builder.append("RealmList<ILTMultisessionDb>[");
    builder.append(getChildren().size());
    builder.append("]");
    builder.append("}");
    builder.append("]");
    return builder.toString();
  }

  static {
    // Declares two link properties: index 0 is a single object link to InstructorReplyDb, and
    // index 1 is a list link to ILTMultisessionDb. The backlink array is empty.
    long[] links = new long[2];
    long[] backlinks = new long[0];
    links[0] = Property.nativeCreatePersistedLinkProperty("instructor_reply", "_instructor_reply", Property.a(RealmFieldType.OBJECT, false), "InstructorReplyDb");
    links[1] = Property.nativeCreatePersistedLinkProperty("multisessions", "_multisessions", Property.a(RealmFieldType.LIST, false), "ILTMultisessionDb");
    // The schema entry is created under ILTDb, the same name the column holder looks up, and the
    // properties are attached through the entry's j value.
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ILTDb", false, null);
    OsObjectSchemaInfo.a(info.j, links, backlinks);
    expectedObjectSchemaInfo = info;
  }
}
