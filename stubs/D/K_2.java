// material3 stand-in for the shrunk name D.K_2: ColorScheme (holds the real one; p = surface).
package D;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class K_2 {
    public final ColorScheme scheme;
    public final long p;

    public K_2(ColorScheme scheme) {
        this.scheme = scheme;
        this.p = ColorSchemeKt.fromToken(scheme, ColorSchemeKeyTokens.Surface);
    }

    /** A consumed composition local value as the code sees it. */
    public static Object wrap(Object v) { return v instanceof ColorScheme ? new K_2((ColorScheme) v) : v; }
}
