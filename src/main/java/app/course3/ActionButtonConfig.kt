package app.course3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import li.ColorOrSize

/**
 * The look of an action button, filled in by [FormConfigurator]s in turn before the button takes
 * it. A value left unset keeps the button's own.
 */
class ActionButtonConfig {
    @JvmField var cornerRadius: ColorOrSize? = null
    @JvmField var icon: Drawable? = null
    @JvmField var textColor: ColorStateList? = null
    @JvmField var alpha: Float = 1f
    @JvmField var marginStart: Int = 0
    @JvmField var marginEnd: Int = 0

    /** One step of a button style: sets some values of the config. */
    interface FormConfigurator {
        fun apply(formButtonConfig: ActionButtonConfig, context: Context)

        companion object {
            /** A style that applies [configurators] in order, so a later one wins on a value both set. */
            fun create(vararg configurators: FormConfigurator): FormConfigurator = object : FormConfigurator {
                override fun apply(formButtonConfig: ActionButtonConfig, context: Context) {
                    configurators.forEach { it.apply(formButtonConfig, context) }
                }
            }
        }
    }
}
