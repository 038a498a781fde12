// Compose foundation stand-in for the shrunk name B.l_2: the item intervals of a LazyListScope (a(count, interval) adds count items).
package B;

import androidx.compose.foundation.lazy.LazyListScope;

public final class l_2 {
    public final LazyListScope scope;

    public l_2(LazyListScope scope) { this.scope = scope; }

    public void a(int count, G.U0_2 interval) { scope.items(count, interval.key, interval.type, interval.item); }
}
