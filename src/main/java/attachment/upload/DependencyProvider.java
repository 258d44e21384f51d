/*
 * Declares six getters, each returning one app.auth repository, the session source or the auth
 * service; the getter names do not say which, so go by each declared return type.
 */
package attachment.upload;

import app.auth.ExamRepository;
import app.auth.SessionSource;
import app.auth.AuthService;
import app.auth.GradeRepository;
import app.auth.UnitRepository;
import app.auth.UnitSyncRepository;

/** Gives the app-wide caches, stores and preferences (ModelMapper provides them). */
public interface DependencyProvider {
    ExamRepository getCacheConfig();

    UnitSyncRepository getUserPreferences();

    UnitRepository getSessionStore();

    GradeRepository getDataSourceProvider();

    SessionSource getCacheFactory();

    AuthService getCacheStore();
}
