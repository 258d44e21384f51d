package app.course3;

import android.widget.ImageButton;

import app.activity2.ActivityClassifier;
import app.course.RealmCancelHandler;
import app.course.RealmTransactionCallback;
import app.course.UnitDownloadRepository;
import app.course.units.CourseUnitRepository;
import app.course.units.MessageRepository;
import app.dispatch2.ValueMapper;
import app.message.Folder;
import app.model.ExamModel;
import app.model.UnitEntity;
import app.result.BranchLookup;

import io.realm.RealmQuery;

import java.util.Objects;

/**
 * apply serves kind 2 (exam lookup); any other kind there runs the message query. b is used by the
 * two-argument constructor, kind 0. e ignores kind.
 */
public final class GroupQueryHandler implements cm.e_2, yl.f_2, cm.g_2 {
    public final int kind;
    public final int responseCode;
    public final Object owner;

    public GroupQueryHandler(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.responseCode = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                CourseUnitRepository courseUnitRepository = (CourseUnitRepository) this.owner;
                int i = this.responseCode;
                hn.o_2 unit = (hn.o_2) obj;
                fo.f_2.n(courseUnitRepository, "this$0");
                ExamModel examModel = in.o_2.m0(courseUnitRepository.dbCourses.findById(i));
                // Null, an empty quiz, or an empty activity that is not also empty-and-disabled
                // gives an empty lookup; anything else wraps the model.
                return (examModel == null || ActivityClassifier.isEmptyQuiz(examModel)) ? new BranchLookup(null) : ((ActivityClassifier.isEmptyActivity(examModel)) && !ActivityClassifier.isEmptyAndDisabled(examModel)) ? new BranchLookup(null) : new BranchLookup(examModel);
            default:
                MessageRepository messageRepository = (MessageRepository) this.owner;
                int i2 = this.responseCode;
                hn.o_2 unit2 = (hn.o_2) obj;
                fo.f_2.n(messageRepository, "this$0");
                // The incoming unit value is ignored; the folder query uses the stored response
                // code.
                yl.j_2 messages = messageRepository.dbMessages.queryByFolder(Folder.all, i2);
                ValueMapper valueMapper = ValueMapper.VARIANT_12;
                Objects.requireNonNull(messages);
                return new jm.z_2<>(messages, valueMapper);
        }
    }

    @Override
    public void b(Object obj) {
        int i4 = this.responseCode;
        UnitFragment unitFragment = (UnitFragment) this.owner;
        Boolean bool = (Boolean) obj;
        UnitFragment.Companion companion = UnitFragment.Companion;
        fo.f_2.n(unitFragment, "this$0");
        // Only the page whose index is current changes the next button. Any throwable is
        // swallowed, leaving the button as it was.
        try {
            if (i4 == unitFragment.getBinding().pager.getCurrentItem()) {
                ImageButton imageButton = unitFragment.getBinding().nextButton;
                fo.f_2.m(bool, "it");
                imageButton.setEnabled(bool);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void e(yl.e_2 emitter) {
        UnitDownloadRepository unitDownloadRepository = (UnitDownloadRepository) this.owner;
        int i = this.responseCode;
        fo.f_2.n(unitDownloadRepository, "this$0");
        io.realm.o0_2<UnitEntity> realmResults = unitDownloadRepository.unitResults;
        // Earlier results are released first, so each repository keeps one live result set.
        if (realmResults != null) {
            realmResults.a();
        }
        // This realm instance goes to the cancel handler together with the emitter.
        io.realm.c0_2 realm = io.realm.c0_2.N();
        fo.f_2.m(realm, "realm");
        RealmQuery queryUnits = unitDownloadRepository.queryUnits(realm);
        Integer valueOf = i;
        // Thread checks run before filtering and before the async query, which fails with the
        // given message on an unsupported thread.
        queryUnits.a.d();
        queryUnits.c("groupId", valueOf);
        queryUnits.a.d();
        ((an.a_2) queryUnits.a.n.capabilities).b("Async query cannot be created on current thread.");
        io.realm.o0_2 results = queryUnits.b(queryUnits.b, queryUnits.g, false);
        // Stored before the listener is added, so the next call can release it.
        unitDownloadRepository.unitResults = results;
        RealmTransactionCallback realmTransactionCallback = new RealmTransactionCallback(emitter);
        results.j.d();
        ((an.a_2) results.j.n.capabilities).b("Listeners cannot be used on current thread.");
        results.m.a(results, realmTransactionCallback);
        RealmCancelHandler realmCancelHandler = new RealmCancelHandler(emitter, unitDownloadRepository, realm);
        im.e_2.b_2 createEmitter = (im.e_2.b_2) emitter;
        dm.a_2 cancellable = new dm.a_2(realmCancelHandler);
        // Registered last. Cancelling the emitter runs RealmCancelHandler with the repository and
        // this realm.
        dm.b_2.j(createEmitter.k, cancellable);
    }

    public GroupQueryHandler(int i, UnitFragment unitFragment) {
        this.kind = 0;
        this.responseCode = i;
        this.owner = unitFragment;
    }
}
