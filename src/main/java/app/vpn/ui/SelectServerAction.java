/*
 * Binds one custom server to a CustomServerAction and passes the whole server object to it when
 * invoked, not a string id as SelectCustomServerAction does.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

import actions.CustomServerAction;

public final class SelectServerAction extends E1.l_2 implements D1.a_2 {
    public final CustomServerAction $onSelect;
    public final CustomServers.Server $server;

    public SelectServerAction(CustomServerAction deleteServerAction, CustomServers.Server server) {
        super(0);
        this.$onSelect = deleteServerAction;
        this.$server = server;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$server);
        return q1.m_2.a;
    }
}
