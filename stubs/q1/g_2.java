// Kotlin stdlib stand-in for the shrunk name q1.g_2: Pair (d = first, e = second).
package q1;

/**
 * Unlike Kotlin's Pair, which is a data class, this stub defines no equals or hashCode, so two
 * pairs with equal parts are not equal.
 */
public final class g_2 {
    public final Object d;
    public final Object e;

    public g_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
