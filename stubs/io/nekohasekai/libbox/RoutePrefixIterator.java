// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): a single-pass list of route prefixes.
package io.nekohasekai.libbox;

public interface RoutePrefixIterator {
    boolean hasNext();

    RoutePrefix next();
}
