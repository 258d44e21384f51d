// Stand-in for kotlinx.coroutines' empty job state (R8 folded it into the app as jobs.EmptyState; the
// served library keeps its own package-private): a job with no handlers, active or not.
package jobs;

public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
