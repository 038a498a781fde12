// material3 stand-in for the code's name material.Banner: Snackbar ("Snackbar-eQBnUkQ"); the dropped $default mask is 414.
package material;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

public final class Banner {
    private static final MethodHandle SNACKBAR;
    static {
        try {
            SNACKBAR = MethodHandles.publicLookup().findStatic(SnackbarKt.class, "Snackbar-eQBnUkQ",
                    MethodType.methodType(void.class, Modifier.class, Function2.class, Function2.class, boolean.class,
                            Shape.class, long.class, long.class, long.class, long.class, Function2.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Banner() {}

    public static void render(modifiers.Chain modifier, Function2 action, Function2 dismissAction, boolean actionOnNewLine,
            Object shape, long containerColor, long contentColor, long actionContentColor, long dismissActionContentColor,
            Function2 content, G.p_2 c, int changed) {
        try {
            // actionOnNewLine, shape, actionContentColor and dismissActionContentColor are
            // dropped, and fixed values are sent in their place, so unlike material3's Snackbar
            // the caller's values for them never reach the call.
            SNACKBAR.invokeExact(modifiers.Chain.un(modifier), action, dismissAction, false, (Shape) null, containerColor,
                    contentColor, 0L, 0L, content, (Composer) c, changed, 414);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
