package ixredex;


public class IgnoreResultCallback implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) throws Exception {
        // Discards the result, but a non-Boolean value still throws ClassCastException.
        Boolean res = (Boolean) o;
    }
}
