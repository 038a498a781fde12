// Compose foundation stand-in for the shrunk name r.p_2: BoxKt.Box (no content) and maybeCachedBoxMeasurePolicy.
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class p_2 {
    private p_2() {}

    public static void a(modifiers.Chain m, G.p_2 c, int changed) { BoxKt.Box(modifiers.Chain.un(m), c, changed); }

    public static p0.G_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return new p0.G_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
