/*
 * Adapts a Kotlin function to a LiveData Observer, so each value a stream emits is passed on to
 * that function.
 */
package compass;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Observer over a stream that hands each value to its function. */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1<Object, Unit> function;

    public LiveDataObserver(Function1<Object, Unit> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        // The Unit result is ignored.
        this.function.invoke(value);
    }
}
