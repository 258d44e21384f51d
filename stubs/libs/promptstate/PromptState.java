// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The state of the SDK's prompt. No prompt is kept here, so there is nothing to clear.
package promptstate;

public final class PromptState {
    private PromptState() {
    }

    public static void reset() {
    }
}
