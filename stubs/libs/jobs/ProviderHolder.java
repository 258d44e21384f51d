// Stand-in for kotlinx.coroutines' box around an incomplete job state (R8 folded it into the app as
// jobs.ProviderHolder; the served library keeps its own package-private): it holds the boxed value.
package jobs;

public final class ProviderHolder {
    public final Object value;

    public ProviderHolder(Object value) {
        this.value = value;
    }
}
