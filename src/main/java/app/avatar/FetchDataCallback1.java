package app.avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import results.ApiResult;

/** The name ScriptInputFragment gives SpinnerDataHandler: fills its spinners from an API result. */
public final class FetchDataCallback1 implements Function1<ApiResult<?>, Unit> {
    private final SpinnerDataHandler handler;

    public FetchDataCallback1(ScriptInputFragment fragment, int mode) {
        this.handler = new SpinnerDataHandler(fragment, mode);
    }

    @Override
    public Unit invoke(ApiResult<?> result) {
        handler.invoke(result);
        return Unit.INSTANCE;
    }
}
