/*
 * Drives the servers screen of MainActivity under Robolectric against two local stubs: an
 * AccountService whose base is the only entry of the API's foreign bases, and a loopback HTTP
 * server whose /sub path returns whatever subBody holds when it is asked. Every test gets a fresh
 * stub pair and activity from start, and stop tears them down afterwards. Servers arrive the way a
 * user would add them: as share or view intents sent to the running activity, or through the add
 * dialog, and each helper then waits for the app's confirmation text. Everything else is tapped
 * and checked by visible text through Screen.
 */
package ru.drabevel.vpn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.HostResolverNetwork;
import ru.drabevel.vpn.core.Prefs;
import ru.drabevel.vpn.stub.AccountService;

/** The servers screen (lists, selection, ping, delete, refresh) and adding servers (dialog, share, link). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostResolverNetwork.class, qualifiers = "w400dp-h1600dp")
public class ServersTest {
    private AccountService account;
    private HttpServer subs;
    /**
     * Volatile because the HTTP server's handler thread reads it while the test thread can rewrite
     * it, as the refresh test does.
     */
    private volatile String subBody;
    private ActivityController<MainActivity> activity;

    @Before
    public void start() throws Exception {
        account = new AccountService(0, System.out);
        // Makes the stub's base the only entry of FOREIGN_BASES, so the app's account calls reach
        // the stub.
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        // Port 0 lets the system choose a free loopback port, and backlog 0 means the system
        // default; the chosen port is read back from getAddress in own and subUrl.
        subs = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        subs.createContext("/sub", ex -> {
            // The body is read on every request, so a change to subBody shows up on the next
            // fetch; this is what makes the subscription refresh find a third server.
            byte[] b = subBody.getBytes(UTF_8);
            // The length is known before the body is written, so the response goes out with a
            // fixed Content-Length.
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        });
        subs.start();
        // The default subscription holds two servers, which is why importing it always expects two
        // to be added.
        subBody = own("SubOne") + "\n" + own("SubTwo");
        // setup() takes the activity through create, start and resume, so the first screen is live
        // before any test taps.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.waitFor(1000, null);
    }

    @After
    public void stop() {
        // The activity goes first, so it is gone before the stubs it talks to close; stop(0)
        // closes the HTTP server without a grace delay.
        activity.pause().stop().destroy();
        subs.stop(0);
        account.stop();
    }

    private String own(String name) {
        return "trojan://pw@127.0.0.1:" + subs.getAddress().getPort() + "#" + name;
    }

    private String subUrl() {
        return "http://127.0.0.1:" + subs.getAddress().getPort() + "/sub";
    }

    /** The texts of the clickable node (a row, the server card) that shows this text. */
    private static List<String> row(String text) {
        // Lets pending recomposition run first, so the nodes match what is on screen now.
        Screen.idle();
        for (SemanticsNode n : Screen.nodes(true)) {
            // The click action keeps bare labels out and selects the row or card that holds them;
            // the first such node in Screen.nodes order wins.
            if (Screen.texts(n).contains(text) && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return Screen.texts(n);
            }
        }
        // The failure lists every text on screen to show what was there instead.
        throw new AssertionError(text + " not in " + Screen.texts());
    }

    private static void assertCard(String name) {
        // The server card is the clickable node that carries the text "Сервер"; it passes when the
        // name is one of that card's texts.
        assertTrue(row("Сервер") + " names " + name, row("Сервер").contains(name));
    }

    private static void pick(String row) {
        Screen.tap("Сервер");
        Screen.tap(row);
        // Picking "Авто" shows the longer auto text on the card, while any other row shows its own
        // name.
        assertCard(row.equals("Авто") ? "Авто — лучший сервер" : row);
    }

    private void share(String text, String until) {
        // Delivered to the running activity as a plain-text ACTION_SEND, the same intent another
        // app's share would produce.
        activity.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
        Screen.waitFor(5000, until);
    }

    private void importSub() {
        // The subscription URL is encoded into the url parameter of the import link, so its colon
        // and slashes survive as one query value.
        activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("awgshop://import?url=" + Uri.encode(subUrl()))));
        Screen.waitFor(5000, "Добавлено серверов: 2.");
    }

    private void login() {
        Screen.tap("Войти через Telegram");
        Screen.waitFor(5000, "Открыть бота");
        Intent opened;
        // Skips started activities that have no data until it reaches the bot link, whose start
        // parameter the stub then confirms as a login.
        do opened = shadowOf(Host.app()).getNextStartedActivity(); while (opened.getData() == null);
        account.confirmLogin(opened.getData().getQueryParameter("start"));
        Screen.waitFor(10000, "Вход выполнен");
    }

    private static void assertShows(String... texts) {
        List<String> shown = Screen.texts();
        for (String t : texts) assertTrue(t + " in " + shown, shown.contains(t));
    }

    @Test
    public void listsEachAccessStateAndTheCardNamesTheChoice() {
        share(own("Own"), "Добавлено серверов: 1.");
        importSub();
        Screen.tap("Сервер");
        // Before login the list offers guest access and login, together with the own server and
        // the subscription with its two servers.
        assertShows("Гостевой доступ", "Войти через Telegram", "Own", "📋 127.0.0.1", "SubOne", "SubTwo");
        Screen.tap("Гостевой доступ"); // no guest access yet: only home
        assertCard("Own");
        pick("SubTwo");
        pick("Own");

        login();
        Screen.tap("Сервер");
        // Once logged in the guest row is gone, but own and subscription servers stay.
        assertFalse(Screen.shows("Гостевой доступ"));
        assertShows("Own", "SubOne");
        Screen.tap("‹");
        pick("Бесплатный сервер");

        // Marks the stub account paid with the token the app saved in Prefs.
        account.markPaid(new Prefs(Host.app()).getToken());
        activity.pause().stop().restart().start().resume(); // back to the app: access reloads
        Screen.waitFor(5000, "Подписка активна");
        Screen.tap("Сервер");
        // Waits up to 8 s for the whitelist row to appear, since the paid list arrives only after
        // access has reloaded.
        Screen.waitFor(8000, "🛡 Белый список");
        assertShows("Авто", "Локальный сервер", "Резервный сервер", "🛡 Белый список", "Own", "SubTwo");
        // With paid access the free server row is no longer offered.
        assertFalse(Screen.shows("Бесплатный сервер"));
        Screen.tap("‹");
        pick("Резервный сервер");
        pick("Авто");
    }

    @Test
    public void pingShowsEachResultOnItsRow() throws IOException {
        int closed;
        // Binds a free port and closes it at once, which leaves a port with nothing listening, so
        // a connection to it is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closed = s.getLocalPort(); }
        // One share carries two links: Open points at the listening subscription server and
        // Refused at the closed port.
        share(own("Open") + "\nss://YWVzLTI1Ni1nY206cHc=@127.0.0.1:" + closed + "#Refused", "Добавлено серверов: 2.");
        Screen.tap("Сервер");
        Screen.tap("Пинг");
        Screen.waitFor(8000, " мс");
        for (String server : new String[] {"Open", "Refused"}) {
            // Both rows must show a whole-text match like "12 мс", the refused server included.
            assertTrue(row(server).toString(), row(server).stream().anyMatch(t -> t.matches("\\d+ мс")));
        }
    }

    @Test
    public void deletesServersRefreshesAndDeletesSubscriptions() {
        importSub();
        share(own("Own"), "Добавлено серверов: 1.");
        pick("Own");
        Screen.tap("Сервер");
        // The ✕ here removes the selected own server, and the card then falls back to the choice
        // prompt.
        Screen.tap("✕");
        assertFalse(Screen.shows("Own"));
        Screen.tap("‹");
        assertCard("Выберите сервер"); // the selected server is gone: auto

        // Adds a third line that the next fetch will serve, since the handler reads subBody on
        // every request.
        subBody += "\n" + own("SubThree");
        Screen.tap("Сервер");
        Screen.tap("Обновить");
        Screen.waitFor(5000, "Подписка обновлена: 3 серверов");
        Screen.tap("‹");
        Screen.tap("Сервер");
        assertShows("SubOne", "SubTwo", "SubThree");
        Screen.tap("SubThree");
        Screen.tap("Сервер");
        // Deleting the subscription removes its entry and all its servers; SubThree was selected
        // from it, so the card then shows that no server is chosen.
        Screen.tap("Удалить");
        assertFalse(Screen.shows("SubOne"));
        assertFalse(Screen.shows("📋 127.0.0.1"));
        Screen.tap("‹");
        assertCard("Сервер не выбран");
    }

    @Test
    public void addServerDialogPastesAndAddsLinksOrASubscription() {
        ((ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", own("Pasted")));
        Screen.tap("⋯");
        Screen.tap("Добавить сервер");
        Screen.tap("Вставить из буфера");
        assertShows(own("Pasted"));
        Screen.tap("Добавить");
        Screen.waitFor(5000, "Добавлено серверов: 1.");
        // After a successful add the dialog closes, and the pasted server becomes the selection.
        assertFalse(Screen.shows("Вставить из буфера"));
        assertCard("Pasted");

        Screen.tap("⋯");
        Screen.tap("Добавить сервер");
        // Typing a subscription URL rather than a server link adds the subscription with both of
        // its servers.
        Screen.type(subUrl());
        Screen.tap("Добавить");
        Screen.waitFor(5000, "Добавлено серверов: 2.");
        assertFalse(Screen.shows("Вставить из буфера"));
        Screen.tap("Сервер");
        assertShows("Pasted", "📋 127.0.0.1", "SubOne", "SubTwo");
    }

    @Test
    public void addServerDialogKeepsAnEmptyOrUnsupportedEntry() {
        Screen.tap("⋯");
        Screen.tap("Добавить сервер");
        Screen.tap("Добавить");
        Screen.waitFor(2000, "Вставьте ссылку на сервер или подписку");
        assertShows("Вставить из буфера");
        Screen.type("socks5://127.0.0.1:1080");
        Screen.tap("Добавить");
        Screen.waitFor(2000, "Не нашли ссылок на серверы");
        assertShows("Вставить из буфера", "socks5://127.0.0.1:1080");
        assertCard("Сервер не выбран");
    }

    @Test
    public void sharedTextAndAwgshopLinkImportServers() {
        // The leading caption line is not a link and is not counted; of the three servers added,
        // the last one ends up on the card.
        share("Серверы:\n" + own("One") + "\n" + own("Two") + "\n" + own("Three"), "Добавлено серверов: 3.");
        assertCard("Three");
        importSub();
        Screen.tap("Сервер");
        assertShows("One", "Two", "Three", "📋 127.0.0.1", "SubOne", "SubTwo");
    }

    @Test
    public void importReportsSkippedAndRepeatedLinksAndSelectsOnlyWithoutAccount() {
        // The link without a port is skipped and the reason is given in the message, while the
        // valid one is still added.
        share(own("One") + "\ntrojan://pw@127.0.0.1#NoPort",
                "Добавлено серверов: 1. Пропущено: 1 (Некорректная ссылка: нет адреса или порта)");
        assertCard("One");
        // Sharing the same link again adds nothing and reports that it is already there.
        share(own("One"), "Эти серверы уже добавлены.");

        Screen.tap("Сервер");
        // Removes One, so nothing is selected before the login.
        Screen.tap("✕");
        Screen.tap("‹");
        login();
        Screen.waitFor(5000, "Бесплатный сервер");
        share(own("Two"), "Добавлено серверов: 1.");
        assertCard("Бесплатный сервер"); // with account access the new server is not selected
    }

    @Test
    public void backFromTheServersScreenReturnsHome() {
        Screen.tap("Сервер");
        assertShows("Серверы");
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        assertShows("Не подключено");
        Screen.tap("Сервер");
        Screen.tap("‹");
        assertShows("Не подключено");
        assertFalse(Screen.shows("Серверы"));
    }
}
