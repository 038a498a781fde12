// material3 stand-in for the shrunk name D.t_2: DropdownMenu ("DropdownMenu-IlH_yew", $default 2044) and DropdownMenuItem ($default 508).
package D;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class t_2 {
    private static final MethodHandle MENU;
    static {
        try {
            MENU = MethodHandles.publicLookup().findStatic(AndroidMenu_androidKt.class, "DropdownMenu-IlH_yew",
                    MethodType.methodType(void.class, boolean.class, Function0.class, Modifier.class, long.class,
                            ScrollState.class, PopupProperties.class, Shape.class, long.class, float.class, float.class,
                            BorderStroke.class, Function3.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private t_2() {}

    public static void a(boolean expanded, Function0 onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Object border,
            Function3 content, G.p_2 c, int changed, int changed1) {
        try {
            // Only expanded, onDismissRequest and content reach DropdownMenu here; mask 2044 (bits
            // 2 to 10) defaults every other argument, which the library call would otherwise use.
            MENU.invokeExact(expanded, onDismissRequest, (Modifier) null, 0L, (ScrollState) null, (PopupProperties) null,
                    (Shape) null, 0L, 0f, 0f, (BorderStroke) null, content, (Composer) c, changed, changed1, 2044);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static void b(Function2 text, Function0 onClick, Object modifier, Object leadingIcon, Object trailingIcon,
            boolean enabled, Object colors, Object contentPadding, Object interactionSource, G.p_2 c, int changed) {
        // Mask 508 defaults all but text and onClick, so the other arguments, enabled included,
        // are ignored.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, null, null, null, true, null, null, null, c, changed, 508);
    }
}
