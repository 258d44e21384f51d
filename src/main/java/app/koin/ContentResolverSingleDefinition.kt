/*
 * Builds an AttachmentUploadManager from a Context, DialogFactory, ContentResolver and
 * ErrorMessageMapper resolved from the Koin scope, plus the value of a fresh LessonSourceHolder,
 * in constructor order.
 */
package app.koin

import android.content.ContentResolver
import android.content.Context
import app.ui.common.DialogFactory
import app.ui.common.ErrorMessageMapper
import app.source.LessonSourceHolder
import attachment.upload.AttachmentUploadManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentResolverSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val context: Context = scope.get()
        val dialogFactory: DialogFactory = scope.get()
        val contentResolver: ContentResolver = scope.get()
        val errorMapper: ErrorMessageMapper = scope.get()
        // A new LessonSourceHolder is created on every call, and only its value is kept.
        val presenter = LessonSourceHolder().value
        return AttachmentUploadManager(
            context,
            dialogFactory,
            contentResolver,
            errorMapper,
            presenter,
        )
    }
}
