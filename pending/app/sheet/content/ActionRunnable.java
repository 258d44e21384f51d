package app.sheet.content;

public final class ActionRunnable implements Runnable {
    public final int caseIndex;
    public final sn.a_2 tmp0;

    public ActionRunnable(sn.a_2 function0, int caseIndex) {
        this.caseIndex = caseIndex;
        this.tmp0 = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both cases run the same action, so caseIndex does not change behaviour and any value
        // works.
        switch (this.caseIndex) {
            case 0:
                sn.a_2 tmp0 = this.tmp0;
                fo.f_2.n(tmp0, "$tmp0");
                tmp0.a();
                return;
            default:
                sn.a_2 action = this.tmp0;
                fo.f_2.n(action, "$tmp0");
                action.a();
                return;
        }
    }
}
