// Compose foundation stand-in for the shrunk name s.c_2: LazyItemScope (holds the real one).
package s;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class c_2 {
    public final LazyItemScope scope;

    public c_2(LazyItemScope scope) { this.scope = scope; }
}
