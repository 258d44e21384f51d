/*
 * Bundles several unrelated callbacks in one class: a builder of per-track entries for a player
 * track group, an RxJava Function, a Consumer, a completion listener for a review-info request and
 * an ObservableOnSubscribe. Each instance holds two captured objects and an int kind, and every
 * method casts first and second to the types its body expects, so the pair given to the
 * constructor must match the method the instance is handed to. Only apply and accept read kind,
 * and each uses it to choose between two bodies; a, c and subscribe ignore it.
 */
package j3;

import android.app.Application;
import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiResult;
import api.ApiStatus;

import auth.AuthErrorHandler;
import auth.AuthStatusUpdate;

import com.google.android.play.core.review.ReviewInfo;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;

import app.utils.AppUtils;

import app.course.DiscussionRepository;
import app.course.QueryExistsAction;
import data.TaskRunner;
import app.course.TransactionWrapper;

import app.download.UnitDownloadTask;

import encoding.Base64Strings;

import app.error2.ErrorCarrier;
import app.error2.ApiErrorCode;

import gapmodel.Gap;
import gapmodel.GapsContent;

import gaps.GapsViewModel;

import html.HtmlConstants;

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import com.google.common.collect.ImmutableList;

import layout.LayoutDirection;

import com.google.android.exoplayer2.util.Util;

import app.lms.model.QuestionResult;

import okhttp3.Request;

import state.AppContext;
import task.ProgressState;

import sync.UnitUpdates;

import unit.ReviewFlow;
import app.html.UnitUpdateSubmitter;

import app.util3.MiscUtils;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

// Shared holder for several callbacks; kind selects the body that runs.
public final class e_2 implements k_2.h_2.a_2, Function, h5.a_2, Consumer, ObservableOnSubscribe {
    /**
     * Selects the body in two methods. In apply, 1 builds the gaps page and any other value
     * handles API errors. In accept, 3 reports a failed unit update and any other value forwards
     * download progress.
     */
    public final int kind;
    /**
     * The chosen body casts this captured object and uses it as its owner, such as the view model,
     * the auth handler or the download task; second holds the extra value captured with it.
     */
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here; a first or second of the wrong type only fails later, with a
     * ClassCastException, when a method casts it.
     */
    public e_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Creates an entry for every track of the group, flagging those whose pixel count stays within the viewport limit.
    @Override
    public final List a(int groupIndex, TrackGroup group, int[] trackSupports) {
        // The captured parameters supply the viewport width, the viewport height and whether
        // orientation may change. Second is an array of per-group support values indexed by
        // groupIndex.
        k_2.d_2 params = (k_2.d_2) this.first;
        int groupSupport = ((int[]) this.second)[groupIndex];
        int viewportWidth = params.r;
        int viewportHeight = params.s;
        boolean orientationMayChange = params.t;
        int maxPixels;
        // When either viewport side is Integer.MAX_VALUE, the limit stays Integer.MAX_VALUE and
        // every track below is marked within it. Otherwise the loop looks for the smallest format
        // that still nearly fills the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                Format format = group.getFormat(index);
                int width = format.width;
                // Formats whose width or height is zero, negative or unknown are skipped and
                // cannot set the limit.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetHeight;
                        int targetWidth;
                        // When orientation may change and the format is landscape while the
                        // viewport is portrait, or the reverse, the target sides are swapped.
                        // Example: a 720x1280 format against a 1920x1080 viewport is fitted into
                        // 1080x1920.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            targetHeight = viewportWidth;
                            targetWidth = viewportHeight;
                        } else {
                            targetWidth = viewportWidth;
                            targetHeight = viewportHeight;
                        }
                        // The cross products decide which side of the target the format's aspect
                        // ratio fills, and Util.ceilDivide gives the other side. Example: 1280x720 into
                        // 1920x1080 gives 1,382,400 on both sides, so the width is pinned to 1920.
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            point = new Point(targetWidth, Util.ceilDivide(scaledHeight, width));
                        } else {
                            point = new Point(Util.ceilDivide(scaledWidth, height), targetHeight);
                        }
                        int formatWidth = format.width;
                        int formatHeight = format.height;
                        int pixels = formatWidth * formatHeight;
                        // A format qualifies when both of its sides reach 98% of the fitted size,
                        // truncated to int, and the smallest qualifying pixel count wins. Example:
                        // for a fitted 1920x1080 the thresholds are 1881 and 1058, so 1920x1080
                        // qualifies with 2,073,600 pixels while 1280x720 does not. If nothing
                        // qualifies, the limit stays Integer.MAX_VALUE.
                        if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        com.google.common.collect.UnmodifiableListIterator<Object> listConstant = ImmutableList.of().listIterator();
        com.google.common.collect.CollectPreconditions.checkNonnegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            Format format = group.getFormat(index);
            int width = format.width;
            int height;
            int pixels;
            // A width or height of -1 gives a pixel count of -1, which fails the test below unless
            // there is no limit.
            if (width != -1 && (height = format.height) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            // Example: with a limit of 2,073,600, a 3840x2160 track with 8,294,400 pixels is
            // flagged false, while 1280x720 and 1920x1080 tracks are flagged true.
            boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            // Each entry gets the group index, the track's index and its own support value from
            // trackSupports, plus the group's support value. trackSupports needs at least
            // group.length elements, or the indexing throws.
            k_2.i_2 info = new k_2.i_2(groupIndex, group, index, params, trackSupports[index], groupSupport, withinLimit);
            int newCount = count + 1;
            // The array starts with room for four and grows only when full. ImmutableList.asImmutableList then wraps the
            // first count slots, one entry per track in group order.
            if (elements.length < newCount) {
                elements = Arrays.copyOf(elements, com.google.common.collect.ImmutableCollection.Builder.expandedCapacity(elements.length, newCount));
            }
            elements[count] = info;
            index++;
            count = newCount;
        }
        return ImmutableList.asImmutableList(elements, count);
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        List answerList = null;
        switch (kind) {
            case 1:
                {
                    // Case 1 receives the parsed gaps for the captured text and builds a full HTML
                    // page with one clickable element per gap. It stores both the gaps and the
                    // page on the view model and returns the page string.
                    GapsViewModel viewModel = (GapsViewModel) this.first;
                    String text = (String) this.second;
                    GapsContent content = (GapsContent) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
                    // The gaps must be stored first, because the answer setup further down reads
                    // them back from viewModel.gaps rather than from content.
                    viewModel.gaps = content;
                    List<Gap> gapList = content.getGaps();
                    Application context = viewModel.context;
                    HtmlConstants htmlConstants = viewModel.htmlConstants;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gapList, "gaps");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
                    // Replace every gap range of the text with a selectable placeholder element.
                    int position = 0;
                    String body = "";
                    for (Gap gap : gapList) {
                        StringBuilder gapBuilder = new StringBuilder().append("<div class=\"gapcomtalentlmsandroid emptycomtalentlmsandroid\" onClick=\"selectGapEl(this)\"><span>");
                        String gapText = gap.text;
                        // A gap without text shows an empty span.
                        if (gapText == null) {
                            gapText = "";
                        }
                        String gapHtml = gf.b_2.c(gapBuilder, gapText, "</span></div>");
                        StringBuilder bodyBuilder = new StringBuilder().append(body);
                        // Gaps must come in ascending order without overlap and lie inside text,
                        // or substring throws. Example: for text "a __ b" and one gap from 2 to 4,
                        // the body becomes "a " plus the gap element, and the tail adds " b".
                        String segment = text.substring(position, gap.start);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segment, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        body = bodyBuilder.append(segment).append(gapHtml).toString();
                        position = gap.end;
                    }
                    String tail = text.substring(position, text.length());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tail, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    String fullBody = kotlin.jvm.internal.Intrinsics.stringPlus(body, tail);
                    // The page direction follows LayoutDirection.isRtl. The head markup and the
                    // base, extra and theme styles come from htmlConstants in that order. A fixed
                    // block after the base style wraps long words and limits video, iframe and div
                    // elements to full width.
                    StringBuilder builder = new StringBuilder().append("\n<!DOCTYPE html>\n<html dir=\"");
                    builder.append(LayoutDirection.isRtl() ? "rtl" : "ltr");
                    builder.append("\">\n<head>\n");
                    builder.append(htmlConstants.getHead());
                    builder.append("\n<style>\n");
                    builder.append(htmlConstants.getStyle(true));
                    builder.append("\n* {\n    overflow-wrap: break-word;\n    word-wrap: break-word;\n    -webkit-hyphens: auto;\n    hyphens: auto;\n}\nvideo, iframe {\n    max-width: 100% !important;\n    height:100% !important;\n    min-height:100% !important;\n    max-height:100% !important;\n    border: 0 !important;\n}\ndiv {\n    max-width:100% !important;\n}\n");
                    builder.append(htmlConstants.getExtraStyle());
                    builder.append('\n');
                    builder.append(htmlConstants.getThemeStyle(context));
                    // The embedded script collects the gap elements by class. A tap highlights
                    // only the tapped gap and reports its index as JSON through the page's Android
                    // bridge. The gapsActive flag, set by setGapsActive, turns both taps and
                    // selectGap into no-ops.
                    builder.append("\n</style>\n</head>\n<body style=\"padding: 0!important; margin: 0 !important; width: 100% !important; max-width: 100% !important\">\n<script>\nvar gapsActive = true\nvar gaps = document.getElementsByClassName(\"");
                    builder.append("gapcomtalentlmsandroid");
                    d1.b_2.i(builder,
                            "\");\nfunction deselectGaps() {\n    for (var i=0; i < gaps.length; i++) {\n        gaps[i].classList.remove(\"",
                            "activecomtalentlmsandroid",
                            "\");\n    }\n}\n\nfunction selectGapEl(el) {\n    if (!gapsActive) {\n        return;\n    }\n    el.classList.add(\"",
                            "activecomtalentlmsandroid");
                    d1.b_2.i(builder,
                            "\");\n    for (var i=0; i < gaps.length; i++) {\n        if (gaps[i] == el) {\n            deselectGaps();\n            Android.openGap(JSON.stringify({gap: i}));\n            el.classList.add(\"",
                            "activecomtalentlmsandroid",
                            "\");\n            break;\n        }\n    }\n}\n\nfunction selectGap(index) {\n    if (!gapsActive || index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    gaps[index].classList.add(\"",
                            "activecomtalentlmsandroid");
                    // setGapContent ignores an out-of-range index. An empty string marks the gap
                    // empty, while any other content removes that mark and is written as HTML into
                    // the gap's first span.
                    d1.b_2.i(builder,
                            "\");\n}\n\nfunction setGapsActive(isActive) {\n    gapsActive = isActive\n}\n\nfunction setGapContent(index, content) {\n    if (index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    var gap = gaps[index];\n    if (content == \"\") {\n        gap.classList.add(\"",
                            "emptycomtalentlmsandroid", "\");\n    } else {\n        gap.classList.remove(\"",
                            "emptycomtalentlmsandroid");
                    // trimIndent removes the common leading indentation and a blank first and last
                    // line from the assembled page before it is stored on the view model.
                    viewModel.html = kotlin.text.StringsKt.trimIndent(builder.append("\")\n        var spans = gap.getElementsByTagName('span');\n        if (spans.length > 0) {\n            spans[0].innerHTML = content;\n        }\n    }\n}\n</script>\n<div style=\"height:20px\"></div>\n")
                            .append(fullBody).append("\n<div style=\"height:20px\"></div>\n</body>\n</html>\n").toString());
                    // Without stored answers, start with one empty answer per gap.
                    if (viewModel.getUnitData().getAnswers().isEmpty()) {
                        GapsContent current = viewModel.gaps;
                        if (current != null) {
                            Iterable iterable = current.getGaps();
                            if (iterable != null) {
                                // The list is presized to the gap count, falling back to 10 when
                                // the iterable's size is unknown.
                                ArrayList created = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                answerList = created;
                                int number = 0;
                                for (Gap gap : (Iterable<Gap>) iterable) {
                                    number++;
                                    AnswerJson answer = new AnswerJson();
                                    // Ids count from 1 in gap order, so three gaps yield answers
                                    // "1", "2" and "3", each with an empty value.
                                    answer.setId(String.valueOf(number));
                                    answer.setValue("");
                                    created.add(answer);
                                }
                            }
                        }
                        // With no gaps content, kotlin.collections.EmptyList.INSTANCE is set as the answer list instead.
                        List answersToSet = answerList == null ? kotlin.collections.EmptyList.INSTANCE : answerList;
                        AnswersJson answers = new AnswersJson();
                        answers.setAnswers(answersToSet);
                        viewModel.answers.set(answers);
                    }
                    return viewModel.html;
                }
            default:
                {
                    // Any other kind inspects an API response given as a pair of the request and
                    // its result. It returns an Observable that either retries the call through
                    // the handler or emits one result.
                    AuthErrorHandler handler = (AuthErrorHandler) this.first;
                    kotlin.jvm.functions.Function1 endpoint = (kotlin.jvm.functions.Function1) this.second;
                    kotlin.Pair pair = (kotlin.Pair) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "$endpoint");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pair, "it");
                    Request request = (Request) pair.getFirst();
                    ApiResult result = (ApiResult) pair.getSecond();
                    ApiStatus status = result.status;
                    // Only HTTP errors with code 401 or 403 are examined. Any other status or
                    // code, and any case not matched below, ends at the final line and emits the
                    // result unchanged.
                    if (status instanceof ApiStatus.HttpError) {
                        ApiStatus.HttpError httpError = (ApiStatus.HttpError) status;
                        int code = httpError.code;
                        if (code == 401) {
                            ErrorCarrier apiError = httpError.error;
                            // A 401 without an error body or error code is passed on unchanged.
                            if (apiError != null && apiError.getError() != null) {
                                ApiErrorCode type = apiError.getError();
                                switch (type) {
                                    case token_expired_error:
                                        // An expired token is answered with refreshAndRetry on the
                                        // captured endpoint, and its return value replaces the
                                        // failed result.
                                        return handler.refreshAndRetry(endpoint);
                                    case invalid_request_error:
                                        {
                                            int isLogin;
                                            okhttp3.HttpUrl url;
                                            // Requests whose URL matches "login" through endsWith
                                            // are left alone, and their result is passed on
                                            // unchanged.
                                            if (request != null && (url = request.url()) != null && kotlin.text.StringsKt.endsWith(url.encodedPath(), "login", true)) {
                                                isLogin = 1;
                                            } else {
                                                isLogin = 0;
                                            }
                                            if (isLogin == 0) {
                                                // A request carrying this fixed Basic Authorization
                                                // value is retried through a token refresh instead
                                                // of ending the session.
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(request == null ? null : request.header("Authorization"),
                                                        "Basic bGVnYWN5Og==")) {
                                                    return handler.refreshAndRetry(endpoint);
                                                }
                                                // User name taken from the Basic credentials of the failed request.
                                                String user;
                                                String header;
                                                if (request != null && (header = request.header("Authorization")) != null) {
                                                    // The header loses its "Basic " prefix, is decoded
                                                    // and is cut before the first colon. Example: a
                                                    // header decoding to "u1:pw" yields "u1".
                                                    user = kotlin.text.StringsKt.substringBefore$default(Base64Strings.decode(kotlin.text.StringsKt.removePrefix(header, "Basic ")), ":", null, 2, null);
                                                } else {
                                                    user = null;
                                                }
                                                // A rejection for a user other than the stored one
                                                // passes the result on and leaves the current session
                                                // untouched. With no header or no stored name, the
                                                // session is ended.
                                                if (user != null && handler.credentials.getUsername() != null && !kotlin.jvm.internal.Intrinsics.areEqual(user, handler.credentials.getUsername())) {
                                                    return new ObservableJust<>(result);
                                                }
                                                // To end the session, an AuthStatusUpdate carrying
                                                // SessionInvalid goes to TaskRunner.execute. A
                                                // result with no data and that status is then
                                                // emitted in place of the HTTP error.
                                                ApiStatus.SessionInvalid invalid = ApiStatus.SessionInvalid.INSTANCE;
                                                TaskRunner.execute(new AuthStatusUpdate(handler, invalid));
                                                ApiResult failed = new ApiResult<>(null, invalid);
                                                return new ObservableJust<>(failed);
                                            }
                                            // A login request with this error code leaves the
                                            // switch and reaches the final line, which emits the
                                            // original result.
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                        } else if (code == 403) {
                            ErrorCarrier apiError = httpError.error;
                            // This guards the getError calls below, which read the error again from
                            // result.status.
                            if ((apiError == null ? null : apiError.getError()) != null) {
                                // client_too_old only broadcasts an action and then falls through
                                // to emit the original result, while security_error replaces the
                                // status instead.
                                if (((ApiStatus.HttpError) result.status).error.getError() == ApiErrorCode.client_too_old) {
                                    handler.broadcaster.broadcast("com.epignosishq.action.CLIENT_TOO_OLD", null);
                                } else if (((ApiStatus.HttpError) result.status).error.getError() == ApiErrorCode.security_error) {
                                    ApiStatus.HttpError current;
                                    // The copied HttpError keeps the code and error and adds the
                                    // request URL as text, which is the string "null" when there
                                    // is no request.
                                    ApiStatus.HttpError securityError = new ApiStatus.HttpError((current = (ApiStatus.HttpError) result.status).code, current.error,
                                            String.valueOf(request == null ? null : request.url()));
                                    // The replaced status is handed to TaskRunner.execute in an
                                    // AuthStatusUpdate and also emitted in a result with no data.
                                    TaskRunner.execute(new AuthStatusUpdate(handler, securityError));
                                    ApiResult failed = new ApiResult<>(null, securityError);
                                    return new ObservableJust<>(failed);
                                }
                            }
                        }
                    }
                    // This line is reached for non-HTTP statuses, codes other than 401 and 403,
                    // unmatched error codes, login requests and client_too_old.
                    return new ObservableJust<>(result);
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 3:
                // Case 3 runs when a unit update submission fails. The throwable is wrapped in a
                // Failure sync result and passed, with the captured question result, to the
                // submitter's onCompleted callback.
                UnitUpdateSubmitter unitUpdateSubmitter = (UnitUpdateSubmitter) this.first;
                QuestionResult questionResult = (QuestionResult) this.second;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitUpdateSubmitter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionResult, "$unitUpdate");
                kotlin.jvm.functions.Function2<QuestionResult, UnitUpdates.SyncResult, kotlin.Unit> function2 = unitUpdateSubmitter.onCompleted;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "throwable");
                function2.invoke(questionResult, new UnitUpdates.SyncResult.Failure(th));
                return;
            default:
                // Any other kind takes a progress value. The download task's shared state is set
                // to stage 6 with that progress, and the state object itself, not a copy, is
                // emitted.
                UnitDownloadTask unitDownloadTask = (UnitDownloadTask) this.first;
                Emitter emitter = (FlowableEmitter) this.second;
                Integer num = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitDownloadTask, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                unitDownloadTask.state.setStage(6);
                ProgressState downloadProgress = unitDownloadTask.state;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "progress");
                downloadProgress.setProgress(num);
                // Once the task is marked completed, later progress still updates the state but is
                // no longer emitted.
                if (!unitDownloadTask.completed) {
                    emitter.onNext(unitDownloadTask.state);
                }
                return;
        }
    }

    @Override
    public final void c(h5.r_2 task) {
        e5.e_2 reviewManager = (e5.e_2) this.first;
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.second;
        ReviewFlow.Companion companion = ReviewFlow.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatActivity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Only when task.e() returns true is the result read through d(), cast to ReviewInfo and
        // passed with the captured activity to reviewManager.a; otherwise the callback does
        // nothing.
        if (task.e()) {
            Object result = task.d();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "task.result");
            reviewManager.a(appCompatActivity, (ReviewInfo) result);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DiscussionRepository discussionRepository = (DiscussionRepository) this.first;
        AppContext appContext = (AppContext) this.second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discussionRepository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "$context");
        // Each subscription builds its own QueryExistsAction holding the repository, the context
        // and that subscription's emitter.
        QueryExistsAction queryExistsAction = new QueryExistsAction(discussionRepository, appContext, emitter);
        // reportMainThreadCall runs with a message about a Realm write on the main thread. Only
        // then is the action wrapped in TransactionWrapper and handed to MiscUtils.executeInRealm.
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!");
        MiscUtils.executeInRealm(new TransactionWrapper(queryExistsAction));
    }
}
