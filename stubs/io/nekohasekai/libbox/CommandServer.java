// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the core's command server; it opens the TUN through the platform and moves no packets.
package io.nekohasekai.libbox;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommandServer {
    private final CommandServerHandler handler;
    private final PlatformInterface platform;
    private boolean started;
    /** The default-interface monitor of the running service, or null while none runs. */
    private DefaultInterface monitor;

    public CommandServer(CommandServerHandler handler, PlatformInterface platform) {
        this.handler = handler;
        this.platform = platform;
    }

    /**
     * Only marks the server started, whereas the real libbox command server starts listening for
     * commands here.
     */
    public void start() throws Exception {
        started = true;
    }

    /** Loads the config: the tun inbound becomes the platform's TUN, then the default interface is watched. */
    public void startOrReloadService(String config, OverrideOptions options) throws Exception {
        if (!started) throw new IllegalStateException("command server is not started");
        JSONObject root;
        try {
            root = new JSONObject(config);
        } catch (JSONException e) {
            throw new IllegalArgumentException("decode config: " + e.getMessage(), e);
        }
        JSONObject tun = null;
        JSONArray inbounds = root.optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("tun".equals(inbound.optString("type"))) tun = inbound;
        }
        // A config with no tun inbound is rejected here, though sing-box itself runs configs
        // without one.
        if (tun == null) throw new IllegalArgumentException("decode config: no tun inbound");
        closeService();
        platform.openTun(new TunOptions(tun, root.has("dns")));
        DefaultInterface listener = new DefaultInterface();
        platform.startDefaultInterfaceMonitor(listener);
        monitor = listener;
    }

    public void closeService() throws Exception {
        DefaultInterface listener = monitor;
        monitor = null;
        if (listener != null) platform.closeDefaultInterfaceMonitor(listener);
    }

    public void close() throws Exception {
        closeService();
        started = false;
    }

    /** Keeps the default interface the platform reports, as the core would for its outbound sockets. */
    static final class DefaultInterface implements InterfaceUpdateListener {
        String name;
        int index = -1;

        @Override
        public void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive,
                boolean isConstrained) {
            name = interfaceName;
            index = interfaceIndex;
        }
    }
}
