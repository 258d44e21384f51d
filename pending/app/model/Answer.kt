package app.model

import app.lms.model.KeyValue
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.w1_2

/**
 * Realm-backed KeyValue; each interface method reaches its stored field through a short-named
 * accessor.
 */
open class Answer : RealmObject(), KeyValue, w1_2 {
    @JvmField
    var enabled: Boolean? = null
    @JvmField
    var key: String? = null
    @JvmField
    var position: Int? = null
    @JvmField
    var title: String? = null
    @JvmField
    var value: String? = null

    override fun isRequired(): Boolean? {
        return Q0()
    }

    override fun getKey(): String? {
        return b4()
    }

    override fun getValue(): String? {
        return k6()
    }

    /**
     * Writes the stored value field; getValue reads the same field back.
     */
    override fun setValue(s: String) {
        setStoredValue(s)
    }

    override fun getLabel(): String? {
        return t()
    }

    override fun getPosition(): Int? {
        return n0()
    }

    override fun Q0(): Boolean? {
        return enabled
    }

    open fun setKey(v: String?) {
        key = v
    }

    open fun setPosition(v: Int?) {
        position = v
    }

    open fun setTitle(v: String?) {
        title = v
    }

    open fun setEnabled(v: Boolean?) {
        enabled = v
    }

    open fun setStoredValue(v: String?) {
        value = v
    }

    override fun b4(): String? {
        return key
    }

    override fun k6(): String? {
        return value
    }

    override fun n0(): Int? {
        return position
    }

    override fun t(): String? {
        return title
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
        // Key and value start as empty strings, not null, so getKey and getValue return non-null
        // until a setter stores null. This runs after the context binding above.
        setKey("")
        setStoredValue("")
    }

    open fun getTitle(): String? {
        return title
    }

    open fun getKey2(): String? {
        return key
    }

    open fun getOrder(): Int? {
        return position
    }

    open fun getDescription(): String? {
        return value
    }

    open fun setValue2(value: String?) {
        this.value = value
    }

    open fun getFlag(): Boolean? {
        return enabled
    }
}
