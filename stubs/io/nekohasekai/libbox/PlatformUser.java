// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a platform user account.
package io.nekohasekai.libbox;

public final class PlatformUser {
}
