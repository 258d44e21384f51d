/*
 * A marker subtype of ReflectCallable that adds no members of its own.
 */
package app.reflect

interface ReflectFunction<out R> : ReflectCallable<R>
