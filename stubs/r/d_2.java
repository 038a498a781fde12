// Compose foundation stand-in for the shrunk name r.d_2: an Arrangement.Horizontal (holds the real one).
package r;

import androidx.compose.foundation.layout.Arrangement;

public class d_2 {
    public final Arrangement.Horizontal a;

    public d_2(Arrangement.Horizontal a) { this.a = a; }
}
