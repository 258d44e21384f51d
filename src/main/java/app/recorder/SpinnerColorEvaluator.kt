/*
 * Interpolates between two ColorStateLists for a property animator, resolving each at the
 * spinner's current drawable state and blending the two with the spinner's argbEvaluator.
 */
package app.recorder

import android.animation.TypeEvaluator
import android.content.res.ColorStateList
import android.content.res.ColorStateList.valueOf as colorStateList
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage

class SpinnerColorEvaluator(private val spinner: SpinnerWithMessage): TypeEvaluator<ColorStateList> {

    override fun evaluate(
        fraction: Float,
        startValue: ColorStateList,
        endValue: ColorStateList
    ): ColorStateList =
        spinner.binding.spinnerGeneral.drawableState.let {
            // If a list has no entry for the current state, its default color is used.
            val startColor = startValue.getColorForState(it, startValue.defaultColor)
            val endColor = endValue.getColorForState(it, endValue.defaultColor)
            when {
                // At exactly 0 or 1 the original lists are returned whole, with all their state
                // colors. Between them the result is a single-color list, e.g. at 0.5 every state
                // gets the halfway ARGB blend.
                fraction ==  0f -> startValue

                fraction ==  1f -> endValue

                else ->
                    colorStateList(
                        spinner.argbEvaluator

                            .evaluate(
                                fraction,
                                startColor,
                                endColor
                            ) as Int
                    )
            }
        }
}
