/*
 * Builds the view binding for the unsupported-question layout by looking up four child views by ID
 * and wrapping them together with the root view.
 */
package app.questions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.application.databinding.FragmentQuestionUnsupportedBinding as QuestionUnsupportedBinding
import androidx.viewbinding.ViewBindings

internal object QuestionUnsupportedBinder {

    fun bind(view: View): QuestionUnsupportedBinding {
        // Each lookup fails fast: a missing view throws NullPointerException naming the resource
        // ID, so a partial binding is never created.
        val buttonDummy: QuestionSubmitButton = ViewBindings.findChildViewById<QuestionSubmitButton>(view, R.id.button_dummy) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_dummy)}")
        val image: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image)}")
        val textBottom: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_bottom) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_bottom)}")
        val textTop: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_top) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_top)}")
        // The root must be a ConstraintLayout; any other view type makes this cast throw
        // ClassCastException.
        return QuestionUnsupportedBinding(
            view as ConstraintLayout,
            buttonDummy,
            image,
            textBottom,
            textTop
        )
    }
}
