package app.callbacks;

import app.auth.DomainLoginResult;
import domain.DomainRepository;
import app.repository.LoginRepository;

/** Lambda callback adapter: dispatches to the lambda using its captured receiver. */
public final class DomainCheckCallback implements m3.o_2.a_2, cm.e_2, cm.g_2 {
    /**
     * There is no arity. The meaning of the three fields depends on which method is called, so
     * callers must pass the objects that one method casts to.
     */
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

        fo.f_2.n(backup, "$backup");
        fo.f_2.n(repository, "this$0");
        fo.f_2.n(domain, "$domain");

        // The backed-up session is restored before the result is examined.
        backup.restoreTo(repository.domainManager, repository.userCredentials);

        fo.f_2.m(domainResult, "domainResult");
        if (!repository.isTerminal(domainResult)) {
            repository.pendingToken = null;
        }

        repository.pendingToken = domain;
        return domainResult;
    }

    @Override
    public void b(Object p0) {
        DomainRepository repository = (DomainRepository) this.first;
        String payload = (String) this.second;
        String reason = (String) this.third;
        Throwable error = (Throwable) p0;

        fo.f_2.n(repository, "this$0");

        // The error itself is unused. The domain is restored from payload first, then set to
        // reason.
        repository.networkParameters.restoreDomain(payload);
        repository.networkParameters.setDomain(reason);
    }

    @Override
    public void d(Object p0) {
        y1.b_2.a_2 eventTime = (y1.b_2.a_2) this.first;
        x2.o_2 loadEventInfo = (x2.o_2) this.second;
        x2.r_2 mediaLoadData = (x2.r_2) this.third;

        ((y1.b_2) p0).m(eventTime, loadEventInfo, mediaLoadData);
    }

}
