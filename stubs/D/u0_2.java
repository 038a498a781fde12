// material3 stand-in for the shrunk name D.u0_2: RadioButton(selected, onClick); the dropped modifier and $default mask (60) are supplied.
package D;

import androidx.compose.material3.RadioButtonKt;
import kotlin.jvm.functions.Function0;

public final class u0_2 {
    private u0_2() {}

    public static void a(boolean selected, Function0 onClick, boolean enabled, Object colors, Object interactionSource,
            G.p_2 c, int changed) {
        // Mask 60 defaults all but selected and onClick, so enabled, colors and interactionSource
        // are ignored.
        RadioButtonKt.RadioButton(selected, onClick, null, true, null, null, c, changed, 60);
    }
}
