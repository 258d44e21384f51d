/*
 * Holds four lambda bodies behind one class: apply picks a branch by kind, while accept and
 * subscribe ignore kind and cast owner to their own types. With kind 2, apply looks up the first
 * exam model for a course id and wraps it unless it is an empty quiz or an enabled empty activity.
 * Any other kind returns a folder query on a message repository, which is how
 * ActionSubscriber.apply uses kind 3. accept toggles a unit fragment's next button, and subscribe
 * turns an asynchronous Realm unit query for a group id into a Flowable.
 */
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
import app.common.BranchLookup;

import io.realm.RealmQuery;

import java.util.Objects;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class GroupQueryHandler implements Consumer, FlowableOnSubscribe, Function {
    public final int kind;
    /**
     * Used as the course id for kind 2, the folder query argument otherwise, the pager position in
     * accept and the groupId in subscribe.
     */
    public final int responseCode;
    public final Object owner;

    /**
     * Argument order is owner, responseCode, kind; the two-argument constructor fixes kind at 0.
     */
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
                kotlin.Unit unit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseUnitRepository, "this$0");
                // Only the first row found by id is used; an empty result gives null.
                ExamModel examModel = kotlin.collections.CollectionsKt.firstOrNull(courseUnitRepository.dbCourses.findById(i));
                // Order of tests: a null or empty-quiz model gives BranchLookup(null); an empty
                // activity also gives null unless isEmptyAndDisabled holds, so an empty and
                // disabled activity is still wrapped; every other model is wrapped.
                return (examModel == null || ActivityClassifier.isEmptyQuiz(examModel)) ? new BranchLookup(null) : ((ActivityClassifier.isEmptyActivity(examModel)) && !ActivityClassifier.isEmptyAndDisabled(examModel)) ? new BranchLookup(null) : new BranchLookup(examModel);
            default:
                MessageRepository messageRepository = (MessageRepository) this.owner;
                int i2 = this.responseCode;
                kotlin.Unit unit2 = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageRepository, "this$0");
                // The folder is always Folder.all; only the int argument varies, and each result
                // item is mapped through ValueMapper.VARIANT_12.
                Observable messages = messageRepository.dbMessages.queryByFolder(Folder.all, i2);
                ValueMapper valueMapper = ValueMapper.VARIANT_12;
                Objects.requireNonNull(messages);
                return new ObservableMap<>(messages, valueMapper);
        }
    }

    @Override
    public void accept(Object obj) {
        int i4 = this.responseCode;
        UnitFragment unitFragment = (UnitFragment) this.owner;
        Boolean bool = (Boolean) obj;
        UnitFragment.Companion companion = UnitFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitFragment, "this$0");
        try {
            // The button follows the value only for the page whose index equals responseCode, so
            // values meant for other pages are dropped.
            if (i4 == unitFragment.getBinding().pager.getCurrentItem()) {
                ImageButton imageButton = unitFragment.getBinding().nextButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                imageButton.setEnabled(bool);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        UnitDownloadRepository unitDownloadRepository = (UnitDownloadRepository) this.owner;
        int i = this.responseCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitDownloadRepository, "this$0");
        io.realm.RealmResults<UnitEntity> realmResults = unitDownloadRepository.unitResults;
        // Listeners on the results from an earlier subscription are removed first, so only the new
        // query feeds an emitter.
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(realm, "realm");
        // Any failure while building the query or wiring the emitter closes the Realm opened above
        // and rethrows it.
        try {
            RealmQuery queryUnits = unitDownloadRepository.queryUnits(realm);
            Integer valueOf = i;
            queryUnits.equalTo("groupId", valueOf);
            // The query runs asynchronously; rows arrive through the change listener, not as a
            // return value.
            io.realm.RealmResults results = queryUnits.findAllAsync();
            // Stored on the repository so the next subscribe can detach its listeners.
            unitDownloadRepository.unitResults = results;
            RealmTransactionCallback realmTransactionCallback = new RealmTransactionCallback(emitter);
            results.addChangeListener(realmTransactionCallback);
            // Setting this disposable hands the handler the emitter, the repository and the open
            // Realm for use when the subscriber cancels.
            RealmCancelHandler realmCancelHandler = new RealmCancelHandler(emitter, unitDownloadRepository, realm);
            FlowableEmitter createEmitter = (FlowableEmitter) emitter;
            CancellableDisposable cancellable = new CancellableDisposable(realmCancelHandler);
            createEmitter.setDisposable(cancellable);
        } catch (Throwable e) {
            realm.close();
            throw e;
        }
    }

    public GroupQueryHandler(int i, UnitFragment unitFragment) {
        this.kind = 0;
        this.responseCode = i;
        this.owner = unitFragment;
    }
}
