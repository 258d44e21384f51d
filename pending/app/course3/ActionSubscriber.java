/*
 * Packs three Rx subscribe bodies and one mapping function into one class. The int kind picks
 * which subscribe body runs, and owner, target and responseCode carry the values that each body
 * casts back to its own types. Kind 0 asks a unit completion helper to record a lesson as
 * completed. Kind 1 runs an HTML audio task on schedulers and reports through callbacks that wrap
 * the emitter. Any other kind emits whether a matching account is active. The apply method ignores
 * kind: it stores an incoming message in a shared holder, queries it in the database and chains a
 * GroupQueryHandler folder lookup.
 */
package app.course3;

import com.ixnolor.android.core.domain.entities.user.UserAccount;
import app.callbacks.SuccessCallback;
import app.course.units.MessageRepository;
import app.html.AudioProcessTask;
import app.html.HtmlProcessor;
import app.html.ResultForwarder;
import app.lms.model.CompletionStatus;
import app.lms.model.Lesson;
import app.common.BranchLookup;
import app.session.AccountRepository;
import app.tracking.UnitCompletionHelper;
import app.util3.MiscUtils;

import com.ixnolor.android.core.platform.data.entities.generated.message.MessageJson;

import java.util.Iterator;
import java.util.Objects;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;

public final class ActionSubscriber implements ObservableOnSubscribe, Function {
    /**
     * Selects the subscribe branch: 0 and 1 have their own cases, and every other value, including
     * the 2 set by the AccountRepository constructor, reaches the account lookup.
     */
    public final int kind;
    /**
     * Passed through unchanged: the tracking argument for kind 0, the audio task argument for kind
     * 1, the account id to match otherwise, and the GroupQueryHandler argument in apply.
     */
    public final int responseCode;
    public final Object owner;
    public final Object target;

    /**
     * Argument order is owner, target, responseCode, kind, unlike the three-argument constructor
     * below, which fixes kind at 2.
     */
    public ActionSubscriber(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.target = obj2;
        this.responseCode = i;
    }

    @Override
    public Object apply(Object obj) {
        kotlin.jvm.internal.Ref.ObjectRef messageHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.owner;
        MessageRepository messageRepository = (MessageRepository) this.target;
        int i = this.responseCode;
        MessageJson messageJson = (MessageJson) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageHolder, "$message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageRepository, "this$0");
        // A null message short-circuits to a single BranchLookup wrapping null, so downstream gets
        // an empty result instead of a database query.
        if (messageJson == null) {
            return new ObservableJust<>(new BranchLookup<>(null));
        }
        // Writing into the shared holder lets the code that created it read the message after this
        // call; the write happens before the tag stripping.
        messageHolder.element = messageJson;
        messageRepository.stripTags(kotlin.collections.CollectionsKt.listOf(messageJson));
        // Each item from findMessage is flat-mapped through GroupQueryHandler with kind 3, whose
        // apply takes its default branch and returns the folder query for this responseCode mapped
        // by ValueMapper.VARIANT_12; errors are not delayed and inner streams are unbounded.
        return messageRepository.dbMessages.findMessage(messageJson).flatMap(new GroupQueryHandler(messageRepository, i, 3), false, Integer.MAX_VALUE);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        Object obj = null;
        switch (this.kind) {
            case 0:
                SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.owner;
                Lesson lesson = (Lesson) this.target;
                int i = this.responseCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleUnitViewModel, "this$0");
                // The helper is created before the null check so that ResultHandler holds the
                // emitter; on the tracking path this method never completes the emitter itself.
                UnitCompletionHelper unitCompletionHelper = singleUnitViewModel.unitCompletionHelperFactory.create(singleUnitViewModel.state.courseId, new ResultHandler(lesson, emitter, singleUnitViewModel), UnitCompletionCallback.INSTANCE);
                // A missing lesson is logged with the unit id from state, and the stream completes
                // without emitting any item.
                if (lesson == null) {
                    singleUnitViewModel.log.error("Could not find unit " + singleUnitViewModel.state.unitId + " to complete.", null);
                    ((ObservableEmitter) emitter).onComplete();
                } else {
                    // Default-argument call: the mask marks the trailing optional arguments as omitted
                    UnitCompletionHelper.Defaults.track(unitCompletionHelper, lesson.getId(), i, CompletionStatus.completed, false, 100.0F, null, null, null, null, 480, null);
                }
                return;
            case 1:
                HtmlProcessor htmlProcessor = (HtmlProcessor) this.owner;
                String str = (String) this.target;
                int i3 = this.responseCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(htmlProcessor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$url");
                // Results reach the emitter only through these two callbacks, which
                // AudioProcessTask receives along with the url and responseCode; the Single's own
                // success value goes to an empty consumer.
                SuccessCallback success = new SuccessCallback(htmlProcessor, str, emitter, 2);
                ResultForwarder errorHandler = new ResultForwarder(emitter);
                AudioProcessTask audioProcessTask = new AudioProcessTask(htmlProcessor, str, i3, success, errorHandler);
                SingleFromCallable created = new SingleFromCallable<>(audioProcessTask);
                Scheduler scheduler = htmlProcessor.schedulers.scheduler();
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Both schedulers come from htmlProcessor.schedulers and each is checked for null;
                // the callable's result is delivered on this first one.
                SingleObserveOn observed = new SingleObserveOn<>(created, scheduler);
                Scheduler scheduler2 = htmlProcessor.schedulers.scheduler();
                Objects.requireNonNull(scheduler2, "scheduler is null");
                Consumer onSuccess = Functions.emptyConsumer();
                // With ON_ERROR_MISSING, an error from the Single itself does not go to the
                // emitter but to RxJava's global error handler.
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                // Subscribes on the second scheduler
                try {
                    new SingleSubscribeOn<>(observed, scheduler2).subscribe(observer);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    MiscUtils.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            default:
                AccountRepository accountRepository = (AccountRepository) this.owner;
                int i4 = this.responseCode;
                String str2 = (String) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$displayDomain");
                // Linear scan for the first account whose id equals responseCode and whose domain
                // equals the target string; areEqual also treats two nulls as equal.
                Iterator<? extends UserAccount> it = accountRepository.accounts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    UserAccount account = (UserAccount) next;
                    if (i4 == account.getId() && kotlin.jvm.internal.Intrinsics.areEqual(str2, account.getDomain())) {
                        obj = next;
                        break;
                    }
                }
                UserAccount account2 = (UserAccount) obj;
                // No match and an inactive match both give false, so exactly one Boolean is
                // emitted before completion.
                Boolean valueOf = account2 != null && account2.isActive();
                ObservableEmitter createEmitter = (ObservableEmitter) emitter;
                createEmitter.onNext(valueOf);
                createEmitter.onComplete();
                return;
        }
    }

    /**
     * Fixes kind at 2 so subscribe takes the account lookup; its arguments run repository, id,
     * domain.
     */
    public ActionSubscriber(AccountRepository accountRepository, int i, String str) {
        this.kind = 2;
        this.owner = accountRepository;
        this.responseCode = i;
        this.target = str;
    }
}
