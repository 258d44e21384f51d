/*
 * Stores a typed field as a Realm object, with a raw type name, an attachment and a text. Field2's
 * type parses the raw name into AnswerType, label reads and writes the text, and settings exposes
 * the attachment when it is Titled.
 */
package app.model

import app.activity.Titled
import attachment.AttachmentDb
import app.lms.model.AnswerType
import app.lms.model.Field2
import io.realm.RealmObject
import io.realm.c2_2
import io.realm.internal.RealmObjectProxy

open class Content : RealmObject(), Field2, c2_2 {
    @JvmField
    var storedLabel: String? = null
    @JvmField
    var media: AttachmentDb? = null
    @JvmField
    var text: String? = null

    /**
     * Makes the same write as the label setter, since both end in setText.
     */
    open fun setLabelText(v: String) {
        setText(v)
    }

    // Unknown or missing stored values map to null
    override var type: AnswerType? get() {
        return try {
            // valueOf needs the exact, case-sensitive constant name, so a stored name that differs
            // only in letter case still reads as null.
            AnswerType.valueOf(v() ?: "")
        } catch (e: Throwable) {
            null
        }
    }
        set(value) { setRawLabel(value.toString()) }

    override var label: String? get() {
        return t()
    }
        set(value) { setText(value) }

    override val settings: Titled? get() {
        // An attachment that does not implement Titled reads as null, the same as having no
        // attachment.
        return (r() as? Titled)
    }

    open fun setRawLabel(v: String?) {
        storedLabel = v
    }

    open fun setText(v: String?) {
        text = v
    }

    override fun r(): AttachmentDb? {
        return media
    }

    override fun t(): String? {
        return text
    }

    override fun v(): String? {
        return storedLabel
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
