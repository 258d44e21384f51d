/*
 * Shows a screen of instructions built from a label provider, with a back button and an OK button.
 * The orientation is applied in onCreate from a feature flag. The text views are filled in
 * onViewCreated, once the view-binding delegate can bind the inflated layout. Both texts are
 * parsed as HTML.
 */
package app.torbelio

import android.os.Bundle
import android.view.View
import app.recorder.LabelProvider
import app.ui.common.FeatureFlags
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentForgotDomainBinding as FragmentTorbeLioBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.android.ext.android.inject
import ui.bindings.BaseFragment

class TorbeLioFragment : BaseFragment(R.layout.fragment_forgot_domain) {

    private val binding: FragmentTorbeLioBinding by FragmentViewBindingDelegate(
        this,
        FragmentTorbeLioBinding::bind
    )

    private val appConfig: FeatureFlags by inject()

    private val instructionsProvider: LabelProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is negated before it is passed, so an enabled flag yields false.
        applyOrientation(!appConfig.isEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Back goes through the activity's back handling, while OK below pops the parent
            // fragment manager's back stack directly.
            buttonBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            buttonOk.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            textExample.setTextWithHtml(instructionsProvider.getStatus())

            // The icon name fills the string resource's placeholder before the result is parsed as
            // HTML.
            textInstructions.setTextWithHtml(
                textInstructions.context.getString(
                    R.string.forgot_domain_instructions_alt,
                    instructionsProvider.getIconName()
                )
            )
        }
    }
}

/** Shows [html] rendered (links, bold, line breaks) in this text view. */
private fun android.widget.TextView.setTextWithHtml(html: String?) {
    // A null string shows as empty text, and compact mode separates block elements with a single
    // line break.
    text = androidx.core.text.HtmlCompat.fromHtml(html.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT)
}
