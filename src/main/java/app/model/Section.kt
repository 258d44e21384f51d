/*
 * Stores a unit's rule set as a Realm object and exposes it both as Assessment and as
 * PrerequisiteRules. Four lists and three scalar columns each appear under two names. The
 * interface properties read them through the e4_2 overrides, while the named properties at the end
 * read them through the open getters. Enum-typed properties parse stored names and give null when
 * parsing fails. Construction gives every list an empty RealmList, which the !! reads rely on for
 * a new object.
 */
package app.model

import app.lms.model.Assessment
import app.lms.model.Category
import app.lms.model.CompletionRule
import app.lms.model.PrerequisiteRules
import app.lms.model.Progress
import app.lms.model.Scope
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.e4_2
import io.realm.internal.RealmObjectProxy
import model.Category as CategoryModel

open class Section : RealmObject(), Assessment, PrerequisiteRules, e4_2 {
    @JvmField
    var title: String? = null
    @JvmField
    var heading: String? = null
    @JvmField
    var sequence: Int? = null
    @JvmField
    var locked: Boolean? = null
    @JvmField
    var unitItems: RealmList<CategoryModel>? = null
    @JvmField
    var units: RealmList<Milestone>? = null
    @JvmField
    var finalUnits: RealmList<CategoryModel>? = null
    @JvmField
    var prerequisites: RealmList<Milestone>? = null

    /**
     * Copies finalUnits, the list that scoreConditions also returns, into a new List; an element
     * that is not a Category throws ClassCastException.
     */
    override val categories: List<Category> get() {
        return L2()!!.map { it as Category }.toList()
    }

    // Unknown or missing stored values map to null
    override val completionRule: CompletionRule? get() {
        return try {
            // Parses title, which completionType writes, so completionType must hold an exact
            // CompletionRule constant name for this to be non-null.
            CompletionRule.valueOf(D5() ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads units, the same list that unitRules returns.
     */
    override val progressItems: List<Progress> get() {
        return w8()!!.map { it as Progress }.toList()
    }

    /**
     * Reads unitItems, the same list that completionConditions returns.
     */
    override val tags: List<Category> get() {
        return fa()!!.map { it as Category }.toList()
    }

    // Unknown or missing stored values map to null
    override val scope: Scope? get() {
        return try {
            // Parses heading, which scoreType writes, as a Scope constant name.
            Scope.valueOf(k7() ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads prerequisites, the same list that sectionRules returns.
     */
    override val progressHistory: List<Progress> get() {
        return D3()!!.map { it as Progress }.toList()
    }

    /**
     * Reads locked, which traversalRule also reads and writes.
     */
    override val isEnabled: Boolean? get() {
        return p7()
    }

    /**
     * Reads sequence, which getSequenceValue also returns.
     */
    override val limit: Int? get() {
        return N4()
    }

    override fun D3(): RealmList<Milestone>? {
        return prerequisites
    }

    override fun D5(): String? {
        return title
    }

    override fun L2(): RealmList<CategoryModel>? {
        return finalUnits
    }

    override fun N4(): Int? {
        return sequence
    }

    open fun setUnitItems(v: RealmList<CategoryModel>?) {
        unitItems = v
    }

    open fun setPrerequisites(v: RealmList<Milestone>?) {
        prerequisites = v
    }

    open fun setUnits(v: RealmList<Milestone>?) {
        units = v
    }

    open fun setFinalUnits(v: RealmList<CategoryModel>?) {
        finalUnits = v
    }

    override fun fa(): RealmList<CategoryModel>? {
        return unitItems
    }

    override fun k7(): String? {
        return heading
    }

    override fun p7(): Boolean? {
        return locked
    }

    override fun w8(): RealmList<Milestone>? {
        return units
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        // These four lists back the !! reads in the list properties; setting one to null through
        // its setter makes those reads throw NullPointerException.
        setUnits(RealmList())
        setPrerequisites(RealmList())
        setUnitItems(RealmList())
        setFinalUnits(RealmList())
    }

    open fun getSequenceValue(): Int? {
        return sequence
    }

    open fun getUnits(): RealmList<Milestone>? {
        return units
    }

    open fun getPrerequisites(): RealmList<Milestone>? {
        return prerequisites
    }

    open fun isLockedFlag(): Boolean? {
        return locked
    }

    open fun getTitleValue(): String? {
        return title
    }

    open fun getUnitItems(): RealmList<CategoryModel>? {
        return unitItems
    }

    open fun getHeadingValue(): String? {
        return heading
    }

    open fun getFinalUnits(): RealmList<CategoryModel>? {
        return finalUnits
    }

    // The UnitRulesDb columns under the names ModelMapper uses. Reads go through the getters that
    // the proxy overrides; writes fill the fields of an unmanaged copy.

    /** sequential */
    open var traversalRule: Boolean?
        get() = isLockedFlag()
        set(value) {
            // Writes the field directly, and isEnabled sees the new value.
            locked = value
        }

    /** prerequisites */
    override val unitRules: RealmList<Milestone> get() = getUnits()!!

    /** prerequisite_rule_sets */
    override val sectionRules: RealmList<Milestone> get() = getPrerequisites()!!

    /** completion_rules */
    open var completionType: String?
        get() = getTitleValue()
        set(value) {
            // A value that is not a CompletionRule name is stored as given but makes
            // completionRule read as null.
            title = value
        }

    /** complete_units */
    open val completionConditions: RealmList<CategoryModel> get() = getUnitItems()!!

    /** score_calculation */
    open var scoreType: String?
        get() = getHeadingValue()
        set(value) {
            // Follows the same rule as completionType, with scope parsing heading.
            heading = value
        }

    /** score_units */
    open val scoreConditions: RealmList<CategoryModel> get() = getFinalUnits()!!
}
