// Compose UI stand-in for the code's name measure.MeasurePolicy: MeasurePolicy (holds the real one).
package measure;

public final class MeasurePolicy extends p0.G_2 {
    public MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy p) { super(p); }
}
