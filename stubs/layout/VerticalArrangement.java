// Compose foundation stand-in for the code's name layout.VerticalArrangement: an Arrangement.Vertical (holds the real one).
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class VerticalArrangement {
    public final Arrangement.Vertical a;

    public VerticalArrangement(Arrangement.Vertical a) { this.a = a; }
}
