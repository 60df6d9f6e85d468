/*
 * Adapts a CompassCallback to a Kotlin function, so a LiveDataObserver can pass stream values to
 * it.
 */
package compass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.CompassCallback;

/** Passes a stream's value to a CompassCallback. */
public final class ObserverWrapper implements Function1<Object, Unit> {
    public final CompassCallback callback;

    public ObserverWrapper(CompassCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        this.callback.onValue(value);
        // Returns Unit because Function1 requires a result.
        return Unit.INSTANCE;
    }
}
