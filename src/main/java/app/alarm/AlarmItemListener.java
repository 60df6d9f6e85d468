package app.alarm;

/**
 * Receives an alarm row's callbacks: AlarmAdapter keeps it as toggleListener, and its switch, tap and
 * swipe listeners act on it as the ALarmActivity.
 */
public interface AlarmItemListener {
}
