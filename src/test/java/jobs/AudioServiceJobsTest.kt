package jobs

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.playback.UnitVideoFragment
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.impl.AudioAndroidService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Background audio (job 17): an audio unit playing when the app goes to the background goes on in the audio service. */
@RunWith(RobolectricTestRunner::class)
class AudioServiceJobsTest : AppTestSupport() {

    private fun player(): UnitVideoFragment? = activity.supportFragmentManager.fragments.flatMap { all(it) }
        .filterIsInstance<UnitVideoFragment>().firstOrNull { it.view?.isShown == true }

    private fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    @Test
    fun job17_audioUnitPlaysOnInTheServiceInTheBackgroundAndStopsWhenTheAppReturns() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's provider that starts the process lifecycle (Robolectric installs no providers by itself).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.ixnolor.android.application.lifecycle-process")
        // The system's side: the service the app binds to (Robolectric creates none on its own).
        val service = Robolectric.buildService(AudioAndroidService::class.java).create()
        val binder = service.get().onBind(Intent(app, AudioAndroidService::class.java)) as AudioAndroidService.ServiceBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioAndroidService::class.java), binder)

        freshBackend()
        signIn()
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.portal.example/course/101/unit/1002")))
        controller.resume()
        waitUntil("the audio unit's player") { shown(R.id.player_view) && player()?.playerInfo() != null }
        val page = player()!!
        // The user starts the audio (unless the unit started it on its own).
        if (page.playerInfo()!!.playWhenReady != true) {
            page.binding.playerView.findViewById<android.view.View>(com.google.android.exoplayer2.ui.R.id.exo_play_pause)!!.performClick()
        }
        waitUntil("the audio playing") { page.playerInfo()!!.playWhenReady }

        // The app goes to the background: the service is started with the unit's audio, title and position.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == AudioAndroidService::class.java.name }
        assertNotNull("the audio service started", started)
        // The unit's audio as the page plays it (the downloaded copy of unit 1002's file).
        assertEquals(page.getUrl(), started!!.data.toString())
        assertTrue(started.data.toString(), started.data.toString().endsWith("/1002.mp3"))
        assertEquals("Safety podcast", started.getCharSequenceExtra("TITLE").toString())
        assertEquals(page.playerInfo()!!.currentPosition, started.getLongExtra("POSITION", -1))
        assertTrue("the page's player paused", !page.playerInfo()!!.playWhenReady)
        // The system runs the start: the service plays it with a playback notification.
        service.withIntent(started).startCommand(0, 1)
        idle()
        assertEquals(started.data, binder.uri)
        assertNotNull("the playback notification", shadowOf(service.get()).lastForegroundNotification)

        // The app comes back: the page takes the audio back and the service stops.
        controller.start().resume()
        waitUntil("the service stopped") { shadowOf(service.get()).isStoppedBySelf }
        assertTrue("the page's player plays again", page.playerInfo()!!.playWhenReady)
    }
}
