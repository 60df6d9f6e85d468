/*
 * A tapped row arrives as its index in the list; skipping carries no value.
 */
package listeners;

/** The onboarding screen's language list: a tapped row, or skipping the choice. */
public interface LanguageSelectionListener {
    void onLanguageSelected(int position);

    void onSkip();
}
