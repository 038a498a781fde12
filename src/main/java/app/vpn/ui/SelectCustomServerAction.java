/*
 * Click handler that reports a custom server choice as a string. The id gets the prefix c: before
 * it reaches the callback, so id 5 becomes c:5, which ServerSelectedItemContent reads as a
 * non-free choice.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

import app.core.StringCallback;

public final class SelectCustomServerAction extends E1.l_2 implements D1.a_2 {
    public final StringCallback $onSelect;
    public final CustomServers.Server $server;

    public SelectCustomServerAction(StringCallback stringCallback, CustomServers.Server server) {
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
