package jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in by SSO (job 3): the domain's page in the web view, and the redirect that carries the token. */
@RunWith(RobolectricTestRunner::class)
class SsoJobsTest : AppTestSupport() {

    /** Enters the SSO domain and returns the web view once it has loaded the domain's SSO page. */
    private fun openSsoPage(): WebView {
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        view<EditText>(R.id.edit_domain)!!.setText("sso-acme")
        view<View>(R.id.button_domain_submit)!!.performClick()
        var web: WebView? = null
        waitUntil("the SSO page in the web view") {
            web = view<ViewGroup>(R.id.container_webview)?.let { c ->
                (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<WebView>().firstOrNull()
            }
            web?.let { shadowOf(it).lastLoadedUrl }?.let { URL(it).readText().contains("type=\"password\"") } == true
        }
        assertFalse(shown(R.id.edit_username))
        return web!!
    }

    /** Posts the page's form as a browser does and lets the web view's client see where it redirects. */
    private fun postForm(web: WebView, username: String, password: String) {
        val page = URL(shadowOf(web).lastLoadedUrl)
        val post = URL(page, "/sso/login").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
        assertTrue(post.responseCode in 300..399)
        shadowOf(web).webViewClient.onPageStarted(web, post.getHeaderField("Location"), null)
    }

    /** A wrong password comes back to the login screen with an error; the right one opens the tabs. */
    @Test
    fun ssoRedirectWithTokenOpensMainTabs() {
        start()
        postForm(openSsoPage(), "learner", "wrong-pass")
        waitUntil("the login screen with the SSO error") { shown(R.id.edit_domain) && shown(R.id.text_login_error) }
        assertFalse(shown(R.id.nav_bar_layout))

        postForm(openSsoPage(), "learner", "learner-pass")
        waitUntil("the main tabs") { shown(R.id.nav_bar_layout) }
    }
}
