// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a platform shell session.
package io.nekohasekai.libbox;

public interface ShellSession {
}
