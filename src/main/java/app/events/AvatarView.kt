/*
 * Holds the three views of one avatar slot: its group, image and mask.
 */
package app.events

import android.widget.ImageView
import androidx.constraintlayout.widget.Group

data class AvatarView(
    val group: Group,
    val avatar: ImageView,
    val mask: ImageView,
)
