/*
 * Declares the stored user accounts and turns each account into a profile. The four abstract
 * methods observe, read, save and mark accounts, and the default methods give them the names the
 * session and the repositories call. getUsers and save(account) pass each account through
 * toProfile, which copies its fields into a new UserProfileJson along with its gamification,
 * course progress and permissions. A nested part that is null on the account stays null on the
 * profile.
 */
package app.db

import profile.UserAccount
import app.profile.Profile
import app.util.permission0
import app.util.permission1
import app.util.permission2
import app.util.permission3
import app.util.permission4
import app.util.permission5
import app.util.permission6
import app.util.permission7
import app.util.permission8
import app.util.permission9
import app.util.permission10
import app.util.permission11
import app.util.permission12
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseProgressJson
import com.ixnolor.android.core.platform.data.entities.generated.course.gamification.GamificationBadgeJson
import com.ixnolor.android.core.platform.data.entities.generated.course.gamification.GamificationJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import io.reactivex.rxjava3.core.Observable

/**
 * The stored user accounts (Realm: ProfileStore).
 */
interface DbUsers {
    fun observeProfiles(): Observable<List<UserAccount>>
    fun getProfiles(): List<UserAccount>
    fun saveProfile(profile: Profile)
    fun markFirstProfile()

    /**
     * The names the session and the repositories call these by.
     */
    fun getUsers(): Observable<List<Profile>> = observeProfiles().map { accounts -> accounts.map { it.toProfile() } }
    /**
     * Returns the accounts as stored, with no conversion, whereas getUsers maps every emitted list
     * to profiles.
     */
    fun getAll(): List<UserAccount> = getProfiles()
    fun save(profile: Profile) = saveProfile(profile)
    /**
     * An account is stored by turning it into its profile form first, so only what toProfile
     * copies reaches saveProfile.
     */
    fun save(account: UserAccount) = saveProfile(account.toProfile())
    fun insertUser(profile: Profile) = saveProfile(profile)
}

/** The stored account as a profile with its permissions, gamification and course counts. */
private fun UserAccount.toProfile(): Profile = UserProfileJson().also {
    it.id = id; it.name = name; it.surname = surname; it.name_formatted = nameFormatted; it.email = email
    it.description = description; it.avatar = avatar; it.certifications_count = certificationsCount
    it.date_format = dateFormat; it.login_key = loginKey; it.system_time = systemTime; it.terms = terms
    it.terms_accepted = termsAccepted
    it._gamification = gamification?.let { g ->
        GamificationJson().apply {
            points = g.points; level = g.level; rank = g.rank; streak = g.streak
            // Each badge becomes a new GamificationBadgeJson in the same order, and an empty badge
            // list gives an empty list.
            badgeList = g.badgeList.map { b ->
                GamificationBadgeJson().apply {
                    title = b.title; subtitle = b.subtitle; imageUrl = b.imageUrl; iconUrl = b.iconUrl; description = b.description
                }
            }
        }
    }
    // The counts map onto score fields by position: for example, 3 completed of 10 gives score 3
    // and maxScore 10, while startedCount goes to attempts and remainingCount goes to passScore.
    it._courseProgress = courseProgress?.let { p ->
        CourseProgressJson().apply { score = p.completedCount; maxScore = p.totalCount; attempts = p.startedCount; passScore = p.remainingCount }
    }
    it._permissions = permissions?.let { p ->
        com.ixnolor.android.core.platform.data.entities.generated.user.UserProfilePermissionsJson().apply {
            // permission0 through permission12 go in order to firstPermission through
            // thirteenthPermission, thirteen flags in all.
            firstPermission = p.permission0; secondPermission = p.permission1; thirdPermission = p.permission2
            fourthPermission = p.permission3; fifthPermission = p.permission4; sixthPermission = p.permission5
            seventhPermission = p.permission6; eighthPermission = p.permission7; ninthPermission = p.permission8
            tenthPermission = p.permission9; eleventhPermission = p.permission10; twelfthPermission = p.permission11
            thirteenthPermission = p.permission12
        }
    }
}
