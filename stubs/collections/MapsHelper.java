// Kotlin stdlib stand-in for the code's name collections.MapsHelper: getValue(key, map) = MapsKt.getValue(map, key).
package collections;

public final class MapsHelper {
    private MapsHelper() {}

    public static Object getValue(Object key, java.util.Map map) { return kotlin.collections.MapsKt.getValue(map, key); }
}
