// Compose UI stand-in for the shrunk name S.h_2: Alignment.Vertical (holds the real one).
package S;

import androidx.compose.ui.Alignment;

public final class h_2 {
    public final Alignment.Vertical a;

    public h_2(Alignment.Vertical a) { this.a = a; }
}
