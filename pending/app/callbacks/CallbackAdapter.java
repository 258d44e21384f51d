/*
 * Each object carries two captured values, owner and extra, plus a $arity number, and every
 * interface method casts them to the types its branch expects before running a small step for a
 * reactive chain or a player listener set. apply builds a background save of question attempts,
 * saves viewed units after a submission error, swaps in a cached unit record, or computes a score
 * percentage. accept reports a submitted update, deletes downloaded files or refreshes an unread
 * count. run finishes a download task and invoke forwards an audio attributes change. Only apply
 * and accept branch on $arity, so a mismatched owner or extra fails with a ClassCastException when
 * the method runs.
 */
package app.callbacks;

import app.common.BranchLookup;
import app.course.KoinAccess;
import app.course.TimeSlotSaver;
import app.course.UnitRepository;
import app.course.model.UnitRecord;
import app.course.units.CourseUnitRepository;
import app.course.units.MessageRepository;
import app.dependency.AppUtils;
import app.download.UnitContentDownloader;
import app.download.UnitDownloadTask;
import app.html.UnitUpdateSubmitter;
import app.lms.model.Notification2;
import app.lms.model.QuestionResult;
import app.message.Folder;
import app.rx.CallableWrapper;
import app.rx.schedulers.SchedulerProvider;
import app.ui.common.EventTracker;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class CallbackAdapter implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Action, Function {
    /**
     * Set by the constructor's caller; apply reads 4, 5, 6 or anything else, and accept reads 1, 3
     * or anything else, so one value can mean unrelated work in the two methods.
     */
    public final int $arity;

    public final Object extra;

    public final Object owner;

    public CallbackAdapter(Object owner, Object extra, int arity) {
        super();
        this.$arity = arity;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public Object apply(Object p0) {
        switch (this.$arity) {
            case 4 -> {
                UnitRepository repository = (UnitRepository) this.owner;
                List<QuestionResult> unitUpdates = (List) this.extra;
                kotlin.Unit it = (kotlin.Unit) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitUpdates, "$unitUpdates");

                // The initial capacity is the list size, because collectionSizeOrDefault uses 10
                // only for iterables without a size; each QuestionResult becomes one attempt
                // entry, in the same order.
                ArrayList attempts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(unitUpdates, 10));
                for (QuestionResult unitUpdate : unitUpdates) {
                    Object result = AppUtils.toAttemptJson(unitUpdate, null);
                    attempts.add(result);
                }
                TimeSlotSaver saver = new TimeSlotSaver(attempts);
                // The schedulers are fetched from the Koin container at call time rather than from
                // the repository.
                SchedulerProvider schedulers = (SchedulerProvider) new KoinAccess().schedulers.getValue();
                CallableWrapper wrapper = new CallableWrapper(saver);
                // Nothing is saved yet: the returned observable runs the saver only when
                // subscribed, and both the save and its downstream delivery use the scheduler from
                // backgroundSerial.
                ObservableCreate single = new ObservableCreate<>(wrapper);
                return single
                        .subscribeOn(schedulers.backgroundSerial())
                        .observeOn(schedulers.backgroundSerial());
            }
            case 5 -> {
                CourseUnitRepository repository = (CourseUnitRepository) this.owner;
                List unitViewedUpdates = (List) this.extra;
                Throwable error = (Throwable) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitViewedUpdates, "$unitViewedUpdates");
                // Receives the failure of the viewed-unit submission; after logging it through the
                // error's toString, the same updates go to dbCourses.saveViewedUnits, whose result
                // becomes this step's return value.
                repository.log.write("**** Error: Could not submit viewed unit updates.", null);
                String message = error.toString();
                repository.log.write(
                        "Network error: " + message + ".",
                        null
                );

                return repository.dbCourses.saveViewedUnits(unitViewedUpdates);
            }
            case 6 -> {
                Observable unitOutline = (Observable) this.owner;
                kotlin.jvm.internal.Ref.ObjectRef course = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                BranchLookup it = (BranchLookup) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(course, "$course");

                // A non-null result writes the record into the shared course reference, so holders
                // of that reference see it, and replaces the outline with a one-item observable of
                // it; a null result returns the captured unitOutline unchanged.
                UnitRecord courseRecord = (UnitRecord) it.result;
                if (courseRecord != null) {
                    course.element = courseRecord;
                    unitOutline = new ObservableJust<>(courseRecord);
                }
                return unitOutline;
            }
            default -> {
                kotlin.jvm.internal.Ref.IntRef totalWeight = (kotlin.jvm.internal.Ref.IntRef) this.owner;
                kotlin.jvm.internal.Ref.IntRef answersWeight = (kotlin.jvm.internal.Ref.IntRef) this.extra;
                kotlin.Unit it = (kotlin.Unit) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalWeight, "$totalWeight");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answersWeight, "$answersWeight");

                int w = totalWeight.element;
                // Percentage of weight answered, as a float: answersWeight 3 of totalWeight 4
                // gives 3 * 100 / 4 = 75.0, and a zero or negative total yields 0.0 instead of
                // dividing by zero.
                return w > 0 ? answersWeight.element * 100.0F / w : 0.0F;
            }
        }
    }

    @Override
    public void accept(Object p0) {
        switch (this.$arity) {
            case 1 -> {
                UnitUpdateSubmitter submitter = (UnitUpdateSubmitter) this.owner;
                QuestionResult unitUpdate = (QuestionResult) this.extra;
                BranchLookup response = (BranchLookup) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitUpdate, "$unitUpdate");

                // The lookup's result is read as a Notification2 and emitted together with the
                // original update, so listeners can match the outcome to the update it belongs to.
                Notification2 notification = (Notification2) response.result;
                EventTracker.SyncResult.Success result = new EventTracker.SyncResult.Success(notification);
                submitter.onCompleted.emit(unitUpdate, result);
            }
            case 3 -> {
                UnitContentDownloader downloader = (UnitContentDownloader) this.owner;
                String folderName = (String) this.extra;
                kotlin.Unit it = (kotlin.Unit) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloader, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$folderName");

                // Removes the unit's download folder first and then the temp.html file.
                downloader.fileUtil.delete(folderName);
                downloader.fileUtil.delete("temp.html");
            }
            default -> {
                MessageRepository repository = (MessageRepository) this.owner;
                Folder folder = (Folder) this.extra;
                List fetchedMessages = (List) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "$folder");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fetchedMessages, "fetchedMessages");

                // countUnread can return null, in which case the unread count stream receives
                // nothing; otherwise the int is passed to its b method.
                Integer unreadCount = repository.countUnread(fetchedMessages, folder);
                if (unreadCount != null) {
                    int it = unreadCount.intValue();
                    repository.unreadCount.b(it);
                }
            }
        }
    }

    @Override
    public void run() {
        UnitDownloadTask task = (UnitDownloadTask) this.owner;
        FlowableEmitter emitter = (FlowableEmitter) this.extra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // Completes the download task through the emitter captured when this action was created.
        task.finish(emitter);
    }

    @Override
    public void invoke(Object p0) {
        // The event time and attributes are captured once, so a listener set can deliver the same
        // event to each listener with an identical pair.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
        com.google.android.exoplayer2.audio.AudioAttributes metadata = (com.google.android.exoplayer2.audio.AudioAttributes) this.extra;

        ((AnalyticsListener) p0).onAudioAttributesChanged(eventTime, metadata);
    }

}
