/*
 * Receives a Boolean for whether the account is active and completes a sign-in, optionally
 * finishing an account switch first. When switching while the session is active and the received
 * value is true, it only sends a same-account event and stops. Otherwise it launches the sign-in
 * action on the session scope and publishes the profile to authState. It then saves the token and
 * credentials, stores the account when both domains are known, and finally notifies success.
 */
package app.content.sync;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import com.ixnolor.android.core.platform.util.EventBus;

import app.collections.MapUtils;
import app.common.functional.Pair;
import app.common.BranchLookup;
import io.reactivex.rxjava3.functions.Consumer;
import app.mapping.ModelMapper;
import kotlinx.coroutines.BuildersKt;
import com.ixnolor.android.core.domain.entities.user.UserProfile;

import java.util.Map;

public final class SwitchAccountConsumer implements Consumer {
    public final boolean switching;
    public final UserSession session;
    public final String username;
    public final UserProfile profile;
    public final String token;
    public final String password;
    public final String domain;

    @Override  // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        boolean switching = this.switching;
        UserSession userSession = this.session;
        String username = this.username;
        UserProfile userProfile = this.profile;
        String token = this.token;
        String password = this.password;
        // The value held in the domain field is what gets stored below as the PHP session cookie
        // value.
        String cookieValue = this.domain;
        Boolean isActive = (Boolean) value;
        ModelMapper.checkParameterNotNull(userSession, "this$0");
        ModelMapper.checkParameterNotNull(username, "$username");
        ModelMapper.checkParameterNotNull(userProfile, "$profile");
        ModelMapper.checkParameterNotNull(token, "$token");
        ModelMapper.checkParameterNotNull(password, "$password");
        if (switching) {
            // Both branches below clear the credentials, reset both flags and broadcast a
            // switch-completed event with the username and display domain. Only an active session
            // whose isActive value is true leaves early instead.
            boolean activeSession = userSession.isActive();
            if (!activeSession) {
                userSession.credentials.clear();
                userSession.setFlags(false, false);
                Pair pair = new Pair("username", username);
                String displayDomain = userSession.networkParameters.getDisplayDomain();
                // A missing display domain is sent as an empty string, so the map never holds
                // null.
                Map<String, String> mapOf = MapUtils.mapOf(pair, new Pair("domain", displayDomain != null ? displayDomain : ""));
                userSession.eventBus.broadcast("com.epignosishq.action.USER_SESSION.SWITCH_COMPLETED", mapOf);
            } else {
                if (activeSession) {
                    // isActive is only unboxed when the session is active, so a null value fails
                    // only on that path.
                    ModelMapper.checkNotNullExpression(isActive, "isActive");
                    if (isActive.booleanValue()) {
                        EventBus.Companion.send(userSession.eventBus, "com.epignosishq.action.USER_SESSION.SWITCH_TO_SAME_ACCOUNT", null);
                        // Returning here skips the sign-in action, the token, credentials and
                        // account store, and the success notification.
                        return;
                    }
                }
                userSession.credentials.clear();
                userSession.setFlags(false, false);
                Pair pair = new Pair("username", username);
                String displayDomain = userSession.networkParameters.getDisplayDomain();
                Map<String, String> mapOf = MapUtils.mapOf(pair, new Pair("domain", displayDomain != null ? displayDomain : ""));
                userSession.eventBus.broadcast("com.epignosishq.action.USER_SESSION.SWITCH_COMPLETED", mapOf);
            }
        }
        // The sign-in action runs asynchronously on the session scope, so it may finish after the
        // synchronous steps below.
        BuildersKt.launch(userSession.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new UserDidSignInAction(userSession, userProfile).invoke(); return kotlin.Unit.INSTANCE; });
        userSession.authState.onNext(new BranchLookup(userProfile));
        userSession.credentials.saveToken(token);
        userSession.credentials.put(username, password);
        String domain = userSession.networkParameters.getDomain();
        String displayDomain = userSession.networkParameters.getDisplayDomain();
        // The account record is saved only when both the domain and the display domain are known;
        // otherwise only the token and credentials are kept.
        if (!(domain == null || displayDomain == null)) {
            UserAccountJson userAccountJson = new UserAccountJson();
            userAccountJson.setId(userProfile.getId());
            userAccountJson.setDomain(domain);
            userAccountJson.setDisplayDomain(displayDomain);
            // No branch is "", as DomainRepository.switchDomain sends it: AccountRepository matches
            // an account on its id and branch, so every sign-in of the account stores the same value.
            String branch = userSession.networkParameters.getBranch();
            userAccountJson.setBranch(branch != null ? branch : "");
            userAccountJson.setUsername(username);
            userAccountJson.setPassword(password);
            userAccountJson.setToken(token);
            userAccountJson.setPhpSessionCookieValue(cookieValue);
            // The saved record is always marked active.
            userAccountJson.setActive(true);
            userSession.userAccountStore.save(userAccountJson);
        }
        // Called on every path that did not return early, even when no account record was saved.
        userSession.notifySignInSuccess();
    }

    public SwitchAccountConsumer(boolean switching, UserSession session, String username, UserProfile profile, String token, String password, String domain) {
        this.switching = switching;
        this.session = session;
        this.username = username;
        this.profile = profile;
        this.token = token;
        this.password = password;
        this.domain = domain;
    }
}
