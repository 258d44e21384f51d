package form

/** Spacing presets of form buttons. */
object ButtonSpacing {
    object Dimensions {
        /** Leaves the button's own size. */
        val DEFAULT = ActionButtonConfig.FormConfigurator { _, _ -> }
    }
}
