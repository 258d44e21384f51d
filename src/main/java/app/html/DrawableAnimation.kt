package app.html

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** Starts the drawable's animation when it has one (an animated loader); other drawables stay as they are. */
fun Drawable.startAnimation() {
    (this as? Animatable)?.start()
}

/** Stops the drawable's animation when it has one. */
fun Drawable.stopAnimation() {
    (this as? Animatable)?.stop()
}
