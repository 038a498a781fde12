// Compose foundation stand-in for the shrunk name r.l_2: a = Arrangement.Start.
package r;

import androidx.compose.foundation.layout.Arrangement;

public final class l_2 {
    public static final d_2 a = new d_2(Arrangement.INSTANCE.getStart());

    private l_2() {}
}
