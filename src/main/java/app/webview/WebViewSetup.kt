package app.webview

import app.recorder.LabelProvider
import app.ui.common.ApiClient
import app.ui.common.FileChooser
import app.util2.LogSink
import app.webserver.WebServer
import com.ixnolor.android.core.platform.util.EventBus

/**
 * The app's single [ApiClient]: sets up the WebViews of unit and viewer screens, with what they
 * share (the injected labels and scripts, the local web server, the event bus and the file
 * chooser for upload fields).
 */
class WebViewSetup(
    val log: LogSink,
    val labelProvider: LabelProvider,
    val webServer: WebServer,
    val eventBus: EventBus,
    val fileChooser: FileChooser,
) : ApiClient()
