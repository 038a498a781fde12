// Compose UI stand-in for the shrunk name S.g_2: Alignment.Horizontal (holds the real one).
package S;

import androidx.compose.ui.Alignment;

public final class g_2 {
    public final Alignment.Horizontal a;

    public g_2(Alignment.Horizontal a) { this.a = a; }
}
