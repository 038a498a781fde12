// Compose foundation stand-in for the shrunk name androidx.compose.foundation.layout.c_2: SizeKt (fillMaxSize, fillMaxWidth, height, size, width, widthIn).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class c_2 {
    /** Modifier.fillMaxSize() */
    public static final S.q_2 b = new S.q_2(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private static final MethodHandle HEIGHT, SIZE, WIDTH, WIDTH_IN;
    static {
        try {
            MethodHandles.Lookup l = MethodHandles.publicLookup();
            MethodType one = MethodType.methodType(Modifier.class, Modifier.class, float.class);
            HEIGHT = l.findStatic(SizeKt.class, "height-3ABfNKs", one);
            SIZE = l.findStatic(SizeKt.class, "size-3ABfNKs", one);
            WIDTH = l.findStatic(SizeKt.class, "width-3ABfNKs", one);
            WIDTH_IN = l.findStatic(SizeKt.class, "widthIn-VpY3zN4", MethodType.methodType(Modifier.class, Modifier.class,
                    float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private c_2() {}

    public static S.q_2 b(modifiers.Chain m, float fraction) { return new S.q_2(SizeKt.fillMaxWidth(modifiers.Chain.un(m), fraction)); }

    public static S.q_2 c(modifiers.Chain m, float height) { return call(HEIGHT, modifiers.Chain.un(m), height); }

    /**
     * size, width and widthIn here always start from the empty Modifier, whereas the library's
     * versions extend any receiver modifier.
     */
    public static S.q_2 h(float size) { return call(SIZE, Modifier.Companion, size); }

    public static S.q_2 l(float width) { return call(WIDTH, Modifier.Companion, width); }

    /** widthIn(max = max.dp) */
    public static S.q_2 m(float max) {
        try {
            return new S.q_2((Modifier) WIDTH_IN.invokeExact((Modifier) Modifier.Companion, Float.NaN, max));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static S.q_2 call(MethodHandle h, Modifier m, float v) {
        try {
            return new S.q_2((Modifier) h.invokeExact(m, v));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
