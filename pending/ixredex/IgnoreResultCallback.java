package ixredex;

import functional.ValueConsumer;

public class IgnoreResultCallback implements ValueConsumer {
    @Override
    public void accept(Object o) throws Exception {
        // Discards the result, but a non-Boolean value still throws ClassCastException.
        Boolean res = (Boolean) o;
    }
}
