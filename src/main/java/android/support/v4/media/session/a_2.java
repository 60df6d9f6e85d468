package android.support.v4.media.session;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * A class the shrinker merged; the onboarding screen calls its view lookup: h hands on to
 * ViewBindings.findChildViewById.
 */
public final class a_2 {
    private a_2() {
    }

    public static View h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
