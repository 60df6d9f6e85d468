/*
 * Starts itself and waits up to timeoutMs on a one-count latch. If the latch is not released in
 * time, or the wait is interrupted, it cancels the owner if it is still reachable and sets
 * timedOut. The weak reference lets the owner be garbage-collected while the wait is under way.
 */
package app.ping;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Cancels its owner once the timeout passes, unless the latch is released first. */
public final class TimeoutThread extends Thread {
  /**
   * Counting this down once before the timeout prevents cancellation.
   */
  public final CountDownLatch doneLatch;
  public final WeakReference ownerRef;
  /**
   * Set only when a still-reachable owner is cancelled, so it stays false if the owner was
   * collected.
   */
  public boolean timedOut;
  public final long timeoutMs;

  public TimeoutThread(final Cancellable owner, final long timeoutMs) {
    this.ownerRef = new WeakReference<>(owner);
    this.timeoutMs = timeoutMs;
    this.doneLatch = new CountDownLatch(1);
    this.timedOut = false;
    start();
  }

  @Override
  public final void run() {
    try {
      // await returns false when the time passes with the count still at 1.
      if (!this.doneLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
        final Cancellable cancellable = (Cancellable) this.ownerRef.get();
        if (cancellable != null) {
          cancellable.cancel();
          this.timedOut = true;
        }
      }
    } catch (final InterruptedException e) {
      final Cancellable cancellable = (Cancellable) this.ownerRef.get();
      if (cancellable != null) {
        cancellable.cancel();
        this.timedOut = true;
      }
    }
  }
}
