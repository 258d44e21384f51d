/*
 * Turns the outcome of a profile request, taken from the second element of a Pair, into a
 * DomainLoginResult and stores the profile on success. Errors are first mapped to a failure
 * reason. Only a success whose response carries a profile updates the UserSession, and a success
 * without one becomes an Offline failure.
 */
package app.content.sync;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;

import app.auth.DomainLoginResult;
import app.auth.LoginError;
import kotlin.Pair;
import app.error2.ApiErrorCode;
import app.error2.ErrorCarrier;
import io.reactivex.rxjava3.functions.Function;
import app.mapping.ModelMapper;
import app.error.AppException;
import app.outcome.Outcome;

public final class ProfileResultMapper implements Function {
    public final UserSession owner;
    public final String username;
    public final String password;
    public final String domain;
    public final boolean rememberMe;

    @Override  // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        UserSession userSession = this.owner;
        String username = this.username;
        String password = this.password;
        String domain = this.domain;
        boolean rememberMe = this.rememberMe;
        Pair result = (Pair) value;
        ModelMapper.checkParameterNotNull(userSession, "this$0");
        Outcome outcome = (Outcome) result.getSecond();
        DomainLoginResult loginResult = null;
        // Success is only provisional here: it becomes Cleared at the end only when the response
        // also holds a profile.
        if (ModelMapper.areEqual(outcome.error, AppException.Success.INSTANCE)) {
            loginResult = DomainLoginResult.Cleared.INSTANCE;
        } else if (outcome.error instanceof AppException.HttpError) {
            AppException.HttpError asHttpError = (AppException.HttpError) outcome.error;
            // Only a 401 is split further: an invalid_request_error code in the error carrier
            // means Timeout, and any other or absent code gives a General failure wrapping the
            // error. Every non-401 HTTP status maps to Maintenance.
            if (asHttpError.statusCode == 401) {
                ErrorCarrier carrier = asHttpError.errorCarrier;
                if ((carrier != null ? carrier.getError() : null) == ApiErrorCode.invalid_request_error) {
                    loginResult = new DomainLoginResult.Failure(LoginError.Timeout.INSTANCE);
                } else {
                    loginResult = new DomainLoginResult.Failure(new LoginError.General(outcome.error));
                }
            } else {
                loginResult = new DomainLoginResult.Failure(LoginError.Maintenance.INSTANCE);
            }
        } else if (outcome.error instanceof AppException.Unauthorized) {
            loginResult = new DomainLoginResult.Failure(LoginError.Unauthorized.INSTANCE);
        } else {
            AppException appException = outcome.error;
            // Server unavailable, timeout, maintenance, cancellation and every other error type
            // all end in the same General failure wrapping the original error.
            boolean isGeneral = ((appException instanceof AppException.ServerUnavailableException ? true : ModelMapper.areEqual(appException, AppException.Timeout.INSTANCE)) || ModelMapper.areEqual(appException, AppException.Maintenance.INSTANCE)) || ModelMapper.areEqual(appException, AppException.Cancelled.INSTANCE);
            if (!isGeneral) {
                boolean instanceOf = appException instanceof AppException.Unknown;
            }
            loginResult = new DomainLoginResult.Failure(new LoginError.General(outcome.error));
        }
        if (ModelMapper.areEqual(loginResult, DomainLoginResult.Cleared.INSTANCE)) {
            UserProfileJson response = (UserProfileJson) outcome.response;
            if (response != null) {
                loginResult = DomainLoginResult.Cleared.INSTANCE;
                // Stores the profile with the username, password, domain and rememberMe flag this
                // mapper was built with, passing an empty string in the fourth position.
                userSession.updateUserProfile(username, response, password, "", domain, rememberMe);
            } else {
                // A successful call with no body cannot sign in, so it is reported as Offline.
                loginResult = new DomainLoginResult.Failure(LoginError.Offline.INSTANCE);
            }
        }
        return loginResult;
    }

    public ProfileResultMapper(UserSession owner, String username, String password, String domain, boolean rememberMe) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.rememberMe = rememberMe;
    }
}
