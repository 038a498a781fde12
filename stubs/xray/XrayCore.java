// Stand-in for the Xray core's in-process binding: listens on the config's SOCKS inbounds until stopped and moves no packets.
package xray;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class XrayCore {
    private final String config;
    private final List<ServerSocket> listeners = new ArrayList<>();

    public XrayCore(String config) {
        this.config = config;
    }

    /** Opens every inbound's port; returns once all listen, or throws with the reason. */
    public synchronized void start() throws Exception {
        JSONArray inbounds;
        try {
            inbounds = new JSONObject(config).getJSONArray("inbounds");
        } catch (JSONException e) {
            throw new IllegalArgumentException("xray: bad config: " + e.getMessage(), e);
        }
        try {
            for (int i = 0; i < inbounds.length(); i++) {
                // Every inbound is opened the same way, whatever its protocol, and the rest of the
                // config is never read, whereas Xray also builds outbounds and routing.
                JSONObject inbound = inbounds.getJSONObject(i);
                String listen = inbound.optString("listen", "127.0.0.1");
                ServerSocket socket = new ServerSocket(inbound.getInt("port"), 50, InetAddress.getByName(listen));
                listeners.add(socket);
                Thread accept = new Thread(() -> accept(socket), "xray-" + inbound.optString("tag"));
                accept.setDaemon(true);
                accept.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("xray: " + e.getMessage(), e);
        }
    }

    /** Takes connections and closes them: the stand-in carries no traffic. */
    private static void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try (Socket ignored = socket.accept()) {
                // nothing is relayed
            } catch (IOException e) {
                return;
            }
        }
    }

    public synchronized void stop() {
        for (ServerSocket socket : listeners) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        listeners.clear();
    }
}
