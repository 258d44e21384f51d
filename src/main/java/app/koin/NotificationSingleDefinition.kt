/*
 * Builds a WebViewSetup from a LogSink, LabelProvider, WebServer (aliased as Navigator), EventBus
 * and FileChooser. Each is resolved by type from the Koin scope and passed in that order, and any
 * missing definition makes its lookup throw.
 */
package app.koin

import app.webserver.WebServer as Navigator
import app.recorder.LabelProvider
import app.ui.common.FileChooser
import app.util2.LogSink
import app.webview.WebViewSetup
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logSink: LogSink = scope.get()
        val labelProvider: LabelProvider = scope.get()
        val navigator: Navigator = scope.get()
        val eventBus: EventBus = scope.get()
        val fileChooser: FileChooser = scope.get()
        return WebViewSetup(
            logSink,
            labelProvider,
            navigator,
            eventBus,
            fileChooser,
        )
    }
}
