package app.playback

import app.lms.model.Option
import app.ui.common.DialogFactory
import entities.CaptionsEntry

internal class SelectedOptionHandler(private val fragment: UnitVideoFragment) :
    ((DialogFactory.DialogHandle, Any) -> Unit) {

    override fun invoke(dialog: DialogFactory.DialogHandle, selectedOption: Any) {
        // the whole data class is passed as response instead of key
        val selectedPosition = fragment.subtitleOptions().indexOf(selectedOption as? Option)

        // Only positions after the first enable subtitles; position 0 or an unknown option (-1)
        // disables them.
        fragment.selectSubtitleTrack(selectedPosition > 0, selectedOption as? CaptionsEntry)
    }
}
