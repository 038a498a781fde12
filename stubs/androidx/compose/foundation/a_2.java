// Compose foundation stand-in for the shrunk name androidx.compose.foundation.a_2: background(color, shape) and clickable(enabled, onClick).
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private static final MethodHandle BACKGROUND, CLICKABLE;
    static {
        try {
            MethodHandles.Lookup l = MethodHandles.publicLookup();
            BACKGROUND = l.findStatic(BackgroundKt.class, "background-bw27NRU",
                    MethodType.methodType(Modifier.class, Modifier.class, long.class, Shape.class));
            CLICKABLE = l.findStatic(ClickableKt.class, "clickable-XHw0xAI$default", MethodType.methodType(Modifier.class,
                    Modifier.class, boolean.class, String.class, Role.class, Function0.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private a_2() {}

    public static S.q_2 a(modifiers.Chain m, long color, F0.a_2 shape) {
        try {
            return new S.q_2((Modifier) BACKGROUND.invokeExact(modifiers.Chain.un(m), color, shape.s));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** clickable; mask bit 0 set means enabled takes its default (true), bit 1 the label, bit 2 the role. */
    public static S.q_2 c(modifiers.Chain m, boolean enabled, String label, Function0 onClick, int mask) {
        try {
            // Role is always null here because this signature has no role, so bit 2 changes
            // nothing; the library's clickable takes a role.
            return new S.q_2((Modifier) CLICKABLE.invokeExact(modifiers.Chain.un(m), enabled, label, (Role) null, onClick, mask,
                    (Object) null));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
