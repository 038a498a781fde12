// material3 stand-in for the shrunk name androidx.compose.material3.a_2: Switch(checked, onCheckedChange, enabled, colors); $default 76.
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {}

    public static void a(boolean checked, Function1 onCheckedChange, Object modifier, Object thumbContent, boolean enabled,
            D.M0_2 colors, Object interactionSource, G.p_2 c, int changed) {
        // modifier, thumbContent and interactionSource are ignored, unlike the library's Switch.
        SwitchKt.Switch(checked, onCheckedChange, null, null, enabled, colors.colors, null, c, changed, 76);
    }
}
