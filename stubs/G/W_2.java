// Compose runtime stand-in for the shrunk name G.W_2: holds Composer.Empty (G.l_2.a) or a mutation policy (i = structural equality).
package G;

import androidx.compose.runtime.SnapshotStateKt;

public final class W_2 {
    public static final W_2 i = new W_2(SnapshotStateKt.structuralEqualityPolicy());

    public final Object v;

    public W_2(Object v) { this.v = v; }
}
