/*
 * Runs connect and disconnect end to end: a link is added by a view intent, the power button is
 * tapped, Host.consent grants VPN consent, and until keeps pumping service intents while it polls
 * for the expected state. TunShadow's static fields and VpnState live for the whole process, so
 * open clears the former and close waits for Stopped and clears the error. reset removes own
 * servers and restores auto selection and default routing and apps both before and after each
 * test, because saved state survives between tests.
 */
package ru.drabevel.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import java.net.ConnectException;
import java.net.Socket;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.AwgVpnService;
import ru.drabevel.vpn.core.CustomServers;
import ru.drabevel.vpn.core.SingBoxConfig;
import ru.drabevel.vpn.core.VpnState;
import ru.drabevel.vpn.stub.AccountService;

/** Connect and disconnect from the home screen's power button and the notification, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TunShadow.class)
public class VpnJobsTest {
    /**
     * A vless link to loopback over plain tcp; no server needs to listen for the tunnel to come
     * up.
     */
    private static final String VLESS = "vless://11111111-2222-3333-4444-555555555555@127.0.0.1:4433?security=none&type=tcp#Mine";
    /**
     * Uses the xhttp transport, which the test expects to run through a local Xray behind a socks
     * outbound.
     */
    private static final String XHTTP =
            "vless://11111111-2222-3333-4444-555555555555@127.0.0.1:4434?security=none&type=xhttp&path=%2Fx#X";
    private AccountService account;
    private ActivityController<MainActivity> activity;

    @Before
    public void open() throws Exception {
        TunShadow.last = null;
        // A hold left set by an earlier test would block every establish for 5 s.
        TunShadow.hold = null;
        TunShadow.tun = null;
        account = new AccountService(0, System.out);
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs after setup because the view model exists only once the activity has been created.
        reset();
        Screen.waitFor(1000, null);
    }

    /** The process keeps what tests save: no own servers and the default routing before and after each test. */
    private void reset() {
        app.ui.VpnViewModel vm = activity.get().getViewModel();
        for (CustomServers.Server s : vm.customServers.getServers().getValue()) vm.customServers.remove(s);
        // "auto" is the selection, and "all" is both the routing and the app mode.
        vm.selectServer("auto");
        vm.setRouting("all");
        vm.setAppMode("all");
    }

    @After
    public void close() {
        AwgVpnService.Companion.stop(Host.app());
        // Waits up to 5 s for the service to go and the status to be Stopped, so the next test
        // starts from a stopped tunnel.
        until(5000, () -> Host.service() == null && status() == VpnState.Status.Stopped);
        // Clears the error so that a failing start in one test does not leave a message for the
        // next.
        VpnState.clearError();
        reset();
        activity.pause().stop().destroy();
        // The destroyed activity's queued work runs out here rather than in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        account.stop();
    }

    @Test
    public void powerButtonAsksConsentThenConnects() {
        add(VLESS);
        // Taps the power button, which has no text of its own.
        Screen.tapUntitled();
        Host.pump();
        assertNull("nothing starts before consent", Host.service());
        Host.consent(activity.get());
        until(5000, () -> "Подключено [Отключить]".equals(Host.notification()));
        assertEquals(VpnState.Status.Started, status());
        assertEquals("Подключено [Отключить]", Host.notification());
        assertNotNull("the TUN was established", TunShadow.last);
        assertTrue(Screen.shows("Подключено"));
        assertTrue("the timer runs", waitShows("00:00:0"));
    }

    @Test
    public void powerButtonDisconnects() {
        add(VLESS);
        AwgVpnService service = connect();
        Screen.tapUntitled();
        until(5000, () -> Host.service() == null);
        assertStopped(service);
    }

    @Test
    public void notificationActionDisconnects() {
        add(VLESS);
        AwgVpnService service = connect();
        Host.notificationAction("Отключить");
        until(5000, () -> Host.service() == null);
        assertStopped(service);
    }

    @Test
    public void disconnectWhileTheStartIsUnderWayLeavesNothingRunning() {
        add(VLESS);
        TunShadow.hold = new java.util.concurrent.CountDownLatch(1);
        Screen.tapUntitled();
        Host.consent(activity.get());
        until(5000, () -> "Подключение… [Отключить]".equals(Host.notification()));
        Host.notificationAction("Отключить");
        // A condition that never holds turns until into a plain 500 ms pump, giving the stop time
        // to be handled while establish is still blocked.
        until(500, () -> false);
        TunShadow.hold.countDown();
        // tun is only assigned once establish runs after the release, so the null check waits for
        // that descriptor, which must then already be invalid.
        until(5000, () -> TunShadow.tun != null && !TunShadow.tun.getFileDescriptor().valid()
                && Host.service() == null && status() == VpnState.Status.Stopped);
        assertFalse("the TUN is closed", TunShadow.tun.getFileDescriptor().valid());
        assertEquals(VpnState.Status.Stopped, status());
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network callbacks may remain registered with ConnectivityManager after the stopped
        // start.
        assertTrue("the core's network monitor is stopped", shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void xhttpLinkRunsXrayOnTheSocksPortUntilStopped() throws Exception {
        add(XHTTP);
        ShadowVpnService.setPrepareResult(null); // consent given before
        Screen.tapUntitled();
        // Reads the start intent before it is delivered, so both its config and its xray extras
        // can be inspected.
        Intent start = nextStart();
        JSONObject socks = outbound(new JSONObject(start.getStringExtra("config")), "socks");
        int port = socks.getInt("server_port");
        assertEquals("127.0.0.1", socks.getString("server"));
        // The socks outbound in the config and Xray's first inbound must use the same loopback
        // port.
        assertEquals(port, new JSONObject(start.getStringExtra("xray")).getJSONArray("inbounds").getJSONObject(0).getInt("port"));
        until(5000, () -> "Подключено [Отключить]".equals(Host.notification()));
        // Connecting proves that Xray listens while the tunnel is up.
        new Socket("127.0.0.1", port).close();
        Screen.tapUntitled();
        until(5000, () -> Host.service() == null);
        try {
            // After the stop the same port must refuse connections; a successful connect fails the
            // test.
            new Socket("127.0.0.1", port).close();
            fail("Xray still listens on " + port);
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void startThatCannotBeMadeShowsItsMessageAndStaysStopped() {
        // Starts the service directly with text that is not valid JSON: the service must stop,
        // show the decode error and leave no notification.
        AwgVpnService.Companion.start(Host.app(), new SingBoxConfig.Built("{not json", null));
        until(5000, () -> Host.service() == null && status() == VpnState.Status.Stopped);
        assertTrue(VpnState.INSTANCE.getError().getValue() + " " + Screen.texts(), waitShows("decode config"));
        assertTrue(notifications().isEmpty());

        // With no servers and no account, the power button shows the login hint and sends no
        // start.
        Screen.tapUntitled();
        Host.consent(activity.get());
        assertTrue(Screen.texts().toString(), waitShows("Войдите через Telegram или добавьте свой сервер"));
        assertNull(shadowOf(Host.app()).peekNextStartedService());

        add(VLESS);
        CustomServers servers = activity.get().getViewModel().customServers;
        // The added link became the selection, so removing it leaves the selection pointing at a
        // server that no longer exists.
        servers.remove(servers.getServers().getValue().get(0)); // e.g. dropped by a subscription refresh
        Screen.tapUntitled();
        assertTrue(Screen.texts().toString(), waitShows("Выбранный сервер удалён — выберите другой"));
        assertNull(shadowOf(Host.app()).peekNextStartedService());
        assertEquals(VpnState.Status.Stopped, status());
    }

    @Test
    public void startWithoutConfigStillKeepsTheForegroundPromise() {
        ServiceController<AwgVpnService> service =
                Robolectric.buildService(AwgVpnService.class, new Intent()).create().startCommand(0, 1);
        assertTrue("startForeground before stopSelf", shadowOf(service.get()).getLastForegroundNotificationId() != 0);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals("Нет настроек подключения", VpnState.INSTANCE.getError().getValue());
        service.destroy();
    }

    @Test
    public void routingOrAppsChangeWhileConnectedRestartsTheTunnel() {
        add(VLESS);
        connect();
        android.net.VpnService.Builder before = TunShadow.last;
        Screen.tap("Маршрутизация");
        Screen.tap("Только заблокированные через VPN");
        until(5000, () -> TunShadow.last != before && "Подключено [Отключить]".equals(Host.notification()));
        assertNotSame("a new TUN from the restarted core", before, TunShadow.last);
        assertEquals(VpnState.Status.Started, status());
        assertEquals("blocked_only", activity.get().getViewModel().getRouting().getValue());

        android.net.VpnService.Builder routed = TunShadow.last;
        Screen.tap("Приложения");
        Screen.tap("Все, кроме выбранных");
        Screen.tap("‹");
        until(5000, () -> TunShadow.last != routed && "Подключено [Отключить]".equals(Host.notification()));
        assertNotSame("a new TUN after the apps screen", routed, TunShadow.last);
        assertEquals(VpnState.Status.Started, status());
        assertEquals("exclude", activity.get().getViewModel().appMode.getValue());
    }

    private void add(String link) {
        activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Waits for the message prefix, which matches whatever number of servers was added.
        Screen.waitFor(3000, "Добавлено серверов");
    }

    private AwgVpnService connect() {
        Screen.tapUntitled();
        Host.consent(activity.get());
        until(5000, () -> "Подключено [Отключить]".equals(Host.notification()));
        assertEquals(VpnState.Status.Started, status());
        // Returns the running service so a test can check its foreground state after it stops.
        return Host.service();
    }

    private void assertStopped(AwgVpnService service) {
        assertEquals(VpnState.Status.Stopped, status());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(notifications().isEmpty());
        assertTrue(Screen.shows("Нажмите, чтобы подключиться"));
    }

    private static java.util.List<android.app.Notification> notifications() {
        return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The next start the app sends to the service, left for Host.pump to deliver; earlier stops are delivered. */
    private static Intent nextStart() {
        // Start intents have no action, so intents that have one (stops) are pumped through to the
        // service while it polls for up to 5 s.
        long stop = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < stop) {
            Intent next = shadowOf(Host.app()).peekNextStartedService();
            if (next != null && next.getAction() == null) return next;
            Host.pump();
            Screen.waitFor(50, null);
        }
        throw new AssertionError("no start of the service");
    }

    /**
     * Returns the first outbound of the given type and fails with the whole config when there is
     * none.
     */
    private static JSONObject outbound(JSONObject config, String type) throws Exception {
        JSONArray outbounds = config.getJSONArray("outbounds");
        for (int i = 0; i < outbounds.length(); i++) {
            if (type.equals(outbounds.getJSONObject(i).getString("type"))) return outbounds.getJSONObject(i);
        }
        throw new AssertionError("no " + type + " outbound in " + config);
    }

    private static boolean waitShows(String text) {
        // Returns whether the text shows after waiting up to 3 s, so callers can assert it with
        // their own message.
        Screen.waitFor(3000, text);
        return Screen.shows(text);
    }

    /**
     * Always pumps at least once, even if done already holds, and returns silently when time runs
     * out, so callers assert the state themselves afterwards.
     */
    private static void until(long ms, BooleanSupplier done) {
        long stop = System.currentTimeMillis() + ms;
        do {
            Host.pump();
            Screen.waitFor(50, null);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < stop);
    }

    private static VpnState.Status status() {
        // getValue is untyped here, so the status is cast to the enum.
        return (VpnState.Status) VpnState.INSTANCE.getStatus().getValue();
    }
}
