package app.value

/** A value known by its text, such as TextValue. */
interface NamedValue {
    val value: String
}
