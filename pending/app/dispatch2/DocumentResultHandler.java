/*
 * Serves many small callbacks from one class: each instance pairs a captured object with an
 * integer lambdaId, and apply, test, accept and invoke switch on that id to choose a branch.
 * onActivityResult ignores the id and always treats the capture as a DocumentPicker. Each branch
 * casts capture and its input to the types it expects, so an id must always be created with a
 * capture of the matching type, or the cast fails with ClassCastException. Branches reshape RxJava
 * stream values, save fetched entities, build question markup, probe a file's content type, log
 * failures or pass player changes to listeners. apply and test rethrow any Throwable unchecked
 * through sneakyThrow.
 */
package app.dispatch2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson;
import com.ixnolor.android.core.platform.util.EventBus;

import accounts.UserAccount;
import app.assignment.AssignmentFragment;
import assignments.AssignmentReplyViewModel;
import comparators.DiscussionSelectors;
import content.ContentFragment;
import content.ContentViewModel;
import courses.Course;
import dao.CourseDao;
import discussionitems.DiscussionItemViewModel;
import discussions.LoadDiscussions;
import entities.CourseEntity;
import home.MenuAction;
import links.LinkOpener;
import links.LinkResolver;
import logging.Logger;
import mappers.DomainMapper;
import media.DocumentPicker;
import menu.MenuEntry;
import app.model.Answer;
import model.ApiResponse;
import model.CourseUnit;
import model.NavigationOutcome;
import app.lms.model.Question;
import model.QuestionContent;
import model.Questions;
import nav.NavigationResult;
import app.common.BranchLookup;
import ordering.OrderingQuestionViewModel;
import paging.PagedListViewModel;
import profiles.Profile;
import profiles.ProfileResult;
import profilescreen.ProfileState;
import questions.QuestionState;
import repos.CourseRepository;
import app.course.units.DiscussionRepository;
import app.course.units.UserRepository;
import resolvers.UrlFunctions;
import app.router.Router;
import screens.ScreenFragment;
import unifiedsearch.UnifiedSearchViewModel;
import app.search.SearchScope;
import serialization.JsonSerializer;
import sorting.DiscussionSort;
import submission.SubmitReply;
import app.ui.common.SyncStateListener.SyncEvent;
import threads.Discussion;
import users.StoredUser;
import webviewer.FileViewerViewModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class DocumentResultHandler implements com.google.android.exoplayer2.util.ListenerSet.Event, Function, Predicate, Consumer, ActivityResultCallback {
    /**
     * Selects the branch in apply, test, accept and invoke; one instance answers for exactly one
     * id, so the other interface methods fall into their default branch if called.
     */
    public final int lambdaId;
    /**
     * Receiver or captured value for the chosen branch; its runtime type is fixed by lambdaId,
     * e.g. a Router for id 7 or a LinkResolver for id 17.
     */
    public final Object capture;

    /**
     * Takes the capture first and the id second, the reverse of the field order.
     */
    public DocumentResultHandler(Object capture, int lambdaId) {
        this.lambdaId = lambdaId;
        this.capture = capture;
    }

    @Override
    public void onActivityResult(Object result) {
        // Handles a document-pick result by broadcasting the chosen Uri on the picker's EventBus
        // under the picker's own result event name.
        DocumentPicker picker = (DocumentPicker) this.capture;
        Uri uri = (Uri) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picker, "this$0");
        EventBus eventBus = picker.eventBus;
        String resultEvent = picker.resultEvent;
        String uriString;
        // A null Uri, such as when no document was picked, is sent as an empty string under "uri",
        // so listeners always get the key and never a null value.
        if (uri == null || (uriString = uri.toString()) == null) {
            uriString = "";
        }
        eventBus.broadcast(resultEvent, kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("uri", uriString)));
    }

    @Override
    public Object apply(Object input) {
        // The try covers every branch so that checked exceptions, such as an IOException from
        // openConnection in id 10, can leave apply, which cannot declare them.
        try {
            int lambdaId = this.lambdaId;
            String lowerCaseUrl = null;
            kotlin.Pair matchingColumns = null;
            boolean isHtml = false;
            switch (lambdaId) {
                case 3:
                    {
                        // Id 3 marks the content screen as loading: shown and loading are set,
                        // error and empty are cleared.
                        ContentFragment fragment = (ContentFragment) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        kotlin.reflect.KProperty<Object>[] properties = ContentFragment.$$delegatedProperties;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        ContentViewModel viewModel = fragment.viewModel;
                        // A viewModel that has not been assigned yet throws an
                        // uninitialized-property exception rather than a NullPointerException.
                        if (viewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The flags object inside the view model's state is changed in place and
                        // returned, so downstream code and any other holder of that state see the
                        // same updated instance.
                        ContentViewModel.LoadFlags flags = viewModel.state.flags;
                        flags.shown = true;
                        flags.loading = true;
                        flags.error = false;
                        flags.empty = false;
                        return flags;
                    }
                case 4:
                    {
                        // Id 4 sorts or filters the discussion item view models according to the
                        // sort type captured in the load params.
                        LoadDiscussions.Params params = (LoadDiscussions.Params) this.capture;
                        Iterable iterable = (List) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterable, "discussionItemViewModels");
                        DiscussionSort sortType = params.sortType;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortType, "sortType");
                        List list;
                        switch (sortType) {
                            // Recent keeps every item and orders by the RECENT selector, then
                            // TIE_BREAKER for equal keys.
                            case Recent:
                                list = kotlin.collections.CollectionsKt.sortedWith(iterable, kotlin.comparisons.ComparisonsKt.compareBy(DiscussionSelectors.RECENT, DiscussionSelectors.TIE_BREAKER));
                                break;
                            // MostActiveEver drops items with no replies; with reply counts [0, 3,
                            // 1], only the items with 3 and 1 are kept, then ordered by
                            // MOST_ACTIVE and TIE_BREAKER.
                            case MostActiveEver:
                                {
                                    ArrayList filtered = new ArrayList<>();
                                    for (Object element : iterable) {
                                        Object candidate;
                                        Object kept = candidate = element;
                                        if ((((DiscussionItemViewModel) candidate).replyCount > 0 ? 1 : 0) != 0) {
                                            filtered.add(kept);
                                        }
                                    }
                                    list = kotlin.collections.CollectionsKt.sortedWith(filtered, kotlin.comparisons.ComparisonsKt.compareBy(DiscussionSelectors.MOST_ACTIVE, DiscussionSelectors.TIE_BREAKER));
                                    break;
                                }
                            // MostRecentlyActive also needs hasRecentActivity, so an item with 5
                            // replies but no recent activity is dropped; survivors use the same
                            // MOST_ACTIVE ordering.
                            case MostRecentlyActive:
                                {
                                    ArrayList filtered = new ArrayList<>();
                                    for (Object element : iterable) {
                                        Object candidate;
                                        Object kept = candidate = element;
                                        DiscussionItemViewModel item = (DiscussionItemViewModel) candidate;
                                        if ((item.replyCount > 0 && item.hasRecentActivity ? 1 : 0) != 0) {
                                            filtered.add(kept);
                                        }
                                    }
                                    list = kotlin.collections.CollectionsKt.sortedWith(filtered, kotlin.comparisons.ComparisonsKt.compareBy(DiscussionSelectors.MOST_ACTIVE, DiscussionSelectors.TIE_BREAKER));
                                    break;
                                }
                            default:
                                // Any sort value outside the three handled cases throws instead of
                                // returning an unsorted list.
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        return list;
                    }
                case 5:
                    {
                        // Id 5 turns an emitted page number into new load params that reuse the
                        // latest query; the other constructor arguments are fixed literals.
                        PagedListViewModel.LoadParams latestParams = (PagedListViewModel.LoadParams) this.capture;
                        Integer page = (Integer) input;
                        PagedListViewModel.Companion companion = PagedListViewModel.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestParams, "$latestParams");
                        return new PagedListViewModel.LoadParams(true, false, latestParams.query, page, null, 16);
                    }
                case 8:
                    {
                        UserAccount userAccount = (UserAccount) this.capture;
                        ProfileResult result = (ProfileResult) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAccount, "$userAccount");
                        Profile fresh;
                        // The fresh profile is preferred; when it is null the cached profile is
                        // used, so the Loaded state may carry cached data or null.
                        return new ProfileState.Loaded((fresh = result.fresh) == null ? result.cached : fresh, userAccount);
                    }
                case 9:
                    {
                        // Id 9 builds the HTML and JSON for an ordering question and stores both
                        // on the view model.
                        OrderingQuestionViewModel viewModel = (OrderingQuestionViewModel) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        // The answer markup is built only once and then cached
                        if ((viewModel.answersHtml.length() > 0 ? 1 : 0) == 0) {
                            List order = viewModel.question().getOrder();
                            // Without a saved order, a random permutation of answer indexes is
                            // made and stored on the question, so later rebuilds keep the same
                            // order; with 3 answers, [0,1,2] might become [2,0,1].
                            if ((order == null || order.isEmpty() ? 0 : 1) == 0) {
                                QuestionState state = viewModel.questionState();
                                QuestionContent content;
                                Question question;
                                List<Answer> answers;
                                int size;
                                if (state != null && (content = state.getContent()) != null && (question = content.getQuestion()) != null
                                        && (answers = question.getAnswers()) != null) {
                                    size = answers.size();
                                } else {
                                    // If any link from state to answers is null, size is 0 and the
                                    // saved order is an empty list, which produces empty markup.
                                    size = 0;
                                }
                                order = kotlin.collections.CollectionsKt.shuffled(kotlin.collections.CollectionsKt.toMutableList(kotlin.ranges.RangesKt.until(0, size)));
                                viewModel.question().setOrder(order);
                            }
                            QuestionState state = viewModel.questionState();
                            QuestionContent content;
                            Question question;
                            List answers;
                            if (state != null && (content = state.getContent()) != null && (question = content.getQuestion()) != null) {
                                answers = question.getAnswers();
                            } else {
                                answers = null;
                            }
                            if (answers == null) {
                                // Null answers become an empty list, so the loop below can index
                                // into it without a null check.
                                answers = kotlin.collections.EmptyList.INSTANCE;
                            }
                            String markup = "";
                            // Markup follows the saved order, one div per index; for order [2,0,1]
                            // the divs come out for answers 2, 0 and 1.
                            for (Number number : (List<Number>) order) {
                                int index = number.intValue();
                                Answer answer = (Answer) answers.get(index);
                                // Parity is taken from the answer's own index, not its place in
                                // the shuffled order, so index 2 gets data-even even when it is
                                // shown first.
                                String parity = index % 2 == 0 ? "data-even" : "data-odd";
                                // Only the key goes through htmlEncode for the data-id attribute;
                                // the answer value is inserted into the div unchanged.
                                markup = new StringBuilder().append(markup).append("<div class=\"answer\" data-id=\"").append(TextUtils.htmlEncode(String.valueOf(answer.getKey()))).append("\" ")
                                        .append(parity).append("> ").append(answer.getValue()).append("</div>").toString();
                            }
                            viewModel.answersHtml = markup;
                            Question currentQuestion = viewModel.question();
                            JsonSerializer serializer = viewModel.serializer;
                            if (currentQuestion != null) {
                                // matchingColumns remains null when there is no current question,
                                // which leads to an empty JSON list.
                                matchingColumns = Questions.matchingColumns(currentQuestion);
                            }
                            Object pairs;
                            if (matchingColumns == null) {
                                pairs = kotlin.collections.EmptyList.INSTANCE;
                            } else {
                                List left = (List) matchingColumns.getFirst();
                                List right = (List) matchingColumns.getSecond();
                                // Pairs left and right keys by position; left [A,B,C] with right
                                // [X,Y] gives rows [[A,X],[B,Y],[C]], so extra left entries get
                                // one-element rows and extra right entries are ignored.
                                ArrayList rows = new ArrayList<>();
                                Iterator iterator = left.iterator();
                                int position = 0;
                                while (iterator.hasNext()) {
                                    List row = kotlin.collections.CollectionsKt.mutableListOf(new String[]{((Answer) iterator.next()).getKey()});
                                    if (position < right.size()) {
                                        row.add(((Answer) right.get(position)).getKey());
                                    }
                                    rows.add(row);
                                    position++;
                                }
                                pairs = rows;
                            }
                            // The serialized rows are stored in answersJson alongside the markup;
                            // only answersHtml is returned.
                            viewModel.answersJson = serializer.toJson(pairs);
                        }
                        return viewModel.answersHtml;
                    }
                case 10:
                    {
                        // Id 10 checks whether the viewer's file URL serves HTML and returns a
                        // Source describing it.
                        FileViewerViewModel viewModel = (FileViewerViewModel) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        String address = String.valueOf(viewModel.file.url);
                        URL url = null;
                        try {
                            // A malformed address leaves url null instead of throwing, and that
                            // yields a Source with no address.
                            url = new URL(address);
                        } catch (Throwable e) {
                            // not a valid URL
                        }
                        FileViewerViewModel.Source source;
                        if (url == null) {
                            source = new FileViewerViewModel.Source(null, false);
                        } else {
                            // Reading the content type makes an HTTP connection contact the
                            // server, so this step does network I/O and may throw; the surrounding
                            // try rethrows such errors.
                            URLConnection connection = url.openConnection();
                            if (connection != null) {
                                String contentType = connection.getContentType();
                                if (contentType != null) {
                                    // The match ignores case and searches within the header, so
                                    // "Text/HTML; charset=utf-8" counts as HTML.
                                    isHtml = kotlin.text.StringsKt.contains(contentType, "text/html", true);
                                }
                                // Only HTTP connections have disconnect, so other connection types
                                // are left as they are.
                                if (connection instanceof HttpURLConnection) {
                                    ((HttpURLConnection) connection).disconnect();
                                }
                            }
                            // The result is also written to the file object, so later readers of
                            // file.isHtml see the probed value.
                            viewModel.file.isHtml = isHtml;
                            source = new FileViewerViewModel.Source(address, isHtml);
                        }
                        return source;
                    }
                case 11:
                    {
                        // Id 11 turns a navigation result into a Navigate action for the captured
                        // menu entry.
                        MenuEntry item = (MenuEntry) this.capture;
                        NavigationResult navigationResult = (NavigationResult) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationResult, "navigationResult");
                        // The result's callback is run only when the outcome equals Completed; the
                        // Navigate action is returned for every outcome.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(navigationResult.outcome, NavigationOutcome.Completed.INSTANCE)) {
                            navigationResult.callback.a();
                        }
                        return new MenuAction.Navigate(navigationResult.outcome, item);
                    }
                case 12:
                    {
                        // Id 12 ignores the emitted unit list and always returns the captured
                        // last-viewed unit.
                        CourseUnit lastViewedUnit = (CourseUnit) this.capture;
                        List units = (List) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastViewedUnit, "$lastViewedUnit");
                        return lastViewedUnit;
                    }
                case 13:
                    {
                        AssignmentFragment fragment = (AssignmentFragment) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        AssignmentFragment.Companion companion = AssignmentFragment.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // Id 13 only sets a flag on the fragment; whatever reads reloadRequested
                        // decides what happens next.
                        fragment.reloadRequested = true;
                        return kotlin.Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Id 14 logs a failed assignment-reply submission and then always emits a
                        // single Unit, so a flat-mapped stream continues after success or failure.
                        AssignmentReplyViewModel viewModel = (AssignmentReplyViewModel) this.capture;
                        SubmitReply.Result result = (SubmitReply.Result) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        if (result instanceof SubmitReply.Result.Success) {
                            ApiResponse response = result.response;
                            // A Success whose response is null or not successful is still logged
                            // as an API error; with a null response or message the log reads
                            // "null".
                            if (response == null || !response.isSuccessful()) {
                                Logger logger = viewModel.logger;
                                ApiResponse failedResponse = result.response;
                                String message;
                                if (failedResponse == null || (message = failedResponse.getMessage()) == null) {
                                    message = "null";
                                }
                                logger.error(kotlin.jvm.internal.Intrinsics.stringPlus("API error while trying to submit assignment reply!\nResponse message: ",
                                        message), null);
                            }
                        } else if (result instanceof SubmitReply.Result.Failure) {
                            // A Failure logs its cause; a result of any other subtype logs
                            // nothing.
                            viewModel.logger.error(kotlin.jvm.internal.Intrinsics.stringPlus("Error while trying to submit assignment reply: ", ((SubmitReply.Result.Failure) result).cause),
                                    null);
                        }
                        kotlin.Unit done = kotlin.Unit.INSTANCE;
                        return new ObservableJust<>(done);
                    }
                case 16:
                    {
                        // Id 16 ignores the sync event and hands back the same captured
                        // Observable, so every event maps to that one source.
                        Observable source = (Observable) this.capture;
                        SyncEvent event = (SyncEvent) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");
                        return source;
                    }
                case 17:
                    {
                        // Id 17 turns a possibly relative link into an Observable of the final
                        // link.
                        LinkResolver resolver = (LinkResolver) this.capture;
                        BranchLookup link = (BranchLookup) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolver, "this$0");
                        String value = (String) link.value;
                        if (value != null) {
                            // The lower-cased copy is used only for the scheme test; the original
                            // value, with its case intact, is passed on.
                            lowerCaseUrl = value.toLowerCase(Locale.ROOT);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCaseUrl, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
                        }
                        Observable resolved;
                        // Relative links are resolved against the account's domain
                        if (lowerCaseUrl != null && !lowerCaseUrl.startsWith("http://") && !lowerCaseUrl.startsWith("https://")) {
                            Observable domainSource;
                            // A known domain is used at once; an empty one makes the resolver
                            // fetch the account (passing true) on the io scheduler and map it to a
                            // domain with DomainMapper.
                            if ((resolver.domain.length() > 0 ? 1 : 0) != 0) {
                                BranchLookup cached = new BranchLookup<>(resolver.domain);
                                domainSource = new ObservableJust<>(cached);
                            } else {
                                Observable accountSource = resolver.accountRepository.fetchAccount(true).observeOn(resolver.schedulers.io());
                                DomainMapper mapper = new DomainMapper(resolver, 14);
                                domainSource = new ObservableMap<>(accountSource, mapper);
                            }
                            // Once the domain is known, UrlFunctions combines it with the original
                            // value; flatMap has no concurrency limit and errors are not delayed.
                            resolved = domainSource.subscribeOn(resolver.schedulers.io()).observeOn(resolver.schedulers.io()).flatMap(new UrlFunctions(resolver, value, 3), false, Integer.MAX_VALUE);
                        } else {
                            BranchLookup unchanged = new BranchLookup<>(value);
                            resolved = new ObservableJust<>(unchanged);
                        }
                        return resolved;
                    }
                case 19:
                    {
                        // Id 19 saves the course from the server, then reads it back by id.
                        CourseRepository repository = (CourseRepository) this.capture;
                        CourseJson json = (CourseJson) input;
                        Course courseFromServer = json;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                        CourseDao courseDao = repository.courseDao;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(courseFromServer, "courseFromServer");
                        courseDao.save(courseFromServer);
                        // The first stored row is returned when the store has one; otherwise the
                        // server object itself is returned.
                        CourseEntity stored = kotlin.collections.CollectionsKt.firstOrNull(repository.courseDao.byId(json.getId()));
                        return stored != null ? stored : courseFromServer;
                    }
                case 20:
                    {
                        DiscussionRepository repository = (DiscussionRepository) this.capture;
                        SingleDiscussionResponseJson json = (SingleDiscussionResponseJson) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                        DiscussionJson discussion = json.discussion;
                        // A discussion that is not a Discussion instance is treated as missing, so
                        // it is neither saved nor reported by id.
                        if (!(discussion instanceof Discussion)) {
                            discussion = null;
                        }
                        boolean success = json.success;
                        kotlin.Pair outcome;
                        // Only a successful response carrying a usable discussion is saved, giving
                        // (true, id); otherwise the result is (success flag, null), e.g. (true,
                        // null) when the discussion is missing.
                        if (success && discussion != null) {
                            int discussionId = discussion.id;
                            repository.discussionDao.save(discussion);
                            outcome = new kotlin.Pair<>(Boolean.TRUE, discussionId);
                        } else {
                            outcome = new kotlin.Pair<>(success, null);
                        }
                        return outcome;
                    }
                default:
                    {
                        // All ids apply does not list end here: they run a unified search, passing
                        // the literal 50, and map the results with SearchMappers.RESULTS.
                        UnifiedSearchViewModel viewModel = (UnifiedSearchViewModel) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        Observable results = viewModel.searchRepository.search(SearchScope.UNIFIED, 50);
                        SearchMappers mapper = SearchMappers.RESULTS;
                        // Fails right away with a NullPointerException if the repository returned
                        // no Observable.
                        Objects.requireNonNull(results);
                        return new ObservableMap<>(results, mapper);
                    }
            }
        } catch (Throwable thrown) {
            // Declared to return RuntimeException so that "throw" here tells Java's flow analysis
            // the branch ends, though sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object value) {
        switch (lambdaId) {
            case 7:
                {
                    // Id 7 navigates to the Home route whenever a Unit arrives.
                    Router router = (Router) this.capture;
                    kotlin.Unit unit = (kotlin.Unit) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(router, "$router");
                    router.navigate(Router.Route.Home.INSTANCE);
                    return;
                }
            case 18:
                {
                    // Id 18 reports a stream error to the opener's logger and does not rethrow it.
                    LinkOpener opener = (LinkOpener) this.capture;
                    Throwable error = (Throwable) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(opener, "this$0");
                    Logger logger = opener.logger;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                    logger.exception(error, null, null);
                    return;
                }
            default:
                {
                    // Ids accept does not list push the first stored user from the emitted list,
                    // wrapped in BranchLookup, to the user store's updates; an empty list sends
                    // nothing.
                    UserRepository repository = (UserRepository) this.capture;
                    List list = (List) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                    StoredUser user = (StoredUser) kotlin.collections.CollectionsKt.firstOrNull(list);
                    if (user != null) {
                        repository.userStore.updates().b(new BranchLookup<>(user));
                    }
                    return;
                }
        }
    }

    @Override
    public boolean test(Object value) {
        try {
            switch (lambdaId) {
                case 6:
                    {
                        // Id 6 lets a Unit through only while the fragment is ready.
                        ScreenFragment fragment = (ScreenFragment) this.capture;
                        kotlin.Unit unit = (kotlin.Unit) value;
                        ScreenFragment.Companion companion = ScreenFragment.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        return fragment.ready;
                    }
                default:
                    {
                        // All other ids treat the error as recoverable only if the database
                        // already returned results; then the predicate returns true, otherwise the
                        // error itself is thrown out of test.
                        kotlin.jvm.internal.Ref.BooleanRef dbReturnedResults = (kotlin.jvm.internal.Ref.BooleanRef) this.capture;
                        Throwable error = (Throwable) value;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbReturnedResults, "$dbReturnedResults");
                        if (!dbReturnedResults.element) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                            throw error;
                        }
                        return true;
                    }
            }
        } catch (Throwable thrown) {
            // Needed because the default branch throws a raw Throwable, which test cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (lambdaId) {
            case 0:
                {
                    // Id 0 reports isPlaying as true only when all three hold: playback state 3,
                    // play-when-ready set and a suppression reason of 0; any one failing sends
                    // false.
                    PlayerState playerState = (PlayerState) this.capture;
                    ((com.google.android.exoplayer2.Player.Listener) listener).onIsPlayingChanged(playerState.playbackState == 3 && playerState.playWhenReady && playerState.playbackSuppressionReason == 0);
                    return;
                }
            case 1:
                {
                    // Id 1 forwards the captured audio attributes unchanged to each listener the
                    // set invokes.
                    com.google.android.exoplayer2.audio.AudioAttributes change = (com.google.android.exoplayer2.audio.AudioAttributes) this.capture;
                    ((com.google.android.exoplayer2.Player.Listener) listener).onAudioAttributesChanged(change);
                    return;
                }
            default:
                {
                    // Ids invoke does not list forward the captured video size to each listener.
                    com.google.android.exoplayer2.video.VideoSize update = (com.google.android.exoplayer2.video.VideoSize) this.capture;
                    ((com.google.android.exoplayer2.Player.Listener) listener).onVideoSizeChanged(update);
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so this cast lets checked
        // Throwables escape methods that do not declare them; the method never returns normally.
        throw (T) thrown;
    }
}
