/*
 * Plays two unrelated roles, depending on which interface the caller uses, and owner and index
 * mean different things in each. As a Predicate, owner is an AssignmentViewModel and index a row
 * position; as an ObservableOnSubscribe, owner is a UnitDownloadRepository and index the group
 * whose units are loaded.
 */
package app.courseunit;

import app.course.UnitDownloadRepository;
import app.lms.model.AccessState;
import app.mapping.ModelMapper;
import app.model.Lesson;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public final class PendingTagFilter implements Predicate, ObservableOnSubscribe {
    public final int index;
    public final Object owner;

    public PendingTagFilter(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object value) {
        AssignmentViewModel assignmentViewModel = (AssignmentViewModel) this.owner;
        int position = this.index;
        AccessState accessState = (AccessState) value;
        ModelMapper.checkParameterNotNull(assignmentViewModel, "this$0");
        Integer pending = assignmentViewModel.pendingPosition;
        // Passes when nothing is pending or the pending position equals this one. For example,
        // pending 3 rejects index 5 and stays 3, while index 3 passes and clears it, after which
        // any index passes.
        if (pending != null && pending.intValue() != position) {
            return false;
        }
        assignmentViewModel.pendingPosition = null;
        return true;
    }

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public void subscribe(ObservableEmitter emitter) {
        UnitDownloadRepository unitDownloadRepository = (UnitDownloadRepository) this.owner;
        int courseId = this.index;
        ModelMapper.checkParameterNotNull(unitDownloadRepository, "this$0");
        // Units are read at subscription time and emitted as a single list before completion.
        List<Lesson> list = unitDownloadRepository.getUnitsByGroup(courseId);
        ObservableEmitter wrappedEmitter = emitter;
        wrappedEmitter.onNext(list);
        wrappedEmitter.onComplete();
    }
}
