package app.dispatch2;

import android.net.Uri;

import app.accounts.AccountDetails;
import app.assignment.AssignmentFragment;
import app.checks.NullChecks;
import app.collection.EmptyLists;
import app.common.BranchLookup;
import app.common.functional.NoResult;
import app.common.functional.ValuePair;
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
import app.functions.SingleArgFunction;
import app.html.ViewsHandler;
import app.lms.model.DownloadState;
import app.login.LoginFragment;
import app.mediautil.ListenerGroup;
import app.message.Folder;
import app.messages.list.MessageListAction;
import app.messages2.MessageBody;
import app.navigation.Destination;
import app.navigation.Router;
import app.profile.ProfileViewModel;
import app.reactive.EmitterSource;
import app.reactive.FlowEmitter;
import app.reactive.FlowSource;
import app.reactive.StreamEmitter;
import app.reactive.functions.ValueConsumer;
import app.reactive.functions.ValueFilter;
import app.reactive.functions.ValueMapper;
import app.reactive.ops.EmitterStream;
import app.reflect.DelegatedProperty;
import app.refs.BooleanHolder;
import app.refs.ObjectHolder;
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
 * One adapter for several callback interfaces. Which branch runs depends on the interface method
 * and, inside it, on kind. The type of self must match that branch.
 */
public final class ActionAdapter implements ListenerGroup.Event, ValueConsumer, ValueMapper, ValueFilter, EmitterSource, FlowSource {
    public final Object self;
    public final int kind;

    public ActionAdapter(Object self, int kind) {
        this.kind = kind;
        this.self = self;
    }

    /**
     * This method ignores kind, so self must be a PlayerState whenever it is used as a listener
     * event.
     */
    @Override
    public void invoke(Object o) {
        PlayerState state = (PlayerState) self;
        ((PlayerContract.Listener) o).onSuppressionReasonChanged(state.playbackSuppressionReason);
    }


    @Override
    public void accept(Object result) {
        // Kinds 1, 3, 12 and 14 are handled by name. Any other kind expects a
        // CourseUnitRepository.
        switch (this.kind) {
            case 1: {
                CourseUnitListFragment fragment = (CourseUnitListFragment) this.self;
                Integer unitId = (Integer) result;
                DelegatedProperty<Object>[] properties = CourseUnitListFragment.BINDING_PROPERTIES;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                NullChecks.checkNotNullExpression(unitId, "index");
                // The same number is used as the selected unit and as the list position to scroll
                // to.
                fragment.setUnitSelected(true, unitId);
                fragment.requireBinding().recyclerUnits.scrollToPosition(unitId);
                return;
            }

            case 3: {
                DiscussionListViewModel viewModel = (DiscussionListViewModel) this.self;
                List list = (List) result;
                NullChecks.checkParameterNotNull(viewModel, "this$0");
                NullChecks.checkNotNullExpression(list, "it");
                viewModel.discussions = list;
                return;
            }

            case 12: {
                SingleArgFunction function1 = (SingleArgFunction) this.self;
                NullChecks.checkParameterNotNull(function1, "$tmp0");
                function1.invoke(result);
                return;
            }

            case 14: {
                ContentSynchronizer synchronizer = (ContentSynchronizer) this.self;
                AccountDetails unit = (AccountDetails) result;
                NullChecks.checkParameterNotNull(synchronizer, "this$0");
                Logger2 logger = synchronizer.crashLog;
                String domain = synchronizer.domainManager.getDomain();
                int id = unit.getId();
                String userId = synchronizer.userCredentials.getUserId();
                // A missing user id is logged as "-" and never as null.
                if (userId == null) {
                    userId = "-";
                }
                logger.logUnitEvent(domain, id, userId, androidx.appcompat.widget.n_2.I(unit));
                return;
            }

            default: {
                CourseUnitRepository repository = (CourseUnitRepository) this.self;
                CourseUnitJson unitFromServer = (CourseUnitJson) result;
                NullChecks.checkParameterNotNull(repository, "this$0");
                NullChecks.checkNotNullExpression(unitFromServer, "unitFromServer");
                repository.decryptUnitQuestions(unitFromServer);
                return;
            }
        }
    }

    @Override
    public Object apply(Object result) {
        int kind = this.kind;
        boolean allRequired = true;
        DiscussionDraft chatter2 = null;
        // The input is ignored by every kind except 4 and 7, which read it. Kind 6 reads self
        // only, and kind 11 returns self for any throwable.
        switch (kind) {
            case 2: {
                DiscussionEditFragment fragment = (DiscussionEditFragment) this.self;
                NoResult unit = (NoResult) result;
                DiscussionEditFragment.Companion companion = DiscussionEditFragment.Companion;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                EditState editState = fragment.getViewModel().stateStore.current;
                Visibility visibility = editState.visibility;
                RecipientItemViewModel recipient = editState.recipient;
                boolean showRecipients = fragment.shouldShowRecipients();
                RecipientSelection recipientSelectorResult = null;
                if (recipient != null) {
                    // A course recipient fills the first slot and a group recipient the second.
                    // Any other type leaves the selection null.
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

                // With recipients shown, a draft is built only when visibility is set, the subject
                // is not blank, and an audience visibility has a recipient. Every other path
                // returns an empty lookup.
                if (showRecipients) {
                    if (visibility == null) {
                        fragment.showAudienceSheet(null);
                    } else {
                        // allRequired starts true and is cleared only for a non-blank subject.
                        // From here on it means the subject is blank, for example a subject of "
                        // ".
                        if (CommonUtils.trimmed(title).length() != 0) {
                            allRequired = false;
                        }
                        if (allRequired) {
                            DialogFactory dialogManager = fragment.getDialogManager();
                            String string = fragment.getString(R.string.message_error_subject_required_title);
                            String string2 = fragment.getString(R.string.message_title_error_message);
                            NullChecks.checkNotNullExpression(string2, "getString(R.string.message_title_error_message)");
                            DialogFactory.Defaults.showDialog(dialogManager, string2, string, false, null, null, false, null, null, null, 508, null);
                            // Focus is only requested while the fragment is resumed.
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
                    if (visibility == null) {
                        visibility = Visibility.audience;
                    }
                    chatter2 = new DiscussionDraft(visibility, recipientSelectorResult, title, messageBody);
                }
                // The draft is null whenever the input was rejected. It is wrapped either way, so
                // downstream must handle an empty lookup.
                return new BranchLookup<>(chatter2);
            }

            case 4: {
                DiscussionSingleFragment this$0 = (DiscussionSingleFragment) this.self;
                DiscussionSort.Option it = (DiscussionSort.Option) result;
                DiscussionSingleFragment.Companion companion = DiscussionSingleFragment.Companion;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                // The menu is toggled and the views reset before the new sort state is computed.
                this$0.toggleSortMenu();
                ViewsHandler viewsHandler = this$0.viewsHandler;
                // viewsHandler must be set before any sort option arrives; otherwise this branch
                // fails.
                if (viewsHandler == null) {
                    NullChecks.throwUninitialized("viewsHandler");
                    throw null;
                }
                viewsHandler.reset();
                NullChecks.checkNotNullExpression(it, "it");
                return this$0.updateSortState(false, false, it);
            }

            case 5: {
                LoginFragment loginFragment = (LoginFragment) this.self;
                NoResult it2 = (NoResult) result;
                LoginFragment.Companion companion = LoginFragment.Companion;
                NullChecks.checkParameterNotNull(loginFragment, "this$0");
                // The flag is set before the click stream is returned.
                loginFragment.layoutApplied = true;
                MorphableButton buttonLogin = loginFragment.getBinding().buttonLogin;
                NullChecks.checkNotNullExpression(buttonLogin, "binding.buttonLogin");
                return ViewStreams.clicks(buttonLogin, loginFragment.snackbarConfig);
            }

            case 6: {
                ObjectHolder folder = (ObjectHolder) this.self;
                Integer it = (Integer) result;
                NullChecks.checkParameterNotNull(folder, "$previousFolder");
                // The holder is read on every call, so each refresh uses the folder stored in it
                // at that moment. The incoming integer is ignored.
                Folder folder2 = (Folder) folder.element;
                return new MessageListAction.MessagesRefreshParams(true, false, folder2, null, 8);
            }

            case 7: {
                ProfileViewModel this$02 = (ProfileViewModel) this.self;
                BranchLookup branchLookup = (BranchLookup) result;
                NullChecks.checkParameterNotNull(this$02, "this$0");
                AccountDetails item = (AccountDetails) branchLookup.value;
                // A missing item, a missing web URL or a URL that cannot be parsed each return
                // NoResult without navigating.
                if (item == null) {
                    return NoResult.INSTANCE;
                }
                String url = item.getWebUrl();
                if (url == null) {
                    return NoResult.INSTANCE;
                }
                Uri startUri = null;
                try {
                    // Parse failures are swallowed and treated like a missing URL.
                    startUri = Uri.parse(url);
                } catch (Throwable th) {}
                if (startUri == null) {
                    return NoResult.INSTANCE;
                }
                Router.Defaults.navigate(this$02.router, new Destination(Screen.SELF_CONTAINED_WEBVIEW, new UrlFactory(startUri)), null, 2, null);
                return NoResult.INSTANCE;
            }

            case 10: {
                AssignmentFragment fragment2 = (AssignmentFragment) this.self;
                NoResult it3 = (NoResult) result;
                AssignmentFragment.Companion companion2 = AssignmentFragment.Companion;
                NullChecks.checkParameterNotNull(fragment2, "this$0");
                fragment2.recordingEnabled = true;
                return NoResult.INSTANCE;
            }

            // Every error is replaced by the stored fallback, which must not be null.
            case 11: {
                Object obj = this.self;
                Throwable tr = (Throwable) result;
                NullChecks.checkParameterNotNull(obj, "$onErrorJustReturn");
                return obj;
            }

            case 17: {
                List questions = (List) this.self;
                NoResult it4 = (NoResult) result;
                // A null list is replaced by EMPTY, so subscribers never receive null.
                return questions == null ? EmptyLists.EMPTY : questions;
            }

            default: {
                DiscussionRepository discussionRepository = (DiscussionRepository) this.self;
                NoResult it5 = (NoResult) result;
                NullChecks.checkParameterNotNull(discussionRepository, "this$0");
                return discussionRepository.observeTopics();
            }
        }
    }

    @Override
    public boolean test(Object o_outer) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 8: {
                FileViewerViewModel fileViewerViewModel = (FileViewerViewModel) this.self;
                NoResult it = (NoResult) o_outer;
                NullChecks.checkParameterNotNull(fileViewerViewModel, "this$0");
                // Items pass only while the viewer state has no failure.
                if (fileViewerViewModel.state.failure != null) z = false;
                return z;
            }
            case 9: {
                UnitContainerViewModel unitContainerViewModel = (UnitContainerViewModel) this.self;
                ValuePair pair = (ValuePair) o_outer;
                NullChecks.checkParameterNotNull(unitContainerViewModel, "this$0");
                DownloadState state = (DownloadState) pair.first;
                // The status is stored for every item, including items the filter then rejects.
                // Only non-null completed states pass.
                unitContainerViewModel.downloadStatus = state;
                return (state == null || !AppHelper.isCompleted(state)) ? false : z;
            }

            default: {
                BooleanHolder dbReturnedResults = (BooleanHolder) this.self;
                Throwable it_2 = (Throwable) o_outer;
                NullChecks.checkParameterNotNull(dbReturnedResults, "$dbReturnedResults");
                // Errors are swallowed only once the database has returned results. Otherwise the
                // throwable is rethrown as-is, checked types included.
                if (!dbReturnedResults.element) {
                    NullChecks.checkNotNullExpression(it_2, "it");
                    throw sneakyThrow(it_2);
                }
                return true;
            }
        }
    }

    @Override
    public void subscribeFlow(FlowEmitter subj) {
        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) this.self;
        NullChecks.checkParameterNotNull(unitContentDownloader, "this$0");
        // The emitter is stored before notifyListener runs, so that call already sees this
        // subscriber.
        unitContentDownloader.activeDownloadsSubject = subj;
        unitContentDownloader.notifyListener();
    }

    @Override
    public void subscribe(StreamEmitter emitter) {
        String str = (String) this.self;
        NullChecks.checkParameterNotNull(str, "$html");
        BranchLookup lookup = null;
        // The first iframe src wins, and the audio src is only tried when there is none. Both
        // patterns ignore case and let "." cross line breaks. Example: <iframe
        // src="a.html"></iframe> yields "a.html".
        String iframeSrc2 = TextUtils2.matchGroup(str, "<iframe.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/iframe>", 1, AppHelper.setOf(new MatchOption[]{MatchOption.IGNORE_CASE, MatchOption.DOT_MATCHES_ALL}), 0, 0, 24);
        if (iframeSrc2 == null) {
            str = TextUtils2.matchGroup(str, "<audio.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/audio>", 1, AppHelper.setOf(new MatchOption[]{MatchOption.IGNORE_CASE, MatchOption.DOT_MATCHES_ALL}), 0, 0, 24);
        } else {
            str = iframeSrc2;
        }
        // Exactly one value is emitted and then the stream completes. When neither tag matched,
        // that value is a lookup holding null.
        lookup = new BranchLookup(str);
        ((EmitterStream.Emitter) emitter).emit(lookup);
        ((EmitterStream.Emitter) emitter).onComplete();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. The return
        // type lets callers write "throw sneakyThrow(x)".
        throw (T) thrown;
    }
}
