/*
 * Runs a stored Function0 when the runnable is run. caseIndex picks one of two branches, but both
 * invoke the same function in the same way, so the index has no effect on the result.
 */
package app.sheet.content;

public final class ActionRunnable implements Runnable {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 tmp0;

    public ActionRunnable(kotlin.jvm.functions.Function0 function0, int caseIndex) {
        this.caseIndex = caseIndex;
        this.tmp0 = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                kotlin.jvm.functions.Function0 tmp0 = this.tmp0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A null function fails the check above with an exception before anything is
                // invoked.
                tmp0.invoke();
                return;
            default:
                kotlin.jvm.functions.Function0 action = this.tmp0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
        }
    }
}
