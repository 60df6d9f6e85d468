/*
 * Coroutine body that starts SplashFetchCoroutine in the scope it was created with and registers a
 * completion handler on the resulting job, then returns at once without waiting for the fetch.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.SplashActivity;

import completion.CompletionHandlerAdapter;
import continuation.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineScope;
import functions.Function2;
import lang.Unit;
import launch.SplashActivityExtKt;
import util.TimeOffsetFormatter;

public final class SplashLaunchCoroutine extends SuspendLambda implements Function2 {
    public final SplashActivity activity;
    public Object value;

    public SplashLaunchCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplashLaunchCoroutine callApiKt = new SplashLaunchCoroutine(this.activity, continuation);
        // The scope passed to create is kept here because invokeSuspend casts value back to
        // CoroutineScope; invoke always creates before running, so value is set.
        callApiKt.value = obj;
        return callApiKt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashLaunchCoroutine coroutine = (SplashLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeOffsetFormatter.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        SplashActivity splashActivity = this.activity;
        // The handler gets the scope, the code 3 and the activity, and runs once the fetch job
        // finishes, whether or not the fetch stored a response.
        SplashActivityExtKt.launchApiCall(coroutineScope, new SplashFetchCoroutine(splashActivity, null))
                .invokeOnCompletion(false, true, new CompletionHandlerAdapter(coroutineScope, 3, splashActivity));
        return Unit.INSTANCE;
    }
}
