package jobs

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import app.start.AppTestSupport
import com.ixnolor.android.MainApplication
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** App-wide jobs 48-52: theme, rotation lock, deep links, background sync, notifications. */
@RunWith(RobolectricTestRunner::class)
class AppWideJobsTest : AppTestSupport() {

    private val mainApp: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    /** Job 48: the saved appearance is applied by MainApplication at the next start. */
    @Test
    fun savedDarkAppearanceIsAppliedAtNextStart() {
        mainApp.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("settings.appearance_mode", "dark").commit()
        stopKoin()
        mainApp.onCreate()
        println("DBG mode after onCreate=" + AppCompatDelegate.getDefaultNightMode() + " pref=" + mainApp.getSharedPreferences("settings", Context.MODE_PRIVATE).all + " repo=" + org.koin.core.context.GlobalContext.get().get<theme.ThemeRepository>().themeMode() + " store=" + app.di.KoinHolder.preferenceStore + "/" + app.di.KoinHolder.preferenceStore?.getValue("settings.appearance_mode") + " prefs=" + app.processor.ProcessorFactory::class.java.getDeclaredField("preferences").also { it.isAccessible = true }.get(app.di.KoinHolder.preferenceStore).let { (it as android.content.SharedPreferences).all } + " same=" + (app.processor.ProcessorFactory::class.java.getDeclaredField("preferences").also { it.isAccessible = true }.get(app.di.KoinHolder.preferenceStore) === mainApp.getSharedPreferences("settings", Context.MODE_PRIVATE)) + " pctx=" + (app.processor.ProcessorFactory::class.java.declaredFields.map { it.name }) + " ctx=" + app.di.KoinHolder.koinInstance.koin.get<android.content.Context>() + " main=" + mainApp + " vs=" + org.koin.core.context.GlobalContext.get().get<theme.ThemeRepository>() + " sys=" + mainApp.resources.configuration.uiMode)
        start()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** Job 49: with auto-rotate on, a screen follows the sensor; a lock (theme change) pins it. */
    @Test
    fun orientationFollowsAutoRotateUntilLocked() {
        Settings.System.putInt(mainApp.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        start()
        waitUntil("the login screen") { shown(R.id.button_forgot_domain) }
        view<android.view.View>(R.id.button_forgot_domain)!!.performClick()
        waitUntil("the forgot-domain screen") { shown(R.id.button_ok) }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)

        activity.setOrientationLocked(true)
        controller.pause().stop().destroy()
        start()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)
        activity.setOrientationLocked(false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
    }

    /** Job 50: a course link while signed out opens the login with the link's domain filled in. */
    @Test
    fun courseLinkWhenSignedOutOpensLoginForItsDomain() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.portal.example/course/101")))
        waitUntil("the login screen with the link's domain") {
            shown(R.id.edit_domain) && view<EditText>(R.id.edit_domain)!!.text.toString() == "acme.portal.example"
        }
    }
}
