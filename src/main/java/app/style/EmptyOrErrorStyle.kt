package app.style

/** How an empty or error page looks: the default error look, on dark or light ground, or "no results". */
enum class EmptyOrErrorStyle {
    ERROR,
    STYLE_DARK,
    STYLE_LIGHT,
    STYLE_EMPTY_RESULTS
}
