/*
 * Tints a progress bar by item status and reads layout facts from resources. applyProgressColor
 * maps the status to a color resource, with not_attempted and unknown sharing one color. It
 * resolves that color and the background color, then applies each with an SRC_IN filter to the
 * progress and background layers of the bar's LayerDrawable.
 */
package app.html

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.course4.ItemStatus
import app.ui.common.FeatureFlags
import com.ixnolor.android.application.R

class ProgressBarStyler(
  private val context: Context
) : FeatureFlags {

  override fun applyProgressColor(pb: ProgressBar, status: ItemStatus) {
    // The bar's own context is preferred, so its theme resolves the colors; the constructor
    // context is only the fallback.
    val ctx = pb.context ?: context
    val statusRes = when (status) {
      ItemStatus.completed -> R.color.progress_completed
      ItemStatus.incomplete -> R.color.progress_pending
      ItemStatus.failed -> R.color.progress_failed
      ItemStatus.not_attempted, ItemStatus.unknown -> R.color.progress_not_started
    }
    val progressColor = ContextCompat.getColor(ctx, statusRes)
    val bgColor = ContextCompat.getColor(ctx, R.color.progress_background)

    val drawable = pb.progressDrawable
    // A progress drawable that isn't a LayerDrawable is left untinted.
    val layer = drawable as? LayerDrawable ?: return

    layer.findDrawableByLayerId(android.R.id.progress)
        .setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(progressColor, androidx.core.graphics.BlendModeCompat.SRC_IN))
    layer.findDrawableByLayerId(android.R.id.background)
        .setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bgColor, androidx.core.graphics.BlendModeCompat.SRC_IN))
  }

  /**
   * These three answers follow the constructor context's resource qualifiers and current
   * configuration, not the bar's context.
   */
  override fun isTablet(): Boolean = context.resources.getBoolean(R.bool.isTablet)
  override fun isPortrait(): Boolean = context.resources.configuration.orientation ==
      Configuration.ORIENTATION_PORTRAIT
  override fun isLandscape(): Boolean = context.resources.configuration.orientation ==
      Configuration.ORIENTATION_LANDSCAPE
}
