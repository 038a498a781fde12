/*
 * Launches MainActivity against a local AccountService and checks that every expected home-screen
 * text is present and that no clickable node is disabled. The service is stopped in finally, so
 * its port is freed even when an assertion fails.
 */
package ru.drabevel.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.stub.AccountService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeScreen() throws Exception {
        AccountService account = new AccountService(0, System.out);
        Api.INSTANCE.setFOREIGN_BASES(Collections.singletonList(account.base()));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Screen.waitFor(1000, null);
            List<String> texts = Screen.texts();
            // List.contains needs each text to equal a node's text exactly, unlike Screen.shows,
            // which matches substrings.
            for (String part : new String[] {"Не подключено", "Нажмите, чтобы подключиться", "Сервер", "Сервер не выбран",
                    "Только Discord и Telegram", "Маршрутизация", "Весь трафик через VPN", "Приложения",
                    "Все приложения через VPN", "Войти через Telegram", "Войти по почте", "Гостевой доступ на 1 час",
                    "Бот", "Поддержка", "Чат"}) {
                assertTrue(part + " in " + texts, texts.contains(part));
            }
            assertEquals(Collections.emptyList(), Screen.disabled());
        } finally {
            account.stop();
        }
    }
}
