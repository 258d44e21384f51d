package app.toolbar.attachment

import app.ui.common.FileChooser
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves the FileChooser from the component's own scope, or from the root scope otherwise.
internal class AttachmentServiceProvider(private val arg: KoinComponent) : Function0<FileChooser> {
    override fun invoke(): FileChooser {
        // Scoped components get their own scope's instance, tied to that scope's lifetime; other
        // components use the root scope.
        val scope = when (val component = arg) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(FileChooser::class, null, null)
    }
}
