/*
 * A Throwable whose only data is the happiness value, kept in its message.
 */
package app.html

class DialogShownException(happiness: Float): Throwable("Dialog shown with happiness $happiness")
