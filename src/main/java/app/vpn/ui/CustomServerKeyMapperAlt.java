/*
 * Turns a CustomServers.Server into the key c plus its id through the shared INSTANCE, the same
 * result CustomServerKeyMapper gives.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

public final class CustomServerKeyMapperAlt extends E1.l_2 implements D1.c_2 {

    public static final CustomServerKeyMapperAlt INSTANCE = new CustomServerKeyMapperAlt(1);

    public CustomServerKeyMapperAlt(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object server) {
        CustomServers.Server server2 = (CustomServers.Server) server;
        E1.k_2.e(server2, "it");
        // An id of 3 gives c3, and a null id gives cnull, since string concatenation does not fail
        // on null.
        return "c" + server2.getId();
    }
}
