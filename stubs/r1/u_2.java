// Kotlin stdlib stand-in for the shrunk name r1.u_2: d = emptyMap().
package r1;

public final class u_2 {
    public static final java.util.Map d = kotlin.collections.MapsKt.emptyMap();

    private u_2() {}
}
