/*
 * One callback that carries the chosen zone as a string.
 */
package listeners;

/** Told which zone the user tapped in the widget-zone list. */
public interface ZoneSelectionListener {
    void onZoneSelected(String zone);
}
