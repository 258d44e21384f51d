/*
 * Updates a unit screen's next button from a stream, forwards timeline and audio session events to
 * listeners, and emits a unit's lesson from the local database. accept holds the fragment through
 * a weak reference and uses position as a pager page. invoke chooses its listener call by kind,
 * with position as the reason or session id. subscribe uses position as a unit id and emits
 * exactly one lookup before completing.
 */
package app.dispatch2;

import android.widget.ImageButton;

import app.activity2.ActivityClassifier;
import app.callbacks.PlaybackEventListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.common.BranchLookup;
import app.course.units.CourseUnitRepository;
import app.course3.UnitFragment;
import com.google.android.exoplayer2.util.ListenerSet;
import app.model.ExamModel;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public final class WeakButtonListener implements ListenerSet.Event, Consumer, ObservableOnSubscribe {

    public final int kind;
    public final Object self;
    /**
     * A pager page for accept, a callback argument for invoke, and a unit id for subscribe.
     */
    public final int position;

    public WeakButtonListener(Object self, int position, int kind) {
        this.kind = kind;
        this.self = self;
        this.position = position;
    }

    @Override
    public void accept(Object o_inner) {

        // Self is a weak reference so a pending stream does not keep the fragment alive; once it
        // is collected, each item is ignored.
        WeakReference weakSelf = (WeakReference) this.self;
        int i = this.position;
        Boolean isActivityStored = (Boolean) o_inner;
        UnitFragment.Companion companion = UnitFragment.Companion;
        Intrinsics.checkNotNullParameter(weakSelf, "$weakSelf");
        UnitFragment unitFragment = (UnitFragment) weakSelf.get();
        if (unitFragment != null) {
            // Any throwable from reaching the binding or the button is swallowed, leaving the
            // button unchanged.
            try {
                // Only the page that is showing drives the button; an item for page 2 while page 3
                // is shown is ignored.
                if (i == unitFragment.getBinding().viewPagerUnit.getCurrentItem()) {
                    android.widget.Button imageButton = unitFragment.getBinding().buttonNext;
                    Intrinsics.checkNotNullExpressionValue(isActivityStored, "it");
                    imageButton.setEnabled(isActivityStored);
                }

            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void invoke(Object o) {
        switch (this.kind){

            case 0:{
                PlayerState state = (PlayerState) this.self;
                int reason = this.position;
                ((com.google.android.exoplayer2.Player.Listener) o).onTimelineChanged(state.timeline, reason);
                return;
            }

            default:{
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.self;
                int audioSessionId = this.position;
                PlaybackEventListener playbackEventListener = (PlaybackEventListener) o;
                // The one-argument callback always runs before the two-argument one.
                playbackEventListener.onDrmSessionAcquired(eventTime);
                playbackEventListener.onAudioSessionIdChanged(eventTime, audioSessionId);
                return;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter subscribe) {
        CourseUnitRepository context = (CourseUnitRepository) this.self;
        int unitId = this.position;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Reads only the first stored lesson for the unit id; any later ones are not looked at.
        app.lms.model.Lesson exam = CollectionsKt.firstOrNull(context.getDbCourses().getUnits(unitId));
        BranchLookup lookup =  null;
        // A missing lesson, an empty quiz or an empty activity emits an empty lookup, so
        // subscribers tell "nothing to show" apart from an error.
        if (exam == null || ActivityClassifier.isEmptyQuiz(exam) || ActivityClassifier.isEmptyActivity(exam)) {
             lookup = new BranchLookup(null);
            subscribe.onNext(lookup);
            subscribe.onComplete();

        } else {
            // The lesson found is emitted as is, and the source then completes, as on the empty
            // path.
            lookup = new BranchLookup<>(exam);
            subscribe.onNext(lookup);
            subscribe.onComplete();
        }
    }


}
