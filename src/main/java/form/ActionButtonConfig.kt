package form

import android.content.Context

/**
 * The size and texts of a form button, filled in by [FormConfigurator]s in turn. A size of 0 keeps
 * the button's own; -2 is wrap content and -4 the placeholder size.
 */
class ActionButtonConfig {
    var width: Int = 0
    var height: Int = 0
    var title: CharSequence? = null
    var subtitle: CharSequence? = null

    /** One step of a button setup: sets some values of the config. */
    fun interface FormConfigurator {
        fun configure(model: ActionButtonConfig, context: Context)

        companion object {
            /** Applies [configurators] in order, so a later one wins on a value both set. */
            fun plus(vararg configurators: FormConfigurator): FormConfigurator = FormConfigurator { model, context ->
                configurators.forEach { it.configure(model, context) }
            }

            /** Applies [base], then [block]. */
            fun plus(base: FormConfigurator, block: (ActionButtonConfig, Context) -> Unit): FormConfigurator =
                plus(base, FormConfigurator(block))
        }
    }
}
