/*
 * Drives the app's screens one after another inside Robolectric and records each one. launch()
 * builds each activity from the Intent that the screen before it started. waitForNextScreen()
 * pumps the paused main looper until such an Intent appears. show() settles the looper, prints the
 * visible texts gathered by the recursive collectTexts() and renders the window's decor view to a
 * numbered PNG. The output folder must exist before the first show(), and the shared shown counter
 * gives the files their order.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;
import com.obmetra.clock.time.countries.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Launch example (not a test: surefire's default run skips it; README: mvn -B test -Dtest=LaunchExample).
 * Starts the app at SplashActivity in Robolectric and follows the screens it opens: splash, after
 * 3 s the remove-ads screen, whose close button opens home. For each screen it prints the class and
 * the visible texts and writes target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    static {
        // Coroutine delays run on the main looper, whose clock this example advances.
        System.setProperty("kotlinx.coroutines.main.delay", "true");
    }

    /**
     * A relative path, so it resolves against the working directory the run starts in.
     */
    private final File dir = new File("target/screens");
    /**
     * Incremented before each file is named, so the first picture is numbered 01 and the numbers
     * follow the order of the show() calls.
     */
    private int shown;

    @Test
    public void launch() throws IOException {
        // Must run before the first show(), whose FileOutputStream fails with
        // FileNotFoundException when the folder does not exist.
        dir.mkdirs();
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window, and without it the decor view reports isShown() as false, so collectTexts()
        // would find no text at all.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        show(splash);

        // The Intent is passed to the next controller, so the new activity sees whatever extras
        // the splash put in it.
        Intent next = waitForNextScreen(splash);
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, next).setup().visible().get();
        show(billing);

        System.out.println("-- clicking the close button");
        billing.findViewById(R.id.close_btn).performClick();
        // get, not peek, removes the Intent from the queue, so it is not seen again.
        next = shadowOf(billing).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // show() only runs tasks that are already due, so this moves the clock on by one second to
        // let any work that home posted with a delay of up to a second run before the screen is
        // captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(home);
    }

    /** Runs the main looper (and, once the splash's 3 s wait is queued, its clock) until a screen opens. */
    private static Intent waitForNextScreen(Activity activity) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A wall-clock limit of 20 s ends the loop if no screen ever opens; the method then
        // returns what getNextStartedActivity gives in that case, which is null.
        long giveUp = System.currentTimeMillis() + 20_000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < giveUp) {
            // Runs the tasks that are due now, without moving the looper's clock.
            main.idle();
            // A zero duration means nothing is scheduled. Otherwise the clock moves 3 s and every
            // delayed task due within that time runs, for example the splash's 3 s wait; a task
            // scheduled further ahead takes more rounds.
            if (!main.getNextScheduledTaskTime().isZero()) {
                System.out.println("-- waiting 3 s");
                main.idleFor(Duration.ofSeconds(3));
            }
            // Gives other threads a chance to run and post to the main looper before the next
            // check.
            Thread.yield();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private void show(Activity activity) throws IOException {
        // Runs the tasks posted during setup, so the views reflect them before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        // createBitmap rejects a width or height of zero, so a root that has not been laid out
        // still gets a 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // For example, the third screen, MainActivity, becomes 03-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() also checks every ancestor, so returning here skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and newlines become spaces so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the texts come out depth first, in layout
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
