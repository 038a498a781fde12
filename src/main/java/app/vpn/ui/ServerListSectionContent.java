/*
 * Packages the arguments of one serverScreen call so the call can be repeated: the constructor
 * stores them, and invoke, given the composer, replays them in the same order. Before replaying,
 * invoke rewrites the two int flag words through G.d_2.S, forcing bit 0x1 on the changed word, and
 * ignores its own int argument. Several fields are stored under general types and cast back to
 * app.ui classes at call time.
 */
package app.vpn.ui;

import java.util.List;
import java.util.Map;

import actions.CustomServerAction;
import actions.HeaderContent;
import actions.ListAction;
import actions.PromptAction;
import actions.SubscriptionAction;
import actions.SubscriptionMenuAction;
import ru.drabevel.vpn.core.Api;

/**
 * Holds every argument of ServerScreensKt.serverScreen and passes them back on each invoke.
 */
public final class ServerListSectionContent extends E1.l_2 implements D1.e_2 {
    public final List servers;
    /**
     * Flag word from the stored call; invoke ORs in 0x1 and passes the G.d_2.S result, so a stored
     * 0x10 goes in as G.d_2.S(0x11).
     */
    public final int changed;
    public final boolean loggedIn;
    public final PromptAction emptyContent;
    public final SubscriptionMenuAction subscriptionActions;
    public final CustomServerAction serverSource;
    public final String selectedId;
    public final Api.Access access;
    public final ListAction footerAction;
    public final List subscriptions;
    public final B.x_2 callbacks;
    public final Map labels;
    /**
     * Second flag word, passed through G.d_2.S without added bits.
     */
    public final int defaults;
    public final boolean showFooter;
    public final HeaderContent headerContent;
    public final D1.a_2 onRefreshAction;
    public final SubscriptionAction subscriptionHeader;
    public final D1.a_2 onAddAction;
    public final ListAction headerAction;
    public final boolean showExtra;

    /**
     * The parameters follow the argument order of the serverScreen call in invoke, minus the
     * composer; keep the two in step when either changes.
     */
    public ServerListSectionContent(final boolean loggedIn, final Api.Access access, final List servers, final List subscriptions, final String selectedId, final B.x_2 callbacks, final D1.a_2 onAddAction, final PromptAction emptyContent, final D1.a_2 onRefreshAction, final CustomServerAction serverSource, final SubscriptionAction subscriptionHeader, final SubscriptionMenuAction subscriptionActions, final Map labels, final boolean showFooter, final HeaderContent headerContent, final ListAction headerAction, final boolean showExtra, final ListAction footerAction, final int changed, final int defaults) {
        super(2);
        this.loggedIn = loggedIn;
        this.access = access;
        this.servers = servers;
        this.subscriptions = subscriptions;
        this.selectedId = selectedId;
        this.callbacks = callbacks;
        this.onAddAction = onAddAction;
        this.emptyContent = emptyContent;
        this.onRefreshAction = onRefreshAction;
        this.serverSource = serverSource;
        this.subscriptionHeader = subscriptionHeader;
        this.subscriptionActions = subscriptionActions;
        this.labels = labels;
        this.showFooter = showFooter;
        this.headerContent = headerContent;
        this.headerAction = headerAction;
        this.showExtra = showExtra;
        this.footerAction = footerAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final G.p_2 composer = (G.p_2)o;
        ((Number)o2).intValue();
        final int s = G.d_2.S(this.changed | 0x1);
        final int s2 = G.d_2.S(this.defaults);
        final boolean loggedIn = this.loggedIn;
        final Api.Access access = this.access;
        final List servers = this.servers;
        final List subscriptions = this.subscriptions;
        final String selectedId = this.selectedId;
        final B.x_2 callbacks = this.callbacks;
        final D1.a_2 onAddAction = this.onAddAction;
        final PromptAction emptyContent = this.emptyContent;
        final D1.a_2 onRefreshAction = this.onRefreshAction;
        final CustomServerAction serverSource = this.serverSource;
        final SubscriptionAction subscriptionHeader = this.subscriptionHeader;
        final SubscriptionMenuAction subscriptionActions = this.subscriptionActions;
        final Map labels = this.labels;
        final boolean showFooter = this.showFooter;
        final HeaderContent headerContent = this.headerContent;
        final ListAction headerAction = this.headerAction;
        final boolean showExtra = this.showExtra;
        final ListAction footerAction = this.footerAction;
        final int changed = s;
        final int defaults = s2;
        // The casts require callbacks, emptyContent, serverSource, subscriptionHeader,
        // subscriptionActions, headerContent, headerAction and footerAction to be the named app.ui
        // classes; a mismatch throws ClassCastException here rather than at construction.
        ServerScreensKt.serverScreen(loggedIn, access, servers, subscriptions, selectedId, (app.ui.ServerInputLambda) callbacks, onAddAction, (app.ui.MainActivityProvider) emptyContent, onRefreshAction, (app.ui.DeleteServerAction) serverSource, (app.ui.RefreshSubscriptionAction) subscriptionHeader, (app.ui.DeleteSubscriptionAction) subscriptionActions, labels, showFooter, (app.ui.DispatchLambda) headerContent, (app.ui.MainActions) headerAction, showExtra, (app.ui.MainActions) footerAction, composer, changed, defaults);
        // Returns q1.m_2.a, as the row renderers in ServerItemContent do.
        return q1.m_2.a;
    }
}
