package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backendstub.BackendServer
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (the host's part only, no app logic): starts the back-end stand-in,
 * points the app at it with the `backend.url` setting, has Robolectric start the app from its
 * manifest (MainApplication, then MainActivity) and writes a picture of the screen it shows to
 * target/start-screen.png. Left out of `mvn test`; run with `-Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} written to ${file.absolutePath}")
        stopKoin()
    }

    companion object {
        private var port = 0

        @BeforeClass @JvmStatic
        fun startBackend() {
            port = BackendServer.start(Integer.getInteger("backend.port", 0))
            System.setProperty("backend.url", "http://localhost:$port")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop(port)
    }
}
