// Compose runtime stand-in for the code's name runtime.LocalsMap: holds the real CompositionLocalMap.
package runtime;

public final class LocalsMap extends G.n0_2 {
    public LocalsMap(androidx.compose.runtime.CompositionLocalMap m) { super(m); }
}
