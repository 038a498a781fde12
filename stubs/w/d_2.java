// Compose foundation stand-in for the shrunk name w.d_2: RoundedCornerShape (holds the real one).
package w;

public final class d_2 extends F0.a_2 {
    public d_2(androidx.compose.ui.graphics.Shape s) { super(s); }
}
