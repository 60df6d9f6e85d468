/*
 * Keeps SplashActivity.loadAndNavigate's state between resumptions: invokeSuspend stores the
 * resumed value in result, sets the sign bit of label and calls loadAndNavigate again, passing
 * this same object.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.SplashActivity;

import continuation.Continuation;
import coroutineimpl.ContinuationImpl;

public final class SplashContinuation extends ContinuationImpl {
    public SplashActivity activity;
    public Object result;
    public int label;
    public final SplashActivity activity2;

    public SplashContinuation(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity2 = splashActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity2.loadAndNavigate(this);
    }
}
