/*
 * Maps a CustomServers.Server to a string key: the letter c followed by its id, through the shared
 * INSTANCE.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.CustomServers;

public final class CustomServerKeyMapper extends E1.l_2 implements D1.c_2 {

    public static final CustomServerKeyMapper INSTANCE = new CustomServerKeyMapper(1);

    public CustomServerKeyMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object server) {
        CustomServers.Server server2 = (CustomServers.Server) server;
        E1.k_2.e(server2, "it");
        // For id 42 the key is c42, which cannot clash with the s-prefixed keys that
        // ServerKeyMapper builds.
        return "c" + server2.getId();
    }
}
