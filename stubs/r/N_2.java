// Compose foundation stand-in for the shrunk name r.N_2: RowScope (holds the real one; a_3 = RowScopeInstance).
package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class N_2 {
    public static final N_2 a_3 = new N_2(RowScopeInstance.INSTANCE);

    public final RowScope scope;

    public N_2(RowScope scope) { this.scope = scope; }

    /** Modifier.weight(1f) in this row. */
    public static S.q_2 a(N_2 row) { return new S.q_2(row.scope.weight(androidx.compose.ui.Modifier.Companion, 1f, true)); }
}
