/*
 * Deletes the subscription passed to invoke from the view model's custom servers and, when the
 * currently selected server belonged to that subscription, switches the selection to "auto".
 */
package app.ui;

import ru.drabevel.vpn.core.CustomServers;

public final class DeleteSubscriptionAction extends E1.i_2 implements D1.c_2, actions.SubscriptionMenuAction {
    public DeleteSubscriptionAction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object value) {
        CustomServers.Subscription subscription = (CustomServers.Subscription) value;
        E1.k_2.e(subscription, "p0");
        VpnViewModel viewModel = (VpnViewModel) this.e;
        String serverId = M1.e_2.y0((String) viewModel.serverIdState.getValue(), "c:");
        // The selected server is resolved before removeSubscription runs, so its subId is read
        // from the list as it stood before the deletion.
        CustomServers.Server server = viewModel.customServers.find(serverId);
        viewModel.customServers.removeSubscription(subscription);
        // Fall back to automatic selection when the selected server belonged to the removed subscription
        if (E1.k_2.a(server != null ? server.getSubId() : null, subscription.getId())) {
            viewModel.selectServer("auto");
        }
        return q1.m_2.a;
    }
}
