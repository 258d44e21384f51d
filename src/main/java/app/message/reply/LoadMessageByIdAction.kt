/*
 * Loads one message by id and wraps the resulting stream for sharing.
 */
package app.message.reply

import app.message.reply.MessageLoadSteps.ToItem as BundleFunction
import app.message.reply.MessageLoadSteps.Unwrap as SwitchFunction
import app.message.reply.MessageLoadSteps.OnIoToMain as TransformFactory
import hi.SharedStreamFactory

class LoadMessageByIdAction(private val viewModel: ReplyViewModel) : Function1<Int, Any?> {
    
    override operator fun invoke(value: Int): Any? {
        val items = viewModel.useCase.getGrades(value, shouldRecreateMaterialDialogs = false)
        // The order matters: the OnIoToMain transformer runs first, then Unwrap, then ToItem. The
        // result comes back as Any?, so callers must cast it.
        return SharedStreamFactory.fromObservable(
            items
                .compose(TransformFactory.INSTANCE)
                .map(SwitchFunction.INSTANCE)
                .map(BundleFunction.INSTANCE))
    }
}
