/*
 * Loads an image by URL, either into an ImageView with an optional success callback or as a Bitmap
 * from a coroutine.
 */
package app.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    fun loadInto(url: String, imageView: ImageView, placeholder: Drawable? = null, errorDrawable: Drawable? = null, onLoaded: ((Boolean) -> Unit)? = null)

    suspend fun loadBitmap(url: String): Bitmap?
}
