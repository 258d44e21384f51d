/*
 * Builds a new ToolbarAttachment2 on each invoke from the EventBus and UploadFactory that the Koin
 * scope resolves, passed in that order.
 */
package app.koin

import app.toolbar.attachment.ToolbarAttachment2
import attachments.UploadFactory
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventBusViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val eventBus: EventBus = scope.get()
        val uploadFactory: UploadFactory = scope.get()
        return ToolbarAttachment2(
            eventBus,
            uploadFactory,
        )
    }
}
