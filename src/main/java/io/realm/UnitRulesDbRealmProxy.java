/*
 * Maps a stored "UnitRulesDb" object onto the Section model, with eight columns: an integer, a
 * boolean, two strings and four lists of links. The nested column-info class keeps one column key
 * per field, and instance accessors use those keys to read and write the row held in proxyState.
 * The static insert and insertOrUpdate methods write plain Section objects straight into table
 * rows, while copyOrUpdate builds the row and then fills its lists through a new proxy. All three
 * share a cache map from source object to written row or proxy, and they recurse into h3_2 for
 * Milestone items and TerseUnitDbRealmProxy for Category items. An instance needs r6() to have
 * run, setting columnInfo and proxyState, before any accessor is used.
 */
package io.realm;

import model.Category;
import app.model.Milestone;
import app.model.Section;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Section subclass whose getters and setters go to a database row instead of Java fields; j9()
 * exposes its proxyState to the static copy and insert code.
 */
public class UnitRulesDbRealmProxy extends Section
   implements RealmObjectProxy {

  /**
   * Holds the column key of each of the eight "UnitRulesDb" fields, looked up by name in the
   * schema passed to the constructor.
   */
  public static final class UnitRulesDbColumnInfo extends ColumnInfo {
    public long completeUnitPercentageIndex;
    public long prerequisitesIndex;
    public long prerequisiteRuleSetsIndex;
    public long sequentialIndex;
    public long completionRulesIndex;
    public long completeUnitsIndex;
    public long scoreCalculationIndex;
    public long scoreUnitsIndex;

    public UnitRulesDbColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 matches the eight addColumnDetails calls below, so adding a field means raising it,
      // adding a call here, a line in b and a property in createExpectedObjectSchemaInfo.
      super(8, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitRulesDb");
      // The first name given to each call is the one the setters look up in proxyState.f and the
      // one toString prints.
      this.completeUnitPercentageIndex = addColumnDetails("complete_unit_percentage", "complete_unit_percentage", objectSchemaInfo);
      this.prerequisitesIndex = addColumnDetails("_prerequisites", "prerequisites", objectSchemaInfo);
      this.prerequisiteRuleSetsIndex = addColumnDetails("_prerequisite_rule_sets", "prerequisite_rule_sets", objectSchemaInfo);
      this.sequentialIndex = addColumnDetails("sequential", "sequential", objectSchemaInfo);
      this.completionRulesIndex = addColumnDetails("_completion_rules", "completion_rules", objectSchemaInfo);
      this.completeUnitsIndex = addColumnDetails("_complete_units", "complete_units", objectSchemaInfo);
      this.scoreCalculationIndex = addColumnDetails("_score_calculation", "score_calculation", objectSchemaInfo);
      this.scoreUnitsIndex = addColumnDetails("_score_units", "score_units", objectSchemaInfo);
    }

    /**
     * Copies every column key from src to dst; both must be UnitRulesDbColumnInfo instances, or
     * the casts throw ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final UnitRulesDbColumnInfo srcInfo = (UnitRulesDbColumnInfo) src;
      final UnitRulesDbColumnInfo dstInfo = (UnitRulesDbColumnInfo) dst;
      dstInfo.completeUnitPercentageIndex = srcInfo.completeUnitPercentageIndex;
      dstInfo.prerequisitesIndex = srcInfo.prerequisitesIndex;
      dstInfo.prerequisiteRuleSetsIndex = srcInfo.prerequisiteRuleSetsIndex;
      dstInfo.sequentialIndex = srcInfo.sequentialIndex;
      dstInfo.completionRulesIndex = srcInfo.completionRulesIndex;
      dstInfo.completeUnitsIndex = srcInfo.completeUnitsIndex;
      dstInfo.scoreCalculationIndex = srcInfo.scoreCalculationIndex;
      dstInfo.scoreUnitsIndex = srcInfo.scoreUnitsIndex;
    }
  }

  /**
   * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both this and proxyState stay null until r6() runs, and every accessor dereferences them.
   */
  public UnitRulesDbColumnInfo columnInfo;
  public ProxyState<Section> proxyState;
  /**
   * Each of the four list fields caches the RealmList its getter builds on first call, so later
   * calls return the same instance over the same OsList.
   */
  public RealmList<Category> completeUnitsList;
  public RealmList<Milestone> prerequisitesList;
  public RealmList<Milestone> prerequisiteRuleSetsList;
  public RealmList<Category> scoreUnitsList;

  public UnitRulesDbRealmProxy() {
    proxyState.b();
  }

  /**
   * Binds the proxy to the values copyOrUpdate stored in the thread-local context: the Realm goes
   * to proxyState.d, the row to proxyState.c, the column info to columnInfo, the flag to
   * proxyState.e and the exclusion list to proxyState.f. A second call returns at once, so the
   * first binding is kept.
   */
  @Override
  public void r6() {
    if (this.proxyState != null) {
      return;
    }
    // BaseRealm.r is a thread-local, so the context read here is the one filled on this thread
    // just before the constructor ran.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    this.columnInfo = (UnitRulesDbColumnInfo) context.c;
    this.proxyState = new ProxyState<Section>(this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  /**
   * Reads the complete_unit_percentage column; a null cell gives null rather than 0.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer getSequenceValue() {
    proxyState.d.d();
    if (proxyState.c.u(columnInfo.completeUnitPercentageIndex)) {
      return null;
    }
    // The value read from the row is narrowed by the int cast, so only values in int range come
    // back unchanged.
    return (int) proxyState.c.p(columnInfo.completeUnitPercentageIndex);
  }

  // Raw returns, so the lists count as the interface's PrerequisiteRule lists too.
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public RealmList getUnitRules() { return super.getUnitRules(); }

  /**
   * Reads nothing from the row; like getUnitRules, it returns whatever the Section superclass
   * holds.
   */
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public RealmList getSectionRules() { return super.getSectionRules(); }

  /**
   * Returns the Milestone list stored in the _prerequisites column, wrapping the row's OsList in a
   * RealmList on the first call only.
   */
  @Override
  public RealmList<Milestone> getUnits() {
    proxyState.d.d();
    // use the cached value if available
    if (prerequisitesList != null) {
      return prerequisitesList;
    } else {
      OsList osList = proxyState.c.r(columnInfo.prerequisitesIndex);
      prerequisitesList = new RealmList<Milestone>(Milestone.class, osList, proxyState.d);
      return prerequisitesList;
    }
  }

  /**
   * Replaces the links in the _prerequisites column with the items of value. When proxyState.b is
   * set, the call is dropped if proxyState.e is false or the field is in the exclusion list, and
   * items that are not proxies are first passed through realm.H. The write then either overwrites
   * positions or clears and appends, depending on sizes.
   */
  @Override
  public void setUnits(RealmList<Milestone> value) {
    final ProxyState<Section> proxyState = this.proxyState;

    if (proxyState.b) {
      if (!proxyState.e || proxyState.f.contains("_prerequisites")) {
        return;
      }
      // The list is copied rather than changed, so the caller's RealmList keeps its own items.
      if (!value.r()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<Milestone> original = value;
        value = new RealmList<Milestone>();
        for (Milestone item: original) {
          // Null items and items that are already proxies are kept as they are; only plain objects
          // go through realm.H.
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.H(item));
          }
        }
      }
    }

    proxyState.d.d();
    OsList links = proxyState.c.r(columnInfo.prerequisitesIndex);
    // lists of equal length are updated in place
    if (value.size() == links.P()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone linkedObject = value.get(i);
        // Each element must be a RealmObjectProxy by this point, since its row key is read through
        // j9().c.H(); a plain object here throws ClassCastException.
        proxyState.a(linkedObject);
        links.H(i, ((RealmObjectProxy) linkedObject).j9().c.H());
      }
    } else {
      // With differing sizes the stored list is emptied and rebuilt by appending, so a stored list
      // of 3 set from 2 items ends up holding exactly those 2 in order.
      links.D();
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.j(((RealmObjectProxy) linkedObject).j9().c.H());
      }
    }
  }

  /**
   * Returns the Milestone list stored in the _prerequisite_rule_sets column, cached in
   * prerequisiteRuleSetsList after the first call.
   */
  @Override
  public RealmList<Milestone> getPrerequisites() {
    proxyState.d.d();
    // use the cached value if available
    if (prerequisiteRuleSetsList != null) {
      return prerequisiteRuleSetsList;
    } else {
      OsList osList = proxyState.c.r(columnInfo.prerequisiteRuleSetsIndex);
      prerequisiteRuleSetsList = new RealmList<Milestone>(Milestone.class, osList, proxyState.d);
      return prerequisiteRuleSetsList;
    }
  }

  /**
   * Same steps as setUnits, but for the _prerequisite_rule_sets column and its exclusion key.
   */
  @Override
  public void setPrerequisites(RealmList<Milestone> value) {
    final ProxyState<Section> proxyState = this.proxyState;

    if (proxyState.b) {
      if (!proxyState.e || proxyState.f.contains("_prerequisite_rule_sets")) {
        return;
      }
      if (!value.r()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<Milestone> original = value;
        value = new RealmList<Milestone>();
        for (Milestone item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.H(item));
          }
        }
      }
    }

    proxyState.d.d();
    OsList links = proxyState.c.r(columnInfo.prerequisiteRuleSetsIndex);
    // lists of equal length are updated in place
    if (value.size() == links.P()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.H(i, ((RealmObjectProxy) linkedObject).j9().c.H());
      }
    } else {
      links.D();
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.j(((RealmObjectProxy) linkedObject).j9().c.H());
      }
    }
  }

  /**
   * Reads the sequential column as a Boolean, with a null cell giving null.
   */
  @Override
  public Boolean isLockedFlag() {
    proxyState.d.d();
    if (proxyState.c.u(columnInfo.sequentialIndex)) {
      return null;
    }
    return proxyState.c.o(columnInfo.sequentialIndex);
  }

  /**
   * Returns the _completion_rules string exactly as the row read gives it, with no separate null
   * check.
   */
  @Override
  public String getTitleValue() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.completionRulesIndex);
  }

  /**
   * Returns the Category list stored in the _complete_units column, cached in completeUnitsList
   * after the first call.
   */
  @Override
  public RealmList<Category> getUnitItems() {
    proxyState.d.d();
    // use the cached value if available
    if (completeUnitsList != null) {
      return completeUnitsList;
    } else {
      OsList osList = proxyState.c.r(columnInfo.completeUnitsIndex);
      completeUnitsList = new RealmList<Category>(Category.class, osList, proxyState.d);
      return completeUnitsList;
    }
  }

  /**
   * Same steps as setUnits, applied to the Category links of the _complete_units column.
   */
  @Override
  public void setUnitItems(RealmList<Category> value) {
    final ProxyState<Section> proxyState = this.proxyState;

    if (proxyState.b) {
      if (!proxyState.e || proxyState.f.contains("_complete_units")) {
        return;
      }
      if (!value.r()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<Category> original = value;
        value = new RealmList<Category>();
        for (Category item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.H(item));
          }
        }
      }
    }

    proxyState.d.d();
    OsList links = proxyState.c.r(columnInfo.completeUnitsIndex);
    // lists of equal length are updated in place
    if (value.size() == links.P()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Category linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.H(i, ((RealmObjectProxy) linkedObject).j9().c.H());
      }
    } else {
      links.D();
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Category linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.j(((RealmObjectProxy) linkedObject).j9().c.H());
      }
    }
  }

  /**
   * Returns the _score_calculation string as read from the row.
   */
  @Override
  public String getHeadingValue() {
    proxyState.d.d();
    return proxyState.c.E(columnInfo.scoreCalculationIndex);
  }

  /**
   * Returns the Category list stored in the _score_units column, cached in scoreUnitsList after
   * the first call.
   */
  @Override
  public RealmList<Category> getFinalUnits() {
    proxyState.d.d();
    // use the cached value if available
    if (scoreUnitsList != null) {
      return scoreUnitsList;
    } else {
      OsList osList = proxyState.c.r(columnInfo.scoreUnitsIndex);
      scoreUnitsList = new RealmList<Category>(Category.class, osList, proxyState.d);
      return scoreUnitsList;
    }
  }

  /**
   * Same steps as setUnits, applied to the Category links of the _score_units column.
   */
  @Override
  public void setFinalUnits(RealmList<Category> value) {
    final ProxyState<Section> proxyState = this.proxyState;

    if (proxyState.b) {
      if (!proxyState.e || proxyState.f.contains("_score_units")) {
        return;
      }
      if (!value.r()) {
        final Realm realm = (Realm) proxyState.d;
        final RealmList<Category> original = value;
        value = new RealmList<Category>();
        for (Category item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.H(item));
          }
        }
      }
    }

    proxyState.d.d();
    OsList links = proxyState.c.r(columnInfo.scoreUnitsIndex);
    // lists of equal length are updated in place
    if (value.size() == links.P()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Category linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.H(i, ((RealmObjectProxy) linkedObject).j9().c.H());
      }
    } else {
      links.D();
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        Category linkedObject = value.get(i);
        proxyState.a(linkedObject);
        links.j(((RealmObjectProxy) linkedObject).j9().c.H());
      }
    }
  }

  /**
   * Declares the eight properties in the same order as the column-info constructor: the two
   * Milestone lists link to "PrerequisiteDb" and the two Category lists to "TerseUnitDb", matching
   * the proxies insert and copyOrUpdate recurse into.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UnitRulesDb", false, 8, 0);
    builder.b("", "complete_unit_percentage", RealmFieldType.INTEGER, false, false, false);
    builder.a("_prerequisites", "prerequisites", RealmFieldType.LIST, "PrerequisiteDb");
    builder.a("_prerequisite_rule_sets", "prerequisite_rule_sets", RealmFieldType.LIST, "PrerequisiteDb");
    builder.b("", "sequential", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("_completion_rules", "completion_rules", RealmFieldType.STRING, false, false, false);
    builder.a("_complete_units", "complete_units", RealmFieldType.LIST, "TerseUnitDb");
    builder.b("_score_calculation", "score_calculation", RealmFieldType.STRING, false, false, false);
    builder.a("_score_units", "score_units", RealmFieldType.LIST, "TerseUnitDb");
    return builder.d();
  }

  /**
   * Writes object into a new row and returns that row's key. An object that is already a proxy in
   * a Realm with the same l.c value is not copied, and its existing key is returned instead. The
   * new key goes into cache before any list is written, so a later lookup of this object inside
   * the recursive inserts finds the row.
   */
  public static long insert(Realm realm, Section object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
        return objectProxy.j9().c.H();
      }
    }
    // The table's j value is passed as the first argument of every static Table.nativeSet call
    // below, together with a column key and the new row key.
    Table table = realm.s.i(Section.class);
    long tableNativePtr = table.j;
    realm.s.a();
    UnitRulesDbColumnInfo columnInfo = (UnitRulesDbColumnInfo) realm.s.f.a(Section.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Integer realmGet$sequenceValue = object.getSequenceValue();
    // A null Integer is stored as a null cell rather than 0, so getSequenceValue later returns
    // null again.
    if (realmGet$sequenceValue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.completeUnitPercentageIndex, rowIndex, realmGet$sequenceValue.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.completeUnitPercentageIndex, rowIndex, false);
    }

    // If the source list is null or its size differs from the stored list, the stored list is
    // cleared and refilled by appending; a null source leaves it empty. With equal sizes each
    // position is overwritten instead.
    OsList prerequisitesOsList = new OsList(table.q(rowIndex), columnInfo.prerequisitesIndex);
    RealmList<Milestone> unitsList = object.getUnits();
    if (unitsList == null || unitsList.size() != prerequisitesOsList.P()) {
      prerequisitesOsList.D();
      if (unitsList != null) {
        for (Milestone unitsItem : unitsList) {
          // A key already in cache is reused; otherwise the key that h3_2.Ua returns for the item
          // is linked.
          Long cacheItemIndexunits = cache.get(unitsItem);
          if (cacheItemIndexunits == null) {
            cacheItemIndexunits = h3_2.Ua(realm, unitsItem, cache);
          }
          prerequisitesOsList.j(cacheItemIndexunits);
        }
      }
    } else {
      int objectCount = unitsList.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone unitsItem = unitsList.get(i);
        Long cacheItemIndexunits = cache.get(unitsItem);
        if (cacheItemIndexunits == null) {
          cacheItemIndexunits = h3_2.Ua(realm, unitsItem, cache);
        }
        prerequisitesOsList.H(i, cacheItemIndexunits);
      }
    }

    OsList prerequisiteRuleSetsOsList = new OsList(table.q(rowIndex), columnInfo.prerequisiteRuleSetsIndex);
    RealmList<Milestone> prerequisitesList = object.getPrerequisites();
    if (prerequisitesList == null || prerequisitesList.size() != prerequisiteRuleSetsOsList.P()) {
      prerequisiteRuleSetsOsList.D();
      if (prerequisitesList != null) {
        for (Milestone prerequisitesItem : prerequisitesList) {
          Long cacheItemIndexprerequisites = cache.get(prerequisitesItem);
          if (cacheItemIndexprerequisites == null) {
            cacheItemIndexprerequisites = h3_2.Ua(realm, prerequisitesItem, cache);
          }
          prerequisiteRuleSetsOsList.j(cacheItemIndexprerequisites);
        }
      }
    } else {
      int objectCount = prerequisitesList.size();
      for (int i = 0; i < objectCount; i++) {
        Milestone prerequisitesItem = prerequisitesList.get(i);
        Long cacheItemIndexprerequisites = cache.get(prerequisitesItem);
        if (cacheItemIndexprerequisites == null) {
          cacheItemIndexprerequisites = h3_2.Ua(realm, prerequisitesItem, cache);
        }
        prerequisiteRuleSetsOsList.H(i, cacheItemIndexprerequisites);
      }
    }

    // Null Boolean and String values become null cells, the same way as the integer column above.
    Boolean realmGet$lockedFlag = object.isLockedFlag();
    if (realmGet$lockedFlag != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.sequentialIndex, rowIndex, realmGet$lockedFlag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sequentialIndex, rowIndex, false);
    }
    String realmGet$titleValue = object.getTitleValue();
    if (realmGet$titleValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.completionRulesIndex, rowIndex, realmGet$titleValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.completionRulesIndex, rowIndex, false);
    }

    // Category items are written with TerseUnitDbRealmProxy.insert when cache has no key for them,
    // and the same clear-or-overwrite choice as the Milestone lists applies.
    OsList unitItemsOsList = new OsList(table.q(rowIndex), columnInfo.completeUnitsIndex);
    RealmList<Category> unitsItemList = object.getUnitItems();
    if (unitsItemList == null || unitsItemList.size() != unitItemsOsList.P()) {
      unitItemsOsList.D();
      if (unitsItemList != null) {
        for (Category unitsItemItem : unitsItemList) {
          Long cacheItemIndexunitsItem = cache.get(unitsItemItem);
          if (cacheItemIndexunitsItem == null) {
            cacheItemIndexunitsItem = TerseUnitDbRealmProxy.insert(realm, unitsItemItem, cache);
          }
          unitItemsOsList.j(cacheItemIndexunitsItem);
        }
      }
    } else {
      int objectCount = unitsItemList.size();
      for (int i = 0; i < objectCount; i++) {
        Category unitsItemItem = unitsItemList.get(i);
        Long cacheItemIndexunitsItem = cache.get(unitsItemItem);
        if (cacheItemIndexunitsItem == null) {
          cacheItemIndexunitsItem = TerseUnitDbRealmProxy.insert(realm, unitsItemItem, cache);
        }
        unitItemsOsList.H(i, cacheItemIndexunitsItem);
      }
    }

    String realmGet$headingValue = object.getHeadingValue();
    if (realmGet$headingValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.scoreCalculationIndex, rowIndex, realmGet$headingValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.scoreCalculationIndex, rowIndex, false);
    }

    OsList scoreUnitsOsList = new OsList(table.q(rowIndex), columnInfo.scoreUnitsIndex);
    RealmList<Category> finalUnitsList = object.getFinalUnits();
    if (finalUnitsList == null || finalUnitsList.size() != scoreUnitsOsList.P()) {
      scoreUnitsOsList.D();
      if (finalUnitsList != null) {
        for (Category finalUnitsItem : finalUnitsList) {
          Long cacheItemIndexfinalUnits = cache.get(finalUnitsItem);
          if (cacheItemIndexfinalUnits == null) {
            cacheItemIndexfinalUnits = TerseUnitDbRealmProxy.insert(realm, finalUnitsItem, cache);
          }
          scoreUnitsOsList.j(cacheItemIndexfinalUnits);
        }
      }
    } else {
      int objectCount = finalUnitsList.size();
      for (int i = 0; i < objectCount; i++) {
        Category finalUnitsItem = finalUnitsList.get(i);
        Long cacheItemIndexfinalUnits = cache.get(finalUnitsItem);
        if (cacheItemIndexfinalUnits == null) {
          cacheItemIndexfinalUnits = TerseUnitDbRealmProxy.insert(realm, finalUnitsItem, cache);
        }
        scoreUnitsOsList.H(i, cacheItemIndexfinalUnits);
      }
    }
    // The key of the freshly created row; the caller also finds it in cache under object.
    return rowIndex;
  }

  /**
   * Writes each object from the iterator the same way insert does, but returns nothing, so callers
   * read the row keys from cache. The table, its j value and the column info are looked up once
   * before the loop. Every object that is not skipped gets a fresh row from OsObject.createRow; no
   * existing row is looked up or overwritten. Each element must be a Section, or the cast throws
   * ClassCastException.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.s.i(Section.class);
    long tableNativePtr = table.j;
    realm.s.a();
    UnitRulesDbColumnInfo columnInfo = (UnitRulesDbColumnInfo) realm.s.f.a(Section.class);
    while (objects.hasNext()) {
      Section object = (Section) objects.next();
      // An object listed twice, or already written while inserting an earlier object's lists, is
      // skipped, so it gets one row.
      if (cache.containsKey(object)) {
        continue;
      }
      // A proxy already stored in a Realm with the same l.c value is not copied; its existing row
      // key is recorded in cache and the loop moves on.
      if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
          cache.put(object, objectProxy.j9().c.H());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Integer realmGet$sequenceValue = object.getSequenceValue();
      if (realmGet$sequenceValue != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.completeUnitPercentageIndex, rowIndex, realmGet$sequenceValue.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.completeUnitPercentageIndex, rowIndex, false);
      }

      OsList prerequisitesOsList = new OsList(table.q(rowIndex), columnInfo.prerequisitesIndex);
      RealmList<Milestone> unitsList = object.getUnits();
      if (unitsList == null || unitsList.size() != prerequisitesOsList.P()) {
        prerequisitesOsList.D();
        if (unitsList != null) {
          for (Milestone unitsItem : unitsList) {
            Long cacheItemIndexunits = cache.get(unitsItem);
            if (cacheItemIndexunits == null) {
              cacheItemIndexunits = h3_2.Ua(realm, unitsItem, cache);
            }
            prerequisitesOsList.j(cacheItemIndexunits);
          }
        }
      } else {
        int objectCount = unitsList.size();
        for (int i = 0; i < objectCount; i++) {
          Milestone unitsItem = unitsList.get(i);
          Long cacheItemIndexunits = cache.get(unitsItem);
          if (cacheItemIndexunits == null) {
            cacheItemIndexunits = h3_2.Ua(realm, unitsItem, cache);
          }
          prerequisitesOsList.H(i, cacheItemIndexunits);
        }
      }

      OsList prerequisiteRuleSetsOsList = new OsList(table.q(rowIndex), columnInfo.prerequisiteRuleSetsIndex);
      RealmList<Milestone> prerequisitesList = object.getPrerequisites();
      if (prerequisitesList == null || prerequisitesList.size() != prerequisiteRuleSetsOsList.P()) {
        prerequisiteRuleSetsOsList.D();
        if (prerequisitesList != null) {
          for (Milestone prerequisitesItem : prerequisitesList) {
            Long cacheItemIndexprerequisites = cache.get(prerequisitesItem);
            if (cacheItemIndexprerequisites == null) {
              cacheItemIndexprerequisites = h3_2.Ua(realm, prerequisitesItem, cache);
            }
            prerequisiteRuleSetsOsList.j(cacheItemIndexprerequisites);
          }
        }
      } else {
        int objectCount = prerequisitesList.size();
        for (int i = 0; i < objectCount; i++) {
          Milestone prerequisitesItem = prerequisitesList.get(i);
          Long cacheItemIndexprerequisites = cache.get(prerequisitesItem);
          if (cacheItemIndexprerequisites == null) {
            cacheItemIndexprerequisites = h3_2.Ua(realm, prerequisitesItem, cache);
          }
          prerequisiteRuleSetsOsList.H(i, cacheItemIndexprerequisites);
        }
      }

      Boolean realmGet$lockedFlag = object.isLockedFlag();
      if (realmGet$lockedFlag != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sequentialIndex, rowIndex, realmGet$lockedFlag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sequentialIndex, rowIndex, false);
      }
      String realmGet$titleValue = object.getTitleValue();
      if (realmGet$titleValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.completionRulesIndex, rowIndex, realmGet$titleValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.completionRulesIndex, rowIndex, false);
      }

      OsList unitItemsOsList = new OsList(table.q(rowIndex), columnInfo.completeUnitsIndex);
      RealmList<Category> unitsItemList = object.getUnitItems();
      if (unitsItemList == null || unitsItemList.size() != unitItemsOsList.P()) {
        unitItemsOsList.D();
        if (unitsItemList != null) {
          for (Category unitsItemItem : unitsItemList) {
            Long cacheItemIndexunitsItem = cache.get(unitsItemItem);
            if (cacheItemIndexunitsItem == null) {
              cacheItemIndexunitsItem = TerseUnitDbRealmProxy.insert(realm, unitsItemItem, cache);
            }
            unitItemsOsList.j(cacheItemIndexunitsItem);
          }
        }
      } else {
        int objectCount = unitsItemList.size();
        for (int i = 0; i < objectCount; i++) {
          Category unitsItemItem = unitsItemList.get(i);
          Long cacheItemIndexunitsItem = cache.get(unitsItemItem);
          if (cacheItemIndexunitsItem == null) {
            cacheItemIndexunitsItem = TerseUnitDbRealmProxy.insert(realm, unitsItemItem, cache);
          }
          unitItemsOsList.H(i, cacheItemIndexunitsItem);
        }
      }

      String realmGet$headingValue = object.getHeadingValue();
      if (realmGet$headingValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.scoreCalculationIndex, rowIndex, realmGet$headingValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.scoreCalculationIndex, rowIndex, false);
      }

      OsList scoreUnitsOsList = new OsList(table.q(rowIndex), columnInfo.scoreUnitsIndex);
      RealmList<Category> finalUnitsList = object.getFinalUnits();
      if (finalUnitsList == null || finalUnitsList.size() != scoreUnitsOsList.P()) {
        scoreUnitsOsList.D();
        if (finalUnitsList != null) {
          for (Category finalUnitsItem : finalUnitsList) {
            Long cacheItemIndexfinalUnits = cache.get(finalUnitsItem);
            if (cacheItemIndexfinalUnits == null) {
              cacheItemIndexfinalUnits = TerseUnitDbRealmProxy.insert(realm, finalUnitsItem, cache);
            }
            scoreUnitsOsList.j(cacheItemIndexfinalUnits);
          }
        }
      } else {
        int objectCount = finalUnitsList.size();
        for (int i = 0; i < objectCount; i++) {
          Category finalUnitsItem = finalUnitsList.get(i);
          Long cacheItemIndexfinalUnits = cache.get(finalUnitsItem);
          if (cacheItemIndexfinalUnits == null) {
            cacheItemIndexfinalUnits = TerseUnitDbRealmProxy.insert(realm, finalUnitsItem, cache);
          }
          scoreUnitsOsList.H(i, cacheItemIndexfinalUnits);
        }
      }
    }
  }

  /**
   * Returns a Realm-backed Section holding the same values as object. A proxy from a Realm whose k
   * differs from the target throws IllegalArgumentException, and one already in a Realm with the
   * same l.c is returned as is. Otherwise the four scalar columns are written through
   * OsObjectBuilder, a proxy is built over the new row, and each non-null source list is copied
   * item by item. The update flag is not read here; it is only passed on to the recursive copies.
   */
  public static Section copyOrUpdate(Realm realm, UnitRulesDbColumnInfo columnInfo, Section object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.j9().d != null) {
        final BaseRealm otherRealm = cachedRealmObject.j9().d;
        if (otherRealm.k != realm.k) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (otherRealm.l.c.equals(realm.l.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
    // A source object already copied during this call tree returns its existing proxy, so shared
    // or cyclic references map to one row.
    RealmObjectProxy cachedRow = cache.get(object);
    if (cachedRow != null) {
      return (Section) cachedRow;
    } else {
      RealmObjectProxy obj = cache.get(object);
      if (obj != null) {
        return (Section) obj;
      } else {
        Table table = realm.s.i(Section.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.g(columnInfo.completeUnitPercentageIndex, object.getSequenceValue());
        // A null Boolean or String is passed to the builder as is, with no null-to-default
        // conversion here.
        builder.d(columnInfo.sequentialIndex, object.isLockedFlag());
        builder.z(columnInfo.completionRulesIndex, object.getTitleValue());
        builder.z(columnInfo.scoreCalculationIndex, object.getHeadingValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.H();
        // These five assignments are what r6() reads when the constructor below runs, so they must
        // come before new UnitRulesDbRealmProxy(); the exclusion list is empty and the flag is
        // false.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        realm.s.a();
        ColumnInfo columnInfo1 = realm.s.f.a(Section.class);
        List<String> excludeFields = Collections.emptyList();
        context.a = realm;
        context.b = row;
        context.c = columnInfo1;
        context.d = false;
        context.e = excludeFields;
        UnitRulesDbRealmProxy unitRulesObj = new UnitRulesDbRealmProxy();
        context.a();
        cache.put(object, unitRulesObj);

        // Finally add all fields that reference other Realm objects through a list
        RealmList<Milestone> unitsList = object.getUnits();
        // A null source list leaves the new object's list as the row created it; a non-null one is
        // cleared first, so the result holds exactly the source items in source order.
        if (unitsList != null) {
          RealmList<Milestone> unitsRealmList = unitRulesObj.getUnits();
          unitsRealmList.clear();
          for (int i = 0; i < unitsList.size(); i++) {
            Milestone unitsItem = unitsList.get(i);
            Milestone cacheunits = (Milestone) cache.get(unitsItem);
            if (cacheunits != null) {
              unitsRealmList.add(cacheunits);
            } else {
              realm.s.a();
              // Items with no cached copy are copied through h3_2.Ta, which gets the same cache
              // and flags and so can reuse copies made further down.
              unitsRealmList.add(h3_2.Ta(realm, (h3_2.a_2) realm.schema.columnIndices.a(Milestone.class), unitsItem, update, cache, flags));
            }
          }
        }

        RealmList<Milestone> prerequisitesList = object.getPrerequisites();
        if (prerequisitesList != null) {
          RealmList<Milestone> prerequisitesRealmList = unitRulesObj.getPrerequisites();
          prerequisitesRealmList.clear();
          for (int i = 0; i < prerequisitesList.size(); i++) {
            Milestone prerequisitesItem = prerequisitesList.get(i);
            Milestone cacheprerequisites = (Milestone) cache.get(prerequisitesItem);
            if (cacheprerequisites != null) {
              prerequisitesRealmList.add(cacheprerequisites);
            } else {
              realm.s.a();
              prerequisitesRealmList.add(h3_2.Ta(realm, (h3_2.a_2) realm.schema.columnIndices.a(Milestone.class), prerequisitesItem, update, cache, flags));
            }
          }
        }

        RealmList<Category> unitsItemList = object.getUnitItems();
        if (unitsItemList != null) {
          RealmList<Category> unitsItemRealmList = unitRulesObj.getUnitItems();
          unitsItemRealmList.clear();
          for (int i = 0; i < unitsItemList.size(); i++) {
            Category unitsItemItem = unitsItemList.get(i);
            Category cacheunitsItem = (Category) cache.get(unitsItemItem);
            if (cacheunitsItem != null) {
              unitsItemRealmList.add(cacheunitsItem);
            } else {
              realm.s.a();
              // Category items are copied through TerseUnitDbRealmProxy.copyOrUpdate with the
              // column info registered for Category.
              unitsItemRealmList.add(TerseUnitDbRealmProxy.copyOrUpdate(realm, (TerseUnitDbRealmProxy.TerseUnitDbColumnInfo) realm.s.f.a(Category.class), unitsItemItem, update, cache, flags));
            }
          }
        }

        RealmList<Category> finalUnitsList = object.getFinalUnits();
        if (finalUnitsList != null) {
          RealmList<Category> finalUnitsRealmList = unitRulesObj.getFinalUnits();
          finalUnitsRealmList.clear();
          for (int i = 0; i < finalUnitsList.size(); i++) {
            Category finalUnitsItem = finalUnitsList.get(i);
            Category cachefinalUnits = (Category) cache.get(finalUnitsItem);
            if (cachefinalUnits != null) {
              finalUnitsRealmList.add(cachefinalUnits);
            } else {
              realm.s.a();
              finalUnitsRealmList.add(TerseUnitDbRealmProxy.copyOrUpdate(realm, (TerseUnitDbRealmProxy.TerseUnitDbColumnInfo) realm.s.f.a(Category.class), finalUnitsItem, update, cache, flags));
            }
          }
        }

        // The new proxy, which is also the value cached under object.
        return unitRulesObj;
      }
    }
  }

  /**
   * Gives static code access to the proxy's state; the insert and setter code reads the row key
   * through j9().c.H() and the owning Realm through j9().d.
   */
  @Override
  public ProxyState<?> j9() {
    return proxyState;
  }

  /**
   * Prints each column under its schema name: scalars by value, with null printed as "null", and
   * lists only by size, so a _prerequisites list of 3 items shows as
   * "RealmList<PrerequisiteDb>[3]". Each scalar getter is called twice, so the row is read twice
   * per scalar.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that fails RealmObject.Sa is not read at all.
    if (!RealmObject.Sa(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UnitRulesDb = proxy[");
    {
      stringBuilder.append("{complete_unit_percentage:");
      stringBuilder.append(getSequenceValue() != null ? getSequenceValue() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_prerequisites:");
      stringBuilder.append("RealmList<PrerequisiteDb>[").append(getUnits().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_prerequisite_rule_sets:");
      stringBuilder.append("RealmList<PrerequisiteDb>[").append(getPrerequisites().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{sequential:");
      stringBuilder.append(isLockedFlag() != null ? isLockedFlag() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_completion_rules:");
      stringBuilder.append(getTitleValue() != null ? getTitleValue() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_complete_units:");
      stringBuilder.append("RealmList<TerseUnitDb>[").append(getUnitItems().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_score_calculation:");
      stringBuilder.append(getHeadingValue() != null ? getHeadingValue() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{_score_units:");
      stringBuilder.append("RealmList<TerseUnitDb>[").append(getFinalUnits().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the Realm's l.c string, the table name and the row key, starting from 17 and
   * multiplying by 31 at each step. These values are all compared in equals, so equal proxies get
   * equal hashes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d.l.c;
    String tableName = proxyState.c.k().o();
    long rowIndex = proxyState.c.H();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits by XORing its high half into its low half; for
    // example, key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they have the same exact class, the same l.c path, the same r()
   * value, the same version ID, the same table name and the same row key. Two proxies for one row
   * taken at different versions therefore compare unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Any other class, even a plain Section holding the same values, is never equal to a proxy.
    if (UnitRulesDbRealmProxy.class != o.getClass()) return false;

    UnitRulesDbRealmProxy aUnitRulesDb = (UnitRulesDbRealmProxy) o;

    String path = proxyState.d.l.c;
    String otherPath = aUnitRulesDb.proxyState.d.l.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.d.r() != aUnitRulesDb.proxyState.d.r()) return false;
    if (!proxyState.d.n.getVersionID().equals(aUnitRulesDb.proxyState.d.n.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.k().o();
    String otherTableName = aUnitRulesDb.proxyState.c.k().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.c.H() != aUnitRulesDb.proxyState.c.H()) {
      return false;
    }

    return true;
  }
}
