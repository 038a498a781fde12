// Compose graphics stand-in for the shrunk name Z.u_2: a boxed Color (a = its packed value), White, Transparent, copy(alpha).
package Z;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class u_2 {
    public static final long c = ColorKt.Color(0xFFFFFFFF);
    public static final long f = ColorKt.Color(0x00000000);

    private static final MethodHandle COPY;
    static {
        try {
            COPY = MethodHandles.publicLookup().findStatic(Color.class, "copy-wmQWz5c$default", MethodType.methodType(long.class,
                    long.class, float.class, float.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final long a;

    public u_2(long a) { this.a = a; }

    /** color.copy(alpha = alpha) */
    public static long b(long color, float alpha) {
        try {
            return (long) COPY.invokeExact(color, alpha, 0f, 0f, 0f, 14, (Object) null);
        } catch (Throwable t) {
            // Any throwable from copy, unchecked ones included, reaches the caller wrapped in
            // IllegalStateException, where a direct call would let it pass as is.
            throw new IllegalStateException(t);
        }
    }
}
