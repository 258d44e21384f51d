package app.course3;

import app.account.Account;
import app.callbacks.SuccessCallback;
import app.course.units.MessageRepository;
import app.html.AudioProcessTask;
import app.html.HtmlProcessor;
import app.html.ResultForwarder;
import app.lms.model.CompletionStatus;
import app.lms.model.Lesson;
import app.result.BranchLookup;
import app.session.AccountRepository;
import app.tracking.UnitCompletionHelper;
import app.util3.MiscUtils;

import com.ixnolor.android.core.platform.data.entities.generated.message.MessageJson;

import java.util.Iterator;
import java.util.Objects;

/**
 * apply always runs the message flow and ignores kind. f switches on kind: 0 completes a unit, 1
 * processes audio for a url, and any other value checks that an account is active.
 */
public final class ActionSubscriber implements yl.l_2, cm.g_2 {
    public final int kind;
    public final int responseCode;
    public final Object owner;
    public final Object target;

    public ActionSubscriber(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.target = obj2;
        this.responseCode = i;
    }

    @Override
    public Object apply(Object obj) {
        tn.v_2 messageHolder = (tn.v_2) this.owner;
        MessageRepository messageRepository = (MessageRepository) this.target;
        int i = this.responseCode;
        MessageJson messageJson = (MessageJson) obj;
        fo.f_2.n(messageHolder, "$message");
        fo.f_2.n(messageRepository, "this$0");
        // A null message yields an empty lookup and touches neither the holder nor the repository.
        if (messageJson == null) {
            return new jm.y_2<>(new BranchLookup<>(null));
        }
        // The holder is filled before tags are stripped and the lookup runs, so later stages see
        // this message.
        messageHolder.j = messageJson;
        messageRepository.stripTags(eq.d_2.B(messageJson));
        // GroupQueryHandler kind 3 takes its message branch, querying by this response code.
        return messageRepository.dbMessages.findMessage(messageJson).l(new GroupQueryHandler(messageRepository, i, 3), false, Integer.MAX_VALUE);
    }

    @Override
    public void f(yl.k_2 emitter) {
        Object obj = null;
        switch (this.kind) {
            case 0:
                SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.owner;
                Lesson lesson = (Lesson) this.target;
                int i = this.responseCode;
                fo.f_2.n(singleUnitViewModel, "this$0");
                // The result handler holds the emitter, so completion outcomes reach the
                // subscriber through it.
                UnitCompletionHelper unitCompletionHelper = singleUnitViewModel.unitCompletionHelperFactory.create(singleUnitViewModel.state.courseId, new ResultHandler(lesson, emitter, singleUnitViewModel), UnitCompletionCallback.INSTANCE);
                if (lesson == null) {
                    // With no lesson, the error is logged and the emitter completes without a
                    // value.
                    singleUnitViewModel.log.error("Could not find unit " + singleUnitViewModel.state.unitId + " to complete.", null);
                    ((jm.d_2.a_2) emitter).onComplete();
                } else {
                    // Default-argument call: the mask marks the trailing optional arguments as omitted
                    UnitCompletionHelper.Defaults.track(unitCompletionHelper, lesson.getId(), i, CompletionStatus.completed, false, 100.0F, null, null, null, null, 480, null);
                }
                return;
            case 1:
                HtmlProcessor htmlProcessor = (HtmlProcessor) this.owner;
                String str = (String) this.target;
                int i3 = this.responseCode;
                fo.f_2.n(htmlProcessor, "this$0");
                fo.f_2.n(str, "$url");
                // Both callbacks wrap the emitter, so the audio task reports success or failure
                // through them.
                SuccessCallback success = new SuccessCallback(htmlProcessor, str, emitter, 2);
                ResultForwarder errorHandler = new ResultForwarder(emitter);
                AudioProcessTask audioProcessTask = new AudioProcessTask(htmlProcessor, str, i3, success, errorHandler);
                km.a_2 created = new km.a_2<>(audioProcessTask);
                yl.o_2 scheduler = htmlProcessor.schedulers.scheduler();
                Objects.requireNonNull(scheduler, "scheduler is null");
                km.c_2 observed = new km.c_2<>(created, scheduler);
                yl.o_2 scheduler2 = htmlProcessor.schedulers.scheduler();
                Objects.requireNonNull(scheduler2, "scheduler is null");
                cm.e_2 onSuccess = em.a_2.d;
                cm.e_2 onError = em.a_2.e;
                gm.d_2 observer = new gm.d_2<>(onSuccess, onError);
                // Subscribes on the second scheduler
                try {
                    km.d_2 parent = new km.d_2<>(observer, observed);
                    dm.b_2.k(observer, parent);
                    zl.b_2 task = scheduler2.b(parent);
                    dm.b_2.h(parent.k, task);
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
                fo.f_2.n(accountRepository, "this$0");
                fo.f_2.n(str2, "$displayDomain");
                // The first account matching both id and display domain wins.
                Iterator<? extends Account> it = accountRepository.accounts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    Account account = (Account) next;
                    if (i4 == account.getId() && fo.f_2.g(str2, account.getDomain())) {
                        obj = next;
                        break;
                    }
                }
                Account account2 = (Account) obj;
                // A missing or inactive account both give false. Exactly one value is emitted,
                // then completion.
                Boolean valueOf = account2 != null && account2.isActive();
                jm.d_2.a_2 createEmitter = (jm.d_2.a_2) emitter;
                createEmitter.b(valueOf);
                createEmitter.onComplete();
                return;
        }
    }

    /**
     * This constructor always sets kind 2, so it always takes the account branch of f.
     */
    public ActionSubscriber(AccountRepository accountRepository, int i, String str) {
        this.kind = 2;
        this.owner = accountRepository;
        this.responseCode = i;
        this.target = str;
    }
}
