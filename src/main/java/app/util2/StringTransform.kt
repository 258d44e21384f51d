package app.util2

interface StringTransform {
    /**
     * A single string-to-string step in which both the input and the result are non-null.
     */
    fun transform(input: String): String
}
