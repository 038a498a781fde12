/*
 * Starts a refresh of the subscription passed to invoke. invoke does no refresh work itself; it
 * hands a new SubscriptionRefresher, built from the view model and that subscription, to N1.D_2.p
 * along with androidx.lifecycle.J_2.h(viewModel).
 */
package app.ui;

import ru.drabevel.vpn.core.CustomServers;

public final class RefreshSubscriptionAction extends E1.i_2 implements D1.c_2, actions.SubscriptionAction {
    public RefreshSubscriptionAction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object value) {
        CustomServers.Subscription subscription = (CustomServers.Subscription) value;
        E1.k_2.e(subscription, "p0");
        VpnViewModel viewModel = (VpnViewModel) this.e;
        N1.D_2.p(androidx.lifecycle.J_2.h(viewModel), null, null, new SubscriptionRefresher(viewModel, subscription, null), 3);
        return q1.m_2.a;
    }
}
