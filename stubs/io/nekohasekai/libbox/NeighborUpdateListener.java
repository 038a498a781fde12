// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): listener for neighbour-table updates.
package io.nekohasekai.libbox;

public interface NeighborUpdateListener {
}
