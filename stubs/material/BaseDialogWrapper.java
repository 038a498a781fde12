// material3 stand-in for the code's name material.BaseDialogWrapper: AlertDialog ("AlertDialog-Oix01E0").
package material;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseDialogWrapper {
    private static final MethodHandle DIALOG;
    static {
        try {
            DIALOG = MethodHandles.publicLookup().findStatic(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0",
                    MethodType.methodType(void.class, Function0.class, Function2.class, Modifier.class, Function2.class,
                            Function2.class, Function2.class, Function2.class, Shape.class, long.class, long.class, long.class,
                            long.class, float.class, DialogProperties.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private BaseDialogWrapper() {}

    public static void show(Function0 onDismissRequest, Function2 confirmButton, modifiers.Chain modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, F0.a_2 shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            DialogProperties properties, G.p_2 c, int changed, int changed1, int defaults) {
        try {
            DIALOG.invokeExact(onDismissRequest, confirmButton, (Modifier) (modifier == null ? null : modifier.m), dismissButton, icon,
                    title, text, (Shape) (shape == null ? null : shape.s), containerColor, iconContentColor, titleContentColor,
                    textContentColor, tonalElevation, properties, (Composer) c, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A checked throwable, which a direct Kotlin call to AlertDialog would pass on as is,
            // comes back wrapped in IllegalStateException; unchecked ones are rethrown unchanged
            // above.
            throw new IllegalStateException(t);
        }
    }
}
