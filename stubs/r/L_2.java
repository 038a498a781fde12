// Compose foundation stand-in for the shrunk name r.L_2: RowKt.rowMeasurePolicy.
package r;

import androidx.compose.foundation.layout.RowKt;

public final class L_2 {
    private L_2() {}

    public static M_2 a(d_2 arrangement, S.h_2 alignment, G.p_2 c, int changed) {
        return new M_2(RowKt.rowMeasurePolicy(arrangement.a, alignment.a, c, changed));
    }
}
