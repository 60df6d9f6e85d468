/*
 * Ignores every click; it is set on views whose clicks should have no effect.
 */
package app.clock.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
