// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the system HTTP proxy state.
package io.nekohasekai.libbox;

public final class SystemProxyStatus {
}
