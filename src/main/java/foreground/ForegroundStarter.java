/*
 * Used only through its static method, which promotes the given service to the foreground with the
 * given notification.
 */
package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * The foreground start used from API 33 (TIRAMISU): the alarm service's notification id 1777, with
 * the foreground service types the manifest declares for the service.
 */
public final class ForegroundStarter {
    private ForegroundStarter() {
    }

    public static void startForeground(Service service, Notification notification) {
        // The MANIFEST type means every foreground service type declared for the service in the
        // manifest.
        service.startForeground(1777, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
