/*
 * Drives MainActivity under Robolectric against a local AccountService on a free port, covering
 * login by Telegram bot and by e-mail code, guest access, the trial offer, the access card, friend
 * codes and logout. Each test calls start() first: it points Api's foreign bases at the service or
 * at a given base, wipes the app's preferences and tunnel state, and launches the activity.
 * tearDown clears the same state again, destroys the activity and stops the service. The tests act
 * only through Screen's taps, typing and text waits. They check results in the VpnViewModel and in
 * the VIEW and service intents, which each reader drains from Robolectric's queues, so a reader
 * sees only what came after its previous call.
 */
package ru.drabevel.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.ui.VpnViewModel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.VpnState;
import ru.drabevel.vpn.stub.AccountService;

/** The account jobs run through MainActivity against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TunShadow.class)
public class AccountJobsTest {
    /**
     * Collects the AccountService output; the e-mail test scans it for the six-digit code, so it
     * must be the stream handed to the service in start().
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private AccountService account;
    private ActivityController<MainActivity> activity;

    /**
     * Must run first in every test. A non-null base replaces the account API address and null
     * keeps the service's own; the whitelist test passes a port with nothing listening to make the
     * API unreachable. The final openedLink() drains the activity starts made during launch, so
     * later calls see only links from the test's own taps.
     */
    private void start(String base) throws Exception {
        account = new AccountService(0, new PrintStream(log, true, StandardCharsets.UTF_8));
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(base != null ? base : account.base()));
        // With a null prepare result VpnService.prepare returns null, so the app can start the
        // tunnel without a consent dialog.
        ShadowVpnService.setPrepareResult(null); // VPN consent already given
        freshInstall(Host.app());
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        // With no text to wait for, waitFor pumps the looper for the whole second, letting the
        // first requests settle before the test acts.
        Screen.waitFor(1000, null);
        openedLink(); // the notification-permission request
    }

    @After
    public void tearDown() throws Exception {
        if (activity != null) {
            // Clears the SharedPreferences that the app's own store objects hold, read from their
            // private field named sp, while the activity still exists; getDeclaredField throws and
            // fails the teardown if either class has no such field.
            for (Object store : new Object[] {vm().prefs, vm().customServers}) { // the app's own preference objects
                java.lang.reflect.Field sp = store.getClass().getDeclaredField("sp");
                sp.setAccessible(true);
                ((android.content.SharedPreferences) sp.get(store)).edit().clear().commit();
            }
            activity.pause().stop().destroy();
        }
        // Runs even when start() failed before an activity was built, so the next test still
        // begins with empty preference files and a stopped, error-free tunnel.
        freshInstall(Host.app());
        if (account != null) account.stop();
        // Delivers service intents still queued from this test so they do not reach the next
        // test's first Host.pump.
        Host.pump();
    }

    /** Robolectric keeps the preference files and the tunnel state between tests (and test classes). */
    private static void freshInstall(android.content.Context app) {
        // Clears by file name through the application context, which reaches the files even when
        // no activity or ViewModel exists.
        for (String name : new String[] {"awgshop", "custom_servers"}) {
            app.getSharedPreferences(name, 0).edit().clear().commit();
        }
        // VpnState is static and outlives a test, so a Started status or an error from an earlier
        // test would otherwise show on the next launch.
        VpnState.set(VpnState.Status.Stopped);
        VpnState.clearError();
    }

    private VpnViewModel vm() {
        return activity.get().getViewModel();
    }

    /** The last link the app opened with a VIEW intent, or null. */
    private static String openedLink() {
        // Drains every started activity and keeps the last VIEW intent that has data; the queue is
        // empty afterwards, so a second call right away returns null.
        String link = null;
        Intent i;
        while ((i = shadowOf(Host.app()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(i.getAction()) && i.getData() != null) link = i.getData().toString();
        }
        return link;
    }

    /** Logs in through the bot from the access section. */
    private String telegramLogin() {
        Screen.tap("Войти через Telegram");
        Screen.waitFor(2000, "Открыть бота");
        // The start query parameter of the bot link is the login key; confirming it on the service
        // is what the app's poll waits for.
        account.confirmLogin(Uri.parse(openedLink()).getQueryParameter("start"));
        // Polls for up to 6 seconds because the app learns of the confirmation only by polling;
        // the loop stops as soon as accessToken is set, and the method returns null if it never
        // is.
        for (long stop = System.currentTimeMillis() + 6000; vm().accessToken.getValue() == null && System.currentTimeMillis() < stop; ) {
            Screen.waitFor(50, null);
        }
        // Waits for the access card before returning, so callers can act on the logged-in screen
        // at once.
        Screen.waitFor(2000, "Подписка");
        return vm().accessToken.getValue();
    }

    /** The config the app handed AwgVpnService in its last start. */
    private static String startedConfig() {
        // Drains the same started-service queue that Host.pump reads, so it sees only starts made
        // since the last pump.
        Intent i;
        String config = null;
        while ((i = shadowOf(Host.app()).getNextStartedService()) != null) {
            // Intents without a config extra, such as stops, are skipped; the last start that
            // carries one wins.
            if (i.getStringExtra("config") != null) config = i.getStringExtra("config");
        }
        return config;
    }

    @Test
    public void telegramLoginStoresTheTokenAndLoadsAccess() throws Exception {
        start(null);
        Screen.tap("Войти через Telegram");
        Screen.waitFor(2000, "Открыть бота");
        String url = openedLink();
        // The login tap itself opens the bot link; tapping the dialog's open button must open
        // exactly the same link again.
        assertTrue(url, url.startsWith("https://t.me/"));
        Screen.tap("Открыть бота");
        assertEquals(url, openedLink());
        account.confirmLogin(Uri.parse(url).getQueryParameter("start"));
        Screen.waitFor(6000, "Вход выполнен");
        assertTrue(Screen.texts().toString(), Screen.shows("Вход выполнен"));
        assertFalse(Screen.shows("Открыть бота"));
        String token = vm().accessToken.getValue();
        assertNotNull(token);
        // The token in memory must equal the persisted one, so it survives a restart.
        assertEquals(token, vm().prefs.getToken());
        // A new account without payment gets an access card, so access must be loaded right after
        // login.
        Screen.waitFor(2000, "Подписка закончилась");
        assertNotNull(vm().access.getValue());
    }

    @Test
    public void cancellingTelegramLoginClosesTheDialogAndStopsThePoll() throws Exception {
        start(null);
        Screen.tap("Войти через Telegram");
        Screen.waitFor(2000, "Открыть бота");
        String url = openedLink();
        Screen.tap("Отмена");
        assertFalse(Screen.shows("Открыть бота"));
        assertNull(Screen.texts().toString(), vm().getError().getValue());
        // Confirms the key after cancelling: if the poll were still running it would pick this up
        // within the 3-second wait and set a token, so a null token shows it stopped.
        account.confirmLogin(Uri.parse(url).getQueryParameter("start"));
        Screen.waitFor(3000, "Вход выполнен");
        assertNull(vm().accessToken.getValue());
        assertFalse(Screen.shows("Вход выполнен"));
    }

    @Test
    public void emailLoginWithTheCodeFromTheLog() throws Exception {
        start(null);
        Screen.tap("Войти по почте");
        // The surrounding spaces and capital letters check trimming: the confirmation echoes the
        // address trimmed, with its case kept.
        Screen.type(" User@Example.com ");
        Screen.tap("Получить код");
        Screen.waitFor(3000, "Отправили код");
        assertTrue(Screen.texts().toString(), Screen.shows("Отправили код на User@Example.com."));
        // A wrong code keeps the code step with an error, and the other-address button goes back
        // to the address step.
        Screen.type("000000");
        Screen.tap("Войти");
        Screen.waitFor(3000, "Неверный код");
        assertTrue(Screen.texts().toString(), Screen.shows("Неверный код"));
        Screen.tap("Другая почта");
        assertTrue(Screen.texts().toString(), Screen.shows("Укажите почту"));
        Screen.type("user@example.com");
        Screen.tap("Получить код");
        Screen.waitFor(3000, "Отправили код");
        // The second request uses the lower-case address so this pattern matches its log line;
        // looping over find keeps the last code, the one from the newest request, and code stays
        // null if none matched.
        Matcher m = Pattern.compile("e-mail code for user@example.com: (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        Screen.type(code);
        Screen.tap("Войти");
        Screen.waitFor(3000, "Вход выполнен");
        assertTrue(Screen.texts().toString(), Screen.shows("Вход выполнен"));
        assertFalse(Screen.shows("Отправили код"));
        assertNotNull(vm().accessToken.getValue());
    }

    @Test
    public void guestAccessForAnHourConnectsWithTheGuestLink() throws Exception {
        start(null);
        Screen.tap("Гостевой доступ на 1 час");
        Screen.waitFor(3000, "Гостевой доступ до");
        long until = vm().session.getGuestUntil();
        // guestUntil must be an hour from now within a minute: a value of now plus 3,600,000 ms
        // gives a difference of 0, well under the 60,000 ms limit.
        assertTrue(Math.abs(until - System.currentTimeMillis() - 3_600_000L) < 60_000L);
        assertTrue(Screen.texts().toString(),
                Screen.shows("Гостевой доступ до " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(until))));
        // The guest tap also starts the tunnel, and the config must carry the user-info part of
        // the stored guest link.
        String config = startedConfig();
        assertNotNull("the tunnel was not started", config);
        String guestUuid = Uri.parse(vm().prefs.getGuestUrl()).getUserInfo();
        assertTrue(config, config.contains(guestUuid));
    }

    @Test
    public void whitelistNoticeGivesTheTrialAndStartsTheTunnel() throws Exception {
        int dead;
        // Binding port 0 and closing the socket yields a local port with nothing listening, so
        // account calls are refused and the app offers the trial.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        start("http://127.0.0.1:" + dead);
        Screen.waitFor(3000, "Получить 1 ГБ бесплатно");
        assertTrue(Screen.texts().toString(), Screen.shows("Получить 1 ГБ бесплатно"));
        // the trial host answers while the account API stays out of reach
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        Screen.tap("Получить 1 ГБ бесплатно");
        Screen.waitFor(3000, "Подключено 1 ГБ");
        assertTrue(Screen.texts().toString(), Screen.shows("Подключено 1 ГБ на 3 дня"));
        assertFalse(Screen.shows("Получить 1 ГБ бесплатно"));
        // The trial is saved as a custom server: the selected id has the c: prefix, the rest is
        // the key for customServers.find, and its sub id begins with wlt-.
        String selected = vm().serverId.getValue();
        assertTrue(selected, selected.startsWith("c:"));
        assertTrue(vm().customServers.find(selected.substring(2)).getSubId().startsWith("wlt-"));
        String config = startedConfig();
        assertNotNull("the tunnel was not started", config);
        assertTrue(config, config.contains(vm().customServers.find(selected.substring(2)).getUrl().substring(8, 44)));
    }

    @Test
    public void accessCardUnpaidPaidAndLinks() throws Exception {
        start(null);
        String token = telegramLogin();
        // A fresh login through the bot gives an unpaid subscription.
        assertTrue(Screen.texts().toString(), Screen.shows("Подписка не оплачена."));
        Screen.tap("Продлить подписку");
        assertTrue(openedLink().startsWith("https://t.me/"));
        // Marks the token paid on the service only; the app learns of it when it reloads access.
        account.markPaid(token);
        // Taking the activity through stop and back to resume makes the app reload access on
        // return, which is how the paid state appears without a new login.
        activity.pause().stop().restart().start().resume();
        Screen.waitFor(3000, "Подписка активна");
        assertTrue(Screen.texts().toString(), Screen.shows("Подписка активна"));
        assertTrue(Screen.texts().toString(), Screen.shows("Осталось 29 дней"));
        assertFalse(Screen.shows("Продлить в боте"));
        // Each link must open a VIEW intent with data.
        for (String link : new String[] {"Бот", "Поддержка", "Чат"}) {
            Screen.tap(link);
            assertNotNull(link, openedLink());
        }
        // With checkActivities(true) Robolectric rejects starts that no installed activity
        // resolves; nothing handles the chat link here, so the tap must show the app's
        // install-Telegram message instead.
        shadowOf(Host.app()).checkActivities(true);
        Screen.tap("Чат");
        assertTrue(Screen.texts().toString(), Screen.shows("Установите Telegram, чтобы открыть ссылку"));
    }

    @Test
    public void friendCodeRefusedThenAcceptedReloadsAccess() throws Exception {
        start(null);
        telegramLogin();
        // The friend-code entry sits behind the overflow menu, so the menu is opened again for the
        // second try.
        Screen.tap("⋯");
        Screen.tap("Код друга");
        Screen.type("NOPE");
        Screen.tap("Применить");
        Screen.waitFor(3000, "Код не найден");
        assertTrue(Screen.texts().toString(), Screen.shows("Код не найден или уже использован"));
        // Only registered codes are accepted; the padded second entry also checks that the app
        // trims the code.
        account.registerCode("FRIEND-1");
        Screen.tap("⋯");
        Screen.tap("Код друга");
        Screen.type(" FRIEND-1 ");
        Screen.tap("Применить");
        Screen.waitFor(3000, "Подписка активна");
        assertTrue(Screen.texts().toString(), Screen.shows("Код принят! Безлимит включён."));
        assertTrue(Screen.texts().toString(), Screen.shows("Подписка активна"));
        // An accepted code must turn access from free to paid.
        assertFalse(vm().access.getValue().getFree());
    }

    @Test
    public void logoutKeepsOwnServerAndA401OnReturnLogsOut() throws Exception {
        start(null);
        // Sharing a vless link as plain text adds it as a custom server named by its fragment,
        // Mine, and selects it.
        activity.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "vless://0b0c0d0e-0000-4000-8000-000000000001@127.0.0.1:1?type=tcp&security=none#Mine"));
        Screen.waitFor(2000, "Mine");
        String own = vm().serverId.getValue();
        assertTrue(own, own.startsWith("c:"));
        telegramLogin();
        Screen.tap("⋯");
        // Logging out clears the token from memory and preferences and drops access, but the
        // selected own server stays.
        Screen.tap("Выйти");
        assertNull(vm().accessToken.getValue());
        assertNull(vm().prefs.getToken());
        assertNull(vm().access.getValue());
        assertEquals(own, vm().serverId.getValue());
        assertTrue(Screen.shows("Войти через Telegram"));

        String token = telegramLogin();
        // Logs the token out on the service directly, so the app still holds a token the service
        // no longer accepts.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(account.base() + "/api/app/logout").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, c.getResponseCode());
        // Waits out the login message so its absence below is not mistaken for the expiry
        // handling.
        Screen.waitFor(4500, null); // the login message goes away
        assertFalse(Screen.shows("Вход выполнен"));
        // On return the app reloads access, is refused, drops the token and shows the
        // session-expired message.
        activity.pause().stop().restart().start().resume();
        Screen.waitFor(3000, "Сессия истекла");
        assertTrue(Screen.texts().toString(), Screen.shows("Сессия истекла. Войдите через Telegram заново."));
        assertNull(vm().accessToken.getValue());

        // The server and apps screens hide the login rows, and back returns home, where they show
        // again.
        Screen.tap("Сервер");
        assertFalse(Screen.shows("Войти по почте"));
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        Screen.idle();
        assertTrue(Screen.shows("Войти по почте"));
        Screen.tap("Приложения");
        assertFalse(Screen.shows("Войти по почте"));
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        Screen.idle();
        assertTrue(Screen.shows("Войти по почте"));
    }
}
