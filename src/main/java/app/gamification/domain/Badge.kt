package app.gamification.domain

/**
 * A badge a user has earned.
 */
interface Badge {
    var id: String?
    var title: String?
    var subtitle: String?
    var imageUrl: String?
    var iconUrl: String?
    var description: String?
}
