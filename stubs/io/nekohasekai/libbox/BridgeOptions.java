// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): options of a platform bridge.
package io.nekohasekai.libbox;

public final class BridgeOptions {
}
