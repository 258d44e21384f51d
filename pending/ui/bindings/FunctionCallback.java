package ui.bindings;

import fetchedinfo.FetchedInfo;
import lambdas.Lambda1;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import tasks.SuccessListener;

public final class FunctionCallback implements Function, SuccessListener {
    public final Lambda1 function;

    public FunctionCallback(Lambda1 function1) {
        this.function = function1;
    }
    @Override
    public Object apply(Object obj) {
        Lambda1 param = this.function;
        // Throws ClassCastException if the function returns anything other than an ObservableSource.
        return (ObservableSource) param.call(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        Lambda1 param = this.function;
        // The result is cast to FetchedInfo before the call, and the function's return value is
        // discarded.
        FetchedInfo info = (FetchedInfo) obj;
        param.call(info);
    }
}
