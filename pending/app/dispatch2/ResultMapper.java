/*
 * Maps stream items into access states or result streams, and forwards play-when-ready changes to
 * ExoPlayer listeners. kind picks the apply branch, where position serves as a unit id or message
 * id, while invoke ignores kind and uses position as the second listener argument. Both branches
 * look up the local database: kind 1 reads a stored unit's attempt status, and the default reads a
 * message after a server response. self must match the type each path casts it to.
 */
package app.dispatch2;

import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.common.BranchLookup;
import app.content.sync.UnitContentProvider;
import app.course.units.MessageRepository;
import app.lms.model.AccessState;
import app.lms.model.AttemptStatus;
import com.google.android.exoplayer2.util.ListenerSet;
import app.model.ExamModel;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.Objects;

public final class ResultMapper implements ListenerSet.Event, Function {
    public final int kind;
    public final Object self;
    public final int position;

    public ResultMapper(Object self, int position, int kind) {
        this.kind = kind;
        this.self = self;
        this.position = position;
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 1: {
                UnitContentProvider provider = (UnitContentProvider) this.self;
                int unitId = this.position;
                BranchLookup<?> branchLookup = (BranchLookup) o;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                // The incoming lookup is ignored; the decision rests only on the first stored unit
                // for this id.
                ExamModel unit = CollectionsKt.firstOrNull(provider.dbCourses.findUnits(unitId));
                // No stored unit counts as passed, so a unit not yet in the database is not
                // blocked.
                if (unit == null) {
                    return AccessState.AccessPassed.INSTANCE;
                }

                // A stored unit is open only when its attempt status is completed; any other
                // status is denied.
                if (unit.getStatusValue() != AttemptStatus.completed) {
                    return AccessState.AccessDeniedOther.INSTANCE;
                }

                return AccessState.AccessOpen.INSTANCE;
            }

            default:

                MessageRepository messageRepo = (MessageRepository) this.self;
                int messageId = this.position;

                SimpleSuccessResponseJson responseJson = (SimpleSuccessResponseJson) o;
                Intrinsics.checkNotNullParameter(messageRepo, "this$0");
                Observable assignmentObservable;

                // A failed response short-circuits to a single false without touching the
                // database.
                if (!responseJson.success) {
                    assignmentObservable = Observable.just(Boolean.FALSE);
                } else {
                    Observable dbAssignmentsMapped = messageRepo.dbMessages.findById(messageId);
                    SharedFunctions mapper = SharedFunctions.RESULT_MAPPER;
                    // A null stream fails here with a NullPointerException before the map is
                    // built.
                    Objects.requireNonNull(dbAssignmentsMapped);
                    // Builds the map operator directly, equivalent to calling map with
                    // RESULT_MAPPER on the message stream.
                    assignmentObservable = new ObservableMap<>(dbAssignmentsMapped, mapper);
                }
                return assignmentObservable;

        }
    }

    @Override
    public void invoke(Object eventTime) {
        PlayerState playerState = (PlayerState) this.self;
        // Despite its name, this is the second argument passed to onPlayWhenReadyChanged.
        int playbackState = this.position;
        ((com.google.android.exoplayer2.Player.Listener) eventTime).onPlayWhenReadyChanged(playerState.playWhenReady, playbackState);

    }

}
