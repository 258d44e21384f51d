/*
 * Stores each new audio file and readiness value in the view model's shared state.
 */
package app.assignment

import app.assignment.AssignmentContentViewModel.AudioFileAndState

class AudioStateHandler(val viewModel: AssignmentContentViewModel) : (AudioFileAndState) -> Unit {

    override fun invoke(audioFileAndState: AudioFileAndState): kotlin.Unit {
        this.viewModel.state.audioFileAndState = audioFileAndState
        return Unit
    }
}
