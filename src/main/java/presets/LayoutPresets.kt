package presets

import form.ActionButtonConfig

/** Layout presets of form buttons. */
object LayoutPresets {
    /** Wraps its content in both directions. */
    val BASE = ActionButtonConfig.FormConfigurator { model, _ ->
        model.width = -2
        model.height = -2
    }
}
