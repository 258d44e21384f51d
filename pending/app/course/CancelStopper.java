package app.course;

public final class CancelStopper implements cm.d_2 {
    public final tn.r_2 stop;

    public CancelStopper(tn.r_2 stop) {
        this.stop = stop;
    }

    @Override
    public final void cancel() {
        tn.r_2 stop = this.stop;
        stop.j = true;
    }
}
