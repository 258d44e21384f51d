package app.playback

import android.view.View

/**
 * Animation request holder.
 */
internal class AnimationRequest(
    var animationDuration: Int,
    var onUpdate: (target: View, value: Int) -> Unit,
)
