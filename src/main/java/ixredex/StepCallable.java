package ixredex;

import java.util.concurrent.Callable;

public class StepCallable implements Callable {

    public final com.instabug.library.visualusersteps.b_2 recorder;
    public final String key;

    public StepCallable(com.instabug.library.visualusersteps.b_2 recorder, String key) {
        this.recorder = recorder;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        // Defers b_2.a(recorder, key) until call() and returns its result unchanged.
        return com.instabug.library.visualusersteps.b_2.a(recorder, key);
    }
}
