/*
 * Persists a course's gamification state in Realm and serves it as Gamification. The four numeric
 * stats are nullable properties with matching get...Field readers. Badges are held in a RealmList
 * of GamificationBadgeRealm, and the badges property converts them to a fresh List<Badge> on each
 * read.
 */
package app.gamification

import app.gamification.domain.Badge
import app.gamification.domain.Gamification
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Запись об игровом статусе курса в Realm
 */
open class GamificationRealm : RealmObject(), Gamification {
    override var points: Int? = null
    override var level: Int? = null
    override var rank: Int? = null
    override var streak: Int? = null
    var badgeList: RealmList<GamificationBadgeRealm> = RealmList()

    override val badges: List<Badge>
        get() = badgeList.map { it as Badge }.toList()

    open fun getLevelField(): Int? {
        return level
    }

    open fun getPointsField(): Int? {
        return points
    }

    open fun getRankField(): Int? {
        return rank
    }

    open fun getStreakField(): Int? {
        return streak
    }

    open fun getBadgesField(): RealmList<GamificationBadgeRealm>? {
        return badgeList
    }

    /**
     * Null becomes an empty RealmList, which keeps badgeList non-null.
     */
    open fun setBadgesField(value: RealmList<GamificationBadgeRealm>?) {
        badgeList = value ?: RealmList()
    }
}
