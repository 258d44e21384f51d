/*
 * Routes many unrelated callbacks through one class: each instance stores an int type and a
 * captured value, and the single-argument apply and accept pick a branch by type.
 * onActivityResult, the three-argument apply and subscribe ignore type and always cast value to
 * one fixed class. The branches turn incoming results into parameter objects, pairs, failure
 * results or new RxJava streams, or update state held by the captured object. subscribe emits the
 * whole account list once as a single item and then completes.
 */
package app.http.support;

import androidx.activity.result.ActivityResultCallback;

import com.ixnolor.android.core.domain.entities.user.UserAccount;
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry;
import app.account.AccountDetails;
import app.attempt.AttemptResult;
import attempt.AttemptState;
import app.common.BranchLookup;
import app.browse.BrowseFragment;
import app.callbacks.CombineFunction;
import app.callbacks.ProgressCallback;
import app.common.functional.Pair;
import app.content.sync.CookieFetcher;
import app.course.units.CourseUnitRepository;
import app.courseunit.AssignmentViewModel;
import app.data.DataError;
import app.data.DataResult;
import storage.ProgressRepository;
import app.db.CourseDatabase;
import app.gapquiz.MultiHandler;
import app.handlers.ResultHandler;
import app.html.MediaCaptureController;
import app.items.ListItem;
import app.lms.model.Lesson;
import app.lms.model.Question;
import app.login.LoginFragment;
import app.mapping.ModelMapper;
import app.media.ResultConsumer;
import app.net.ErrorResult;
import app.progress.ProgressViewModel;
import app.question.QuestionStateSource;
import app.question2.FillGapsPresenter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import app.session.AccountRepository;
import app.switcher.AccountSwitcher;
import app.ui.ButtonAnimations;
import app.util2.TextUtils2;
import app.util3.MiscUtils;

import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountEntryJson;
import com.ixnolor.android.core.platform.util.EventBus;

import course.sharedfiles.SharedFilesFragment;
import course.sharedfiles.SharedFilesViewModel;

import discussion.Post;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import sso.SsoIntegrationViewModel;

import unifiedsearch.UnifiedSearchFragment;

/**
 * Shared callback implementation; {@code type} selects which body runs for the captured {@code value}.
 */
public final class ActionRouter implements ResultConsumer, Function, Consumer, ActivityResultCallback, io.reactivex.rxjava3.functions.Function3, ObservableOnSubscribe {
    /**
     * Selects which branch of apply and accept runs. The value must have the type that
     * branch casts to, or the cast fails at run time.
     */
    public final /* synthetic */ int type;
    /**
     * The captured object; which class it must be depends on the method called and, for
     * apply(Object) and accept, on type.
     */
    public final /* synthetic */ Object value;

    /**
     * Stores both arguments as given with no check that they match; a mismatch only shows up as a
     * ClassCastException when a branch runs.
     */
    public /* synthetic */ ActionRouter(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Ignores type and needs value to be a MediaCaptureController. The result is sent as text
     * under "granted", so true becomes "true" and a null Boolean becomes "null" through
     * String.valueOf(Object).
     */
    @Override
    public void onActivityResult(Object obj) {
        MediaCaptureController mediaCaptureController = (MediaCaptureController) this.value;
        Boolean bool = (Boolean) obj;
        EventBus eventBus = mediaCaptureController.eventBus;
        eventBus.broadcast(mediaCaptureController.pendingPermissionEvent, ModelMapper.pairToMap(new Pair<>("granted", String.valueOf(bool))));
    }

    /**
     * Types 1, 3, 4, 5, 7, 8, 10, 12, 14 and 17 have their own branches; any other type falls to
     * the default pair. Branches 1, 4 and 10 ignore obj.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        switch (this.type) {
            case 1: {
                // The reload flag comes from the view model's current refresh state, and the
                // second flag is always false.
                SharedFilesFragment sharedFilesFragment = (SharedFilesFragment) this.value;
                boolean isReloading = sharedFilesFragment.getViewModel().refreshState.isReloading;
                return new SharedFilesViewModel.RefreshParams(isReloading, false);
            }
            case 3: {
                // Pairs the incoming flag with the post's id, so true for post 42 gives (true,
                // 42).
                Post post = (Post) this.value;
                Boolean bool = (Boolean) obj;
                Integer num = post.id;
                return new Pair<>(bool, num);
            }
            case 4: {
                LoginFragment loginFragment = (LoginFragment) this.value;
                // Marks the fragment as submitting as a side effect before returning the button's
                // loading animation.
                loginFragment.isSubmitting = true;
                MorphableButton buttonDomainSubmit = loginFragment.getBinding().buttonDomainSubmit;
                return ButtonAnimations.showLoading(buttonDomainSubmit, loginFragment.progressStyle);
            }
            case 5: {
                // Wraps the error as a general data failure together with the account it concerns,
                // so downstream receives a result value instead of an error.
                UserAccountEntry account2 = (UserAccountEntry) this.value;
                Throwable th = (Throwable) obj;
                return new AccountSwitcher.SwitchAccountResult(new DataResult.Failure(new DataError.General(th)), account2);
            }
            case 7: {
                FillGapsPresenter fillGapsPresenter = (FillGapsPresenter) this.value;
                // With a question already set, the stored html is emitted as-is and nothing is
                // loaded.
                if (fillGapsPresenter.question != null) {
                    return Observable.just(fillGapsPresenter.html);
                } else {
                    QuestionStateSource questionState = fillGapsPresenter.getQuestionState();
                    Question question;
                    String titleText;
                    String str;
                    // Short-circuits: a null state, question or title makes the loader receive an
                    // empty string instead of decoded text.
                    if (questionState != null && (question = questionState.getQuestion()) != null && (titleText = question.getTitleText()) != null) {
                        str = TextUtils2.base64Decode(titleText);
                    } else {
                        str = "";
                    }
                    // The load runs on the io scheduler, and each loaded value is mapped through
                    // MultiHandler, which also receives the decoded string.
                    return new ObservableMap<>(fillGapsPresenter.application.create().load(str).subscribeOn(fillGapsPresenter.schedulers.io()), new MultiHandler(fillGapsPresenter, str, 1));
                }
            }
            case 8: {
                ProgressViewModel progressViewModel = (ProgressViewModel) this.value;
                // The incoming flag is passed to the repository as its fromServer argument.
                Boolean fromServer = (Boolean) obj;
                ProgressRepository progressRepository = progressViewModel.progressRepository;
                ProgressViewModel.Args args = progressViewModel.args;
                int courseId = args.courseId;
                int userId = args.userId;
                // take(1) keeps only the first progress emission. ProgressCallback sees it before
                // ResultHandler maps it, and withLoading wraps the mapped stream using the view
                // model's loading state.
                Observable progress = progressRepository.getProgress(courseId, userId, fromServer).take(1);
                Observable peekObservable = progress.doOnNext(new ProgressCallback(progressViewModel, 10));
                return MiscUtils.withLoading(new ObservableMap<>(peekObservable, new ResultHandler(progressViewModel, 5)), progressViewModel.loading);
            }
            case 10: {
                BrowseFragment browseFragment = (BrowseFragment) this.value;
                // The selection is cleared before the reload stream is handed back to the caller.
                browseFragment.setSelection(null);
                return browseFragment.reloadStream;
            }
            case 12: {
                Function1 function = (Function1) this.value;
                Throwable th = (Throwable) obj;
                // The captured function must return an ErrorResult, or the cast fails.
                return ((ErrorResult) function.invoke(th)).toStream();
            }
            case 14: {
                // Performs a blocking HTTP call on the calling thread, because OkHttp's execute is
                // synchronous.
                CookieFetcher cookieFetcher = (CookieFetcher) this.value;
                AccountDetails accountDetails = (AccountDetails) obj;
                String serverUrl = accountDetails.getServerUrl();
                BranchLookup branchLookup;
                if (serverUrl != null) {
                    Request.Builder builder = new Request.Builder();
                    // The request is tagged under the Object class key with a marker string.
                    builder.tag(Object.class, "SKIP_REQUEST_AUTH");
                    builder.url(serverUrl);
                    Request build = builder.build();
                    Response response = null;
                    // An exception from the call or from building the header leaves apply
                    // uncaught, but the finally block still closes any response body.
                    try {
                        response = ((OkHttpClient) cookieFetcher.clientHolder.getValue()).newCall(build).execute();
                        // The header is saved on the fetcher as well as wrapped in the returned
                        // lookup.
                        String cookieHeader = cookieFetcher.cookieHeader = cookieFetcher.buildCookieHeader(response);
                        branchLookup = new BranchLookup<>(cookieHeader);
                    } finally {
                        if (response != null) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    // Without a server URL no request is made and the lookup wraps null.
                    branchLookup = new BranchLookup<>(null);
                }
                return branchLookup;
            }
            case 17: {
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) this.value;
                List list = (List) obj;
                CourseDatabase courseDatabase = courseUnitRepository.dbCourses;
                // Saves the list as viewed, then maps the save result with CombineFunction, which
                // carries the same list.
                return new ObservableMap<>(courseDatabase.saveUnitsViewed(list), new CombineFunction(list, 1));
            }
            default:
                // value is the first element and the incoming list the second.
                return new Pair<>((List) this.value, (List) obj);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Ignores type and needs value to be a Kotlin Function3. It forwards the three arguments
        // in order and returns that function's result.
        return ((Function3) this.value).invoke(obj, obj2, obj3);
    }

    @Override
    public void accept(Object obj) {
        // Only types 0, 2, 6 and 9 have their own branch. Any other type forwards obj as a Boolean
        // to a ObservableEmitter held in value.
        switch (this.type) {
            case 0: {
                // Here value is the exception to report, and obj is the state object that receives
                // it.
                Exception exception = (Exception) this.value;
                ((IltSessionState.IltSessionStateNotPassed) obj).reportError(exception);
                return;
            }
            case 2: {
                // Finds the first attempt whose itemId matches the result's unit id. It returns
                // without any change when the unit is null or no attempt matches.
                AssignmentViewModel assignmentViewModel = (AssignmentViewModel) this.value;
                AttemptResult attemptResult = (AttemptResult) obj;
                Lesson unit = attemptResult.getResult().getUnit();
                if (unit == null) {
                    return;
                }
                AttemptState attemptState = null;
                Iterator<AttemptState> it = assignmentViewModel.attempts.iterator();
                while (it.hasNext()) {
                    AttemptState next = it.next();
                    if (next.itemId == unit.getId()) {
                        attemptState = next;
                        break;
                    }
                }
                if (attemptState == null) {
                    return;
                }
                Integer score = attemptResult.getResult().getScore();
                if (score != null && score.intValue() == assignmentViewModel.selection.id) {
                    attemptState.updateFrom(unit);
                }
                return;
            }
            case 6:
                ((SsoIntegrationViewModel) this.value).state.ready = true;
                return;
            case 9:
                ((UnifiedSearchFragment) this.value).recentSelections.accept((ListItem) obj);
                return;
            default:
                ((ObservableEmitter) this.value).onNext((Boolean) obj);
                return;
        }
    }

    @Override
    public void subscribe(ObservableEmitter sourceEmitter) {
        // Ignores type and needs value to be an AccountRepository. Each account becomes a new JSON
        // entry with six copied fields. An empty repository yields one empty list before
        // completion.
        Iterable accounts = ((AccountRepository) this.value).accounts;
        // The capacity hint is the accounts' size when they form a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(accounts, 10));
        Iterator it = accounts.iterator();
        while (it.hasNext()) {
            UserAccountEntry account = (UserAccount) it.next();
            UserAccountEntryJson json = new UserAccountEntryJson();
            json.id = account.getId();
            json.login = account.getLogin();
            json.domain = account.getDomain();
            json.fullName = account.getFullName();
            json.avatarUrl = account.getAvatarUrl();
            json.accessToken = account.getAccessToken();
            arrayList.add(json);
        }
        sourceEmitter.onNext(arrayList);
        sourceEmitter.onComplete();
    }
}
