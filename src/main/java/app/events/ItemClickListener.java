/*
 * Dispatches a click by the kind given at construction. Kind 0 passes a recipient item to the
 * recipients adapter's item-click callback; any other kind forwards a unit fragment event to a
 * UnitBottomBar held through a WeakReference. The untyped first and second fields are cast in
 * onClick, so their types have to match the kind.
 */
package app.events;

import android.view.View;

import app.course3.UnitBottomBar;
import app.course3.UnitFragment;
import app.lms.model.ContentType;
import app.mapping.ModelMapper;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecipientsAdapter recipientsAdapter = (RecipientsAdapter) this.first;
                RecipientItemViewModel recipientItemViewModel = (RecipientItemViewModel) this.second;
                ModelMapper.checkParameterNotNull(recipientsAdapter, "this$0");
                ModelMapper.checkParameterNotNull(recipientItemViewModel, "$item");
                recipientsAdapter.getOnItemClick().invoke(recipientItemViewModel);
                return;
            default:
                // Because the bar is held through a WeakReference, the listener does not by itself
                // keep the bottom bar reachable, so the bar may already be gone when the click
                // comes.
                WeakReference weakReference = (WeakReference) this.first;
                UnitFragment.Event event = (UnitFragment.Event) this.second;
                List<ContentType> list = UnitBottomBar.Companion.getASSESSMENT_TYPES();
                ModelMapper.checkParameterNotNull(weakReference, "$weakSelf");
                ModelMapper.checkParameterNotNull(event, "$event");
                UnitBottomBar unitBottomBar = (UnitBottomBar) weakReference.get();
                // When the bar has been cleared, the click is dropped without any action.
                if (unitBottomBar != null) {
                    unitBottomBar.getOnAction().invoke(event);
                    return;
                }
                return;
        }
    }
}
