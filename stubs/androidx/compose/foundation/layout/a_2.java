// Compose foundation stand-in for the shrunk name androidx.compose.foundation.layout.a_2: padding (all, horizontal/vertical, sides).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class a_2 {
    private static final MethodHandle ALL, HV, SIDES;
    static {
        try {
            MethodHandles.Lookup l = MethodHandles.publicLookup();
            ALL = l.findStatic(PaddingKt.class, "padding-3ABfNKs", MethodType.methodType(Modifier.class, Modifier.class, float.class));
            HV = l.findStatic(PaddingKt.class, "padding-VpY3zN4$default", MethodType.methodType(Modifier.class,
                    Modifier.class, float.class, float.class, int.class, Object.class));
            SIDES = l.findStatic(PaddingKt.class, "padding-qDBjuR0$default", MethodType.methodType(Modifier.class,
                    Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private a_2() {}

    public static S.q_2 e(modifiers.Chain m, float all) {
        try {
            return new S.q_2((Modifier) ALL.invokeExact(modifiers.Chain.un(m), all));
        } catch (Throwable t) {
            // As in g and h below, any throwable that padding raises, unchecked ones included,
            // reaches the caller wrapped in IllegalStateException, where a direct call to
            // Compose's padding would let it pass as is.
            throw new IllegalStateException(t);
        }
    }

    public static S.q_2 f(modifiers.Chain m, float horizontal, float vertical) { return g(m, horizontal, vertical, 0); }

    /** padding(horizontal, vertical); mask bit 0 / 1: that side takes its default (0.dp). */
    public static S.q_2 g(modifiers.Chain m, float horizontal, float vertical, int mask) {
        try {
            return new S.q_2((Modifier) HV.invokeExact(modifiers.Chain.un(m), horizontal, vertical, mask, (Object) null));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** padding(start, top, end, bottom); mask bit i: side i takes its default (0.dp). */
    public static S.q_2 h(modifiers.Chain m, float start, float top, float end, float bottom, int mask) {
        try {
            return new S.q_2((Modifier) SIDES.invokeExact(modifiers.Chain.un(m), start, top, end, bottom, mask, (Object) null));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
