package app.recorder

import android.view.View
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

/**
 *  Shows or hides the "delete" button of the [PlayerRecorderView].
 *
 *  @param recorderView The [PlayerRecorderView] whose "delete" button
 *  is updated.
 */
class DeleteButtonVisibilityAction(private val recorderView: PlayerRecorderView) :
    Function1<Boolean, Unit> {
    /**
     *  Sets the recorder's "delete" button visibility.
     *
     *  @param showButton Whether the button is shown.
     */
    override operator fun invoke(showButton: Boolean) {
        // GONE rather than INVISIBLE, so a hidden delete button takes no space in the layout.
        val toShowOrHide = if (showButton)
            View.VISIBLE
        else
            View.GONE

        recorderView.binding.buttonDelete.visibility = toShowOrHide
    }
}
