package app.gamification.domain

/**
 * A user's game status: points, level, rank, streak and the badges earned.
 */
interface Gamification {
    var points: Int?
    var level: Int?
    var rank: Int?
    var streak: Int?
    val badges: List<Badge>
}
