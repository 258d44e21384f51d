/*
 * Wipes the local database while optionally keeping the first stored account and the saved
 * courses, then resets the network utility. Both are read before db.clear() and written back after
 * it, so that order must hold. Nothing is emitted to the subscriber, nor is it completed.
 */
package app.content.sync;

import profile.UserAccount;
import kotlin.collections.CollectionsKt;
import app.mapping.ModelMapper;
import app.model.UnitUpdate;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class SessionClearSource implements ObservableOnSubscribe {
    public final boolean clearAccount;
    public final UserSession owner;
    public final boolean clearCourses;

    @Override  // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter it) {
        boolean clearAccount = this.clearAccount;
        UserSession userSession = this.owner;
        boolean clearCourses = this.clearCourses;
        ModelMapper.checkParameterNotNull(userSession, "this$0");
        UserAccount first = null;
        if (clearAccount) {
            List<UserAccount> all = userSession.dbUsers.getAll();
            // Only the first account of the list survives; with an empty list nothing is restored.
            first = CollectionsKt.firstOrNull(all);
        }
        List<UnitUpdate> courses = clearCourses ? userSession.dbCourses.getAll() : null;
        userSession.db.clear();
        if (first != null) {
            userSession.dbUsers.save(first);
        }
        if (courses != null) {
            userSession.dbCourses.saveAll(courses);
        }
        // Runs on every path, after the restore.
        userSession.networkUtil.reset();
    }

    public SessionClearSource(boolean clearAccount, UserSession owner, boolean clearCourses) {
        this.clearAccount = clearAccount;
        this.owner = owner;
        this.clearCourses = clearCourses;
    }
}
