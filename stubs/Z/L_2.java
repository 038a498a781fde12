// Compose graphics stand-in for the shrunk name Z.L_2: RectangleShape and Color.compositeOver.
package Z;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class L_2 {
    public static final F0.a_2 a_3 = new F0.a_2(RectangleShapeKt.getRectangleShape());

    private static final MethodHandle COMPOSITE;
    static {
        try {
            COMPOSITE = MethodHandles.publicLookup().findStatic(ColorKt.class, "compositeOver--OWjLjI",
                    MethodType.methodType(long.class, long.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private L_2() {}

    public static long l(long foreground, long background) {
        try {
            return (long) COMPOSITE.invokeExact(foreground, background);
        } catch (Throwable t) {
            // Any throwable from compositeOver, unchecked ones included, reaches the caller
            // wrapped in IllegalStateException, where a direct call would let it pass as is.
            throw new IllegalStateException(t);
        }
    }
}
