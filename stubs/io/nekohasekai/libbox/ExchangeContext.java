// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the answer slot of one DNS query.
package io.nekohasekai.libbox;

public final class ExchangeContext {
    /** DNS response code set by errorCode, or -1 while none was set. */
    int rcode = -1;
    /** Addresses, one per line, set by success; null while none was set. */
    String addresses;

    public void errorCode(int code) {
        rcode = code;
    }

    public void success(String result) {
        addresses = result;
    }
}
