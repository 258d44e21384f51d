/*
 * Stores one badge as a Realm object that also serves as Badge, with six nullable string
 * properties. Each get...Field method returns one of them. The class and its members are open, as
 * Realm's Kotlin models require for their proxy subclasses.
 */
package app.gamification

import app.gamification.domain.Badge
import io.realm.RealmObject

/**
 * Запись о бейдже в Realm
 */
open class GamificationBadgeRealm : RealmObject(), Badge {
    override var id: String? = null
    override var title: String? = null
    override var subtitle: String? = null
    override var imageUrl: String? = null
    override var iconUrl: String? = null
    override var description: String? = null

    open fun getIdField(): String? {
        return id
    }

    open fun getSubtitleField(): String? {
        return subtitle
    }

    open fun getImageUrlField(): String? {
        return imageUrl
    }

    open fun getTitleField(): String? {
        return title
    }

    open fun getIconUrlField(): String? {
        return iconUrl
    }

    /**
     * Reads description; the class has no color property.
     */
    open fun getColorField(): String? {
        return description
    }
}
