// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a single-pass list of strings.
package io.nekohasekai.libbox;

public interface StringIterator {
    boolean hasNext();

    int len();

    String next();
}
