/*
 * Dexter callback for a multi-permission request from the main activity. It lets the request go on
 * without showing a rationale. When any permission is denied for good, it sends the user to the
 * app's system details page.
 */
package app.background;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obmetra.clock.time.countries.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {

    public final MainActivity activity;

    public PermissionResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continuing the token asks the system again straight away; a null token is skipped.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        multiplePermissionsReport.areAllPermissionsGranted();
        // Permanently denied permissions can only be granted from the app's system settings page.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            MainActivity mainActivity = this.activity;
            // Builds a package: URI from this app's own package name, which the details-settings
            // intent uses to pick the page to open.
            Uri fromParts = Uri.fromParts("package", mainActivity.getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
            intent.setData(fromParts);
            mainActivity.startActivity(intent);
        }
    }
}
