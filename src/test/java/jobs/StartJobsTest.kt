package jobs

import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (job 1): login when nobody is signed in, the main tabs when a user is. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : AppTestSupport() {

    @Test
    fun signedOutStartShowsLoginAndSignedInStartShowsMainTabs() {
        start()
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        assertFalse(shown(R.id.nav_bar_layout))

        signIn()
        controller.pause().stop().destroy()
        start()
        waitUntil("the main tabs at the next start") { shown(R.id.nav_bar_layout) }
        assertFalse(shown(R.id.edit_domain))
    }
}
