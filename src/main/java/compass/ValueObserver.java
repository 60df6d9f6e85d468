package compass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a stream's value to a DirectionCallback. The tag is the shrinker's and is not used. */
public final class ValueObserver implements Function1<Object, Unit> {
    public final DirectionCallback callback;

    public ValueObserver(int tag, DirectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object value) {
        this.callback.onValue(value);
        return Unit.INSTANCE;
    }
}
