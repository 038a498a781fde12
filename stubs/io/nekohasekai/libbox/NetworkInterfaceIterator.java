// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a single-pass list of network interfaces.
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
