/*
 * Checks the home screen's settings (the only-messengers switch, the routing dialog and the apps
 * screen) against what Prefs and the view model hold and against the JSON config handed to the VPN
 * service. Each test calls start itself instead of relying on a @Before, so a test can install
 * apps first, and tearDown copes with a test that never started. login can make the account paid
 * and waits until the view model's access agrees. connect toggles the way the power button does,
 * and delivered reads the config extra from the next service start.
 */
package ru.drabevel.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.AwgVpnService;
import ru.drabevel.vpn.core.Prefs;
import ru.drabevel.vpn.stub.AccountService;

/** The settings jobs on the home screen: only messengers, routing mode, apps, and the config they give. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TunShadow.class, qualifiers = "w400dp-h860dp")
public class SettingsTest {
    private AccountService account;
    private ActivityController<MainActivity> activity;

    private void start() throws Exception {
        account = new AccountService(0, System.out);
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        // VpnService.prepare returning null means no consent activity is needed, so a toggle goes
        // straight to a service start.
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.waitFor(1000, null);
    }

    /** Logs in through the bot link the app opens; paid makes the account paid first. */
    private void login(boolean paid) {
        Screen.tap("Войти через Telegram");
        String link = null;
        // Polls every 50 ms for up to 5 s for a started activity that carries data, which is the
        // bot link the login button opens.
        for (long stop = System.currentTimeMillis() + 5000; link == null && System.currentTimeMillis() < stop; ) {
            Screen.waitFor(50, null);
            Intent opened = shadowOf(Host.app()).getNextStartedActivity();
            if (opened != null && opened.getData() != null) link = opened.getData().toString();
        }
        account.confirmLogin(Uri.parse(link).getQueryParameter("start"));
        Screen.waitFor(5000, "Вход выполнен");
        if (paid) {
            Screen.waitFor(3000, "Бесплатный сервер"); // the login's own access load has landed
            // The token is taken from the view model here, and loadAccess then fetches access
            // again so that it sees the paid state.
            account.markPaid(activity.get().getViewModel().accessToken.getValue());
            activity.get().getViewModel().loadAccess();
        }
        // A paid account offers the auto server and a free one offers the free server, so this
        // waits for the row that matches the requested state.
        Screen.waitFor(3000, paid ? "Авто" : "Бесплатный сервер");
        // Waits up to 5 s until the view model's access reports free as the opposite of paid, so
        // that screen and state agree before the test goes on.
        for (long stop = System.currentTimeMillis() + 5000; System.currentTimeMillis() < stop; Screen.waitFor(50, null)) {
            ru.drabevel.vpn.core.Api.Access access = activity.get().getViewModel().access.getValue();
            if (access != null && access.getFree() != paid) break;
        }
        Screen.waitFor(300, null);
    }

    /** Connects as the power button does and returns the config handed to the service. */
    private JSONObject connect() throws Exception {
        // Calls the same toggle the power button uses; consent was already granted through the
        // prepare result set in start.
        activity.get().toggle();
        return delivered();
    }

    /** The config of the next service start, which is then delivered to the service. */
    private JSONObject delivered() throws Exception {
        Screen.waitFor(300, null);
        // Only peeks, so the intent stays queued for delivery and can still be read once it has
        // been delivered.
        Intent intent = shadowOf(Host.app()).peekNextStartedService();
        // a stop sent while nothing runs (the apps screen's back) comes first and does nothing
        while (intent != null && intent.getStringExtra("config") == null) {
            shadowOf(Host.app()).getNextStartedService();
            intent = shadowOf(Host.app()).peekNextStartedService();
        }
        // If no intent remains after the stops are skipped, the app started nothing, and the
        // screen texts show why.
        assertNotNull("no service start: " + Screen.texts(), intent);
        // Delivers the queued start to the service, so every test's connect also runs the service
        // start.
        Host.pump();
        Screen.waitFor(500, null);
        // The config travels as a JSON string extra; a start without it was skipped above, so
        // getStringExtra is not null here.
        return new JSONObject(intent.getStringExtra("config"));
    }

    /** Lays the screen out: the app list is lazy and has no rows until a layout pass, which this host doesn't run by itself. */
    private static void layout() throws Exception {
        // measureAndLayout(false) is called by name through reflection on each root's runtime
        // class.
        for (ViewRootForTest r : Screen.roots()) r.getClass().getMethod("measureAndLayout", boolean.class).invoke(r, false);
        Screen.idle();
    }

    /**
     * Returns the first node that has a toggleable state; the messengers switch is taken to be the
     * only one on the screen.
     */
    private static SemanticsNode messengersSwitch() {
        Screen.idle();
        for (SemanticsNode n : Screen.nodes(true)) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
                return n;
            }
        }
        throw new AssertionError("no switch in " + Screen.texts());
    }

    /**
     * Returns the outbound of the first rule whose domain_suffix array holds the suffix as a whole
     * quoted string, or null if none does. With
     * {"domain_suffix":["telegram.org"],"outbound":"proxy"}, the suffix "telegram.org" gives
     * "proxy", while "notelegram.org" would not match this rule.
     */
    private static String domainRoute(JSONObject config, String suffix) throws Exception {
        JSONArray rules = config.getJSONObject("route").getJSONArray("rules");
        for (int i = 0; i < rules.length(); i++) {
            JSONArray d = rules.getJSONObject(i).optJSONArray("domain_suffix");
            if (d != null && d.toString().contains("\"" + suffix + "\"")) return rules.getJSONObject(i).getString("outbound");
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        // The service is stopped and its intents are pumped before the activity goes away, so no
        // tunnel is left for the next test.
        AwgVpnService.Companion.stop(Host.app());
        Host.pump();
        if (activity != null) {
            activity.get().getViewModelStore().clear(); // ends the view model's work before the next test
            activity.pause().stop().destroy();
        }
        Screen.waitFor(200, null);
        // account is null when the test failed before start, hence the check.
        if (account != null) account.stop();
    }

    @Test
    public void routingDialogListsTheModesSavesTheChoiceAndCloses() throws Exception {
        start();
        Screen.tap("Маршрутизация");
        Screen.waitFor(2000, "Максимальная приватность");
        List<String> texts = Screen.texts();
        for (String t : new String[] {"Весь трафик через VPN", "Максимальная приватность", "Российские сайты напрямую",
                "Банки, Госуслуги, маркетплейсы — без VPN", "Только заблокированные через VPN",
                "Через VPN — только то, что заблокировано в РФ, плюс Discord и Telegram", "Закрыть"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        Screen.tap("Российские сайты напрямую");
        assertFalse(Screen.shows("Закрыть"));
        assertEquals(Prefs.ROUTE_RU_DIRECT, new Prefs(Host.app()).getRouting());
        texts = Screen.texts();
        // Relies on the card's subtitle coming straight after its label in Screen.texts order.
        assertEquals("Российские сайты напрямую", texts.get(texts.indexOf("Маршрутизация") + 1));

        Screen.tap("Маршрутизация");
        Screen.waitFor(2000, "Закрыть");
        Screen.tap("Закрыть");
        assertFalse(Screen.shows("Максимальная приватность"));
        assertEquals(Prefs.ROUTE_RU_DIRECT, new Prefs(Host.app()).getRouting());

        // with only messengers on, the card says so and opens nothing
        Screen.tap("Только Discord и Telegram");
        texts = Screen.texts();
        assertEquals("Через VPN только Discord и Telegram", texts.get(texts.indexOf("Маршрутизация") + 1));
        Screen.tap("Маршрутизация");
        // Only gives the dialog half a second in which it could appear; the check after it is what
        // matters.
        Screen.waitFor(500, "Закрыть");
        assertFalse(Screen.shows("Максимальная приватность"));
    }

    @Test
    public void appsScreenChoosesInstalledAppsAndCountsThemAtHome() throws Exception {
        // Beta is installed before Alpha, so the list order seen later comes from the labels, not
        // from installation order.
        Host.installApp("org.example.beta", "Beta");
        Host.installApp("org.example.alpha", "Alpha");
        start();
        Screen.tap("Приложения");
        // The app list stays hidden until the include mode is chosen.
        assertFalse(Screen.shows("Alpha"));
        Screen.tap("Только выбранные");
        layout();
        List<String> texts = Screen.texts();
        assertTrue(texts.toString(), texts.indexOf("Alpha") >= 0 && texts.indexOf("Alpha") < texts.indexOf("Beta"));
        Screen.tap("Beta");
        // A tap stores the package name, not the label, and the mode becomes include.
        assertEquals(Collections.singleton("org.example.beta"), new Prefs(Host.app()).getApps());
        assertEquals(Prefs.APPS_INCLUDE, new Prefs(Host.app()).getAppMode());

        activity.get().getOnBackPressedDispatcher().onBackPressed();
        Screen.idle();
        // Home counts the chosen apps next to the include mode.
        assertTrue(Screen.texts().toString(), Screen.shows("Только выбранные: 1"));

        // tapping a chosen app again drops it; with none chosen the card says all apps
        Screen.tap("Приложения");
        layout();
        Screen.tap("Beta");
        assertEquals(Collections.emptySet(), new Prefs(Host.app()).getApps());
        Screen.tap("‹");
        texts = Screen.texts();
        assertEquals("Все приложения через VPN", texts.get(texts.indexOf("Приложения") + 1));
    }

    @Test
    public void onlyMessengersSwitchIsSavedAndForcedOnWithFreeAccess() throws Exception {
        start();
        Prefs prefs = new Prefs(Host.app());
        Screen.tap("Только Discord и Telegram");
        assertTrue(prefs.getOnlyMessengers());
        assertEquals(ToggleableState.On, messengersSwitch().getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        Screen.tap("Только Discord и Telegram");
        assertFalse(prefs.getOnlyMessengers());

        login(false);
        SemanticsNode sw = messengersSwitch();
        assertEquals(ToggleableState.On, sw.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        assertTrue(sw.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        assertTrue(Screen.shows("На бесплатном сервере доступны только они"));
        // The forced state on free access is not written back to Prefs.
        assertFalse(prefs.getOnlyMessengers());
        assertEquals("proxy", domainRoute(connect(), "telegram.org")); // free access: messengers only, whatever the switch

        account.markPaid(activity.get().getViewModel().accessToken.getValue());
        activity.get().getViewModel().loadAccess();
        Screen.waitFor(3000, "Авто");
        // After the account turns paid the switch shows the saved value, which is still off.
        assertEquals(ToggleableState.Off, messengersSwitch().getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        Screen.tap("Только Discord и Telegram");
        assertEquals(ToggleableState.On, messengersSwitch().getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        assertTrue(prefs.getOnlyMessengers());
    }

    @Test
    public void nextConnectCarriesTheSettings() throws Exception {
        Host.installApp("org.example.alpha", "Alpha");
        start();
        login(true);
        assertEquals(ToggleableState.Off, messengersSwitch().getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        Screen.tap("Маршрутизация");
        Screen.waitFor(2000, "Максимальная приватность");
        Screen.tap("Только заблокированные через VPN");
        Screen.tap("Приложения");
        Screen.tap("Все, кроме выбранных");
        layout();
        Screen.tap("Alpha");
        Screen.tap("‹");

        JSONObject config = connect();
        assertEquals("direct", config.getJSONObject("route").getString("final"));
        assertEquals("proxy", domainRoute(config, "youtube.com"));
        JSONArray excluded = config.getJSONArray("inbounds").getJSONObject(0).getJSONArray("exclude_package");
        assertTrue(excluded.toString(), excluded.toString().contains("org.example.alpha"));
        // The app's own package is excluded too, besides the chosen one.
        assertTrue(excluded.toString(), excluded.toString().contains(Host.app().getPackageName()));

    }
}
