package app.reflect

/**
 * A reflected classifier: a class or a type parameter.
 */
interface ReflectClassifier
