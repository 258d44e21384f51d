/*
 * Scales the bitmap to the getter's viewWidth and keeps its aspect ratio, so a 200×100 bitmap with
 * viewWidth 400 becomes 400×200.
 */
package app.html

import android.graphics.Bitmap
import kotlin.math.roundToInt

class ConstrainBitmapCoroutine(
  private val bitmap: Bitmap,
  private val size: CoroutineHtmlLoader.ImageGetter
) {
  fun run(): Bitmap {
    val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
    val scaledHeight = (size.viewWidth / aspectRatio) .roundToInt()
    return Bitmap.createScaledBitmap(
      bitmap,
      size.viewWidth,
      scaledHeight,
      true
    )
  }
}
