/*
 * Runs one of several steps, chosen by $arity, that carry an extra int in count alongside owner
 * and extra. apply either requests settings for a first batch of unit ids and folds progress,
 * mapping and an error fallback into one observable, or starts a test by turning a lookup into a
 * login error or a mapped user grade. accept creates download statuses for a course's units that
 * lack an unfinished status, saves them in one batch, and then either enqueues the units or
 * resyncs the existing statuses. invoke forwards a media item transition to each player listener.
 */
package app.callbacks;

import app.auth.InitiateTestResult;
import app.common.BranchLookup;
import app.course.AppHelper;
import app.course.db.UnitEntity;
import app.course.model.UnitRecord;
import app.course.units.CourseUnitRepository;
import app.course.units.CourseUnitStep;
import app.course.units.ProgressStep;
import app.data.api.SettingsState;
import app.download.UnitContentDownloader;
import app.lms.model.Attachment;
import app.lms.model.DownloadState;
import app.lms.model.Lesson;
import app.lms.model.LoginError;
import app.recovery.FallbackCallback;
import app.repository.TestUnitRepository;
import app.storage.DownloadStore;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.MediaItem;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class UnitEnqueueCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function {
    public final int $arity;

    public final Object extra;

    /**
     * Its meaning depends on the branch: the batch size in apply's $arity 2, the reference passed
     * to getUserGrade in the other apply branch, the course id in accept, and the transition
     * reason in invoke.
     */
    public final int count;

    public final Object owner;

    public UnitEnqueueCallback(Object owner,
                               int count,
                               Object extra,
                               int arity) {
        super();
        this.$arity = arity;
        this.owner = owner;
        this.count = count;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor with the extra and int arguments in the
     * opposite order, so both constructors give the same state for the same values.
     */
    public UnitEnqueueCallback(Object owner,
                               Object extra,
                               int count,
                               int arity) {
        super();
        this.$arity = arity;
        this.owner = owner;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public Object apply(Object p0) {
        switch (this.$arity) {
            case 2 -> {
                CourseUnitRepository repository = (CourseUnitRepository) this.owner;
                SettingsState result = (SettingsState) this.extra;

                int batchSize = this.count;

                List unitIds = (List) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");

                int size = unitIds.size();
                Observable single;
                // An empty id list finishes at once: the in-flight flag is cleared, and the result
                // is marked successful and emitted as a single value without any request.
                if (size < 1) {
                    repository.unitsInFlight = false;
                    result.success = true;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(3, "<set-?>");
                    single = new ObservableJust<>(result);
                } else {
                    // A zero or negative batch size means no limit: with 25 ids, a batch size of
                    // 10 requests the first 10 ids and a batch size of 0 requests all 25; max
                    // never exceeds the list size.
                    int max = Math.min(batchSize <= 0 ? size : batchSize, size);
                    List batch = kotlin.collections.CollectionsKt.slice(unitIds, kotlin.ranges.RangesKt.until(0, max));
                    // Only these first max ids are requested here, and size, max and the batch are
                    // passed on to ProgressStep. Both flatMaps use no error delay and unbounded
                    // concurrency.
                    Observable download = repository.serverApi.getSettingsByKey(batch)
                            .subscribeOn(repository.schedulers.backgroundSerial())
                            .observeOn(repository.schedulers.backgroundSerial())
                            .flatMap(new CourseUnitStep(repository, 1), false, Integer.MAX_VALUE)
                            .flatMap(new ProgressStep(result, size, max, repository, batch), false, Integer.MAX_VALUE);
                    ResultMappingCallback mapper = new ResultMappingCallback(repository, result, 7);
                    ObservableMap mapped = new ObservableMap<>(download, mapper);
                    FallbackCallback fallback = new FallbackCallback(repository, result, size, 1);
                    // An error anywhere in the chain above is replaced by the value
                    // FallbackCallback produces, followed by completion, so subscribers get a
                    // value instead of an error.
                    single = new ObservableOnErrorReturn<>(mapped, fallback);
                }
                return single;
            }
            default -> {
                TestUnitRepository repository = (TestUnitRepository) this.owner;
                Attachment test = (Attachment) this.extra;

                int currentReference = this.count;
                BranchLookup current = (BranchLookup) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(test, "$test");

                Object value = current.result;
                Observable single;
                // A non-null lookup result is taken as a LoginError and emitted at once with no
                // grade request; only an empty result goes on to fetch the grade for this
                // reference and the test's id.
                if (value != null) {
                    InitiateTestResult testResult = new InitiateTestResult((LoginError) value, null);
                    single = new ObservableJust<>(testResult);
                } else {
                    Observable grade = repository.coursesRepository2.getUserGrade(currentReference, test.getId());
                    TaskAdapter mapper = new TaskAdapter(test, current, 9);
                    Objects.requireNonNull(grade);
                    single = new ObservableMap<>(grade, mapper);
                }
                return single;
            }
        }
    }

    @Override
    public void accept(Object p0) {
        UnitContentDownloader downloader = (UnitContentDownloader) this.owner;
        List<Integer> unitIds = (List) this.extra;

        int courseId = this.count;
        List existingStatuses = (List) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloader, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitIds, "$unitIds");

        // Loads the course's units and the unit models, then creates and saves a download status for each unit
        // that has no unfinished status yet.
        List<UnitRecord> units = downloader.dbCourses.getUnitsForCourse(courseId);
        List<UnitEntity> unitModels = downloader.dbCourses.getUnitModels(unitIds);

        // The first course unit is the parent of every new status; with no course unit or no unit
        // models, the error is logged and neither enqueue nor sync runs.
        UnitRecord courseUnit = kotlin.collections.CollectionsKt.firstOrNull(units);
        if (courseUnit == null || unitModels.isEmpty()) {
            downloader.log.error(
                    "⛔ No course or units were found for `enqueueUnits`. This should never happen.",
                    "UnitContentDownloader"
            );
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(existingStatuses, "existingStatuses");
            List allStatuses = kotlin.collections.CollectionsKt.toMutableList(existingStatuses);
            ArrayList<DownloadState> newStatuses = new ArrayList<>();
            Iterator<UnitEntity> iterator = unitModels.iterator();
            // Inside the loop this marks a unit whose existing status is completed; afterwards it tells
            // whether new statuses were saved.
            boolean initialized;
            while (true) {
                boolean hasNext = iterator.hasNext();
                initialized = true;
                if (!hasNext) {
                    break;
                }
                Lesson unit = iterator.next();
                // Statuses are scanned in list order, and the first one for this unit decides: a
                // completed status yields a new update status that reuses its URL, an unfinished
                // one means the unit is already queued and is skipped, and no status at all yields
                // a fresh status that is not an update.
                Iterator statusIterator = existingStatuses.iterator();
                String previousUrl;
                boolean alreadyQueued;
                while (true) {
                    if (statusIterator.hasNext()) {
                        DownloadState status = (DownloadState) statusIterator.next();
                        if (unit.getId() != status.getUnitId()) {
                            continue;
                        }
                        if (AppHelper.isCompleted(status)) {
                            previousUrl = status.getUrl();
                            alreadyQueued = false;
                            break;
                        }
                    } else {
                        initialized = false;
                    }
                    alreadyQueued = initialized;
                    previousUrl = null;
                    initialized = false;
                    break;
                }
                // Example: units 1, 2 and 3, with a completed status for 1 at URL "u1", an
                // unfinished one for 2 and none for 3, give two new statuses, one for 1 with
                // isUpdate true and URL "u1" and one for 3 with isUpdate false.
                if (!alreadyQueued) {
                    DownloadState target = downloader.createUnitStatus(courseUnit, unit);
                    UnitDownloadStatusJson json = (UnitDownloadStatusJson) target;
                    // isUpdate is true only when a completed status was found, because every other
                    // path out of the inner loop resets initialized to false.
                    json.isUpdate = initialized;
                    if (previousUrl != null) {
                        json.url = previousUrl;
                    }
                    allStatuses.add(target);
                    newStatuses.add(target);
                }
            }
            // The outer loop always exits with initialized true, so this branch alone sets its
            // final value.
            if (newStatuses.isEmpty()) {
                initialized = false;
            } else {
                DownloadStore store = downloader.dbDownloads;
                // Each new status is converted with unitToJsonDefault, and all of them are written
                // in one saveAll call.
                ArrayList entities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newStatuses, 10));
                for (DownloadState status : newStatuses) {
                    entities.add(app.util.CommonUtils.unitToJsonDefault(status, null, 1));
                }
                store.saveAll(entities);
            }
            downloader.log.debug(
                    kotlin.jvm.internal.Intrinsics.stringPlus(
                            "*** INITIALIZED NEW STATUSES -> ",
                            initialized ? "true" : "false"
                    ),
                    "UnitContentDownloader"
            );
            // New statuses lead to enqueuing every requested unit id, not only the new ones;
            // otherwise any existing statuses are synced, and with none at all nothing further
            // happens.
            if (initialized) {
                downloader.enqueue(courseId, unitIds);
            } else {
                if (!existingStatuses.isEmpty()) {
                    downloader.syncDownloads(existingStatuses);
                }
            }
        }
    }

    @Override
    public void invoke(Object p0) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
        MediaItem data = (MediaItem) this.extra;
        // count is passed as the third argument of onMediaItemTransition, the transition reason.
        int count = this.count;

        ((AnalyticsListener) p0).onMediaItemTransition(eventTime, data, count);
    }

}
