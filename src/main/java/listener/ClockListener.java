package listener;

/**
 * Callback of the world clock's lists into their screen.
 */
public interface ClockListener {
    /** Reloads the saved cities after one was removed. */
    void refreshList();
}
