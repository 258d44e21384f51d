package discussion

import android.widget.ImageView
import app.ui.common.ImageLoader

// The loader under the call the discussion rows make.

/** Loads the avatar at url into the view. */
internal fun ImageLoader.load(url: String, imageView: ImageView) = loadInto(url, imageView)
