// Compose foundation stand-in for the shrunk name r.v_2: ColumnScope (holds the real one).
package r;

import androidx.compose.foundation.layout.ColumnScope;

public final class v_2 {
    public final ColumnScope scope;

    public v_2(ColumnScope scope) { this.scope = scope; }
}
