/*
 * AlarmDatabase keeps its instance in a static. open and close clear that static, so the
 * repository builds a database for the current test. close also serves as the alarm tests'
 * teardown.
 */
package com.obmetra.clock.time.countries.alarm;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import app.alarm.AlarmRepository;

/** The alarm tests' database: opened afresh in each test's data folder, and a wait for its writes. */
public final class AlarmTestDb {
    /**
     * Opens the database through the app's repository with this test's Application. The view models
     * made later reuse it: lifecycle keeps their factory, with the first test's Application, in a static.
     */
    public static AlarmRepository open() {
        // Closing and clearing the static first lets the repository's constructor build the
        // database again for this Application.
        close();
        return new AlarmRepository(RuntimeEnvironment.getApplication());
    }

    public static void close() {
        if (AlarmDatabase.instance != null) {
            AlarmDatabase.instance.close();
            // Cleared after closing, so the next open builds a new instance instead of reusing a
            // closed one.
            AlarmDatabase.instance = null;
        }
    }

    /** Waits until every write queued on AlarmDatabase.executor has ended. */
    public static void drainWrites() throws InterruptedException {
        // All four pool threads must pick up a barrier, so every write queued before has ended.
        CountDownLatch barrier = new CountDownLatch(4);
        // Each task holds its thread until all four have started, so the latch opens only when
        // every thread has finished what it ran before. The count must equal the pool's thread
        // count, or the wait never ends.
        for (int i = 0; i < 4; i++) {
            AlarmDatabase.executor.execute(() -> {
                barrier.countDown();
                try { barrier.await(); } catch (InterruptedException ignored) { }
            });
        }
        // Returns once all four tasks have counted down.
        barrier.await();
    }
}
