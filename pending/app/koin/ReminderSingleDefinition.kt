package app.koin

import app.html.ReminderScheduler
import app.ui.common.FileChooser
import app.util2.FileHelper
import app.util2.LogSink
import attachments.UploadFactory
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReminderSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logSink: LogSink = scope.get()
        val eventBus: EventBus = scope.get()
        val fileHelper: FileHelper = scope.get()
        val fileChooser: FileChooser = scope.get()
        val uploadFactory: UploadFactory = scope.get()
        // Returns the Builder rather than a built ReminderScheduler; its five dependencies are
        // resolved from the scope in constructor order.
        return ReminderScheduler.Builder(
            logSink,
            eventBus,
            fileHelper,
            fileChooser,
            uploadFactory,
        )
    }
}
