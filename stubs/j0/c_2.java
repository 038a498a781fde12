// Compose UI stand-in for the shrunk name j0.c_2: ClipKt.clip.
package j0;

import androidx.compose.ui.draw.ClipKt;

public final class c_2 {
    private c_2() {}

    public static S.q_2 v(modifiers.Chain m, F0.a_2 shape) { return new S.q_2(ClipKt.clip(modifiers.Chain.un(m), shape.s)); }
}
