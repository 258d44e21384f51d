/*
 * Plain exception that carries only a message string and adds no behavior.
 */
package app.errors

class NavigationException(msg: String) : Exception(msg) {
}
