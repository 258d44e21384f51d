/*
 * Stores one key/value answer as a Realm object and exposes it as KeyValue. Each KeyValue property
 * reads a w1_2 accessor, and each accessor returns one @JvmField field. The set... methods write
 * those fields, and the get... helpers return the same fields a second time. Construction first
 * binds a managed proxy to its Realm context, then gives the key and the value empty strings.
 */
package app.model

import app.lms.model.KeyValue
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.w1_2

open class Answer : RealmObject(), KeyValue, w1_2 {
    @JvmField
    var enabled: Boolean? = null
    @JvmField
    var storedKey: String? = null
    @JvmField
    var storedPosition: Int? = null
    @JvmField
    var title: String? = null
    @JvmField
    var storedValue: String? = null

    override val isRequired: Boolean? get() {
        return Q0()
    }

    override val key: String? get() {
        return b4()
    }

    /**
     * A null stored value reads as an empty string, so after setValue2(null) value is "" while
     * k6() and getDescription() return null.
     */
    override val value: String get() {
        return k6().orEmpty()
    }

    open fun setValue(s: String) {
        setStoredValue(s)
    }

    override var label: String? get() {
        return t()
    }
        set(value) { setTitle(value) }

    override val position: Int? get() {
        return n0()
    }

    override fun Q0(): Boolean? {
        return enabled
    }

    open fun setKey(v: String?) {
        storedKey = v
    }

    open fun setPosition(v: Int?) {
        storedPosition = v
    }

    open fun setTitle(v: String?) {
        title = v
    }

    open fun setEnabled(v: Boolean?) {
        enabled = v
    }

    open fun setStoredValue(v: String?) {
        storedValue = v
    }

    override fun b4(): String? {
        return storedKey
    }

    override fun k6(): String? {
        return storedValue
    }

    override fun n0(): Int? {
        return storedPosition
    }

    override fun t(): String? {
        return title
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
        // A new answer therefore starts with an empty key and value rather than null.
        setKey("")
        setStoredValue("")
    }

    open fun getTitle(): String? {
        return title
    }

    open fun getKey2(): String? {
        return storedKey
    }

    open fun getOrder(): Int? {
        return storedPosition
    }

    open fun getDescription(): String? {
        return storedValue
    }

    open fun setValue2(value: String?) {
        this.storedValue = value
    }

    open fun getFlag(): Boolean? {
        return enabled
    }
}
