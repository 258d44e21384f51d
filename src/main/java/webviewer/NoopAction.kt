/*
 * An action that does nothing, passed where WebView setup expects one.
 */
package webviewer

internal object NoopAction : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
