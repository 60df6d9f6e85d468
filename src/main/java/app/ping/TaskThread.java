/*
 * Runs one of three background jobs chosen by the type given at construction, and casts the
 * payload to whatever that job needs. Type 2 loops: it sleeps for the activity's refresh interval,
 * recomputes current times, then posts two UI update tasks. Type 0 builds a ping URL from a string
 * map, sends one HTTP request and logs non-2xx codes or failures. Any other type refreshes a
 * timezone detail adapter every second and posts an update to its activity's UI thread. Both
 * looping jobs run until the thread is interrupted.
 */
package app.ping;

import android.net.Uri;
import android.util.Log;

import app.background.ClockUpdateTask;
import app.clock.ui.TimezoneDetailAdapter;
import app.tasks.IndexedRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.obmetra.clock.time.countries.activities.ClockActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

/** Runs one of several background jobs, selected by {@link #type}, on the given payload. */
public final class TaskThread extends Thread {
  public static final int TYPE_PING = 0;
  public final Object payload;
  public final int type;

  @Override
  public final void run() {
    switch (this.type) {
      case 2:
        try {
          // The flag check catches interrupts set between sleeps, while an interrupt during sleep
          // throws InterruptedException, caught below, which also ends the loop.
          while (!isInterrupted()) {
            Thread.sleep(((ClockActivity) this.payload).refreshIntervalMs);
            ((ClockActivity) this.payload).updateCurrentTimes();
            ((ClockActivity) this.payload).getClass();
            // A failed UI post is swallowed, so one missed update does not stop the refresh loop.
            try {
              ((ClockActivity) this.payload)
                  .runOnUiThread(new ClockUpdateTask((ClockActivity) this.payload, 0));
            } catch (NullPointerException | IllegalStateException unused) {
            }
            // A null adapter ends the thread with Kotlin's uninitialized-property exception, which
            // the InterruptedException handler below does not catch.
            if (((ClockActivity) this.payload).selectedCountryAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("selectedCountryItemAdaptor");
              throw null;
            }
            try {
              ((ClockActivity) this.payload)
                  .runOnUiThread(new ClockUpdateTask((ClockActivity) this.payload, 1));
            } catch (NullPointerException unused2) {
              unused2.printStackTrace();
            }
          }
          return;
        } catch (InterruptedException e) {
          e.printStackTrace();
          return;
        }
      case TYPE_PING:
        // Every key and value is cast to String, so a non-String entry throws ClassCastException
        // before any request, outside the try below.
        Map map = (Map) this.payload;
        Uri.Builder appendQueryParameter =
            Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps")
                .buildUpon();
        for (String str : (Set<String>) map.keySet()) {
          appendQueryParameter.appendQueryParameter(str, (String) map.get(str));
        }
        // For example, a map holding a=1 yields the base URL followed by &a=1.
        String uri = appendQueryParameter.build().toString();
        try {
          HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
          try {
            // The request is sent here, because openConnection itself does not contact the server.
            int responseCode = httpURLConnection.getResponseCode();
            // Any code outside 200 to 299, such as 404, is only logged and never retried.
            if (responseCode < 200 || responseCode >= 300) {
              Log.w(
                  "HttpUrlPinger",
                  new StringBuilder(String.valueOf(uri).length() + 65)
                      .append("Received non-success response code ")
                      .append(responseCode)
                      .append(" from pinging URL: ")
                      .append(uri)
                      .toString());
            }
            return;
          } finally {
            // Disconnect runs after both the normal return and any exception thrown while reading
            // the response.
            httpURLConnection.disconnect();
          }
        } catch (IndexOutOfBoundsException e2) {
          String message = e2.getMessage();
          Log.w(
              "HttpUrlPinger",
              new StringBuilder(String.valueOf(message).length() + 32 + String.valueOf(uri).length())
                  .append("Error while parsing ping URL: ")
                  .append(uri)
                  .append(". ")
                  .append(message)
                  .toString(),
              e2);
          return;
        } catch (IOException | RuntimeException e3) {
          String message = e3.getMessage();
          Log.w(
              "HttpUrlPinger",
              new StringBuilder(String.valueOf(message).length() + 27 + String.valueOf(uri).length())
                  .append("Error while pinging URL: ")
                  .append(uri)
                  .append(". ")
                  .append(message)
                  .toString(),
              e3);
          return;
        }
      // Any type other than 0 and 2 lands here, with a fixed one-second refresh period.
      default:
        try {
          while (!isInterrupted()) {
            Thread.sleep(1000L);
            TimezoneDetailAdapter.refreshTimes((TimezoneDetailAdapter) this.payload);
            try {
              ((TimezoneDetailAdapter) this.payload)
                  .activity
                  .runOnUiThread(new IndexedRunnable((TimezoneDetailAdapter) this.payload));
            } catch (NullPointerException e4) {
              e4.printStackTrace();
            }
          }
          return;
        } catch (InterruptedException e5) {
          e5.printStackTrace();
          return;
        }
    }
  }

  /**
   * The thread is not started here, so the caller must call start().
   */
  public TaskThread(final int type, final Object payload) {
    super();
    this.type = type;
    this.payload = payload;
  }

  public TaskThread(final int type, final Object payload, final int flags) {
    super();
    this.type = type;
    this.payload = payload;
  }
}
