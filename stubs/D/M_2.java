// material3 stand-in for the shrunk name D.M_2: LocalColorScheme (a) and a colour-scheme token's value (b; n = token ordinal + 1).
package D;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocal;

public final class M_2 {
    public static final CompositionLocal a = ColorSchemeKt.getLocalColorScheme();

    private M_2() {}

    public static long b(int n, G.p_2 c) { return ColorSchemeKt.getValue(ColorSchemeKeyTokens.values()[n - 1], c, 6); }
}
