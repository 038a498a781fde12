// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): what the core asks of the platform.
package io.nekohasekai.libbox;

public interface PlatformInterface {
    void autoDetectInterfaceControl(int fd) throws Exception;

    int openTun(TunOptions options) throws Exception;

    void writeDebugMessage(String message);

    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort,
            String destinationAddress, int destinationPort) throws Exception;

    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;

    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;

    NetworkInterfaceIterator getInterfaces() throws Exception;

    boolean underNetworkExtension();

    boolean includeAllNetworks();

    void clearDNSCache();

    WIFIState readWIFIState();

    LocalDNSTransport localDNSTransport();

    boolean usePlatformAutoDetectInterfaceControl();

    boolean useProcFS();

    void sendNotification(Notification notification) throws Exception;

    void cancelNotification(String identifier, int notificationId) throws Exception;

    void registerMyInterface(String name);

    void startNeighborMonitor(NeighborUpdateListener listener) throws Exception;

    void closeNeighborMonitor(NeighborUpdateListener listener) throws Exception;
}
