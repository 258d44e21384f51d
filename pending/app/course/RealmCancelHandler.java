package app.course;

import app.model.LessonDownload;
import app.util3.MiscUtils;

public final class RealmCancelHandler implements cm.d_2 {
    public final yl.e_2 emitter;
    public final UnitDownloadRepository repository;
    public final io.realm.c0_2 realm;

    public RealmCancelHandler(yl.e_2 emitter, UnitDownloadRepository repository, io.realm.c0_2 realm) {
        this.emitter = emitter;
        this.repository = repository;
        this.realm = realm;
    }

    @Override
    public final void cancel() {
        this.emitter.onComplete();
        io.realm.o0_2<LessonDownload> results = this.repository.unitResults;
        if (results != null) {
            results.a();
        }
        MiscUtils.closeQuietly(this.realm);
        this.repository.unitResults = null;
    }
}
