/*
 * Lets one class serve as an ExoPlayer listener event, an RxJava Function, a Consumer and an
 * ObservableOnSubscribe, with the integer kind choosing which branch each entry point runs. Each
 * branch casts owner and captured to the types it needs and works on them. apply handles kinds 3,
 * 5, 7, 11 and 13 and sends any other kind to the account re-login code. accept handles 4, 8, 9
 * and 12, invoke handles 0 and 1, and subscribe handles 6. Each of those three methods sends any
 * other kind to its default branch, so a kind must be paired with the entry point it was written
 * for.
 */
package app.callbacks;

import android.os.Build;
import android.view.autofill.AutofillManager;

import com.ixnolor.android.core.domain.entities.user.UserAccount;
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry;
import app.activity2.ActivityClassifier;
import app.result.ApiFailure;
import api.ApiLoggerHolder;
import api.ErrorCallAdapterFactory;
import app.courseunit.AssignmentViewModel;
import app.auth.DomainLoginResult;
import app.auth.LoginError;
import app.auth.SwitchAccountResult;
import catalog.Course;
import check.CheckResult;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.common.BranchLookup;
import compat.ContextUtils;
import app.course4.CourseItem;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import discussion.DiscussionViewModel;
import discussion.Post;
import domain.DomainRepository;
import app.download.HtmlPageDownloader;
import app.download.UnitDownloadTask;
import com.google.android.exoplayer2.util.ListenerSet;
import app.util3.MiscUtils;
import app.common.functional.WrappedRuntimeException;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import app.html.QuestionHtmlGetter;
import app.html.QuestionHtmlProvider;
import http.ApiCall;
import lambdas.SingleArgFunction;
import app.lms.model.AttemptStatus;
import app.lms.model.ContentType;
import app.lms.model.CourseSettings;
import app.lms.model.Details;
import app.lms.model.Lesson;
import app.login.LoginFragment;
import app.message.Folder;
import app.util.CommonUtils;
import app.course.units.MessageRepository;
import model.LessonEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import player.TrackState;
import app.recorder.WaveformLoader;
import kotlin.jvm.internal.Ref.IntRef;
import app.repository.LoginRepository;
import ui.scorm.ScormWebPresenter;
import sequences.LazySequence;
import state.DownloadFailure;
import app.lms.model.DownloadState;
import storage.DownloadError;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import strings.BuilderUtils;
import text.RegexMatch;
import text.RegexPattern;
import text.StringOps;
import attempt.AttemptState;
import ui.VisualUserStepsPresenter;
import app.course.UnitDownloadRepository;
import app.dependency.AppUtils;
import app.util2.LogSink;
import util.RegexUtils;
import video.FrameSize;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/*
 * Shared callback whose behaviour is selected by {@code kind};
 * {@code owner} and {@code captured} hold the values it works on.
 */
public final class DispatchCallback implements ListenerSet.Event, Function, Consumer, ObservableOnSubscribe {
    /**
     * Chooses the branch in every entry point, and it cannot change after construction. A value
     * with no matching case runs that method's default or fall-through code, which casts owner and
     * captured to that code's types.
     */
    public final int kind;
    /**
     * Main object the selected branch works on, such as a view model, repository, presenter or
     * event time. Its real type depends on kind.
     */
    public final Object owner;
    /**
     * Second value the branch needs, such as a counter, a request or an emitter. Like owner, its
     * type depends on kind.
     */
    public final Object captured;

    /**
     * Nothing is checked here, so a kind paired with the wrong owner or captured types only fails
     * with a ClassCastException when the callback runs.
     */
    public DispatchCallback(Object owner, Object captured, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    private static String escapeJsString(String value) {
        // The extra 16 chars are headroom for escapes, and the builder still grows past that if it
        // needs to.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': case '>': case '&': case 0x2028: case 0x2029:
                    sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Escapes a value for an HTML attribute in either quote style, e.g. "a&b" becomes "a&amp;b".
     * The value must be non-null.
     */
    private static String escapeHtmlAttribute(String value) {
        // The string is escaped in one pass, one character at a time, so the entities it adds are
        // never escaped again, but input that already holds entities is escaped again: "&lt;"
        // becomes "&amp;lt;".
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Handles kinds 3, 5, 7, 11 and 13 in the switch. Every other kind skips the switch and runs
     * the account re-login code after it, with p0 expected to be a BranchLookup.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object p0) {
        switch (kind) {
            // Course mapper. It logs the item once per view model, replaces the Course, builds one
            // AttemptState per child lesson, updates the shared counter, and passes the item on
            // wrapped in a BranchLookup.
            case 3: {
                AssignmentViewModel viewModel = (AssignmentViewModel) owner;
                // The same IntRef is kept across calls on this instance, so it counts emissions.
                // The first call sees 1, sets initialLoad to true and leaves 2, and every later
                // call sets initialLoad to false.
                IntRef nextCount = (IntRef) captured;

                CourseItem courseItem = (CourseItem) p0;

                // The flag is checked and set on the view model, so logItem runs only for the
                // first item that view model receives, whichever callback delivers it.
                if (!viewModel.courseLogState.logged) {
                    viewModel.courseLogger.logItem(courseItem);
                    viewModel.courseLogState.logged = true;
                }

                viewModel.course = new Course(courseItem, true);
                Course course = viewModel.course;
                course.initialLoad = (nextCount.element == 1);
                Iterable units = courseItem.getChildren();
                List childTracking;
                if (units != null) {
                    // The list is presized to the child count when children is a collection, and
                    // to 10 when it is not.
                    ArrayList<AttemptState> trackingModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(units, 10));
                    Iterator iterator = units.iterator();
                    while (iterator.hasNext()) {
                        // Every child must be a Lesson, and any other element type throws a
                        // ClassCastException.
                        Lesson unit = (Lesson) iterator.next();
                        AttemptState trackingModel = new AttemptState(null);
                        trackingModel.updateFrom(unit);
                        trackingModels.add(trackingModel);
                    }
                    childTracking = trackingModels;
                } else {
                    childTracking = null;
                }

                // Null children become EmptyList, so unitStates is never null after this branch.
                viewModel.unitStates = childTracking == null ? EmptyList.INSTANCE : childTracking;

                viewModel.currentCourse = courseItem;
                ++nextCount.element;
                return new BranchLookup<>(courseItem);
            }

            // Login-result mapper that passes res on unchanged and ignores p0. On Android 8.0 and
            // newer it commits the autofill session first, then runs the fragment's state
            // handling, then notifies the view model.
            case 5: {
                LoginFragment fragment = (LoginFragment) this.owner;
                DomainLoginResult res = (DomainLoginResult) this.captured;
                // AutofillManager exists only from API 26, so the check keeps older devices from
                // looking it up.
                if (Build.VERSION.SDK_INT >= 26) {
                    AutofillManager am = ContextUtils.getSystemService(fragment.getBinding().contentView.getContext(), AutofillManager.class);
                    // getSystemService can return null, so commit is skipped when no manager is
                    // available.
                    if (am != null) {
                        am.commit();
                    }
                }
                LoginFragment.handleState(fragment, res);
                fragment.getViewModel().onLoginResult(res);
                return res;
            }

            // Turns the list of question results into an Observable holding one full HTML report
            // page. The page has a navbar with a score span and a numbered link per question, and
            // the joined per-question HTML below it.
            case 7: {
                QuestionHtmlProvider provider = (QuestionHtmlProvider) this.owner;
                Lesson unit = (Lesson) this.captured;
                List results = (List) p0;

                CourseSettings settings = unit.getSettings();
                // Boolean.TRUE.equals treats a null isExpired as not expired. For an expired unit
                // only the incorrect results are kept.
                if (settings != null && Boolean.TRUE.equals(settings.isExpired())) {
                    ArrayList<Object> validResults = new ArrayList<>();
                    for (Object element : results) {
                        QuestionHtmlProvider.QuestionValidationResult vr = (QuestionHtmlProvider.QuestionValidationResult) element;
                        if (!vr.isCorrect) {
                            validResults.add(element);
                        }
                    }
                    results = validResults;
                }

                Observable result2;
                // An empty list, including an expired unit where every answer was correct, gives
                // an error Observable with the WaveformErrorEmpty instance and no page.
                if (results.isEmpty()) {
                    result2 = Observable.error(WaveformLoader.WaveformLoadError.WaveformErrorEmpty.instance);
                }
                else {
                    // The fragments are joined with an empty separator, prefix and postfix, and a
                    // limit of -1, so nothing is cut. QuestionHtmlGetter maps each result to its
                    // fragment.
                    String report = CollectionsKt.joinToString(results, "", "", "", -1, "...", QuestionHtmlGetter.INSTANCE);
                    boolean colorLinks;
                    // Links are coloured by correctness only for a test whose settings have
                    // isDraft set to true. Every other unit gets color-neutral links.
                    if (ActivityClassifier.getActivityType(unit) == ContentType.test) {
                        CourseSettings testSettings = unit.getSettings();
                        colorLinks = testSettings != null && Boolean.TRUE.equals(testSettings.isDraft());
                    } else {
                        colorLinks = false;
                    }
                    StringBuilder builder = new StringBuilder().append("\n<!DOCTYPE html>\n<html dir=\"")
                            .append(VisualUserStepsPresenter.isRtl() ? "rtl" : "ltr").append("\">\n  <head>\n    ")
                            .append(provider.htmlConstants.getHeadTags())
                            .append("\n    ").append(provider.htmlConstants.getHeadScripts()).append("\n    <style>\n      ")
                            .append(provider.htmlConstants.getStyles())
                            .append("\n    </style>\n  </head>\n  <body>\n    <div class=\"container-navbar\">\n      <div class=\"navbar\">\n        ");
                    String score;
                    // A survey gets an empty spacer span in place of the score.
                    if (ActivityClassifier.getActivityType(unit) == ContentType.survey) {
                        score = "<span style=\"line-height:52px !important;padding:0 5px\"></span>";
                    } else {
                        boolean completed = unit.getStatusValue() == AttemptStatus.completed;
                        StringBuilder scoreBuilder = new StringBuilder().append("\n<span class=\"score ")
                                .append(provider.cssColorClass(completed)).append("\">\n    ");
                        Float ratio = unit.getRatio();
                        // The int cast cuts the ratio toward zero, so 87.9 prints as 87% and a
                        // null ratio prints as 0%. The colour class comes from whether the unit
                        // status is completed.
                        score = scoreBuilder.append(ratio == null ? "0" : (Object) Integer.valueOf((int) ratio.floatValue()))
                                .append("%\n</span>\n").toString();
                    }
                    StringBuilder navbar = builder.append(score).append("\n        ");
                    String links = "";
                    for (Object element : results) {
                        QuestionHtmlProvider.QuestionValidationResult vr = (QuestionHtmlProvider.QuestionValidationResult) element;
                        // Links use the 0-based index as the anchor and show it plus one: a result
                        // with index 0 gives href="#0" with the text 1.
                        links = links + "<a class=\"" + (colorLinks ? provider.cssColorClass(vr.isCorrect) : "color-neutral") + "\" href=\"#" + vr.index
                                + "\">" + (vr.index + 1) + "</a>";
                    }
                    result2 = Observable.just(navbar.append(links)
                            .append("\n      </div>\n    </div>\n    <div class=\"container-report\">\n      ")
                            .append(report).append("\n    </div>\n  </body>\n</html>\n").toString());
                }
                return result2;
            }

            // Syncs the captured folder through the message database and returns that call's
            // result as is. p0 is ignored.
            case 11: {
                MessageRepository repository = (MessageRepository) owner;
                Folder folder = (Folder) captured;
                return repository.dbMessages.syncFolder(folder);
            }

            // Error mapper for a failed API call, where p0 is the Throwable.
            case 13: {
                ErrorCallAdapterFactory.Adapter adapter = (ErrorCallAdapterFactory.Adapter) owner;
                ApiCall call = (ApiCall) captured;
                Throwable error = (Throwable) p0;
                // The raw throwable is mapped with the failing request and logged. Downstream then
                // receives the ApiFailure, not the original error.
                ApiFailure apiError = adapter.errorHandler.mapError(error, call.request());
                // A new ApiLoggerHolder is made for each error, and its logger value receives the
                // ApiFailure.
                LogSink.Companion.report((LogSink) new ApiLoggerHolder().logger.getValue(), apiError, null, null, 6, null);
                // Returning an error Observable ends the stream with the mapped failure and not a
                // value.
                return Observable.error(apiError);
            }
        }

        // Fall-through re-login for a stored account. p0 wraps the looked-up UserAccount, which
        // may be null.
        LoginRepository loginRepository = (LoginRepository) owner;
        UserAccountEntry storedAccount = (UserAccountEntry) captured;
        BranchLookup acct = (BranchLookup) p0;

        UserAccount nullableAccount = (UserAccount) acct.value;

        Observable retObs;
        // A missing account is recorded in the crash log. The result is a SwitchAccountResult of
        // Cleared plus Failure(Timeout) sent as a normal value, not an error.
        if (nullableAccount == null) {
            loginRepository.crashLog.record("UserAccount not found!", storedAccount);
            DomainLoginResult.Cleared cleared = DomainLoginResult.Cleared.INSTANCE;
            LoginError.Timeout timeout = LoginError.Timeout.INSTANCE;
            DomainLoginResult.Failure failure = new DomainLoginResult.Failure(timeout);
            SwitchAccountResult fallbackResult = new SwitchAccountResult(cleared, failure);
            retObs = new ObservableJust<>(fallbackResult);
        }
        else {
            UserAccount userAccount = nullableAccount;
            String username = userAccount.getUsername();
            String password = userAccount.getPassword();
            String baseSso = userAccount.getSsoBaseUrl();
            String sso = null;
            // The SSO URL is built only when both the base URL and the username are non-empty. For
            // example, base "B" and user "bob" give "B/username/bob".
            if (baseSso != null && baseSso.length() != 0 && username != null && username.length() != 0) {
                sso = baseSso + "/username/" + username;
            }
            // SSO wins when the password is null or blank and an SSO URL exists. If not, username
            // and password login is used when both are non-null, even with a blank password: user
            // "bob", password "" and no SSO base give UsernamePassword with "". Anything else is
            // NoLoginMethod.
            LoginRepository.LoginMethod loginMethod = (
                    (password == null || kotlin.text.StringsKt.isBlank(password)) && sso != null)
                            ? new LoginRepository.LoginMethod.SsoLoginMethod(sso)
                                : (username != null && password != null)
                                    ? new LoginRepository.LoginMethod.UsernamePasswordLoginMethod(username, password)
                                        : LoginRepository.LoginMethod.NoLoginMethod.instance;

            if (loginMethod instanceof LoginRepository.LoginMethod.SsoLoginMethod) {
                String url = userAccount.getFullDomainUrl();
                String domain = userAccount.getDomainName();
                String tokenAndUsername = ((LoginRepository.LoginMethod.SsoLoginMethod) loginMethod).tokenAndUsername;
                String deferredSingleSignOnToken = userAccount.getSsoToken();
                // The SSO URL goes in as tokenAndUsername, together with the account's stored SSO
                // token, in a DeferredLogin bound to this repository.
                retObs = loginRepository.loginFlow(url, domain, new LoginRepository.DeferredLogin(loginRepository, tokenAndUsername, deferredSingleSignOnToken));
            }
            else if (loginMethod instanceof LoginRepository.LoginMethod.UsernamePasswordLoginMethod) {
                String fullDomainUrl = userAccount.getFullDomainUrl();
                String domainName = userAccount.getDomainName();
                LoginRepository.LoginMethod.UsernamePasswordLoginMethod loginMethodObj = (LoginRepository.LoginMethod.UsernamePasswordLoginMethod) loginMethod;
                retObs = loginRepository.signUp(fullDomainUrl, domainName, loginMethodObj.username, loginMethodObj.password);
            }
            else if (loginMethod instanceof LoginRepository.LoginMethod.NoLoginMethod) {
                // Reached when there is no SSO URL for a blank or null password and username or
                // password is null. The result is the same Cleared plus Timeout pair as for a
                // missing account.
                loginRepository.crashLog.record("UserAccount has both username and password null!", userAccount);
                DomainLoginResult.Cleared cleared = DomainLoginResult.Cleared.INSTANCE;
                LoginError.Timeout timeout = LoginError.Timeout.INSTANCE;
                DomainLoginResult.Failure failure = new DomainLoginResult.Failure(timeout);
                SwitchAccountResult futureDomainInfo = new SwitchAccountResult(cleared, failure);
                retObs = new ObservableJust<>(futureDomainInfo);
            }
            else {
                // Any LoginMethod outside these three subtypes ends in a WrappedRuntimeException.
                throw new WrappedRuntimeException();
            }
        }
        return retObs;
    }

    /**
     * Handles kinds 4, 8, 9 and 12. Every other kind runs the session-restore default.
     */
    @Override
    public void accept(Object p0) {
        switch (kind) {
            // p0 is unboxed, so a null Boolean throws. When it is false the discussion reloads and
            // the post's onUpdate, if set, gets the post.
            case 4: {
                DiscussionViewModel viewModel = (DiscussionViewModel) owner;
                Post post = (Post) captured;
                Boolean handled = (Boolean) p0;
                if (!handled) {
                    viewModel.reload();
                    SingleArgFunction onUpdate = post.onUpdate;
                    if (onUpdate != null) {
                        onUpdate.invoke(post);
                    }
                }
                return;
            }

            // Download error consumer. A Stopped error reports status 9 and fails the emitter with
            // DownloadFailure(Failed). Any other error, including null, calls finish on the
            // emitter.
            case 8: {
                UnitDownloadTask task = (UnitDownloadTask) owner;
                ObservableEmitter emitter = (ObservableEmitter) captured;
                Throwable error = (Throwable) p0;

                if (Objects.equals(error, DownloadError.Stopped.INSTANCE)) {
                    task.statusReporter.report(9);
                    DownloadState.Failed failure = DownloadState.Failed.INSTANCE;
                    task.fail(emitter, new DownloadFailure(failure));
                }
                else
                    task.finish(emitter);

                return;
            }

            // Passes the emitter and error straight to the downloader's own handler.
            case 9: {
                HtmlPageDownloader downloader = (HtmlPageDownloader) this.owner;
                ObservableEmitter emitter = (ObservableEmitter) this.captured;
                Throwable throwable = (Throwable) p0;
                downloader.handleError(emitter, throwable);
                return;
            }

            // Only a failed check registers the domain URL with networkParameters. A successful
            // check does nothing.
            case 12: {
                DomainRepository repository = (DomainRepository) this.owner;
                String domainUrl = (String) this.captured;

                final CheckResult result = (CheckResult) p0;
                if (!result.success) {
                    repository.networkParameters.register(domainUrl);
                }
                return;
            }

            // Restores the snapshot into the repository's domain manager and user credentials. p0
            // is ignored.
            default: {
                LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) owner;
                LoginRepository loginRepository = (LoginRepository) this.captured;
                backup.restoreTo(loginRepository.domainManager, loginRepository.userCredentials);
                return;
            }
        }
    }

    /**
     * ListenerSet calls this once for each registered listener, passed as p0. Kinds 0 and 1 are
     * handled, and every other kind reports a frame size change.
     */
    @Override
    public void invoke(Object p0) {
        switch (kind) {
            case 0: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
                TrackState trackState = (TrackState) this.captured;
                ((PlaybackEventListener) p0).onTrackStateChanged(eventTime, trackState);
                return;
            }

            // Two callbacks go to each listener in order: onAudioEnabled, then onDecoderEnabled
            // with the constant 1 and the same counters.
            case 1: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
                DecoderCounters counters = (DecoderCounters) this.captured;
                PlaybackEventListener listener = (PlaybackEventListener) p0;
                listener.onAudioEnabled(eventTime, counters);
                listener.onDecoderEnabled(eventTime, 1, counters);
                return;
            }

            default: {
                PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
                FrameSize frameSize = (FrameSize) this.captured;
                ((PlaybackEventListener) p0).onFrameSizeChanged(eventTime, frameSize);
                return;
            }
        }
    }

    /**
     * Kind 6 builds a SCORM launcher page, and every other kind loads units from Realm and emits
     * them as one list.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        switch (kind) {
            // Reads imsmanifest.xml in the unit folder, finds the entry file, and writes a
            // launcher HTML page that holds the tl_sco_data script and a full-screen iframe of
            // that file. It then emits a BranchLookup with the launcher URL, or an empty one when
            // something fails. No path in this branch calls onComplete.
            case 6: {
                ScormWebPresenter presenter = (ScormWebPresenter) owner;
                ScormWebPresenter.UnitInfo unitInfo = (ScormWebPresenter.UnitInfo) captured;
                File unitPathFile = unitInfo.unitPathFile;
                if (unitPathFile != null) {
                    URL baseUrl = unitInfo.serverBaseUrl;
                    // A trailing slash is removed first, so "dir/" and "dir" both give
                    // "dir/imsmanifest.xml".
                    String manifestPath = StringOps.removeSuffix(unitPathFile.getPath().toString(), "/") + "/imsmanifest.xml";
                    String scoData;
                    try {
                        // A read failure is logged and treated like a missing manifest, which
                        // leads to an empty BranchLookup below.
                        scoData = MiscUtils.readFileText(new File(manifestPath), null, 1);
                    } catch (Throwable t) {
                        LogSink.Companion.report(presenter.log, t, "Could not read imsmanifest.xml.", null, 4, null);
                        scoData = null;
                    }

                    String entryFilename = null;

                    if (scoData != null) {
                        if (scoData.length() == 0) {
                            presenter.log.warn("imsmanifest.xml is empty!", null);
                        }
                        else {
                            // Captures the quoted identifierref value of the first item tag, or
                            // null when there is none. The lazy group stops at the first closing
                            // quote.
                            String identifierRef = RegexUtils.matchGroup(scoData, "(?s)<item\\s+?[^\\>]+?identifierref=\\s*?[\"'](.+?)[\"'].*?>", 1, null, 0, 0, 28);

                            LazySequence<RegexMatch> matches = new RegexPattern("(?s)<resource\\s*?[^>]+?href=\\s*?[\"'](.+?)[\"'].*?>")
                                    .findAll(scoData, 0);

                            // First looks for the resource href matching the identifierref. When
                            // that fails and a ref was given, it asks again with a null ref.
                            entryFilename = presenter.findResourceHref(matches, 1, identifierRef);
                            if (entryFilename == null && identifierRef != null) {
                                entryFilename = presenter.findResourceHref(matches, 1, null);
                            }
                            // An empty href counts as missing, so the page is not built around a
                            // blank iframe source.
                            if (entryFilename == null || entryFilename.length() == 0) {
                                presenter.log.warn("Could not get entry filename from imsmanifest.xml.", null);
                                entryFilename = null;
                            }
                        }
                    }

                    // With no entry file, an empty BranchLookup is emitted. With no unit path, this
                    // subscription emits nothing and does not complete.
                    if (entryFilename != null) {
                        Details scormInfo = unitInfo.scorm;
                        String scormScript = "";
                        // With no Details, scormScript stays empty and the page has no tl_sco_data
                        // script.
                        if (scormInfo != null) {
                            String header = scormInfo.getHeader();
                            // suspend_data is the serialized header, with null becoming "". It
                            // goes into the script as is, while the other text fields are escaped
                            // and put between quotes.
                            String suspendData = presenter.jsonSerialization.serialize(header == null ? "" : header);
                            StringBuilder scormScriptSb = new StringBuilder().append("\n<script>\n\t\ttl_sco_data = {\n\t\t\t\"student_name\":\"");

                            String studentName = scormInfo.getStudentName();
                            scormScriptSb.append(studentName == null ? "" : escapeJsString(studentName));
                            scormScriptSb.append("\",\n\t\t\t\"student_id\":");

                            Integer studentId = scormInfo.getStudentId();
                            // A null student id becomes 0 and is written as a bare number.
                            scormScriptSb.append(studentId != null ? studentId.intValue() : 0);
                            scormScriptSb.append(",\n\t\t\t\"suspend_data\":");

                            scormScriptSb.append(suspendData);
                            scormScriptSb.append(",\n\t\t\t\"lesson_location\":\"");

                            String lessonLocation = scormInfo.getNote();
                            scormScriptSb.append(lessonLocation == null ? "" : escapeJsString(lessonLocation));
                            scormScriptSb.append("\",\n\t\t\t\"lesson_status\":\"");

                            String lessonStatus = scormInfo.getFooter();
                            scormScriptSb.append(lessonStatus == null ? "" : escapeJsString(lessonStatus));
                            scormScriptSb.append("\",\n\t\t\t\"total_time\":\"");

                            String totalTime = scormInfo.getCode2();
                            scormScriptSb.append(totalTime == null ? "" : escapeJsString(totalTime));
                            scormScriptSb.append("\",\n\t\t\t\"objectives\":");

                            // objectives is a bare JavaScript boolean, and a null isActive2 gives
                            // false.
                            String stringIfTrue = Boolean.TRUE.equals(scormInfo.isActive2()) ? "true" : "false";
                            scormScriptSb.append(stringIfTrue);
                            scormScriptSb.append(",\n\t\t\t\"datafromlms\":\"");

                            String dataFromLms = scormInfo.getDataFromLms();
                            scormScriptSb.append(dataFromLms == null ? "" : escapeJsString(dataFromLms));
                            scormScriptSb.append("\",\n\t\t\t\"commit_url\":\"");

                            String commitUrl = scormInfo.getCommitUrl();
                            // scormScript is reused here: it first holds the escaped commit URL,
                            // or stays "" for a null URL, and is then replaced by the finished
                            // script.
                            if (commitUrl != null) {
                                scormScript = escapeJsString(commitUrl);
                            }
                            scormScript = BuilderUtils.appendAndBuild(scormScriptSb, scormScript, "\"\n\t\t}\n</script>\n");
                        }

                        // The page loads jQuery, then defines tl_sco_data, then loads scorm.js,
                        // and then the iframe. The entry filename is escaped as an attribute value
                        // so quotes in it cannot end src.
                        String scormHtml = "\n" +
                                "<!DOCTYPE html>\n" +
                                "<html lang=\\\"en\\\">\n" +
                                "<head>\n" +
                                "\t<meta charset=\"utf-8\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                                "  \t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                                "\t<script src=\"jquery.min.js\" type=\"text/javascript\"></script>\n" +
                                "\t<style>\n" +
                                "\t* {\n" +
                                "\t\tmargin:0;\n" +
                                "\t\tpadding:0;\n" +
                                "\t\t-webkit-touch-callout: none;\n" +
                                "\t\t-webkit-user-select: none;\n" +
                                "\t}\n" +
                                "\t.container {\n" +
                                "\t\tpadding: 0 .5rem;\n" +
                                "\t}\n" +
                                "\n" +
                                "\t</style>\n" +
                                "</head>\n" +
                                "<body>\n" +
                                "\t" + scormScript + "\n" +
                                "\t<script src=\"scorm.js\" type=\"text/javascript\"></script>\n" +
                                "\t\t<iframe src=\"" + escapeHtmlAttribute(entryFilename) + "\" frameborder=\"0\" style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;position:absolute;top:0px;left:0px;right:0px;bottom:0px\" height=\"100%\" width=\"100%\"></iframe>\n" +
                                "</body>\n";

                        // Needs a server base URL and all four asset copies to succeed. The &&
                        // stops at the first failed copy, and then an empty BranchLookup is
                        // emitted.
                        if (baseUrl != null && presenter.copyAssetFile("scorm.js", unitPathFile)
                                && presenter.copyAssetFile("bootstrap.min.css", unitPathFile)
                                && presenter.copyAssetFile("bootstrap.min.js", unitPathFile)
                                && presenter.copyAssetFile("jquery.min.js", unitPathFile)) {
                            // The launcher is written inside the unit folder, so its URL can be
                            // resolved against baseUrl with the same file name.
                            File scormFile = kotlin.io.FilesKt.resolve(unitPathFile, "android-scorm-launcher-v1.html");
                            try {
                                MiscUtils.writeFileText(scormFile, scormHtml, null, 2);
                            }
                            catch (Throwable t) {
                                // A write failure is logged, an empty BranchLookup is emitted, and
                                // the method returns before the success emission.
                                LogSink.Companion.report(presenter.log, t, null, null, 6, null);
                                ((ObservableEmitter) emitter).onNext(new BranchLookup<>(null));
                                return;
                            }
                            ((ObservableEmitter) emitter).onNext(new BranchLookup<>(AppUtils.resolveUrl(baseUrl, "android-scorm-launcher-v1.html")));
                        }
                        else {
                            ((ObservableEmitter) emitter).onNext(new BranchLookup<>(null));
                        }
                    }
                    else {
                        ((ObservableEmitter) emitter).onNext(new BranchLookup<>(null));
                    }
                }
                return;
            }

            // Opens the default Realm, finds units whose ids are in captured, maps each
            // LessonEntity to its model, closes the Realm, then emits the list and completes.
            default: {
                UnitDownloadRepository repository = (UnitDownloadRepository) owner;
                List ids = (List) captured;
                // The instance must be closed on this thread, and results read from it are invalid
                // after close, so mapping has to finish before close.
                io.realm.Realm realm = io.realm.Realm.getDefaultInstance();

                io.realm.RealmResults units = UnitDownloadRepository.filterByUnitIds(repository, realm, ids).findAll();

                ArrayList<Object> retArr = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(units, 10));
                Iterator iterator = units.iterator();
                while (iterator.hasNext()) {
                    LessonEntity entity = (LessonEntity) iterator.next();
                    retArr.add(CommonUtils.toModel(entity, null, 1));
                }
                try {
                    // A failure while closing is swallowed so that the already built list is still
                    // emitted.
                    realm.close();
                } catch (Throwable ignored) {
                }
                ObservableEmitter streamEmitter = (ObservableEmitter) emitter;
                streamEmitter.onNext(retArr);
                streamEmitter.onComplete();
                return;
            }
        }
    }
}
