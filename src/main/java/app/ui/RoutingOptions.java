/*
 * Keeps two tables over the same three routing keys, all, ru_direct and blocked_only. modeLabels
 * holds titles and privacyLabels holds descriptions, and both are built once in the static
 * initializer.
 */
package app.ui;

import java.util.LinkedHashMap;

// Routing mode keys mapped to their titles and descriptions.
public abstract class RoutingOptions {
    public static final LinkedHashMap modeLabels;
    public static final Object privacyLabels;

    static {
        q1.g_2[] pairs = {new q1.g_2("all", "Весь трафик через VPN"), new q1.g_2("ru_direct", "Российские сайты напрямую"), new q1.g_2("blocked_only", "Только заблокированные через VPN")};
        // A LinkedHashMap iterates in insertion order, so its keys come out in the order that
        // r1.w_2.u adds the pairs.
        LinkedHashMap map = new LinkedHashMap<>(r1.w_2.s(3));
        r1.w_2.u(map, pairs);
        modeLabels = map;
        privacyLabels = r1.w_2.t(new q1.g_2("all", "Максимальная приватность"), new q1.g_2("ru_direct", "Банки, Госуслуги, маркетплейсы — без VPN"), new q1.g_2("blocked_only", "Через VPN — только то, что заблокировано в РФ, плюс Discord и Telegram"));
    }
}
