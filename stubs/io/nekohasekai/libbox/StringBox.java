// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a boxed string.
package io.nekohasekai.libbox;

public final class StringBox {
    private final String value;

    public StringBox(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
