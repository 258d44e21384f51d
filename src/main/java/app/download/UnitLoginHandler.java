package app.download;

import app.auth.DomainLoginResult;
import app.auth.SwitchAccountResult;
import app.repository.LoginRepository;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a login result onto the switch result: the fields are the LoginRepository, the session
 * snapshot and the domain result.
 */
public final class UnitLoginHandler implements Function {
    public final Object owner;
    public final Object backup;
    public final Object domainResult;

    public UnitLoginHandler(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.backup = obj2;
        this.domainResult = obj3;
    }

    @Override // Function
    public Object apply(Object obj) {
        LoginRepository this$0 = (LoginRepository) this.owner;
        LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) this.backup;
        DomainLoginResult domainResult = (DomainLoginResult) this.domainResult;
        DomainLoginResult loginResult = (DomainLoginResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backup, "$backup");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loginResult, "loginResult");
        // A non-terminal login result restores the saved session onto domainManager and
        // userCredentials. A terminal one keeps the new session and drops pendingToken.
        if (!this$0.isTerminal(loginResult)) {
            backup.restoreTo(this$0.domainManager, this$0.userCredentials);
        } else {
            this$0.pendingToken = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(domainResult, "domainResult");
        return new SwitchAccountResult(domainResult, loginResult);
    }
}
