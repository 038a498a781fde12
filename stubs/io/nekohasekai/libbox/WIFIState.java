// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the current Wi-Fi network.
package io.nekohasekai.libbox;

public final class WIFIState {
}
