/*
 * Dialog button handler that opens the system settings screen for the draw-over-other-apps
 * permission; the button index is ignored, so any button it is attached to does the same.
 */
package app.background;

import android.content.DialogInterface;
import android.content.Intent;

import com.obmetra.clock.time.countries.activities.ALarmActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final ALarmActivity activity;

    public OverlayPermissionClickListener(ALarmActivity aLarmActivity) {
        this.activity = aLarmActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
    }
}
