/*
 * Empty abstract ViewModel, so subclasses inherit its lifecycle-scoped retention and clearing.
 */
package app.alarm;

import androidx.lifecycle.ViewModel;

public abstract class NotificationViewModel extends ViewModel {
}
