/*
 * Routes callbacks from RxJava streams and one ExoPlayer listener event to app screens, view
 * models and repositories through a single adapter class. An integer kind, fixed at construction,
 * selects the branch inside accept, apply and test, and each branch casts the captured self object
 * to the type that branch needs. invoke and both subscribe overloads ignore kind and assume a
 * fixed type for self. The kind passed in must therefore match both the type of self and the
 * method the stream calls, or the cast throws a ClassCastException. Branches that return Unit act
 * only through side effects, while the others hand a value or stream back to the caller.
 */
package app.dispatch2;

import android.net.Uri;

import app.accounts.AccountDetails;
import app.assignment.AssignmentFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import app.common.BranchLookup;
import app.common.functional.Unit;
import app.common.functional.Pair;
import app.content.sync.ContentSynchronizer;
import app.course.AppHelper;
import app.course.model2.Visibility;
import app.course.units.CourseUnitRepository;
import app.course.units.DiscussionRepository;
import app.course3.UnitContainerViewModel;
import app.courseunit.CourseUnitListFragment;
import app.discussion.compose.DiscussionDraft;
import app.discussion.compose.RecipientSelection;
import app.discussion.edit.DiscussionEditFragment;
import app.discussion2.DiscussionListViewModel;
import app.discussion5.DiscussionSingleFragment;
import app.discussion5.DiscussionSort;
import app.discussion5.EditState;
import app.download.UnitContentDownloader;
import app.events.RecipientItemViewModel;
import kotlin.jvm.functions.Function1;
import app.html.ViewsHandler;
import app.lms.model.DownloadState;
import app.login.LoginFragment;
import com.google.android.exoplayer2.util.ListenerSet;
import app.message.Folder;
import app.messages.list.MessageListAction;
import app.messages2.MessageBody;
import app.router.ScreenCommand;
import app.router.Router;
import app.profile.ProfileViewModel;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.screens.Screen;
import app.screens.UrlFactory;
import app.text.MatchOption;
import app.ui.common.DialogFactory;
import app.ui.rx.ViewStreams;
import app.util.CommonUtils;
import app.util2.Logger2;
import app.util2.TextUtils2;
import attachments.AttachedFileInfo;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson;
import webviewer.FileViewerViewModel;

import java.util.List;

/**
 * Each instance serves one callback shape; passing it where a different interface is expected only
 * works if that method's branch for this kind matches the type of self.
 */
public final class ActionAdapter implements ListenerSet.Event, Consumer, Function, Predicate, ObservableOnSubscribe, FlowableOnSubscribe {
    /**
     * The captured receiver or value for the branch; its runtime type depends on kind and on which
     * method is called.
     */
    public final Object self;
    /**
     * Selects the branch in accept, apply and test; a kind a method does not list falls into that
     * method's default branch.
     */
    public final int kind;

    public ActionAdapter(Object self, int kind) {
        this.kind = kind;
        this.self = self;
    }

    @Override
    public void invoke(Object o) {
        // Self must be a PlayerState here; its suppression reason is forwarded to the listener
        // passed as o.
        PlayerState state = (PlayerState) self;
        ((com.google.android.exoplayer2.Player.Listener) o).onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
    }


    @Override
    public void accept(Object result) {
        // Each case treats result as the item emitted by the stream this adapter subscribes to.
        switch (this.kind) {
            case 1: {
                CourseUnitListFragment fragment = (CourseUnitListFragment) this.self;
                Integer unitId = (Integer) result;
                KProperty<Object>[] properties = CourseUnitListFragment.BINDING_PROPERTIES;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(unitId, "index");
                // The emitted integer serves as both the unit marked selected and the adapter
                // position scrolled to, so index 3 selects unit 3 and scrolls row 3 into view.
                fragment.setUnitSelected(true, unitId);
                fragment.requireBinding().recyclerUnits.scrollToPosition(unitId);
                return;
            }

            case 3: {
                DiscussionListViewModel viewModel = (DiscussionListViewModel) this.self;
                List list = (List) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The emitted list reference replaces the view model's discussions wholesale, with
                // no merge with earlier items.
                viewModel.discussions = list;
                return;
            }

            case 12: {
                Function1 function1 = (Function1) this.self;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Lets a Kotlin function act as an RxJava Consumer; the function's return value is
                // discarded.
                function1.invoke(result);
                return;
            }

            case 14: {
                ContentSynchronizer synchronizer = (ContentSynchronizer) this.self;
                AccountDetails unit = (AccountDetails) result;
                Intrinsics.checkNotNullParameter(synchronizer, "this$0");
                Logger2 logger = synchronizer.crashLog;
                String domain = synchronizer.domainManager.getDisplayDomain();
                int id = unit.getId();
                String userId = synchronizer.userCredentials.getUserId();
                // A missing user id is logged as "-" so the event always carries a user field.
                if (userId == null) {
                    userId = "-";
                }
                logger.logUnitEvent(domain, id, userId, androidx.appcompat.widget.n_2.I(unit));
                return;
            }

            default: {
                CourseUnitRepository repository = (CourseUnitRepository) this.self;
                CourseUnitJson unitFromServer = (CourseUnitJson) result;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullExpressionValue(unitFromServer, "unitFromServer");
                // Nothing is returned, so any effect of this branch comes from
                // decryptUnitQuestions acting on the server unit.
                repository.decryptUnitQuestions(unitFromServer);
                return;
            }
        }
    }

    @Override
    public Object apply(Object result) {
        int kind = this.kind;
        // Starts true and is cleared only when the trimmed subject is non-empty, so true at the
        // check below means the subject is missing.
        boolean allRequired = true;
        // Stays null on every path that opens a sheet or dialog, so those paths return an empty
        // BranchLookup instead of a draft.
        DiscussionDraft chatter2 = null;
        switch (kind) {
            case 2: {
                DiscussionEditFragment fragment = (DiscussionEditFragment) this.self;
                Unit unit = (Unit) result;
                DiscussionEditFragment.Companion companion = DiscussionEditFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditState editState = fragment.getViewModel().stateStore.current;
                Visibility visibility = editState.visibility;
                RecipientItemViewModel recipient = editState.recipient;
                boolean showRecipients = fragment.shouldShowRecipients();
                RecipientSelection recipientSelectorResult = null;
                // A course recipient fills the first id slot and a group recipient the second; any
                // other recipient type leaves the selection null.
                if (recipient != null) {
                    switch (recipient.type) {
                        case course:
                            recipientSelectorResult = new RecipientSelection(recipient.id, null, 2);
                            break;
                        case group:
                            recipientSelectorResult = new RecipientSelection(null, recipient.id, 1);
                            break;
                        default:
                            break;
                    }
                }
                String content = fragment.getBinding().editTextBody.getEditableText().toString();
                List<AttachedFileInfo> attachments = fragment.getBinding().attachmentsView.getAttachments();
                MessageBody messageBody = new MessageBody(content, attachments);
                String title = fragment.getBinding().editTextSubject.getEditableText().toString();

                // When recipients are shown, the draft is built only after passing three gates in
                // order: a visibility is chosen, the subject is non-empty, and audience visibility
                // has a recipient.
                if (showRecipients) {
                    if (visibility == null) {
                        fragment.showAudienceSheet(null);
                    } else {
                        if (CommonUtils.trimmed(title).length() != 0) {
                            allRequired = false;
                        }
                        // For example, a subject of "   " trims to "" so allRequired stays true,
                        // the error dialog appears and null is wrapped.
                        if (allRequired) {
                            DialogFactory dialogManager = fragment.getDialogManager();
                            String string = fragment.getString(R.string.message_error_subject_required_title);
                            String string2 = fragment.getString(R.string.message_title_error_message);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_title_error_message)");
                            DialogFactory.Defaults.showDialog(dialogManager, string2, string, false, null, null, false, null, null, null, 508, null);
                            // Focus is requested only while the fragment is resumed, so a dialog
                            // raised in the background does not move focus.
                            if (fragment.isResumed()) {
                                fragment.getBinding().editTextSubject.requestFocus();
                            }
                        } else if (visibility != Visibility.audience || recipient != null) {
                            Visibility visibilityOrDefault = visibility;
                            if (visibility == null) {
                                visibilityOrDefault = Visibility.audience;
                            }
                            chatter2 = new DiscussionDraft(visibilityOrDefault, recipientSelectorResult, title, messageBody);
                        } else {
                            fragment.showAudienceSheet(null);
                        }
                    }
                } else {
                    // Without the recipient picker, a missing visibility defaults to audience and
                    // the draft is always built.
                    if (visibility == null) {
                        visibility = Visibility.audience;
                    }
                    chatter2 = new DiscussionDraft(visibility, recipientSelectorResult, title, messageBody);
                }
                // Wrapping the draft, null or not, lets the stream carry the outcome of a blocked
                // send without an error.
                return new BranchLookup<>(chatter2);
            }

            case 4: {
                DiscussionSingleFragment this$0 = (DiscussionSingleFragment) this.self;
                DiscussionSort.Option it = (DiscussionSort.Option) result;
                DiscussionSingleFragment.Companion companion = DiscussionSingleFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The sort menu is toggled and the views handler reset before the new sort option
                // is applied.
                this$0.toggleSortMenu();
                ViewsHandler viewsHandler = this$0.viewsHandler;
                if (viewsHandler == null) {
                    // This call always throws for an unset lateinit property, so the throw after
                    // it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                    throw null;
                }
                viewsHandler.reset();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return this$0.updateSortState(false, false, it);
            }

            case 5: {
                LoginFragment loginFragment = (LoginFragment) this.self;
                Unit it2 = (Unit) result;
                LoginFragment.Companion companion = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Marks the layout as applied, then switches the stream over to clicks on the
                // login button.
                loginFragment.layoutApplied = true;
                MorphableButton buttonLogin = loginFragment.getBinding().buttonLogin;
                Intrinsics.checkNotNullExpressionValue(buttonLogin, "binding.buttonLogin");
                return ViewStreams.clicks(buttonLogin, loginFragment.snackbarConfig);
            }

            case 6: {
                ObjectRef folder = (ObjectRef) this.self;
                Integer it = (Integer) result;
                Intrinsics.checkNotNullParameter(folder, "$previousFolder");
                // The folder is read from the shared reference when the item arrives, so a folder
                // set after this adapter was built is the one refreshed; the emitted integer is
                // not used.
                Folder folder2 = (Folder) folder.element;
                return new MessageListAction.MessagesRefreshParams(true, false, folder2, null, 8);
            }

            case 7: {
                ProfileViewModel this$02 = (ProfileViewModel) this.self;
                BranchLookup branchLookup = (BranchLookup) result;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AccountDetails item = (AccountDetails) branchLookup.value;
                // A missing item, a missing web URL or a URL that cannot be parsed each return
                // Unit without navigating.
                if (item == null) {
                    return Unit.INSTANCE;
                }
                String url = item.getWebUrl();
                if (url == null) {
                    return Unit.INSTANCE;
                }
                Uri startUri = null;
                // A parse failure is swallowed and leaves startUri null, which the check below
                // turns into a silent return.
                try {
                    startUri = Uri.parse(url);
                } catch (Throwable th) {}
                if (startUri == null) {
                    return Unit.INSTANCE;
                }
                // Opens the account's web URL in a self-contained web view pushed on top of the
                // current screen.
                this$02.router.navigate(new ScreenCommand(Screen.SELF_CONTAINED_WEBVIEW, new UrlFactory(startUri)), Router.Option.Push.INSTANCE);
                return Unit.INSTANCE;
            }

            case 10: {
                AssignmentFragment fragment2 = (AssignmentFragment) this.self;
                Unit it3 = (Unit) result;
                AssignmentFragment.Companion companion2 = AssignmentFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Any emission enables recording; the result is always Unit.
                fragment2.recordingEnabled = true;
                return Unit.INSTANCE;
            }

            case 11: {
                Object obj = this.self;
                Throwable tr = (Throwable) result;
                Intrinsics.checkNotNullParameter(obj, "$onErrorJustReturn");
                // Error fallback: whatever throwable arrives, the value captured at construction
                // is returned instead.
                return obj;
            }

            case 17: {
                List questions = (List) this.self;
                Unit it4 = (Unit) result;
                // A null captured list becomes an empty list, so downstream code always receives a
                // list.
                return questions == null ? EmptyList.INSTANCE : questions;
            }

            default: {
                DiscussionRepository discussionRepository = (DiscussionRepository) this.self;
                Unit it5 = (Unit) result;
                Intrinsics.checkNotNullParameter(discussionRepository, "this$0");
                // The emitted Unit is only a trigger; each one is mapped to the repository's
                // topics stream.
                return discussionRepository.observeTopics();
            }
        }
    }

    @Override
    public boolean test(Object o_outer) {
        int i = this.kind;
        // Pass result unless a branch clears or overrides it.
        boolean z = true;
        switch (i) {
            case 8: {
                FileViewerViewModel fileViewerViewModel = (FileViewerViewModel) this.self;
                Unit it = (Unit) o_outer;
                Intrinsics.checkNotNullParameter(fileViewerViewModel, "this$0");
                // Items pass only while the file viewer state holds no failure.
                if (fileViewerViewModel.state.failure != null) z = false;
                return z;
            }
            case 9: {
                UnitContainerViewModel unitContainerViewModel = (UnitContainerViewModel) this.self;
                Pair pair = (Pair) o_outer;
                Intrinsics.checkNotNullParameter(unitContainerViewModel, "this$0");
                DownloadState state = (DownloadState) pair.getFirst();
                // The download status is stored before filtering, so the view model sees every
                // state, while only a non-null completed state passes the test.
                unitContainerViewModel.downloadStatus = state;
                return (state == null || !AppHelper.isCompleted(state)) ? false : z;
            }

            default: {
                BooleanRef dbReturnedResults = (BooleanRef) this.self;
                Throwable it_2 = (Throwable) o_outer;
                Intrinsics.checkNotNullParameter(dbReturnedResults, "$dbReturnedResults");
                // Errors are swallowed (test returns true) once the database has returned results;
                // before that the error is rethrown, so it still reaches the subscriber.
                if (!dbReturnedResults.element) {
                    Intrinsics.checkNotNullExpressionValue(it_2, "it");
                    throw sneakyThrow(it_2);
                }
                return true;
            }
        }
    }

    @Override
    public void subscribe(FlowableEmitter subj) {
        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.self;
        Intrinsics.checkNotNullParameter(unitContentDownloader, "this$0");
        // Stores this subscriber's emitter on the downloader, replacing any earlier one, and only
        // then calls notifyListener.
        unitContentDownloader.activeDownloadsSubject = subj;
        unitContentDownloader.notifyListener();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String str = (String) this.self;
        Intrinsics.checkNotNullParameter(str, "$html");
        BranchLookup lookup = null;
        // Takes the quoted src of the first iframe, case-insensitive and across line breaks; for
        // example <iframe src="a.html"></iframe> yields a.html.
        String iframeSrc2 = TextUtils2.matchGroup(str, "<iframe.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/iframe>", 1, AppHelper.setOf(new MatchOption[]{MatchOption.IGNORE_CASE, MatchOption.DOT_MATCHES_ALL}), 0, 0, 24);
        if (iframeSrc2 == null) {
            // Only when no iframe matches is the first audio tag's src tried; the captured HTML
            // string is overwritten by the match, which may be null.
            str = TextUtils2.matchGroup(str, "<audio.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/audio>", 1, AppHelper.setOf(new MatchOption[]{MatchOption.IGNORE_CASE, MatchOption.DOT_MATCHES_ALL}), 0, 0, 24);
        } else {
            str = iframeSrc2;
        }
        lookup = new BranchLookup(str);
        // Exactly one item is emitted, an empty lookup when neither tag matched, and the source
        // then completes.
        emitter.onNext(lookup);
        emitter.onComplete();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared return type lets callers write throw sneakyThrow(e) so the compiler sees
        // the branch end, though this method itself never returns.
        throw (T) thrown;
    }
}
