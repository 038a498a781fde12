// Compose foundation stand-in for the code's name layout.ColumnPolicy: a column MeasurePolicy (holds the real one).
package layout;

public final class ColumnPolicy extends p0.G_2 {
    public ColumnPolicy(androidx.compose.ui.layout.MeasurePolicy p) { super(p); }
}
