/*
 * Reads three captured objects, first, second and third, whose types differ from method to method.
 * apply restores a saved login session and records the checked domain before passing the login
 * result through unchanged. accept writes a domain and branch back to the network parameters when
 * an error arrives, and invoke forwards a load-started event with its load and media data to each
 * player listener.
 */
package app.callbacks;

import app.auth.DomainLoginResult;
import domain.DomainRepository;
import app.repository.LoginRepository;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class DomainCheckCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, Function {
    public final Object first;

    public final Object second;

    public final Object third;

    public DomainCheckCallback(Object first, Object second, Object third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object p0) {
        LoginRepository.SessionSnapshot backup = (LoginRepository.SessionSnapshot) this.first;
        LoginRepository repository = (LoginRepository) this.second;
        String domain = (String) this.third;
        DomainLoginResult domainResult = (DomainLoginResult) p0;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backup, "$backup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domain, "$domain");

        // The snapshot is restored before the result is examined, so the repository's domain
        // manager and credentials hold the saved state whatever the outcome; ContentCallback.run
        // performs the same restore.
        backup.restoreTo(repository.domainManager, repository.userCredentials);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(domainResult, "domainResult");
        if (!repository.isTerminal(domainResult)) {
            repository.pendingToken = null;
        }

        repository.pendingToken = domain;
        return domainResult;
    }

    @Override
    public void accept(Object p0) {
        DomainRepository repository = (DomainRepository) this.first;
        String payload = (String) this.second;
        String reason = (String) this.third;
        Throwable error = (Throwable) p0;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");

        // On failure, the captured values are written back as the domain and then the branch.
        repository.getNetworkParameters().setDomain(payload);
        repository.getNetworkParameters().setBranch(reason);
    }

    @Override
    public void invoke(Object p0) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo = (com.google.android.exoplayer2.source.LoadEventInfo) this.second;
        com.google.android.exoplayer2.source.MediaLoadData mediaLoadData = (com.google.android.exoplayer2.source.MediaLoadData) this.third;

        ((AnalyticsListener) p0).onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

}
