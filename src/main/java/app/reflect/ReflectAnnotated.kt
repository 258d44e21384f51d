package app.reflect

/**
 * A reflected element that can carry annotations.
 */
interface ReflectAnnotated
