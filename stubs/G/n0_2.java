// Compose runtime stand-in for the shrunk name G.n0_2: holds the real CompositionLocalMap of a composer.
package G;

import androidx.compose.runtime.CompositionLocalMap;

public class n0_2 {
    public final CompositionLocalMap m;

    public n0_2(CompositionLocalMap m) { this.m = m; }
}
