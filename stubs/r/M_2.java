// Compose foundation stand-in for the shrunk name r.M_2: a row MeasurePolicy (holds the real one).
package r;

public final class M_2 extends p0.G_2 {
    public M_2(androidx.compose.ui.layout.MeasurePolicy p) { super(p); }
}
