package app.koin

import helpers.CameraAttachmentHelper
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
        // Returns the factory of camera attachment helpers rather than a helper; its four
        // dependencies are resolved from the scope above.
        return CameraAttachmentHelper.DefaultFactory(
            fileChooser,
            eventBus,
            uploadFactory,
            fileHelper,
        )
    }
}
