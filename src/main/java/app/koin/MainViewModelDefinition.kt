/*
 * Builds an AssignmentContentViewModel from eight dependencies resolved by type from the Koin
 * scope. These include the Application and the Factory nested in CameraAttachmentHelper, which
 * this file imports under the alias WebViewController.
 */
package app.koin

import android.app.Application
import app.assignment.AssignmentContentViewModel
import app.ui.common.ApiClient
import app.ui.common.EventTracker
import helpers.CameraAttachmentHelper as WebViewController
import app.util2.FileHelper
import app.util2.LogSink
import attachments.UploadFactory
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logSink: LogSink = scope.get()
        val fileHelper: FileHelper = scope.get()
        val eventBus: EventBus = scope.get()
        val uploadFactory: UploadFactory = scope.get()
        // The type is CameraAttachmentHelper.Factory; the alias changes only its name here.
        val webViewControllerFactory: WebViewController.Factory = scope.get()
        val eventTrackerFactory: EventTracker.EventTrackerFactory = scope.get()
        val client: ApiClient = scope.get()
        val application: Application = scope.get()
        // All eight values are passed positionally in the order they were resolved, which matches
        // the constructor's parameter order.
        return AssignmentContentViewModel(
            logSink,
            fileHelper,
            eventBus,
            uploadFactory,
            webViewControllerFactory,
            eventTrackerFactory,
            client,
            application,
        )
    }
}
