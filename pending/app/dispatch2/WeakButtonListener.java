package app.dispatch2;

import android.widget.ImageButton;

import app.activity2.ActivityClassifier;
import app.callbacks.PlaybackEventListener;
import app.checks.NullChecks;
import app.collection.ListUtils;
import app.common.BranchLookup;
import app.course.units.CourseUnitRepository;
import app.course3.UnitFragment;
import app.mediautil.ListenerGroup;
import app.model.ExamModel;
import app.reactive.EmitterSource;
import app.reactive.StreamEmitter;
import app.reactive.functions.ValueConsumer;
import app.reactive.ops.EmitterStream;

import java.lang.ref.WeakReference;

/**
 * Only invoke reads kind; accept and subscribe ignore it. The position field carries a page index,
 * a reason, a session id or a unit id depending on the branch.
 */
public final class WeakButtonListener implements ListenerGroup.Event, ValueConsumer, EmitterSource {

    public final int kind;
    public final Object self;
    public final int position;

    public WeakButtonListener(Object self, int position, int kind) {
        this.kind = kind;
        this.self = self;
        this.position = position;
    }

    @Override
    public void accept(Object o_inner) {

        WeakReference weakSelf = (WeakReference) this.self;
        int i = this.position;
        Boolean isActivityStored = (Boolean) o_inner;
        UnitFragment.Companion companion = UnitFragment.Companion;
        NullChecks.checkParameterNotNull(weakSelf, "$weakSelf");
        // The fragment is held weakly. Once it has been collected, the update is dropped.
        UnitFragment unitFragment = (UnitFragment) weakSelf.get();
        if (unitFragment != null) {
            try {
                // Only a result for the page currently shown changes the button, so results for
                // other pages leave it alone.
                if (i == unitFragment.getBinding().viewPager.getCurrentItem()) {
                    ImageButton imageButton = unitFragment.getBinding().buttonAction;
                    NullChecks.checkNotNullExpression(isActivityStored, "it");
                    imageButton.setEnabled(isActivityStored);
                }

            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 reports a timeline change, with position as the reason. Every other kind reports
        // an audio session id.
        switch (this.kind){

            case 0:{
                PlayerState state = (PlayerState) this.self;
                int reason = this.position;
                ((PlayerContract.Listener) o).onTimelineChanged(state.timeline, reason);
                return;
            }

            default:{
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.self;
                int audioSessionId = this.position;
                PlaybackEventListener playbackEventListener = (PlaybackEventListener) o;
                // The surface-size callback always runs before the session id callback.
                playbackEventListener.onSurfaceSizeChangedLegacy(eventTime);
                playbackEventListener.onAudioSessionIdChanged(eventTime, audioSessionId);
                return;
            }
        }
    }

    @Override
    public void subscribe(StreamEmitter subscribe) {
        CourseUnitRepository context = (CourseUnitRepository) this.self;
        int unitId = this.position;
        NullChecks.checkParameterNotNull(context, "this$0");
        ExamModel exam = ListUtils.firstOrNull(context.dbCourses.findUnits(unitId));
        BranchLookup lookup =  null;
        // A missing unit, an empty quiz and an empty activity all emit an empty lookup. Both paths
        // emit once and then complete.
        if (exam == null || ActivityClassifier.isEmptyQuiz(exam) || ActivityClassifier.isEmptyActivity(exam)) {
             lookup = new BranchLookup(null);
            ((EmitterStream.Emitter) subscribe).emit(lookup);
            ((EmitterStream.Emitter) subscribe).onComplete();

        } else {
            lookup = new BranchLookup<>(exam);
            ((EmitterStream.Emitter) subscribe).emit(lookup);
            ((EmitterStream.Emitter) subscribe).onComplete();
        }
    }


}
