/*
 * Singleton that binds an inflated terms layout view to its generated view binding.
 */
package app.terms

import android.view.View
import com.ixnolor.android.application.databinding.FragmentTermsBinding

object TermsViewBinder: Function1<View, FragmentTermsBinding> {
  override fun invoke(view: View): FragmentTermsBinding =
    FragmentTermsBinding.bind(view)
}
