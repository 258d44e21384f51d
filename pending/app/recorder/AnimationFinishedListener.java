/*
 * Defers work until a RecyclerView's item animator reports that its running animations are done.
 * onAnimationsFinished takes the stored RecyclerView and callback and passes both to
 * whenItemAnimationsIdle rather than running the callback itself.
 */
package app.recorder;

import androidx.recyclerview.widget.RecyclerView;

import functions.Function0;
import app.mapping.ModelMapper;

public final class AnimationFinishedListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final RecyclerView recyclerView;
    public final Function0 callback;

    public AnimationFinishedListener(RecyclerView recyclerView, Function0 function0) {
        this.recyclerView = recyclerView;
        this.callback = function0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemAnimatorFinishedListener
    public final void onAnimationsFinished() {
        RecyclerView recyclerView = this.recyclerView;
        Function0 function0 = this.callback;
        ModelMapper.checkParameterNotNull(recyclerView, "$this_onAllAnimationsFinished");
        ModelMapper.checkParameterNotNull(function0, "$callback");
        // Whether and when the callback actually runs is decided by whenItemAnimationsIdle, not
        // here.
        RecyclerViewExtensionsKt.whenItemAnimationsIdle(recyclerView, function0);
    }
}
