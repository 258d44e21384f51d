/*
 * Dispatches a click by the kind given at construction. Kind 0 does the same as in
 * ItemClickListener, passing the recipient item to the adapter's item-click callback; any other
 * kind closes a bottom sheet held through a WeakReference.
 */
package app.events;

import android.view.View;

import app.mapping.ModelMapper;
import app.sheet.content.QuestionHeader;
import app.ui.common.BottomSheet;

import java.lang.ref.WeakReference;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SheetClickListener(Object first, Object second, int kind) {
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
                WeakReference weakReference = (WeakReference) this.first;
                QuestionHeader questionHeader = (QuestionHeader) this.second;
                ModelMapper.checkParameterNotNull(weakReference, "$sheetRef");
                ModelMapper.checkParameterNotNull(questionHeader, "this$0");
                // The sheet is read from the weak reference at click time; if it has been cleared,
                // nothing happens.
                BottomSheet bottomSheet = (BottomSheet) weakReference.get();
                if (bottomSheet != null) {
                    // tryDismiss receives true and the question header's onClose callback; onClose
                    // is handed over rather than called here.
                    bottomSheet.tryDismiss(true, questionHeader.getOnClose());
                    return;
                }
                return;
        }
    }
}
