/*
 * Lazy initializer that fetches the terms view model through Koin for the given store owner, with
 * no qualifier or parameters.
 */
package app.terms

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TermsViewModelProvider(private val owner: ViewModelStoreOwner): Function0<TermsViewModel> {
  override fun invoke(): TermsViewModel {
    return owner.getViewModel(null, TermsViewModel::class, null)
  }
}
