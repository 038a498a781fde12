/*
 * Keeps static state that every test in the JVM shares: one ServiceController for AwgVpnService
 * and a rising start id. pump() is the only place start intents reach the service, and consent()
 * and notificationAction() call it themselves after sending. notification() reads the same
 * controller, so it sees a service only after a pump has created it. The controller is dropped
 * only when the service has stopped itself, so a running service outlives the test that started
 * it.
 */
package ru.drabevel.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import androidx.test.core.app.ApplicationProvider;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import ru.drabevel.vpn.core.AwgVpnService;

/**
 * The system's part for the run harness and the tests: Robolectric records startService/startForegroundService
 * calls without running the service, so this delivers them to AwgVpnService as Android would (create,
 * onStartCommand, destroy after stopSelf, before a later start) and reads the notification shade.
 */
public final class Host {
    /**
     * Null until the first start intent and again after a service that stopped itself is
     * destroyed.
     */
    private static ServiceController<AwgVpnService> service;
    /**
     * Keeps rising across services and tests, so every onStartCommand gets a new id.
     */
    private static int startId;

    private Host() {}

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Delivers the service intents that the app has sent since the last call. */
    public static void pump() {
        ShadowApplication shadowApp = shadowOf(app());
        // Checks for a self-stop before each intent, so a stop followed by a start in the same
        // batch reaches a new service; the loop ends when the queue is empty.
        while (true) {
            // A service that stopped itself is taken down before a later start reaches it; that start makes a new one.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            Intent intent = shadowApp.getNextStartedService();
            if (intent == null) break;
            // The first intent builds and creates the service, then goes to startCommand like
            // every later one.
            if (service == null) service = Robolectric.buildService(AwgVpnService.class, intent).create();
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    public static AwgVpnService service() {
        return service == null ? null : service.get();
    }

    /** The VPN notification as the shade shows it: "text [action]", or null when there is none. */
    public static String notification() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is the service's last foreground one, so there is none without a
        // service.
        Notification n = service == null ? null : shadowOf(service.get()).getLastForegroundNotification();
        // && binds tighter than ||: null comes back when there is no notification, or when the
        // manager lists none and the service left the foreground.
        if (n == null || shadowOf(nm).getAllNotifications().isEmpty() && shadowOf(service.get()).isForegroundStopped()) {
            return null;
        }
        // String.valueOf prints null when the notification has no text.
        StringBuilder out = new StringBuilder(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        if (n.actions != null) for (Notification.Action a : n.actions) out.append(" [").append(a.title).append(']');
        return out.toString();
    }

    /** Taps the notification's action with the given title (Disconnect). */
    public static void notificationAction(String title) {
        // Needs a service with a foreground notification, reached through an earlier pump.
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        for (Notification.Action a : n.actions) {
            if (title.contentEquals(a.title)) {
                PendingIntent pi = a.actionIntent;
                // Sends the action's saved intent as a service start and pumps, so the service
                // handles it before this returns.
                Intent intent = shadowOf(pi).getSavedIntent();
                app().startService(intent);
                pump();
                return;
            }
        }
        throw new AssertionError("no notification action " + title);
    }

    /** The user allows the system's VPN consent dialog: the activity gets RESULT_OK and prepare() gives null from then on. */
    public static void consent(android.app.Activity activity) {
        // prepare gives a request intent only while consent is missing; after
        // setPrepareResult(null) later calls give null, and the activity gets RESULT_OK for the
        // request it would have launched.
        Intent request = android.net.VpnService.prepare(app());
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        if (request != null) shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null);
        pump();
    }

    /** Installs an app with a launcher entry, as a phone has it. */
    public static void installApp(String pkg, String label) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.name = label;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        shadowOf(app().getPackageManager()).installPackage(pi);
        // A MAIN and LAUNCHER filter on an activity of the package makes it show up in
        // launcher-intent queries.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        } catch (Exception e) {
            // The checked exception is rethrown as an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
