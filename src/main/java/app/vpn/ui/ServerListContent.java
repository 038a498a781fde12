/*
 * Fills the receiver checked under the name $this$LazyColumn with the server screen's items in a
 * fixed order: a top item, an account section that depends on login and access state, an optional
 * extra section, the custom-server section, one section per subscription, and a bottom item.
 * Account servers, stand-alone custom servers and each subscription's servers are added as blocks
 * whose rows are drawn by ServerItemContent with kinds 0, 1 and 2. The constructor sets every
 * field once, and invoke only reads them.
 */
package app.vpn.ui;

import G.U0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import actions.CustomServerAction;
import actions.ListAction;
import actions.PromptAction;
import actions.SubscriptionAction;
import actions.SubscriptionMenuAction;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.CustomServers;

public final class ServerListContent extends E1.l_2 implements D1.c_2 {
    public final D1.a_2 emptyAction;
    /**
     * Custom servers, cast to CustomServers.Server when read and split by getSubId() into the
     * stand-alone block and the subscription blocks.
     */
    public final List servers;
    public final PromptAction emptyContent;
    public final SubscriptionMenuAction subscriptionActions;
    public final CustomServerAction serverSource;
    public final String selectedId;
    public final Api.Access access;
    public final ListAction footerAction;
    public final List subscriptions;
    public final B.x_2 callbacks;
    public final Map labels;
    public final boolean showFooter;
    public final SubscriptionAction subscriptionHeader;
    public final ListAction headerAction;
    public final boolean loggedIn;

    public ServerListContent(final boolean loggedIn, Api.Access access, final boolean showFooter, final List servers, final List subscriptions, final String selectedId, final ListAction headerAction, final PromptAction emptyContent, final B.x_2 callbacks, final Map labels, final ListAction footerAction, final D1.a_2 emptyAction, final CustomServerAction serverSource, final SubscriptionAction subscriptionHeader, final SubscriptionMenuAction subscriptionActions) {
        super(1);
        this.loggedIn = loggedIn;
        this.access = access;
        this.showFooter = showFooter;
        this.servers = servers;
        this.subscriptions = subscriptions;
        this.selectedId = selectedId;
        this.headerAction = headerAction;
        this.emptyContent = emptyContent;
        this.callbacks = callbacks;
        this.labels = labels;
        this.footerAction = footerAction;
        this.emptyAction = emptyAction;
        this.serverSource = serverSource;
        this.subscriptionHeader = subscriptionHeader;
        this.subscriptionActions = subscriptionActions;
    }

    @Override
    public final Object invoke(Object o) {
        s.f_2 routine = (s.f_2) o;
        E1.k_2.e(routine, "$this$LazyColumn");
        s.f_2.a(routine, null, ServerListItems.listTop, 3);
        // Despite its name, this local holds callbacks, not the Api.Access field; it is the
        // handler given to the free-access item, the multi-server row and every ServerItemContent.
        final B.x_2 access = this.callbacks;
        // Exactly one account branch runs: logged out, logged in without access, free access, or
        // otherwise the access's own server list.
        if (!this.loggedIn) {
            final ListAction headerAction = ServerListContent.this.headerAction;
            final FixedServerRow i_2 = new FixedServerRow(ServerListContent.this.selectedId, 2, headerAction);
            s.f_2.a(routine, null, new O.a_2(2041609855, true, i_2), 3);
            final PromptAction emptyContent = ServerListContent.this.emptyContent;
            final ServerListButton h0_2 = new ServerListButton(1, emptyContent);
            s.f_2.a(routine, null, new O.a_2(-1902095384, true, h0_2), 3);
        }
        else if (this.access == null) {
            s.f_2.a(routine, null, ServerListItems.noAccessItem, 3);
        }
        else if (this.access.getFree()) {
            final ServerSelectedItemContent freeAccessItem = new ServerSelectedItemContent(ServerListContent.this.selectedId, this.access, access);
            s.f_2.a(routine, null, new O.a_2(1146342775, true, freeAccessItem), 3);
        }
        else {
            // The extra FixedServerRow of kind 3 appears only with two or more servers; a single
            // server shows just its own row.
            if (this.access.getServers().size() > 1) {
                final FixedServerRow i_3 = new FixedServerRow(ServerListContent.this.selectedId, 3, access);
                s.f_2.a(routine, null, new O.a_2(-1220979877, true, i_3), 3);
            }
            final List<Api.Server> servers = this.access.getServers();
            final U0_2 u0_2 = new U0_2(new IndexedListFunction(2, servers), new IndexedListFunction(3, servers), new O.a_2(-632812321, true, new ServerItemContent(servers, this.access, ServerListContent.this.selectedId, ServerListContent.this.labels, access, 0)));
            routine.a.a(servers.size(), u0_2);
        }
        if (ServerListContent.this.showFooter) {
            s.f_2.a(routine, null, ServerListItems.extraTitle, 3);
            final ListAction footerAction = ServerListContent.this.footerAction;
            final ServerListButton h0_3 = new ServerListButton(2, footerAction);
            s.f_2.a(routine, null, new O.a_2(506337637, true, h0_3), 3);
        }
        s.f_2.a(routine, null, ServerListItems.customTitle, 3);
        // The emptyAction button appears only when there are no custom servers at all, and the
        // filtered blocks that follow are then empty.
        if (ServerListContent.this.servers.isEmpty()) {
            final D1.a_2 emptyAction = ServerListContent.this.emptyAction;
            final ServerListButton h0_4 = new ServerListButton(3, emptyAction);
            s.f_2.a(routine, null, new O.a_2(13822821, true, h0_4), 3);
        }
        final ArrayList<CustomServers.Server> list = new ArrayList<CustomServers.Server>();
        for (final Object next : ServerListContent.this.servers) {
            // A server joins the stand-alone block only when getSubId() is null; one whose sub id
            // matches no entry in subscriptions appears in neither place.
            if (((CustomServers.Server)next).getSubId() == null) {
                list.add((CustomServers.Server)next);
            }
        }
        final U0_2 u0_3 = new U0_2(new CustomServerRowKey(3, list), new CustomServerRowKey(4, list), new O.a_2(-632812321, true, new ServerItemContent(list, ServerListContent.this.selectedId, ServerListContent.this.serverSource, ServerListContent.this.labels, access)));
        final B.l_2 intervals = routine.a;
        intervals.a(list.size(), u0_3);
        for (final Object next2 : ServerListContent.this.subscriptions) {
            final CustomServers.Subscription subscription = (CustomServers.Subscription)next2;
            // The header key is "sub" plus the id, for example id 5 gives "sub5"; this is the only
            // item here added with a non-null key.
            final String key = "sub" + subscription.getId();
            final SubscriptionItemContent headerItem = new SubscriptionItemContent(ServerListContent.this.subscriptionHeader, subscription, ServerListContent.this.subscriptionActions);
            s.f_2.a(routine, key, new O.a_2(843587005, true, headerItem), 2);
            final ArrayList<CustomServers.Server> list2 = new ArrayList<CustomServers.Server>();
            // Servers are scanned again for each subscription, so the work grows with
            // subscriptions times servers; order within a block follows servers.
            for (final Object next3 : ServerListContent.this.servers) {
                if (E1.k_2.a(((CustomServers.Server)next3).getSubId(), subscription.getId())) {
                    list2.add((CustomServers.Server)next3);
                }
            }
            intervals.a(list2.size(), new U0_2(new CustomServerRowKey(5, list2), new CustomServerRowKey(6, list2), new O.a_2(-632812321, true, new ServerItemContent(list2, subscription, ServerListContent.this.selectedId, ServerListContent.this.labels, access, 2))));
        }
        // The bottom item is appended after all subscription sections, whatever the login or
        // access state.
        s.f_2.a(routine, null, ServerListItems.listBottom, 3);
        return q1.m_2.a;
    }
}
