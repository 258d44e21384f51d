package com.ixnolor.android.core.platform.data.entities.generated.course.gamification

import app.gamification.domain.Badge
import app.gamification.domain.Gamification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user's points, level and badges as the server sends them in the profile. */
@JsonClass(generateAdapter = true)
class GamificationJson : Gamification {
    override var points: Int? = null
    override var level: Int? = null
    override var rank: Int? = null
    override var streak: Int? = null

    @field:Json(name = "badges")
    var badgeList: List<GamificationBadgeJson>? = null

    override val badges: List<Badge> get() = badgeList.orEmpty()
}

/** A badge the user has earned. */
@JsonClass(generateAdapter = true)
class GamificationBadgeJson : Badge {
    override var id: String? = null
    override var title: String? = null
    override var subtitle: String? = null
    override var imageUrl: String? = null
    override var iconUrl: String? = null
    override var description: String? = null
}
