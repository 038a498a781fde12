// material3 stand-in for the shrunk name D.w0_2: TextButton(onClick, content); the dropped $default mask is 510.
package D;

import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class w0_2 {
    private w0_2() {}

    public static void c(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Function3 content, G.p_2 c, int changed) {
        // Mask 510 defaults all but onClick and content, so the other arguments are ignored.
        ButtonKt.TextButton(onClick, null, true, null, null, null, null, null, null, content, c, changed, 510);
    }
}
