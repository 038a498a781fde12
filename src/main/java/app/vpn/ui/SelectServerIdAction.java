/*
 * Click handler for a regular server. It sends the server's id with no prefix, so these ids differ
 * from custom ones by lacking the c: that ServerSelectedItemContent checks for.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.Api;

import app.core.StringCallback;

public final class SelectServerIdAction extends E1.l_2 implements D1.a_2 {
    public final StringCallback $onSelect;
    public final Api.Server $server;

    public SelectServerIdAction(StringCallback stringCallback, Api.Server server) {
        super(0);
        this.$onSelect = stringCallback;
        this.$server = server;
    }

    @Override
    public final Object invoke() {
        String serverId$iv = this.$server.getId();
        this.$onSelect.invoke(serverId$iv);
        return q1.m_2.a;
    }
}
