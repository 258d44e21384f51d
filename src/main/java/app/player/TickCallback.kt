package app.player

import app.recorder.TickingPresenter

/**
 * Lets a tick of [presenter] through unless its cycling is paused (running is set by
 * pauseCycling). [id] names the stream the callback belongs to.
 */
internal class TickCallback(private val presenter: TickingPresenter, val id: Int) : (Int) -> Boolean {
    override fun invoke(tick: Int): Boolean = !presenter.running
}
