/*
 * Holds the detail adapter and rebinds all its rows when run. It must run on the UI thread because
 * it notifies a RecyclerView adapter.
 */
package app.tasks;

import app.clock.ui.TimezoneDetailAdapter;

/**
 * Posted to the UI thread each second by the detail card's refresh thread: rebinds the card's
 * rows so their times move.
 */
public final class IndexedRunnable implements Runnable {
    public final TimezoneDetailAdapter adapter;

    public IndexedRunnable(TimezoneDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
