// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a notification the core asks the platform to show.
package io.nekohasekai.libbox;

public final class Notification {
}
