package style

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Size

/**
 * How a styled view looks: every field is optional, so two configs can be merged field by field
 * (ModelMapper.mergeConfigs); [duration] is the animation time in milliseconds.
 */
data class StyleConfig(
    val tag: String? = null,
    val type: StyleType? = null,
    val backgroundTint: ColorStateList? = null,
    val icon: Drawable? = null,
    val iconSize: Size? = null,
    val text: CharSequence? = null,
    val textColor: ColorStateList? = null,
    val textAppearance: Int? = null,
    val gravity: Int? = null,
    val marginStart: Int? = null,
    val marginTop: Int? = null,
    val marginEnd: Int? = null,
    val marginBottom: Int? = null,
    val elevation: Float? = null,
    val cornerRadius: Float? = null,
    val duration: Long = 300L,
)
