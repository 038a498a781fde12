/*
 * Binds one subscription to a SubscriptionAction. SubscriptionItemContent uses it as the handler
 * of its refresh button, and pressing the button passes that exact stored item to the callback.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

import actions.SubscriptionAction;

public final class RefreshSubscriptionAction extends E1.l_2 implements D1.a_2 {
    public final SubscriptionAction $onRefresh;
    public final CustomServers.Subscription $item;

    public RefreshSubscriptionAction(SubscriptionAction subscriptionRefresher, CustomServers.Subscription subscription) {
        super(0);
        this.$onRefresh = subscriptionRefresher;
        this.$item = subscription;
    }

    @Override
    public final Object invoke() {
        this.$onRefresh.invoke(this.$item);
        return q1.m_2.a;
    }
}
