/*
 * Maps a mode to a Boolean stream: in PLAYER mode each track from playerStateObservable goes
 * through RecorderClickBinder, giving true for file tracks; other modes get
 * SharedSource.just(false).
 */
package app.recorder

import app.migration.MigrationEngine
import hi.SharedSource
import com.ixnolor.android.core.application.util.view.PlayerRecorderView

class PlayerRecorderStateMapper(private val viewModel: RecorderViewModel, private val view: PlayerRecorderView) : (PlayerRecorderView.Mode)->SharedSource<MigrationEngine, Boolean> {

    override fun invoke(mode: PlayerRecorderView.Mode): SharedSource<MigrationEngine, Boolean> =
     when (mode) {
        PlayerRecorderView.Mode.PLAYER -> viewModel.playerStateObservable
            .map(RecorderClickBinder(view, viewModel))

        else -> SharedSource.just(false)
    }
}
