/*
 * Packs several unrelated callbacks into one object that implements a listener event, a
 * track-candidate factory, and RxJava Function, Action and Consumer. Each entry method casts the
 * captured target and argument to the types its branch needs, so an instance works only through
 * the interface and kind it was built for. Kind picks the branch inside invoke, apply and run,
 * while create and accept ignore it. All state is the three final fields set by the constructor,
 * and nothing changes them afterwards.
 */
package app.callbacks;

import helpers.StatusHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.util3.MiscUtils;

/// Shared lambda body; {@code kind} selects which captured values are used and which call is made.
public final class DispatchLambda implements com.google.android.exoplayer2.util.ListenerSet.Event, tracks.TrackChooser.Candidate.Factory, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer {
    /**
     * First captured value; its runtime type must match what the called method casts it to for the
     * current kind, or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object argument;
    /**
     * Kind values are 0, 1 or other for invoke, 4, 5 or other for apply, and 6 or other for run;
     * an unlisted number takes the default branch of whichever method is called.
     */
    public final int kind;

    public DispatchLambda(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds one text candidate per track of the group, from the settings in target, the string in
     * argument and that track's support value, so formatSupport needs at least group.length
     * entries.
     */
    @Override
    public List create(int rendererIndex, source.TrackBundle group, int[] formatSupport) {
        tracks.TrackChooser.Settings settings = (tracks.TrackChooser.Settings) target;
        String value = (String) argument;
        collect.Order<Integer> order = tracks.TrackChooser.VALUE_ORDER;
        collect.FixedIterator emptyIterator = collect.FrozenList.EMPTY_ITERATOR;
        collect.Checks.checkNonNegative(4, "initialCapacity");
        // Storage starts at four slots; with six tracks, the fifth add sees length 4 below
        // nextCount 5 and copies the array to the size grownCapacity returns.
        Object[] items = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            tracks.TrackChooser.TextCandidate candidate = new tracks.TrackChooser.TextCandidate(rendererIndex, group, index, settings, formatSupport[index], value);
            int nextCount = count + 1;
            if (items.length < nextCount) {
                items = Arrays.copyOf(items, collect.FrozenCollection.Builder.grownCapacity(items.length, nextCount));
            }
            items[count] = candidate;
            index++;
            count = nextCount;
        }
        // Only the first count slots are used, so spare capacity left by growth is ignored; an
        // empty group leaves count at 0.
        return collect.FrozenList.ofArray(items, count);
    }

    /**
     * Kind 0 reports a playback detail, kind 1 a load exception, and any other kind a set of
     * decoder counters.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) target;
                ((PlaybackEventListener) listener).onPlaybackStateChanged(eventTime, (core.PlaybackDetail) argument);
                return;
            case 1:
                PlaybackEventListener.EventTime eventTime2 = (PlaybackEventListener.EventTime) target;
                ((PlaybackEventListener) listener).onLoadError(eventTime2, (Exception) argument);
                return;
            default:
                PlaybackEventListener.EventTime eventTime3 = (PlaybackEventListener.EventTime) target;
                com.google.android.exoplayer2.decoder.DecoderCounters stats = (com.google.android.exoplayer2.decoder.DecoderCounters) argument;
                PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
                // The same counters go to two callbacks in order: video-enabled first, then the
                // general decoder-enabled one with the fixed value 2.
                playbackEventListener.onVideoEnabled(eventTime3, stats);
                playbackEventListener.onDecoderEnabled(eventTime3, 2, stats);
                return;
        }
    }

    /**
     * The emitted value is ignored; the snapshot is written back into the repository's domain
     * manager and credentials, and only then is the pending token cleared.
     */
    @Override
    public void accept(Object value) {
        app.repository.LoginRepository.SessionSnapshot snapshot = (app.repository.LoginRepository.SessionSnapshot) target;
        app.repository.LoginRepository loginRepository = (app.repository.LoginRepository) argument;
        snapshot.restoreTo(loginRepository.domainManager, loginRepository.userCredentials);
        loginRepository.pendingToken = null;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 4: {
                app.profile.ProfileViewModel viewModel = (app.profile.ProfileViewModel) target;
                hi.CounterSubject indicator = (hi.CounterSubject) argument;
                // Input is ignored; a fresh load(true) from the view model's source is wrapped so
                // the counter indicator follows it.
                return MiscUtils.withIndicator(viewModel.source.load(true), indicator);
            }
            case 5: {
                kotlin.jvm.internal.Ref.ObjectRef courseRef = (kotlin.jvm.internal.Ref.ObjectRef) target;
                app.lms.model.AccessState status = (app.lms.model.AccessState) input;
                // Schedule dates are consulted only for a terminal status or exactly Unlocked; any
                // other status is emitted unchanged.
                boolean useSchedule = StatusHelpers.isTerminal(status) || kotlin.jvm.internal.Intrinsics.areEqual(status, app.lms.model.AccessState.Unlocked.INSTANCE);
                app.course4.CourseItem item = (app.course4.CourseItem) courseRef.element;
                io.reactivex.rxjava3.internal.operators.observable.ObservableJust result;
                if (item == null || !useSchedule) {
                    result = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(status);
                } else if (!app.course4.ItemRules.isArchived(item)) {
                    if (app.course4.ItemRules.isUpcoming(item)) {
                        app.lms.model.AccessState.Upcoming upcoming = new app.lms.model.AccessState.Upcoming(item.getDateValue());
                        result = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(upcoming);
                    } else if (!app.course4.ItemRules.isEnded(item)) {
                        app.lms.model.AccessState.Restricted restricted = new app.lms.model.AccessState.Restricted(item.getDateValue());
                        result = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(restricted);
                    } else {
                        result = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(app.lms.model.AccessState.Ended.INSTANCE);
                    }
                } else {
                    result = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(app.lms.model.AccessState.Archived.INSTANCE);
                }
                return result;
            }
            default: {
                api.ApiCallJob.Adapter adapter = (api.ApiCallJob.Adapter) target;
                http.RemoteCall call = (http.RemoteCall) argument;
                Throwable error = (Throwable) input;
                // The throwable is mapped with the call's request, logged, and turned into a
                // source that fails with the mapped exception rather than the original.
                network.ApiErrorHandler errorHandler = adapter.errorHandler;
                web.HttpRequest request = call.request();
                api.ApiException mapped = errorHandler.map(error, request);
                app.util2.LogSink.Defaults.logThrowable((app.util2.LogSink) new api.LoggerHolder().logger.getValue(), mapped, null, null, 6, null);
                // A null result from map stops here with a NullPointerException before any failing
                // source is built.
                Objects.requireNonNull(mapped, "throwable is null");
                return new failing.FailedSource(mapped);
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((app.download.UnitDownloadTask) target).process((io.reactivex.rxjava3.core.ObservableEmitter) argument);
                return;
            default:
                app.download.HtmlPageDownloader downloader = (app.download.HtmlPageDownloader) target;
                io.reactivex.rxjava3.core.ObservableEmitter emitter = (io.reactivex.rxjava3.core.ObservableEmitter) argument;
                String name = downloader.fileName();
                String path;
                try {
                    File file = downloader.storage.resolve(name);
                    // A null file makes checkNotNull throw inside the try, so it ends like any
                    // throw from resolve: fail on the emitter and return.
                    if (file == null) {
                        path = null;
                    } else {
                        path = file.getAbsolutePath();
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(path);
                    downloader.filePath = path;
                } catch (Throwable e) {
                    downloader.fail(emitter, e);
                    return;
                }
                // The path is emitted first; completion follows only when the downloader is not
                // cancelled, and it reads the filePath set above.
                downloader.emitPath(emitter, path, false);
                if (!downloader.cancelled) {
                    downloader.complete(emitter, downloader.filePath);
                }
                return;
        }
    }
}
