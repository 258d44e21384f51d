/*
 * Lazy initializer that resolves the dialog factory from the component's Koin container, with no
 * qualifier or parameters.
 */
package app.terms

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.DialogFactory

class TermsDialogProvider(private val fragment: ComponentCallbacks): Function0<DialogFactory> {
  override fun invoke(): DialogFactory {
    return fragment.getKoin().get(DialogFactory::class, null, null)
  }
}
