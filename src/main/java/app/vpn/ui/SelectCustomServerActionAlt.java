/*
 * Sends c: plus the stored server's id to the callback when invoked, the same result
 * SelectCustomServerAction gives. An id of 12 arrives as c:12.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

import app.core.StringCallback;

public final class SelectCustomServerActionAlt extends E1.l_2 implements D1.a_2 {
    public final StringCallback $onSelect;
    public final CustomServers.Server $server;

    public SelectCustomServerActionAlt(StringCallback stringCallback, CustomServers.Server server) {
        super(0);
        this.$onSelect = stringCallback;
        this.$server = server;
    }

    @Override
    public final Object invoke() {
        String serverId$iv = "c:" + this.$server.getId();
        this.$onSelect.invoke(serverId$iv);
        return q1.m_2.a;
    }
}
