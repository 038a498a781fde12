// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): what the core's command server asks of the app.
package io.nekohasekai.libbox;

public interface CommandServerHandler {
    void serviceStop() throws Exception;

    void serviceReload() throws Exception;

    boolean usePlatformBridge();

    BridgeSession createBridge(BridgeOptions options) throws Exception;

    boolean usePlatformShell();

    int connectSSHAgent() throws Exception;

    void checkPlatformShell() throws Exception;

    ShellSession openShellSession(PlatformUser user, String command, StringIterator args, String term, int width,
            int height) throws Exception;

    String lookupSFTPServer() throws Exception;

    String readSystemSSHHostKey() throws Exception;

    PlatformUser lookupUser(String username) throws Exception;

    String tailscaleHostname();

    void triggerNativeCrash() throws Exception;

    SystemProxyStatus getSystemProxyStatus() throws Exception;

    void setSystemProxyEnabled(boolean isEnabled) throws Exception;
}
