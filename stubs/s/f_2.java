// Compose foundation stand-in for the shrunk name s.f_2: LazyListScope (holds the real one; a = its intervals).
package s;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class f_2 {
    public final LazyListScope scope;
    public final B.l_2 a;

    public f_2(LazyListScope scope) {
        this.scope = scope;
        this.a = new B.l_2(scope);
    }

    /** item(key, content); mask bit 0: no key. */
    public static void a(f_2 list, Object key, Function3 content, int mask) {
        list.scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
