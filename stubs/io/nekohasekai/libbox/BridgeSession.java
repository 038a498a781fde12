// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a platform bridge session.
package io.nekohasekai.libbox;

public interface BridgeSession {
}
