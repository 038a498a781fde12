/*
 * Renders the row at a given index of one server list, picking one of three row kinds by the arity
 * field: account servers from an Api.Access, stand-alone custom servers, or the servers of one
 * subscription. The six-argument constructor takes the kind explicitly, while the five-argument
 * one fixes it at 1. Each b call reads the item at the index from items, derives icon, name,
 * protocol and selection, resolves a click action through the composer, and hands everything to
 * ServerScreensKt.serverItem. The type stored in source must match the kind, because each branch
 * casts it differently.
 */
package app.vpn.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import actions.CustomServerAction;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.CustomServers;

public final class ServerItemContent extends E1.l_2 implements D1.g_2 {
    /**
     * Kind 0 expects source to be an Api.Access and items to hold Api.Server; kind 1 expects a
     * CustomServerAction and any other value a CustomServers.Subscription, with items holding
     * CustomServers.Server in both.
     */
    public final int arity;
    public final List items;
    /**
     * Marks a row selected: kind 0 compares it with the raw server id, the other kinds with "c:"
     * plus the id.
     */
    public final String selectedId;
    public final Object source;
    public final Map labels;
    public final B.x_2 handler;

    /**
     * Builds a kind-1 renderer; unlike the other constructor, selectedId comes before source here.
     */
    public ServerItemContent(ArrayList list, String selectedId, CustomServerAction source, Map labels, B.x_2 handler) {
        super(4);
        this.arity = 1;
        this.items = list;
        this.selectedId = selectedId;
        this.source = source;
        this.labels = labels;
        this.handler = handler;
    }

    @Override
    public final Object b(Object o, Comparable comparable, Object o1, Object o2) {
        // arity selects the list of the row: 0 account servers, 1 custom servers, else subscription servers
        switch (this.arity) {
            case 0: {
                s.c_2 itemScope = (s.c_2) o;
                int index = ((Number) comparable).intValue();
                G.p_2 composer = (G.p_2) o1;
                int changed = ((Number) o2).intValue();
                int flags;
                // Worked bits: with changed = 0x80 and both composer.f and composer.d false, flags
                // becomes 0x80|2|16 = 0x92, which masked with 0x93 gives 146, so the row is
                // skipped only if composer.z() is also true. If composer.f is true, bit 4 replaces
                // bit 2 and the row renders; a set bit 0x01 in changed also forces rendering.
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // skip when nothing changed and the composer can reuse the previous output
                if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.z()) {
                    composer.N();
                } else {
                    Api.Server server = (Api.Server) this.items.get(index);
                    String flag = server.getFlag();
                    String name = server.getName();
                    // The protocol comes from the access, not the server, so every row of this
                    // kind shows the same one; only "vless" and "hysteria2" are renamed, other
                    // values pass through unchanged.
                    String protocol = ((Api.Access) this.source).getProtocol();
                    if (E1.k_2.a(protocol, "vless")) {
                        protocol = "VLESS Reality";
                    } else if (E1.k_2.a(protocol, "hysteria2")) {
                        protocol = "Hysteria2";
                    }
                    boolean selected = E1.k_2.a(this.selectedId, server.getId());
                    String url = server.getUrl();
                    composer.S(458248656);
                    B.x_2 handler = this.handler;
                    boolean inputsChanged = composer.f(handler) | composer.f(server);
                    // The object from composer.I() is reused unless an input check reports true or
                    // it equals G.l_2.a; only then is a new SelectServerIdAction built and passed
                    // to composer.c0.
                    Object onClick = composer.I();
                    if (inputsChanged || onClick == G.l_2.a) {
                        onClick = new SelectServerIdAction(handler, server);
                        composer.c0(onClick);
                    }
                    D1.a_2 clickAction = (D1.a_2) onClick;
                    composer.q(false);
                    ServerScreensKt.serverItem(flag, name, protocol, selected, null, this.labels, url, clickAction, composer, 262144, 16);
                }
                return q1.m_2.a;
            }
            case 1: {
                s.c_2 itemScope = (s.c_2) o;
                int index = ((Number) comparable).intValue();
                G.p_2 composer = (G.p_2) o1;
                int changed = ((Number) o2).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.z()) {
                    composer.N();
                } else {
                    CustomServers.Server server2 = (CustomServers.Server) ((ArrayList) this.items).get(index);
                    String name2 = server2.getName();
                    String protocol2 = server2.getProtocol();
                    // Custom rows match a prefixed id: a server with id 7 is selected when
                    // selectedId is "c:7".
                    String string2 = "c:" + server2.getId();
                    boolean selected2 = E1.k_2.a(this.selectedId, string2);
                    composer.S(458249571);
                    CustomServerAction serverSource = (CustomServerAction) this.source;
                    boolean inputsChanged = composer.f(serverSource) | composer.f(server2);
                    // Two actions are resolved in turn, each inside its own composer.S and
                    // composer.q(false) pair: first the option action from the CustomServerAction
                    // and the server, then the click action from the handler; both use the same
                    // G.l_2.a comparison.
                    Object option = composer.I();
                    G.W_2 empty = G.l_2.a;
                    if (inputsChanged || option == empty) {
                        option = new SelectServerAction(serverSource, server2);
                        composer.c0(option);
                    }
                    D1.a_2 optionAction = (D1.a_2) option;
                    composer.q(false);
                    String url2 = server2.getUrl();
                    composer.S(458249615);
                    B.x_2 handler2 = this.handler;
                    boolean clickInputsChanged = composer.f(handler2) | composer.f(server2);
                    Object onClick = composer.I();
                    if (clickInputsChanged || onClick == empty) {
                        onClick = new SelectCustomServerAction(handler2, server2);
                        composer.c0(onClick);
                    }
                    D1.a_2 clickAction = (D1.a_2) onClick;
                    composer.q(false);
                    // Only this kind passes an option action and a fixed icon string, and its
                    // trailing ints differ from the other kinds.
                    ServerScreensKt.serverItem("\ud83d\udd17", name2, protocol2, selected2, optionAction, this.labels, url2, clickAction, composer, 262150, 0);
                }
                return q1.m_2.a;
            }
            default: {
                s.c_2 itemScope = (s.c_2) o;
                int index = ((Number) comparable).intValue();
                G.p_2 composer = (G.p_2) o1;
                int changed = ((Number) o2).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((((changed & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x93) == 146 && composer.z()) {
                    composer.N();
                } else {
                    CustomServers.Server server = (CustomServers.Server) ((ArrayList) this.items).get(index);
                    // The icon depends on the subscription's getManaged() and picks one of two
                    // fixed strings, so all rows of one subscription share it.
                    String icon = ((CustomServers.Subscription) this.source).getManaged() ? "\ud83d\udee1" : "\ud83d\udd17";
                    String name = server.getName();
                    String protocol = server.getProtocol();
                    String string = "c:" + server.getId();
                    boolean selected = E1.k_2.a(this.selectedId, string);
                    String url = server.getUrl();
                    composer.S(-1832010033);
                    B.x_2 handler = this.handler;
                    boolean inputsChanged = composer.f(handler) | composer.f(server);
                    Object onClick = composer.I();
                    if (inputsChanged || onClick == G.l_2.a) {
                        // Same reuse rule as kind 0, but the new action is a
                        // SelectCustomServerActionAlt.
                        onClick = new SelectCustomServerActionAlt(handler, server);
                        composer.c0(onClick);
                    }
                    D1.a_2 clickAction = (D1.a_2) onClick;
                    composer.q(false);
                    ServerScreensKt.serverItem(icon, name, protocol, selected, null, this.labels, url, clickAction, composer, 262144, 16);
                }
                return q1.m_2.a;
            }
        }
    }

    /**
     * Constructor for the kinds given explicitly; ServerListContent uses it with 0 and 2.
     */
    public ServerItemContent(List list, Object o, String s1, Map map, B.x_2 b, int arity) {
        super(4);
        this.arity = arity;
        this.items = list;
        this.source = o;
        this.selectedId = s1;
        this.labels = map;
        this.handler = b;
    }
}
