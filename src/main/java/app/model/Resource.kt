/*
 * Stores a record with a content object, a label and an integer as a Realm object, exposed as
 * Availability. code, rank and description read the three fields through F1, R0 and N8. comment,
 * grade and submission read the same fields again through the realmGet$ methods.
 */
package app.model

import app.lms.model.Availability
import app.lms.model.Field2
import io.realm.RealmObject
import io.realm.a2_2
import io.realm.internal.RealmObjectProxy

open class Resource : RealmObject(), Availability, a2_2 {
    @JvmField
    var content: Content? = null
    @JvmField
    var label: String? = null
    @JvmField
    var type: Int? = null

    override val code: String? get() {
        return F1()
    }

    open fun setContent(d: Field2?) {
        // The cast accepts only a Content or null; any other Field2 throws ClassCastException.
        setContentObject(d as Content?)
    }

    override val rank: Int? get() {
        return R0()
    }

    override val description: Field2? get() {
        // Content implements Field2, so this is null only when no content is stored.
        return (N8() as? Field2)
    }

    override fun F1(): String? {
        return label
    }

    override fun N8(): Content? {
        return content
    }

    override fun R0(): Int? {
        return type
    }

    open fun setContentObject(v: Content?) {
        content = v
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    open fun `realmGet$typeNumber`(): Int? {
        return type
    }

    open fun `realmGet$labelValue`(): String? {
        return label
    }

    open fun `realmGet$contentObject`(): Content? {
        return content
    }

    open fun `realmSet$contentObject`(value: Content?) {
        content = value
    }

    var submission: Content?
        get() = `realmGet$contentObject`()
        set(value) {
            content = value
        }

    var comment: String?
        get() = `realmGet$labelValue`()
        set(value) {
            // label backs both code and comment.
            label = value
        }

    /** The grade column, stored in type. */
    var grade: Int?
        get() = `realmGet$typeNumber`()
        set(value) {
            // type backs both rank and grade, so writing grade changes rank.
            type = value
        }
}
