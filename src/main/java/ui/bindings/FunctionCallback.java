package ui.bindings;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FunctionCallback implements Function, OnSuccessListener {
    public final Function1 function;

    public FunctionCallback(Function1 function1) {
        this.function = function1;
    }
    @Override
    public Object apply(Object obj) {
        Function1 param = this.function;
        // Throws ClassCastException if the function returns anything other than an ObservableSource.
        return (ObservableSource) param.invoke(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        Function1 param = this.function;
        // The result is cast to AppUpdateInfo before the call, and the function's return value is
        // discarded.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        param.invoke(info);
    }
}
