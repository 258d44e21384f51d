package app.recorder

import app.binding.ObservableBinding
import app.options.BindingOptions
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import io.reactivex.Observable

class PlayerRecorderStateMapper(private val viewModel: RecorderViewModel, private val view: PlayerRecorderView) : (PlayerRecorderView.Mode)->Any {

    /**
     * Only player mode follows player state through RecorderClickBinder. Every other mode yields a
     * binding that emits false once.
     */
    override fun invoke(mode: PlayerRecorderView.Mode): Any =
     when (mode) {
        PlayerRecorderView.Mode.PLAYER -> viewModel.playerStateObservable
            .flatMap(RecorderClickBinder(view, viewModel))

        else -> ObservableBinding(Observable.just(false), BindingOptions.DEFAULT)
    }
}
