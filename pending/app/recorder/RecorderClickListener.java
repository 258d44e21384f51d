package app.recorder;

import android.view.View;

import app.mapping.ModelMapper;
import kotlinx.coroutines.BuildersKt;
import dispatch.DispatcherProvider;
import recipient.RecipientAction;
import scheduling.Dispatchers;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

/**
 * Kind 0 starts attaching the player recorder view in the given scope. Any other kind forwards
 * second to the recipient action's subject.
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
                int flags = PlayerRecorderView.DEFAULT_FLAGS;
                ModelMapper.checkParameterNotNull(playerRecorderView, "this$0");
                // Without a scope, the click does nothing.
                if (scope != null) {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    BuildersKt.launch(scope, DispatcherProvider.INSTANCE.dispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayerRecorderAttachJob(playerRecorderView, null));
                    return;
                }
                return;
            default:
                RecipientAction recipientAction = (RecipientAction) this.first;
                Object value = this.second;
                ModelMapper.checkParameterNotNull(recipientAction, "this$0");
                // second is passed on as is, with no type or null check.
                recipientAction.subject.accept(value);
                return;
        }
    }
}
