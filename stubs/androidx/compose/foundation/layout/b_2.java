// Compose foundation stand-in for the shrunk name androidx.compose.foundation.layout.b_2: BoxScope (a = BoxScopeInstance; a(alignment) = align).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    /** Modifier.align(alignment) in the box. */
    public S.q_2 a(Alignment alignment) { return new S.q_2(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment)); }
}
