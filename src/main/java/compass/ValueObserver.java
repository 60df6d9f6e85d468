/*
 * Adapts a DirectionCallback to a Kotlin function, so a LiveDataObserver can pass it Float values.
 */
package compass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a stream's value to a DirectionCallback. */
public final class ValueObserver implements Function1<Object, Unit> {
    public final DirectionCallback callback;

    public ValueObserver(DirectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        this.callback.onValue(value);
        return Unit.INSTANCE;
    }
}
