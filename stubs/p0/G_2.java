// Compose UI stand-in for the shrunk name p0.G_2: MeasurePolicy (holds the real one; base of the code's measure policy names).
package p0;

import androidx.compose.ui.layout.MeasurePolicy;

public class G_2 {
    public final MeasurePolicy p;

    public G_2(MeasurePolicy p) { this.p = p; }
}
