/*
 * Reads and writes the stored UserAccount records behind DbUsers, sharing the query built by
 * profilesQuery. Reads copy the accounts out of Realm inside executeInRealm. Writes report a
 * main-thread call, then run through TransactionWrapper. Inside its transaction, saveProfile first
 * runs FirstProfileQuery on the stored accounts and then inserts the converted profile.
 */
package app.course

import profile.UserAccount
import app.db.DbUsers
import app.util.userToJson
import app.profile.Profile
import app.util3.MiscUtils
import app.utils.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmQuery

class ProfileStore : DbUsers {
    internal fun profilesQuery(realm: Realm): RealmQuery<UserAccount> =
        realm.where(UserAccount::class.java)

    override fun observeProfiles(): Observable<List<UserAccount>> =
        Observable.create { emitter ->
            emitter.onNext(getProfiles())
            emitter.onComplete()
        }

    override fun getProfiles(): List<UserAccount> {
        // Each stored account is copied out inside the callback, while the Realm
        // instance is still open.
        return MiscUtils.executeInRealm<List<UserAccount>> { realm: Realm ->
            realm.copyFromRealm(profilesQuery(realm).findAll())
        }
    }

    override fun saveProfile(profile: Profile) {
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!")
        MiscUtils.executeInRealm(TransactionWrapper { realm: Realm ->
            MiscUtils.executeInRealm(FirstProfileQuery(this))
            realm.insertOrUpdate(profile.userToJson(null))
        })
    }

    override fun markFirstProfile() {
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!")
        MiscUtils.executeInRealm(TransactionWrapper {
            // Only the first account returned by the query is marked; an empty table leaves
            // nothing changed.
            profilesQuery(it).findFirst()?.termsAccepted = true
        })
    }
}
