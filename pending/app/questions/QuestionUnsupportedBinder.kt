package app.questions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import ui.binding.QuestionUnsupportedBinding
import app.util3.d1_2

internal object QuestionUnsupportedBinder {

    /**
     * Each required child is looked up by ID. A missing one throws NullPointerException naming the
     * resource, so the layout and this binder must stay in step.
     */
    fun bind(view: View): QuestionUnsupportedBinding {
        val buttonDummy: QuestionSubmitButton = d1_2.p(view, R.id.button_dummy) as QuestionSubmitButton? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_dummy)}")
        val image: ImageView = d1_2.p(view, R.id.image) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image)}")
        val textBottom: TextView = d1_2.p(view, R.id.text_bottom) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_bottom)}")
        val textTop: TextView = d1_2.p(view, R.id.text_top) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_top)}")
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return QuestionUnsupportedBinding(
            view as ConstraintLayout,
            buttonDummy,
            image,
            textBottom,
            textTop
        )
    }
}
