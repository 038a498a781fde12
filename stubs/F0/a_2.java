// Compose UI stand-in for the shrunk name F0.a_2: Shape (holds the real one).
package F0;

import androidx.compose.ui.graphics.Shape;

public class a_2 {
    public final Shape s;

    public a_2(Shape s) { this.s = s; }
}
