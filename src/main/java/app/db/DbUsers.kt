package app.db

import profile.UserAccount
import app.profile.Profile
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
    fun getUsers(): Observable<List<UserAccount>> = observeProfiles()
    fun getAll(): List<UserAccount> = getProfiles()
    fun save(profile: Profile) = saveProfile(profile)
    fun insertUser(profile: Profile) = saveProfile(profile)
}
