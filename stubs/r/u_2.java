// Compose foundation stand-in for the shrunk name r.u_2: a column MeasurePolicy (holds the real one).
package r;

public final class u_2 extends p0.G_2 {
    public u_2(androidx.compose.ui.layout.MeasurePolicy p) { super(p); }
}
