/*
 * Builds a context for a language by copying the base configuration, setting the locale, and
 * creating a new context; the base context is left unchanged.
 */
package common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** A context whose resources and configuration are in the given language (a locale code). */
public final class LocaleContext {
    private LocaleContext() {
    }

    public static Context wrap(Context base, String code) {
        Locale locale = new Locale(code);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The layout direction comes from the locale, so right-to-left languages get a mirrored
        // layout.
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
