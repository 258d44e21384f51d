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
import model.Answer;
import model.ApiResponse;
import model.CourseUnit;
import model.NavigationOutcome;
import app.lms.model.Question;
import model.QuestionContent;
import model.Questions;
import nav.NavigationResult;
import optional.Holder;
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
import routing.Router;
import screens.ScreenFragment;
import unifiedsearch.UnifiedSearchViewModel;
import searchtypes.SearchScope;
import serialization.JsonSerializer;
import sorting.DiscussionSort;
import submission.SubmitReply;
import sync.SyncEvent;
import app.nullability.jsr305.Builders;
import threads.Discussion;
import users.StoredUser;
import webviewer.FileViewerViewModel;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DocumentResultHandler implements m3.o_2.a_2, cm.g_2, cm.h_2, cm.e_2, ActivityResultCallback {
    public final int lambdaId;
    public final Object capture;

    public DocumentResultHandler(Object capture, int lambdaId) {
        this.lambdaId = lambdaId;
        this.capture = capture;
    }

    @Override
    public void onActivityResult(Object result) {
        DocumentPicker picker = (DocumentPicker) this.capture;
        Uri uri = (Uri) result;
        fo.f_2.n(picker, "this$0");
        EventBus eventBus = picker.eventBus;
        String resultEvent = picker.resultEvent;
        String uriString;
        if (uri == null || (uriString = uri.toString()) == null) {
            uriString = "";
        }
        eventBus.broadcast(resultEvent, fo.f_2.b0(new hn.g_2<>("uri", uriString)));
    }

    @Override
    public Object apply(Object input) {
        try {
            int lambdaId = this.lambdaId;
            String lowerCaseUrl = null;
            hn.g_2 matchingColumns = null;
            boolean isHtml = false;
            switch (lambdaId) {
                case 3:
                    {
                        ContentFragment fragment = (ContentFragment) this.capture;
                        hn.o_2 unit = (hn.o_2) input;
                        zn.k_2<Object>[] properties = ContentFragment.$$delegatedProperties;
                        fo.f_2.n(fragment, "this$0");
                        ContentViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            fo.f_2.q0("viewModel");
                            throw null;
                        }
                        ContentViewModel.LoadFlags flags = viewModel.state.flags;
                        flags.shown = true;
                        flags.loading = true;
                        flags.error = false;
                        flags.empty = false;
                        return flags;
                    }
                case 4:
                    {
                        LoadDiscussions.Params params = (LoadDiscussions.Params) this.capture;
                        Iterable iterable = (List) input;
                        fo.f_2.n(params, "$params");
                        fo.f_2.m(iterable, "discussionItemViewModels");
                        DiscussionSort sortType = params.sortType;
                        fo.f_2.n(sortType, "sortType");
                        List list;
                        switch (sortType) {
                            case Recent:
                                list = in.o_2.I0(iterable, kn.a_2.b(DiscussionSelectors.RECENT, DiscussionSelectors.TIE_BREAKER));
                                break;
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
                                    list = in.o_2.I0(filtered, kn.a_2.b(DiscussionSelectors.MOST_ACTIVE, DiscussionSelectors.TIE_BREAKER));
                                    break;
                                }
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
                                    list = in.o_2.I0(filtered, kn.a_2.b(DiscussionSelectors.MOST_ACTIVE, DiscussionSelectors.TIE_BREAKER));
                                    break;
                                }
                            default:
                                throw new hn.e_2();
                        }
                        return list;
                    }
                case 5:
                    {
                        PagedListViewModel.LoadParams latestParams = (PagedListViewModel.LoadParams) this.capture;
                        Integer page = (Integer) input;
                        PagedListViewModel.Companion companion = PagedListViewModel.Companion;
                        fo.f_2.n(latestParams, "$latestParams");
                        return new PagedListViewModel.LoadParams(true, false, latestParams.query, page, null, 16);
                    }
                case 8:
                    {
                        UserAccount userAccount = (UserAccount) this.capture;
                        ProfileResult result = (ProfileResult) input;
                        fo.f_2.n(userAccount, "$userAccount");
                        Profile fresh;
                        return new ProfileState.Loaded((fresh = result.fresh) == null ? result.cached : fresh, userAccount);
                    }
                case 9:
                    {
                        OrderingQuestionViewModel viewModel = (OrderingQuestionViewModel) this.capture;
                        hn.o_2 unit = (hn.o_2) input;
                        fo.f_2.n(viewModel, "this$0");
                        // The answer markup is built only once and then cached
                        if ((viewModel.answersHtml.length() > 0 ? 1 : 0) == 0) {
                            List order = viewModel.question().getOrder();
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
                                    size = 0;
                                }
                                order = eq.d_2.R(in.o_2.O0(er.a_2.Q(0, size)));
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
                                answers = in.q_2.j;
                            }
                            String markup = "";
                            for (Number number : (List<Number>) order) {
                                int index = number.intValue();
                                Answer answer = (Answer) answers.get(index);
                                String parity = index % 2 == 0 ? "data-even" : "data-odd";
                                markup = Builders.startWith(markup, "<div class=\"answer\" data-id=\"").append(TextUtils.htmlEncode(String.valueOf(answer.getKey()))).append("\" ")
                                        .append(parity).append("> ").append(answer.getValue()).append("</div>").toString();
                            }
                            viewModel.answersHtml = markup;
                            Question currentQuestion = viewModel.question();
                            JsonSerializer serializer = viewModel.serializer;
                            if (currentQuestion != null) {
                                matchingColumns = Questions.matchingColumns(currentQuestion);
                            }
                            Object pairs;
                            if (matchingColumns == null) {
                                pairs = in.q_2.j;
                            } else {
                                List left = (List) matchingColumns.j;
                                List right = (List) matchingColumns.k;
                                ArrayList rows = new ArrayList<>();
                                Iterator iterator = left.iterator();
                                int position = 0;
                                while (iterator.hasNext()) {
                                    List row = eq.d_2.F(new String[]{((Answer) iterator.next()).getKey()});
                                    if (position < right.size()) {
                                        row.add(((Answer) right.get(position)).getKey());
                                    }
                                    rows.add(row);
                                    position++;
                                }
                                pairs = rows;
                            }
                            viewModel.answersJson = serializer.toJson(pairs);
                        }
                        return viewModel.answersHtml;
                    }
                case 10:
                    {
                        FileViewerViewModel viewModel = (FileViewerViewModel) this.capture;
                        hn.o_2 unit = (hn.o_2) input;
                        fo.f_2.n(viewModel, "this$0");
                        String address = String.valueOf(viewModel.file.url);
                        URL url = null;
                        try {
                            url = new URL(address);
                        } catch (Throwable e) {
                            // not a valid URL
                        }
                        FileViewerViewModel.Source source;
                        if (url == null) {
                            source = new FileViewerViewModel.Source(null, false);
                        } else {
                            URLConnection connection = url.openConnection();
                            if (connection != null) {
                                String contentType = connection.getContentType();
                                if (contentType != null) {
                                    isHtml = hq.s_2.X(contentType, "text/html", true);
                                }
                            }
                            viewModel.file.isHtml = isHtml;
                            source = new FileViewerViewModel.Source(address, isHtml);
                        }
                        return source;
                    }
                case 11:
                    {
                        MenuEntry item = (MenuEntry) this.capture;
                        NavigationResult navigationResult = (NavigationResult) input;
                        fo.f_2.n(item, "$item");
                        fo.f_2.n(navigationResult, "navigationResult");
                        if (fo.f_2.g(navigationResult.outcome, NavigationOutcome.Completed.INSTANCE)) {
                            navigationResult.callback.a();
                        }
                        return new MenuAction.Navigate(navigationResult.outcome, item);
                    }
                case 12:
                    {
                        CourseUnit lastViewedUnit = (CourseUnit) this.capture;
                        List units = (List) input;
                        fo.f_2.n(lastViewedUnit, "$lastViewedUnit");
                        return lastViewedUnit;
                    }
                case 13:
                    {
                        AssignmentFragment fragment = (AssignmentFragment) this.capture;
                        hn.o_2 unit = (hn.o_2) input;
                        AssignmentFragment.Companion companion = AssignmentFragment.Companion;
                        fo.f_2.n(fragment, "this$0");
                        fragment.reloadRequested = true;
                        return hn.o_2.a;
                    }
                case 14:
                    {
                        AssignmentReplyViewModel viewModel = (AssignmentReplyViewModel) this.capture;
                        SubmitReply.Result result = (SubmitReply.Result) input;
                        fo.f_2.n(viewModel, "this$0");
                        if (result instanceof SubmitReply.Result.Success) {
                            ApiResponse response = result.response;
                            if (response == null || !response.isSuccessful()) {
                                Logger logger = viewModel.logger;
                                ApiResponse failedResponse = result.response;
                                String message;
                                if (failedResponse == null || (message = failedResponse.getMessage()) == null) {
                                    message = "null";
                                }
                                logger.error(fo.f_2.m0("API error while trying to submit assignment reply!\nResponse message: ",
                                        message), null);
                            }
                        } else if (result instanceof SubmitReply.Result.Failure) {
                            viewModel.logger.error(fo.f_2.m0("Error while trying to submit assignment reply: ", ((SubmitReply.Result.Failure) result).cause),
                                    null);
                        }
                        hn.o_2 done = hn.o_2.a;
                        return new jm.y_2<>(done);
                    }
                case 16:
                    {
                        yl.j_2 source = (yl.j_2) this.capture;
                        SyncEvent event = (SyncEvent) input;
                        fo.f_2.n(source, "$source");
                        return source;
                    }
                case 17:
                    {
                        LinkResolver resolver = (LinkResolver) this.capture;
                        Holder link = (Holder) input;
                        fo.f_2.n(resolver, "this$0");
                        String value = (String) link.value;
                        if (value != null) {
                            lowerCaseUrl = value.toLowerCase(Locale.ROOT);
                            fo.f_2.m(lowerCaseUrl, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
                        }
                        yl.j_2 resolved;
                        // Relative links are resolved against the account's domain
                        if (lowerCaseUrl != null && !hq.s_2.Z(lowerCaseUrl, "http://", false, 2) && !hq.s_2.Z(lowerCaseUrl, "https://", false, 2)) {
                            yl.j_2 domainSource;
                            if ((resolver.domain.length() > 0 ? 1 : 0) != 0) {
                                Holder cached = new Holder<>(resolver.domain);
                                domainSource = new jm.y_2<>(cached);
                            } else {
                                yl.j_2 accountSource = resolver.accountRepository.fetchAccount(true).s(resolver.schedulers.io());
                                DomainMapper mapper = new DomainMapper(resolver, 14);
                                domainSource = new jm.z_2<>(accountSource, mapper);
                            }
                            resolved = domainSource.B(resolver.schedulers.io()).s(resolver.schedulers.io()).l(new UrlFunctions(resolver, value, 3), false, Integer.MAX_VALUE);
                        } else {
                            Holder unchanged = new Holder<>(value);
                            resolved = new jm.y_2<>(unchanged);
                        }
                        return resolved;
                    }
                case 19:
                    {
                        CourseRepository repository = (CourseRepository) this.capture;
                        CourseJson json = (CourseJson) input;
                        Course courseFromServer = json;
                        fo.f_2.n(repository, "this$0");
                        CourseDao courseDao = repository.courseDao;
                        fo.f_2.m(courseFromServer, "courseFromServer");
                        courseDao.save(courseFromServer);
                        CourseEntity stored = in.o_2.m0(repository.courseDao.byId(json.id));
                        return stored != null ? stored : courseFromServer;
                    }
                case 20:
                    {
                        DiscussionRepository repository = (DiscussionRepository) this.capture;
                        SingleDiscussionResponseJson json = (SingleDiscussionResponseJson) input;
                        fo.f_2.n(repository, "this$0");
                        DiscussionJson discussion = json.discussion;
                        if (!(discussion instanceof Discussion)) {
                            discussion = null;
                        }
                        boolean success = json.success;
                        hn.g_2 outcome;
                        if (success && discussion != null) {
                            int discussionId = discussion.id;
                            repository.discussionDao.save(discussion);
                            outcome = new hn.g_2<>(Boolean.TRUE, discussionId);
                        } else {
                            outcome = new hn.g_2<>(success, null);
                        }
                        return outcome;
                    }
                default:
                    {
                        UnifiedSearchViewModel viewModel = (UnifiedSearchViewModel) this.capture;
                        hn.o_2 unit = (hn.o_2) input;
                        fo.f_2.n(viewModel, "this$0");
                        yl.j_2 results = viewModel.searchRepository.search(SearchScope.UNIFIED, 50);
                        SearchMappers mapper = SearchMappers.RESULTS;
                        Objects.requireNonNull(results);
                        return new jm.z_2<>(results, mapper);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(Object value) {
        switch (lambdaId) {
            case 7:
                {
                    Router router = (Router) this.capture;
                    hn.o_2 unit = (hn.o_2) value;
                    fo.f_2.n(router, "$router");
                    router.navigate(Router.Route.Home.INSTANCE);
                    return;
                }
            case 18:
                {
                    LinkOpener opener = (LinkOpener) this.capture;
                    Throwable error = (Throwable) value;
                    fo.f_2.n(opener, "this$0");
                    Logger logger = opener.logger;
                    fo.f_2.m(error, "it");
                    logger.exception(error, null, null);
                    return;
                }
            default:
                {
                    UserRepository repository = (UserRepository) this.capture;
                    List list = (List) value;
                    fo.f_2.n(repository, "this$0");
                    fo.f_2.m(list, "it");
                    StoredUser user = (StoredUser) in.o_2.m0(list);
                    if (user != null) {
                        repository.userStore.updates().b(new Holder<>(user));
                    }
                    return;
                }
        }
    }

    @Override
    public boolean c(Object value) {
        try {
            switch (lambdaId) {
                case 6:
                    {
                        ScreenFragment fragment = (ScreenFragment) this.capture;
                        hn.o_2 unit = (hn.o_2) value;
                        ScreenFragment.Companion companion = ScreenFragment.Companion;
                        fo.f_2.n(fragment, "this$0");
                        return fragment.ready;
                    }
                default:
                    {
                        tn.r_2 dbReturnedResults = (tn.r_2) this.capture;
                        Throwable error = (Throwable) value;
                        fo.f_2.n(dbReturnedResults, "$dbReturnedResults");
                        if (!dbReturnedResults.j) {
                            fo.f_2.m(error, "it");
                            throw error;
                        }
                        return true;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void d(Object listener) {
        switch (lambdaId) {
            case 0:
                {
                    x1.y1_2 playerState = (x1.y1_2) this.capture;
                    ((x1.b2_2.d_2) listener).o0(x1.r0_2.n0(playerState));
                    return;
                }
            case 1:
                {
                    z1.d_2 change = (z1.d_2) this.capture;
                    ((x1.b2_2.d_2) listener).F(change);
                    return;
                }
            default:
                {
                    n3.s_2 update = (n3.s_2) this.capture;
                    ((x1.b2_2.d_2) listener).b(update);
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
