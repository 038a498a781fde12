/*
 * Binds one subscription to a removal callback. The resulting no-argument click handler later
 * passes that exact stored item to SubscriptionRemover and returns q1.m_2.a.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

import app.ui.SubscriptionRemover;

public final class DeleteSubscriptionAction extends E1.l_2 implements D1.a_2 {
    public final SubscriptionRemover $onDelete;
    public final CustomServers.Subscription $item;

    public DeleteSubscriptionAction(SubscriptionRemover subscriptionRemover, CustomServers.Subscription subscription) {
        super(0);
        this.$onDelete = subscriptionRemover;
        this.$item = subscription;
    }

    @Override
    public final Object invoke() {
        this.$onDelete.invoke(this.$item);
        return q1.m_2.a;
    }
}
