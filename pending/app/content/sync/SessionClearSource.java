package app.content.sync;

import app.account.UserAccount;
import app.collections.ListUtils;
import app.mapping.ModelMapper;
import app.model.UnitUpdate;
import app.reactive.Emitter;
import app.reactive.EmitterSource;

import java.util.List;

public final class SessionClearSource implements EmitterSource {
    public final boolean clearAccount;
    public final UserSession owner;
    public final boolean clearCourses;

    @Override  // app.reactive.EmitterSource
    public final void subscribe(Emitter it) {
        boolean clearAccount = this.clearAccount;
        UserSession userSession = this.owner;
        boolean clearCourses = this.clearCourses;
        ModelMapper.checkParameterNotNull(userSession, "this$0");
        UserAccount first = null;
        if (clearAccount) {
            List<UserAccount> all = userSession.dbUsers.getAll();
            first = ListUtils.firstOrNull(all);
        }
        List<UnitUpdate> courses = clearCourses ? userSession.dbCourses.getAll() : null;
        userSession.db.clear();
        if (first != null) {
            userSession.dbUsers.save(first);
        }
        if (courses != null) {
            userSession.dbCourses.saveAll(courses);
        }
        userSession.networkUtil.reset();
    }

    public SessionClearSource(boolean clearAccount, UserSession owner, boolean clearCourses) {
        this.clearAccount = clearAccount;
        this.owner = owner;
        this.clearCourses = clearCourses;
    }
}
