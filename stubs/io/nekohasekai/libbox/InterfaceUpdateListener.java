// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): default-interface listener.
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
