package app.notification2;

import androidx.lifecycle.v_2;

/**
 * Abstract and empty, so subclasses add all state and behaviour.
 */
public abstract class NotificationViewModel extends v_2 {
}
