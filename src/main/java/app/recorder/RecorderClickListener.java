/*
 * Dispatches a click by the kind given at construction, casting the untyped first and second
 * fields to what that kind expects.
 */
package app.recorder;

import android.view.View;

import app.mapping.ModelMapper;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

/**
 * Kind 0 starts attaching the player recorder view in the given scope. Any other kind hands
 * second to first, a one-argument function.
 */
public final class RecorderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public RecorderClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.lifecycle.LifecycleCoroutineScope scope = (androidx.lifecycle.LifecycleCoroutineScope) this.first;
                PlayerRecorderView playerRecorderView = (PlayerRecorderView) this.second;
                ModelMapper.checkParameterNotNull(playerRecorderView, "this$0");
                // The lifecycle scope may be null, in which case the click does nothing and no
                // attach job is created.
                if (scope != null) {
                    PlayerRecorderAttachJob job = new PlayerRecorderAttachJob(playerRecorderView);
                    // The job is launched in the scope with an empty extra context and default
                    // start, so it is cancelled along with that scope.
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> job.run(continuation));
                    return;
                }
                return;
            default:
                Function1<Object, ?> recipientAction = (Function1<Object, ?>) this.first;
                Object value = this.second;
                ModelMapper.checkParameterNotNull(recipientAction, "this$0");
                // The function's result is discarded; only its effect matters.
                recipientAction.invoke(value);
                return;
        }
    }
}
