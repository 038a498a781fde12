/*
 * Turns an Api.Server into the key s plus its id, so 7 gives s7, which stays apart from the
 * c-prefixed custom server keys.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.Api;

public final class ServerKeyMapper extends E1.l_2 implements D1.c_2 {

    public static final ServerKeyMapper INSTANCE = new ServerKeyMapper(1);

    public ServerKeyMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object server) {
        Api.Server server2 = (Api.Server) server;
        E1.k_2.e(server2, "it");
        return "s" + server2.getId();
    }
}
