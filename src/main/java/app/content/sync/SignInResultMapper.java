/*
 * Holds two unrelated Function bodies chosen by kind, which each constructor fixes. Kind 0 maps a
 * sign-in Outcome to a DomainLoginResult and saves the token and profile on success. Kind 1 takes
 * messages loaded from the database and records them, and whether any were found, in the shared
 * Ref holders. It then returns either those messages as a single-item Observable or the supplied
 * Observable. The generic owner, first and second fields are cast back to the types each
 * constructor stored.
 */
package app.content.sync;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.SignInResponseJson;

import app.auth.DomainLoginResult;
import app.auth.LoginError;
import kotlin.Pair;
import app.error2.ApiErrorCode;
import app.error2.ErrorCarrier;
import io.reactivex.rxjava3.functions.Function;
import app.mapping.ModelMapper;
import app.error.AppException;
import app.outcome.Outcome;
import com.ixnolor.android.core.domain.entities.user.UserProfile;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.Collection;
import java.util.List;

public final class SignInResultMapper implements Function {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final boolean flag;

    @Override  // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
            {
                UserSession userSession = (UserSession) this.owner;
                String username = (String) this.first;
                String password = (String) this.second;
                boolean flag = this.flag;
                Pair result = (Pair) value;
                ModelMapper.checkParameterNotNull(userSession, "this$0");
                ModelMapper.checkParameterNotNull(username, "$username");
                ModelMapper.checkParameterNotNull(password, "$password");
                Outcome outcome = (Outcome) result.getSecond();
                // A credentials name equal to "legacy" is replaced by "----" before the outcome is
                // inspected, whatever the outcome.
                if (ModelMapper.areEqual(userSession.credentials.getName(), "legacy")) {
                    userSession.credentials.setName("----");
                }
                UserProfileJson userProfileJson = null;
                if (outcome.error instanceof AppException.Success) {
                    SignInResponseJson signInResponseJson = (SignInResponseJson) outcome.response;
                    String token = signInResponseJson != null ? signInResponseJson.token : null;
                    // The profile is kept only when it is a UserProfile; a null response, a
                    // missing token or any other profile type makes the sign-in fail as Timeout.
                    if (!(signInResponseJson == null || (userProfileJson = signInResponseJson.profile) instanceof UserProfile)) {
                        userProfileJson = null;
                    }
                    if (token == null || userProfileJson == null) {
                        return new DomainLoginResult.Failure(LoginError.Timeout.INSTANCE);
                    }
                    // Saves the token, profile, credentials and flag; no domain is passed on this
                    // path.
                    userSession.updateUserProfile(token, userProfileJson, username, password, null, flag);
                    return DomainLoginResult.Cleared.INSTANCE;
                } else if (outcome.error instanceof AppException.HttpError) {
                    ErrorCarrier errorCarrier = ((AppException.HttpError) outcome.error).errorCarrier;
                    // Unlike the profile mapper, HTTP errors are not split by status here. Only
                    // the invalid_request_error code gives Timeout, and every other HTTP error,
                    // including one without a carrier, gives a General failure.
                    if ((errorCarrier != null ? errorCarrier.getError() : null) != ApiErrorCode.invalid_request_error) {
                        return new DomainLoginResult.Failure(new LoginError.General(outcome.error));
                    }
                    return new DomainLoginResult.Failure(LoginError.Timeout.INSTANCE);
                } else if (outcome.error instanceof AppException.Unauthorized) {
                    return new DomainLoginResult.Failure(LoginError.Unauthorized.INSTANCE);
                } else {
                    return new DomainLoginResult.Failure(new LoginError.General(outcome.error));
                }
            } default:
            {
                ObjectRef messagesRef = (ObjectRef) this.owner;
                BooleanRef resultsHolder = (BooleanRef) this.first;
                boolean flag = this.flag;
                Observable observable = (Observable) this.second;
                Collection messagesFromDb = (List) value;
                ModelMapper.checkParameterNotNull(messagesRef, "$messages");
                ModelMapper.checkParameterNotNull(resultsHolder, "$dbReturnedResults");
                ModelMapper.checkNotNullExpression(messagesFromDb, "messagesFromDb");
                // Writing into the Ref holders lets the caller that shares them see the loaded
                // list, and whether it was non-empty, after this function runs.
                messagesRef.element = messagesFromDb;
                resultsHolder.element = !messagesFromDb.isEmpty();
                // With the flag set the database result is used even when empty; otherwise an
                // empty list falls through to the supplied Observable, e.g. an empty list with the
                // flag false returns second.
                if (flag || resultsHolder.element) {
                    return Observable.just(messagesRef.element);
                }
                return observable;
            }
        }
    }

    public SignInResultMapper(UserSession owner, String first, String second, boolean flag) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public SignInResultMapper(ObjectRef owner, BooleanRef first, boolean flag, Observable second) {
        this.kind = 1;
        this.owner = owner;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
