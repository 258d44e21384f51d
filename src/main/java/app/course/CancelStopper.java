/*
 * When an Rx stream is cancelled, this sets a shared boolean Ref to true, so code holding the same
 * Ref can see the stop request.
 */
package app.course;

import io.reactivex.rxjava3.functions.Cancellable;

public final class CancelStopper implements Cancellable {
    public final kotlin.jvm.internal.Ref.BooleanRef stop;

    public CancelStopper(kotlin.jvm.internal.Ref.BooleanRef stop) {
        this.stop = stop;
    }

    @Override
    public final void cancel() {
        kotlin.jvm.internal.Ref.BooleanRef stop = this.stop;
        stop.element = true;
    }
}
