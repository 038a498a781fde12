/*
 * Removes the custom server passed to invoke from the view model read from field e, then resets
 * the selection if that server was the selected one.
 */
package app.ui;

import ru.drabevel.vpn.core.CustomServers;

public final class DeleteServerAction extends E1.i_2 implements D1.c_2, actions.CustomServerAction {
    public DeleteServerAction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object value) {
        CustomServers.Server server = (CustomServers.Server) value;
        E1.k_2.e(server, "p0");
        VpnViewModel viewModel = (VpnViewModel) this.e;
        viewModel.customServers.remove(server);
        // Fall back to automatic selection when the removed server was selected
        if (E1.k_2.a(viewModel.serverIdState.getValue(), "c:" + server.getId())) {
            viewModel.selectServer("auto");
        }
        return q1.m_2.a;
    }
}
