/*
 * Combines BaseComponent and the events Listener type without declaring members.
 */
package app.base;

import app.events.Listener;

public interface AppComponent extends BaseComponent, Listener {
}
