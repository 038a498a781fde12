/*
 * Emits the free server row inside a lazy-list item scope. It works out whether the free entry is
 * marked from the chosen $serverId and the servers in $access. It then passes that flag and a
 * SelectModeAction of variant 0, which sends free, to ServerScreensKt.serverItem along with a
 * fixed emoji, title and subtitle.
 */
package app.vpn.ui;

import app.core.StringCallback;

import ru.drabevel.vpn.core.Api;

public final class ServerSelectedItemContent extends E1.l_2 implements D1.f_2 {
    public final String $serverId;
    public final Api.Access $access;
    public final StringCallback $onSelect;

    public ServerSelectedItemContent(String str, Api.Access access, StringCallback stringCallback) {
        super(3);
        this.$serverId = str;
        this.$access = access;
        this.$onSelect = stringCallback;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        s.c_2 lazyItemScope = (s.c_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(lazyItemScope, "$this$item");
        // As in the other item builders, a masked $changed of 16 together with a true composer.z()
        // skips the body and calls composer.N().
        if (($changed & 81) != 16 || !composer.z()) {
            String serverId = this.$serverId;
            // The free server is marked when chosen explicitly or when the chosen id matches no known server
            boolean serverSelected;
            if (E1.k_2.a(serverId, "free")) {
                serverSelected = true;
            } else {
                E1.k_2.e(serverId, "id");
                // A c: prefix means a custom server, so the free row stays unmarked and the
                // regular servers are not scanned.
                if (serverId.startsWith("c:")) {
                    serverSelected = false;
                } else {
                    // The scan stops at the first regular server whose id matches. An empty server
                    // list, or the id of a server that is no longer in $access, leaves the flag
                    // true.
                    serverSelected = true;
                    for (Api.Server server : this.$access.getServers()) {
                        if (E1.k_2.a(server.getId(), serverId)) {
                            serverSelected = false;
                            break;
                        }
                    }
                }
            }
            composer.S(458248209);
            boolean invalid$iv$iv = composer.f(this.$onSelect);
            Object rememberedValue = composer.I();
            if (invalid$iv$iv || rememberedValue == G.l_2.a) {
                Object value$iv$iv = new SelectModeAction(this.$onSelect, 0);
                composer.c0(value$iv$iv);
                rememberedValue = value$iv$iv;
            }
            composer.q(false);
            // The flag goes in the fourth slot, which InputFieldContent names enabled. 438 and 112
            // are the two flag words, and the three nulls leave click, keys and error unset.
            ServerScreensKt.serverItem("🎁", "Бесплатный сервер", "Discord и Telegram · 3 Мбит/с", serverSelected, null, null, null, (D1.a_2) rememberedValue, composer, 438, 112);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
