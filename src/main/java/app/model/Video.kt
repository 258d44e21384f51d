/*
 * Stores a video as a Realm object with a caption list and a playable flag, exposed as Group2.
 * members copies the captions into a new List and casts each ItemModel to Option. isEnabled and
 * isPlayable both read playable.
 */
package app.model

import app.lms.model.Group2
import app.lms.model.Option
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.e2_2
import io.realm.internal.RealmObjectProxy

open class Video : RealmObject(), Group2, e2_2 {
    @JvmField
    var captions: RealmList<ItemModel>? = null
    @JvmField
    var playable: Boolean? = null

    override val isEnabled: Boolean? get() {
        return E6()
    }

    override val members: List<Option> get() {
        return na()!!.map { it as Option }.toList()
    }

    override fun E6(): Boolean? {
        return playable
    }

    open fun setCaptions(v: RealmList<ItemModel>?) {
        captions = v
    }

    override fun na(): RealmList<ItemModel>? {
        return captions
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
        // Gives a new video an empty list, which the !! in members relies on.
        setCaptions(RealmList())
    }

    open fun isPlayable(): Boolean? {
        return playable
    }

    open fun getCaptions(): RealmList<ItemModel>? {
        return captions
    }
}
