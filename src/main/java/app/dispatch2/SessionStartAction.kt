package app.dispatch2

import app.content.sync.ContentSynchronizer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Refreshes the courses and the progress of [synchronizer] whenever a user is signed in
 * ([case] numbers the call site).
 */
class SessionStartAction(private val synchronizer: ContentSynchronizer, private val case: Int) : Consumer<Boolean> {
    override fun accept(signedIn: Boolean) {
        if (signedIn) {
            synchronizer.refreshCourses(false, null)
            synchronizer.refreshProgress(false, null)
        }
    }
}
