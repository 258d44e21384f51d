/*
 * Gathers several unrelated callbacks in one class, each reading the captured owner and extra as
 * the types its caller supplied. apply checks a picked file against the upload configuration,
 * first its size and then its MIME type, pushing a failure state to the upload task and returning
 * false at the first problem. accept, chosen by $arity, either records an assignment refresh and
 * forwards its data or removes matching entries from the recent searches; invoke, also chosen by
 * $arity, forwards one of three player events to each listener. run restores a saved login
 * session, and subscribe turns bracketed choices in a text into option lists on a listing
 * repository and emits that repository once.
 */
package app.callbacks;

import android.net.Uri;

import attachment.upload.AttachmentUploadTask;
import app.config.UploadConfiguration;
import app.courseunit.AssignmentViewModel;
import app.repository.CourseSearchRepository;
import app.repository.LoginRepository;
import app.result.SearchEntry;
import app.search.ListingRepository;
import app.tabs.model.TabDetail;
import attachments.UploadError;
import attachments.UploadState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.MediaMetadata;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ContentCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function, ObservableOnSubscribe, Action {
    public final int $arity;

    public final Object extra;

    public final Object owner;

    public ContentCallback(Object owner, Object extra, int arity) {
        super();
        this.$arity = arity;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public Object apply(Object p0) {
        AttachmentUploadTask task = (AttachmentUploadTask) this.owner;
        Uri fileUri = (Uri) this.extra;
        UploadConfiguration configuration = (UploadConfiguration) p0;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileUri, "$fileUri");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "configuration");

        long fileSize = app.mapping.ModelMapper.getContentSize(fileUri, task.contentResolver);
        boolean fileSizeValid = true;

        // 1. Check the file size limit; a negative (unknown) size passes
        if (fileSize >= 0) {
            long maxBytes = configuration.getMaxFileSize();
            if (fileSize > maxBytes) {
                // The limit is converted only for the error message: a limit of 10485760 bytes is
                // reported as 10.0. The comparison itself stays in bytes, so a file one byte over
                // the limit fails.
                double maxMb = maxBytes / 1024.0 / 1024.0;
                // The failure goes out on the task's state subject before false is returned, so
                // observers of the upload state learn the reason while the caller only sees the
                // boolean.
                task.stateSubject.onNext(
                        new UploadState.Failed(new UploadError.FileTooLarge(maxMb))
                );
                fileSizeValid = false;
            }
        }

        // Returning here means an oversized file never reaches the MIME check, so each call pushes
        // at most one failure state.
        if (!fileSizeValid) {
            return Boolean.valueOf(false);
        }

        // 2. Check the MIME type; an empty type passes
        Map<String, String> supportedMimeTypes = configuration.getSupportedMimeTypes();
        String mimeType = app.mapping.ModelMapper.getMimeType(fileUri, task.contentResolver);
        boolean mimeTypeSupported = true;

        // The type is compared with the map's values, not its keys, using exact string equality: a
        // map holding image/png as a value accepts only that string.
        if ((mimeType.length() > 0)
                && !supportedMimeTypes.containsValue(mimeType)) {
            task.stateSubject.onNext(
                    new UploadState.Failed(UploadError.Unsupported.INSTANCE)
            );
            mimeTypeSupported = false;
        }

        if (!mimeTypeSupported) {
            return Boolean.valueOf(false);
        }

        return Boolean.TRUE;
    }

    @Override
    public void accept(Object p0) {
        switch (this.$arity) {
            case 3 -> {
                AssignmentViewModel viewModel = (AssignmentViewModel) this.owner;
                AssignmentViewModel.RefreshParams params = (AssignmentViewModel.RefreshParams) this.extra;
                AssignmentViewModel.RefreshResult refreshResult = (AssignmentViewModel.RefreshResult) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$refreshParams");

                // The params are stored before the callback runs, so the callback can already read
                // them as the last refresh; with no onRefresh set, storing them is all that
                // happens.
                viewModel.lastRefreshParams = params;

                kotlin.jvm.functions.Function1 callback = viewModel.onRefresh;
                if (callback != null) {
                    callback.invoke(refreshResult.data);
                }
            }
            default -> {
                CourseSearchRepository repository = (CourseSearchRepository) this.owner;
                List queries = (List) this.extra;
                Boolean result = (Boolean) p0;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queries, "$queries");

                // The recent searches are rebuilt as a new mutable list rather than edited in
                // place.
                Iterable recentSearches = repository.recentSearches;
                ArrayList keptSearches = new ArrayList();
                for (Object entry : recentSearches) {
                    SearchEntry search = (SearchEntry) entry;
                    Iterator queryIterator = queries.iterator();
                    // Drops the entry as soon as one query matches it
                    while (true) {
                        // An entry matching any query is dropped. With an empty queries list,
                        // every entry is kept.
                        boolean differs = true;
                        if (queryIterator.hasNext()) {
                            String query = (String) queryIterator.next();
                            // The comparison ignores case: with queries ["Java"], an entry whose
                            // query is "java" is dropped, while "Javascript" is kept.
                            if (!kotlin.text.StringsKt.equals(search.getQuery(), query, true)) {
                                continue;
                            }
                            differs = false;
                        }
                        if (differs) {
                            keptSearches.add(entry);
                        }
                        break;
                    }
                }
                repository.recentSearches = kotlin.collections.CollectionsKt.toMutableList(keptSearches);
            }
        }
    }

    @Override
    public void invoke(Object p0) {
        switch (this.$arity) {
            case 0 -> {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                MediaMetadata ex = (MediaMetadata) this.extra;

                ((AnalyticsListener) p0).onMediaMetadataChanged(eventTime, ex);
            }
            case 1 -> {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                PlaybackParameters playbackRate = (PlaybackParameters) this.extra;

                ((AnalyticsListener) p0).onPlaybackParametersChanged(eventTime, playbackRate);
            }
            default -> {
                // Any $arity other than 0 and 1 lands here, so extra must then be a cue list.
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                List cues = (List) this.extra;

                ((AnalyticsListener) p0).onCues(eventTime, cues);
            }
        }
    }

    @Override
    public void run() {
        LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) this.owner;
        LoginRepository repository = (LoginRepository) this.extra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backup, "$backup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");

        // Puts the snapshot's saved state back into the repository's domain manager and
        // credentials; DomainCheckCallback.apply does the same restore before recording a new
        // domain.
        backup.restoreTo(repository.domainManager, repository.userCredentials);
    }

    /**
     * Parses the bracketed placeholders of the text into the repository's items, builds their numbered
     * options, then emits the repository.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        String text = (String) this.owner;
        ListingRepository repository = (ListingRepository) this.extra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");

        // The match is non-greedy: "[a] and [b]" yields two matches, "[a]" and "[b]", not one
        // spanning both, and the brackets stay part of each match value. findAll is lazy, so
        // matching happens while the loop below iterates.
        kotlin.sequences.Sequence<kotlin.text.MatchResult> results = new kotlin.text.Regex("(\\[(.*?)])").findAll(text, 0);
        // Both lists are cleared first, so each subscription rebuilds them from this text alone
        // instead of appending to earlier results.
        repository.items.clear();
        repository.history.clear();

        kotlin.sequences.Sequence<kotlin.text.MatchResult> sequence = results;
        java.util.Iterator<kotlin.text.MatchResult> matchIterator = sequence.iterator();
        while (matchIterator.hasNext()) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) matchIterator.next();
            TabDetail detail = new TabDetail();
            // index is the position of the opening bracket and count the position just past the
            // closing one: "[ab]" at the start of the text gives index 0 and count 4.
            detail.index = match.getRange().getFirst();
            detail.count = match.getRange().getLast() + 1;
            detail.title = match.getValue();
            repository.items.add(detail);
        }

        List<TabDetail> items = repository.items;
        ArrayList singleOptions = new ArrayList<>();
        ArrayList optionGroups = new ArrayList<>();
        int optionNumber = 0;
        for (TabDetail detail : items) {
            ArrayList options = new ArrayList<>();
            String title = detail.title;
            List parts;
            if (title == null) {
                parts = kotlin.collections.EmptyList.INSTANCE;
            } else {
                // Strips the surrounding brackets and splits on "|": "[am|is|are]" gives ["am",
                // "is", "are"], and "[]" gives one empty string, so every match has at least one
                // part.
                parts = kotlin.text.StringsKt.split(kotlin.text.StringsKt.dropLast(kotlin.text.StringsKt.drop(title, 1), 1), new String[]{"|"}, false, 0);
            }
            // i.e. history -> ["1", "2", ...]
            repository.history.add(String.valueOf(optionNumber + 1));
            // Numbers run on across groups instead of restarting: groups of three and two parts
            // get options 1-3 and 4-5, and history receives "1" and then "4", the first number of
            // each group.
            for (String part : (List<String>) parts) {
                optionNumber++;
                options.add(new kotlin.Pair(Integer.valueOf(optionNumber), part));
            }
            // Options of one-part groups are also collected in singleOptions, which later replaces
            // each such group.
            if (parts.size() == 1) {
                singleOptions.add(options.get(0));
            }
            optionGroups.add(options);
        }

        // Groups with a single option share the list of all single options
        int groupIndex = 0;
        // Worked example: "I [am|is] a [cat] and [dog]" gives groups [(1,am),(2,is)], [(3,cat)]
        // and [(4,dog)]; the last two both become the list [(3,cat),(4,dog)]. Because every
        // one-part item then points at that same list object, a change to one item's options shows
        // in all of them.
        for (List group : (ArrayList<List>) optionGroups) {
            if (group.size() == 1) {
                group = singleOptions;
            }
            optionGroups.set(groupIndex, group);
            groupIndex++;
        }

        int detailIndex = 0;
        for (TabDetail detail : items) {
            List group = (List) optionGroups.get(detailIndex);
            Objects.requireNonNull(detail);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "newValue");
            detail.options = group;
            // longestOption stays "-" unless some option is non-empty, and ties keep the earliest
            // option because the comparison is strict, so [(3,cat),(4,dog)] gives "cat".
            detail.longestOption = "-";
            int longestLength = 0;
            for (kotlin.Pair option : (List<kotlin.Pair>) group) {
                int length = ((String) option.getSecond()).length();
                if (length > longestLength) {
                    detail.longestOption = (String) option.getSecond();
                    longestLength = length;
                }
            }
            // shuffled returns a new list in random order, leaving options in numbered order while
            // displayedOptions holds the random order.
            detail.displayedOptions = kotlin.collections.CollectionsKt.shuffled(detail.options);
            detailIndex++;
        }

        ObservableEmitter createEmitter = (ObservableEmitter) emitter;
        // Emits the filled repository itself, not a copy, exactly once and then completes.
        createEmitter.onNext(repository);
        createEmitter.onComplete();
    }
}
