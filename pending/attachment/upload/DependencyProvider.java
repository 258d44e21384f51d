package attachment.upload;

import state.CacheConfig;
import state.CacheFactory;
import state.CacheStore;
import state.DataSourceProvider;
import state.SessionStore;
import state.UserPreferences;

/** Gives the app-wide caches, stores and preferences (ModelMapper provides them). */
public interface DependencyProvider {
    CacheConfig getCacheConfig();

    UserPreferences getUserPreferences();

    SessionStore getSessionStore();

    DataSourceProvider getDataSourceProvider();

    CacheFactory getCacheFactory();

    CacheStore getCacheStore();
}
