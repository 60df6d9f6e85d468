/*
 * Kotlin no-argument function that, when invoked, starts one of two screens from the main
 * activity, chosen by the integer given at construction. It always returns Unit.INSTANCE, so
 * Kotlin callers expecting a () -> Unit value can hold and call it directly.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import com.obmetra.clock.time.countries.activities.ClockActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;
import com.obmetra.clock.time.countries.activities.TimerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLauncher extends Lambda implements Function0 {

    public final int target;

    public final MainActivity activity;

    /**
     * super(0) sets the Lambda arity to zero to match Function0; the main activity then serves as
     * the Context for both intents.
     */
    public ActivityLauncher(MainActivity mainActivity, int i) {
        super(0);
        this.target = i;
        this.activity = mainActivity;
    }

    // Target 0 opens the clock screen, any other value the timer screen.
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.activity;
        // Both outer branches dispatch on target again in the same way, so a target of 5 reaches
        // TimerActivity just as 1 does, and only 0 reaches ClockActivity.
        switch (this.target) {
            case 0:
                switch (this.target) {
                    case 0:
                        context.startActivity(new Intent(context, ClockActivity.class));
                        break;
                    default:
                        context.startActivity(new Intent(context, TimerActivity.class));
                        break;
                }
                return unit;
            default:
                switch (this.target) {
                    case 0:
                        context.startActivity(new Intent(context, ClockActivity.class));
                        break;
                    default:
                        context.startActivity(new Intent(context, TimerActivity.class));
                        break;
                }
                return unit;
        }
    }
}
