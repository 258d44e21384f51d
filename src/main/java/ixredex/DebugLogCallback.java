package ixredex;

import com.instabug.library.util.InstabugSDKLogger;


public class DebugLogCallback implements io.reactivex.functions.Consumer {

    public final String[] messages;

    public DebugLogCallback(String[] messages) {
        this.messages = messages;
    }

    @Override
    public void accept(Object o) throws Exception {
        // False logs as an error and true as debug. Only messages[0] is used, and a null value
        // throws on unboxing.
        if (!(((Boolean) o))) {
            InstabugSDKLogger.e("VisualUserSteps", messages[0]);
        } else {
            InstabugSDKLogger.d("VisualUserSteps", messages[0]);
        }
    }
}
