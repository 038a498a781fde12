// Compose foundation stand-in for the shrunk name r.s_2: ColumnKt.columnMeasurePolicy with Arrangement.Top.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

public final class s_2 {
    private s_2() {}

    public static u_2 a(S.g_2 alignment, G.p_2 c, int changed) {
        return new u_2(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.a, c, changed));
    }
}
