// material3 stand-in for the code's name material.Buttons: TextButton(onClick, content); the dropped $default mask is 510.
package material;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Buttons {
    private Buttons() {}

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Function3 content, G.p_2 c,
            int changed) {
        // Only onClick and content are used: modifier, enabled, shape, colors and the other
        // styling arguments are ignored, whereas material3's TextButton applies them.
        D.w0_2.c(onClick, null, true, null, null, null, null, null, null, content, c, changed);
    }
}
