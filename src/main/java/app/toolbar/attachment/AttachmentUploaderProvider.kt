package app.toolbar.attachment

import attachments.UploadFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves the UploadFactory from the component's own scope, or from the root scope otherwise.
internal class AttachmentUploaderProvider(private val arg: KoinComponent) : Function0<UploadFactory> {
    override fun invoke(): UploadFactory {
        val scope = when (val component = arg) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws if no UploadFactory definition is reachable from the chosen scope.
        return scope.get(UploadFactory::class, null, null)
    }
}
