/*
 * Resolves the TickingPresenter, imported as SpinnerViewModel, through Koin from the view's
 * fragment, or from its AppCompatActivity when the fragment lookup throws or yields null;
 * otherwise returns null.
 */
package app.recorder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.findActivity
import app.util.requireFragment as findParentFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.recorder.TickingPresenter as SpinnerViewModel

class SpinnerViewModelProvider(private val view: View): () -> Any? {

    override fun invoke(): Any? =
        (try {
            view.findParentFragment()
        } catch (throwable: Throwable) {
            null
        } ?: view.context.findActivity() as? AppCompatActivity)
            ?.let { it.getViewModel(null, SpinnerViewModel::class, null) }
}
