// Compose foundation stand-in for the shrunk name r.e_2: SpacerKt.Spacer.
package r;

import androidx.compose.foundation.layout.SpacerKt;

public final class e_2 {
    private e_2() {}

    public static void a(G.p_2 c, modifiers.Chain m) { SpacerKt.Spacer(modifiers.Chain.un(m), c, 0); }
}
