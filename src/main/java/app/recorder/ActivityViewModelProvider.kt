/*
 * Resolves a RecorderViewModel through Koin from the view's fragment, or from its
 * AppCompatActivity when the fragment lookup throws or yields null.
 */
package app.recorder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.findActivity
import app.util.requireFragment as findParentFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ActivityViewModelProvider(private val view: View): () -> RecorderViewModel? {

    override fun invoke(): RecorderViewModel? =
        (try {
            view.findParentFragment()
        } catch (throwable: Throwable) {
            null
        } ?: view.context.findActivity() as? AppCompatActivity)
            ?.let { it.getViewModel(null, RecorderViewModel::class, null) }
}
