// Compose text stand-in for the shrunk name F0.l_2: FontWeight (holds the real one; g = SemiBold, h = Bold).
package F0;

import androidx.compose.ui.text.font.FontWeight;

public final class l_2 {
    public static final l_2 g = new l_2(FontWeight.Companion.getSemiBold());
    public static final l_2 h = new l_2(FontWeight.Companion.getBold());

    public final FontWeight w;

    public l_2(FontWeight w) { this.w = w; }
}
