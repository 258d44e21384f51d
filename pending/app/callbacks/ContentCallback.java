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
import gq.g_2$a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.dispatch2.a2_2;
import app.dispatch2.m1_2;

/**
 * $arity selects the branch in b and d. apply, run and f ignore it.
 */
public final class ContentCallback implements m3.o_2.a_2, cm.e_2, cm.g_2, yl.l_2, cm.a_2 {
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

        fo.f_2.n(task, "this$0");
        fo.f_2.n(fileUri, "$fileUri");
        fo.f_2.m(configuration, "configuration");

        long fileSize = fo.f_2.Y(fileUri, task.contentResolver);
        boolean fileSizeValid = true;

        // 1. Check the file size limit; a negative (unknown) size passes
        if (fileSize >= 0) {
            long maxBytes = configuration.getMaxFileSize();
            // A file of exactly maxBytes passes.
            if (fileSize > maxBytes) {
                // The limit is reported in binary megabytes, so 10485760 bytes gives 10.0.
                double maxMb = maxBytes / 1024.0 / 1024.0;
                task.stateSubject.b(
                        new UploadState.Failed(new UploadError.FileTooLarge(maxMb))
                );
                fileSizeValid = false;
            }
        }

        // On failure, the Failed state is emitted before false is returned, so subscribers see the
        // reason.
        if (!fileSizeValid) {
            return Boolean.valueOf(false);
        }

        // 2. Check the MIME type; an empty type passes
        Map<String, String> supportedMimeTypes = configuration.getSupportedMimeTypes();
        String mimeType = fo.f_2.E(fileUri, task.contentResolver);
        boolean mimeTypeSupported = true;

        // The type is matched against the map's values, not its keys.
        if ((mimeType.length() > 0)
                && !supportedMimeTypes.containsValue(mimeType)) {
            task.stateSubject.b(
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
    public void b(Object p0) {
        switch (this.$arity) {
            case 3 -> {
                AssignmentViewModel viewModel = (AssignmentViewModel) this.owner;
                AssignmentViewModel.RefreshParams params = (AssignmentViewModel.RefreshParams) this.extra;
                AssignmentViewModel.RefreshResult refreshResult = (AssignmentViewModel.RefreshResult) p0;

                fo.f_2.n(viewModel, "this$0");
                fo.f_2.n(params, "$refreshParams");

                // The params are stored even when no onRefresh callback is set.
                viewModel.lastRefreshParams = params;

                sn.l_2 callback = viewModel.onRefresh;
                if (callback != null) {
                    callback.d(refreshResult.data);
                }
            }
            default -> {
                CourseSearchRepository repository = (CourseSearchRepository) this.owner;
                List queries = (List) this.extra;
                Boolean result = (Boolean) p0;

                fo.f_2.n(repository, "this$0");
                fo.f_2.n(queries, "$queries");

                Iterable recentSearches = repository.recentSearches;
                ArrayList keptSearches = new ArrayList();
                for (Object entry : recentSearches) {
                    SearchEntry search = (SearchEntry) entry;
                    Iterator queryIterator = queries.iterator();
                    // Keeps the entry as soon as one query differs from it
                    while (true) {
                        // An entry matching every query is dropped. With an empty queries list,
                        // every entry is dropped.
                        boolean differs = true;
                        if (queryIterator.hasNext()) {
                            String query = (String) queryIterator.next();
                            if (hq.o_2.M(search.getQuery(), query, true)) {
                                continue;
                            }
                        } else {
                            differs = false;
                        }
                        if (differs) {
                            keptSearches.add(entry);
                        }
                        break;
                    }
                }
                // The filtered list replaces recentSearches rather than changing it in place.
                repository.recentSearches = in.o_2.P0(keptSearches);
            }
        }
    }

    @Override
    public void d(Object p0) {
        switch (this.$arity) {
            case 0 -> {
                y1.b_2.a_2 eventTime = (y1.b_2.a_2) this.owner;
                m1_2 ex = (m1_2) this.extra;

                ((y1.b_2) p0).n0(eventTime, ex);
            }
            case 1 -> {
                y1.b_2.a_2 eventTime = (y1.b_2.a_2) this.owner;
                a2_2 playbackRate = (a2_2) this.extra;

                ((y1.b_2) p0).d(eventTime, playbackRate);
            }
            default -> {
                y1.b_2.a_2 eventTime = (y1.b_2.a_2) this.owner;
                List cues = (List) this.extra;

                ((y1.b_2) p0).k0(eventTime, cues);
            }
        }
    }

    @Override
    public void run() {
        LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) this.owner;
        LoginRepository repository = (LoginRepository) this.extra;
        fo.f_2.n(backup, "$backup");
        fo.f_2.n(repository, "this$0");

        backup.restoreTo(repository.domainManager, repository.userCredentials);
    }

    /**
     * Parses the bracketed placeholders of the text into the repository's items, builds their numbered
     * options, then emits the repository.
     */
    @Override
    public void f(yl.k_2 emitter) {
        String text = (String) this.owner;
        ListingRepository repository = (ListingRepository) this.extra;
        fo.f_2.n(text, "$text");
        fo.f_2.n(repository, "this$0");

        // The lazy group yields one match per bracketed span, so "a [x|y] b [z]" gives "[x|y]" and
        // "[z]". items is cleared first, so reparsing replaces the earlier parse.
        gq.h_2<hq.f_2> results = new hq.h_2("(\\[(.*?)])").a(text, 0);
        repository.items.clear();

        gq.g_2<hq.f_2> sequence = (gq.g_2) results;
        g_2$a matchIterator = new g_2$a(sequence);
        while (matchIterator.hasNext()) {
            hq.f_2 match = (hq.f_2) matchIterator.next();
            TabDetail detail = new TabDetail();
            detail.index = match.D().j;
            detail.count = match.D().k + 1;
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
                parts = in.q_2.j;
            } else {
                parts = hq.s_2.t0(hq.t_2.F0(hq.t_2.E0(title, 1), 1), new String[]{"|"}, false, 0, 6);
            }
            // i.e. history -> ["1", "2", ...]
            repository.history.add(String.valueOf(optionNumber + 1));
            // Numbering runs across all groups. Groups of 2 and 3 parts get options 1–2 and 3–5,
            // and history receives "1" then "3".
            for (String part : (List<String>) parts) {
                optionNumber++;
                options.add(new hn.g_2(Integer.valueOf(optionNumber), part));
            }
            // Only groups with exactly one part add to singleOptions.
            if (parts.size() == 1) {
                singleOptions.add(options.get(0));
            }
            optionGroups.add(options);
        }

        // Groups with a single option share the list of all single options
        int groupIndex = 0;
        for (List group : (ArrayList<List>) optionGroups) {
            if (group.size() == 1) {
                // Every single-option group becomes the same shared list object, so a change
                // through one detail's options shows in all of them.
                group = singleOptions;
            }
            optionGroups.set(groupIndex, group);
            groupIndex++;
        }

        int detailIndex = 0;
        for (TabDetail detail : items) {
            // optionGroups was built in items order, so index detailIndex belongs to this detail.
            List group = (List) optionGroups.get(detailIndex);
            Objects.requireNonNull(detail);
            fo.f_2.n(group, "newValue");
            detail.options = group;
            // "-" stays unless an option is strictly longer. On ties, the first option wins.
            detail.longestOption = "-";
            int longestLength = 0;
            for (hn.g_2 option : (List<hn.g_2>) group) {
                int length = ((String) option.k).length();
                if (length > longestLength) {
                    detail.longestOption = (String) option.k;
                    longestLength = length;
                }
            }
            detail.displayedOptions = eq.d_2.R(detail.options);
            detailIndex++;
        }

        // The repository is emitted exactly once, followed by completion.
        jm.d_2.a_2 createEmitter = (jm.d_2.a_2) emitter;
        createEmitter.b(repository);
        createEmitter.onComplete();
    }
}
