// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's controller of its own prompts. It holds no prompt here, so there is nothing to close.
package invocation;

public class PromptController {
    private static final PromptController INSTANCE = new PromptController();

    public static PromptController getInstance() {
        return INSTANCE;
    }

    /** Closes the SDK's open prompt before a survey or announcement is shown. */
    public void prepare() {
    }
}
