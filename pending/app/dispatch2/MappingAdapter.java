/*
 * Adapts repository work to RxJava map steps and passes media item transitions to ExoPlayer
 * listeners, with an int field carrying either a unit id or a listener argument. apply's kind 1
 * prepares a unit fetched from the server and starts its test, while the default kind refreshes a
 * lesson held in a pair from the local database. invoke ignores kind entirely. self must be of the
 * type the chosen path casts it to.
 */
package app.dispatch2;

import app.activity2.ActivityClassifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.common.functional.Pair;
import app.course.units.CourseUnitRepository;
import app.lms.model.ContentType;
import app.lms.model.Lesson;
import com.google.android.exoplayer2.util.ListenerSet;
import app.model.ExamModel;
import io.reactivex.rxjava3.functions.Function;
import app.repository.UnitRepository;

import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson;

import java.util.List;

public final class MappingAdapter implements ListenerSet.Event, Function {
    public final int kind;
    public final Object self;
    /**
     * Holds the unit id for apply, and for invoke the second argument of onMediaItemTransition.
     */
    public final int position;

    public MappingAdapter(Object self, int position, int kind) {
        this.kind = kind;
        this.self = self;
        this.position = position;
    }

    @Override
    public void invoke(Object eventTime) {
        // This method ignores kind. Self must be a MediaItem, and position is passed on as the
        // second listener argument.
        com.google.android.exoplayer2.MediaItem format = (com.google.android.exoplayer2.MediaItem) this.self;
        int decoderReuseEvaluationResult = this.position;
        ((com.google.android.exoplayer2.Player.Listener) eventTime).onMediaItemTransition(format, decoderReuseEvaluationResult);
    }

    @Override
    public Object apply(Object pair) {
        switch (this.kind) {
            case 1: {
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) this.self;
                int unitId = this.position;
                CourseUnitJson unitFromServer = (CourseUnitJson) pair;
                Intrinsics.checkNotNullParameter(courseUnitRepository, "this$0");
                Intrinsics.checkNotNullExpressionValue(unitFromServer, "unitFromServer");
                List<ContentType> allTypes = ActivityClassifier.ALL_ACTIVITY_TYPES;
                // The resolved type is written onto the unit only when content is allowed and the
                // type is known, so an unknown result keeps whatever unitTypeLink the server sent.
                ContentType resolvedActivityType = ActivityClassifier.resolveActivityType(unitFromServer);
                if (ActivityClassifier.isContentAllowed(unitFromServer) && resolvedActivityType != ContentType.unknown) {
                    unitFromServer.unitTypeLink = resolvedActivityType;
                }
                courseUnitRepository.decryptUnitQuestions(unitFromServer);
                // Decryption runs before startTestIfNotAttempted, so the test starts with the
                // decrypted questions and its result becomes the mapped value.
                return courseUnitRepository.startTestIfNotAttempted(unitFromServer, unitId);
            }

            default:
                {
                    UnitRepository context = (UnitRepository) this.self;
                    int unitId2 = this.position;
                    Pair pairCasted = (Pair) pair;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    Lesson exam = (Lesson) pairCasted.getSecond();
                    // A null lesson is passed through unchanged, paired with the original first
                    // value.
                    if (exam != null) {
                        List<ContentType> allTypes = ActivityClassifier.ALL_ACTIVITY_TYPES;
                        // Only a non-empty quiz or activity that is not hidden is reloaded from
                        // the database; the other lessons pass through as they arrived.
                        boolean requiresDownload = !ActivityClassifier.isEmptyQuiz(exam) && !ActivityClassifier.isEmptyActivity(exam) && !exam.isHidden();

                        if (requiresDownload) {
                            context.dbCourses.reloadUnit(unitId2);
                            ExamModel examFromServer = CollectionsKt.firstOrNull(context.dbCourses.findUnits(unitId2));
                            // After reloading, the first stored unit is cloned; if the database
                            // has none for this id, the lesson becomes null in the output pair.
                            exam = examFromServer != null ? ActivityClassifier.copyWithClonedItems(examFromServer) : null;
                        }
                    }
                    return new Pair<>(pairCasted.getFirst(), exam);
                }
        }
    }
}
