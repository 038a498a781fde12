// Kotlin stdlib stand-in for the code's name lang.Pair: Pair (first, second).
package lang;

/**
 * Unlike Kotlin's Pair, which is a data class, this one keeps Object's identity-based equals,
 * hashCode and toString.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
