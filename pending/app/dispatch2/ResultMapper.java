package app.dispatch2;

import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;

import app.checks.NullChecks;
import app.collection.ListUtils;
import app.common.BranchLookup;
import app.content.sync.UnitContentProvider;
import app.course.units.MessageRepository;
import app.lms.model.AccessState;
import app.lms.model.AttemptStatus;
import app.mediautil.ListenerGroup;
import app.model.ExamModel;
import app.reactive.AssignmentObservable;
import app.reactive.functions.ValueMapper;
import app.reactive.ops.ZippedSingle;

import java.util.Objects;

/**
 * Kind 1 maps to an access state for a unit. Any other kind maps a server response for a message.
 * Position holds the id in both cases.
 */
public final class ResultMapper implements ListenerGroup.Event, ValueMapper {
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
                NullChecks.checkParameterNotNull(provider, "this$0");
                ExamModel unit = ListUtils.firstOrNull(provider.dbCourses.findUnits(unitId));
                // The incoming lookup is ignored. No stored unit gives AccessPassed, an unfinished
                // unit gives AccessDeniedOther, and a completed one gives AccessOpen.
                if (unit == null) {
                    return AccessState.AccessPassed.INSTANCE;
                }

                if (unit.getStatusValue() != AttemptStatus.completed) {
                    return AccessState.AccessDeniedOther.INSTANCE;
                }

                return AccessState.AccessOpen.INSTANCE;
            }

            default:

                MessageRepository messageRepo = (MessageRepository) this.self;
                int messageId = this.position;

                SimpleSuccessResponseJson responseJson = (SimpleSuccessResponseJson) o;
                NullChecks.checkParameterNotNull(messageRepo, "this$0");
                AssignmentObservable assignmentObservable;

                // A failed response yields false without touching the database. Only a successful
                // one looks up the stored message.
                if (!responseJson.success) {
                    assignmentObservable = AssignmentObservable.of(Boolean.FALSE);
                } else {
                    AssignmentObservable dbAssignmentsMapped = messageRepo.dbMessages.findById(messageId);
                    SharedFunctions mapper = SharedFunctions.RESULT_MAPPER;
                    // A null result from findById fails here with NullPointerException.
                    Objects.requireNonNull(dbAssignmentsMapped);
                    assignmentObservable = new ZippedSingle<>(dbAssignmentsMapped, mapper);
                }
                return assignmentObservable;

        }
    }

    @Override
    public void invoke(Object eventTime) {
        // This method ignores kind. Position is passed on as the second argument next to
        // playWhenReady.
        PlayerState playerState = (PlayerState) this.self;
        int playbackState = this.position;
        ((PlayerContract.Listener) eventTime).onPlayWhenReadyChanged(playerState.playWhenReady, playbackState);

    }

}
