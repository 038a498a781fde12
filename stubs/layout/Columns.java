// Compose foundation stand-in for the code's name layout.Columns: columnMeasurePolicy(Arrangement.Top, alignment).
package layout;

public final class Columns {
    private Columns() {}

    public static ColumnPolicy policy(S.g_2 alignment, G.p_2 c, int changed) { return new ColumnPolicy(r.s_2.a(alignment, c, changed).p); }
}
