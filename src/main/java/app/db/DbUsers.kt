package app.db

import profile.UserAccount
import app.profile.Profile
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
    fun getAll(): List<UserAccount> = getProfiles()
    fun save(profile: Profile) = saveProfile(profile)
    fun save(account: UserAccount) = saveProfile(account.toProfile())
    fun insertUser(profile: Profile) = saveProfile(profile)
}

/** The stored account as a profile; its gamification, progress and permissions stay in the store. */
private fun UserAccount.toProfile(): Profile = UserProfileJson().also {
    it.id = id; it.name = name; it.surname = surname; it.name_formatted = nameFormatted; it.email = email
    it.description = description; it.avatar = avatar; it.certifications_count = certificationsCount
    it.date_format = dateFormat; it.login_key = loginKey; it.system_time = systemTime; it.terms = terms
    it.terms_accepted = termsAccepted
}
