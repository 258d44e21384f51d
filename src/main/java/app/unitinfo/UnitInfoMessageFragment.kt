package app.unitinfo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.unit2.BaseUnitFragment
import com.ixnolor.android.application.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A unit page that shows a message given as HTML, for units that cannot be shown (not found,
 * not downloaded, no access).
 */
class UnitInfoMessageFragment : BaseUnitFragment(R.layout.fragment_unit_info_message) {

    private val viewModel: UnitInfoMessageViewModel by viewModel()
    override val unitState: UnitInfoMessageViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.html = arguments?.getString(ARG_HTML) ?: viewModel.html
        super.onViewCreated(view, savedInstanceState)
        val message = view.findViewById<TextView>(R.id.unit_info_message)
        message.text = HtmlCompat.fromHtml(viewModel.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        message.movementMethod = LinkMovementMethod.getInstance()
    }

    /** A message page has no completion state to reset. */
    override fun reset() = Unit

    object FACTORY {
        fun createWithHtml(html: String): UnitInfoMessageFragment =
            UnitInfoMessageFragment().apply { arguments = bundleOf(ARG_HTML to html) }
    }

    companion object {
        private const val ARG_HTML = "html"
    }
}
