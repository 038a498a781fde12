// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): options that override parts of the config (none are used).
package io.nekohasekai.libbox;

public final class OverrideOptions {
}
