// Compose foundation stand-in for the shrunk name w.e_2: CircleShape and RoundedCornerShape(radius.dp).
package w;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class e_2 {
    public static final d_2 a = new d_2(RoundedCornerShapeKt.getCircleShape());

    private static final MethodHandle ROUNDED;
    static {
        try {
            ROUNDED = MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
                    MethodType.methodType(RoundedCornerShape.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private e_2() {}

    public static d_2 a(float radius) {
        try {
            // Any throwable, even an Error, is rethrown wrapped in IllegalStateException, unlike a
            // direct RoundedCornerShape call.
            return new d_2((RoundedCornerShape) ROUNDED.invokeExact(radius));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
