// Compose animation stand-in for the shrunk name l.g_2: animateColorAsState ("animateColorAsState-euL9pac").
package l;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    private static final MethodHandle ANIMATE;
    static {
        try {
            ANIMATE = MethodHandles.publicLookup().findStatic(SingleValueAnimationKt.class, "animateColorAsState-euL9pac",
                    MethodType.methodType(State.class, long.class, AnimationSpec.class, String.class, Function1.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private g_2() {}

    /** animateColorAsState(target, spec, label); finishedListener takes its default. */
    public static G.X0_2 a(long target, AnimationSpec spec, String label, G.p_2 c, int changed, int defaults) {
        try {
            return new G.X0_2((State) ANIMATE.invokeExact(target, spec, label, (Function1) null, (Composer) c, changed, defaults));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A checked throwable, which a direct Kotlin call would pass on as is, comes back
            // wrapped in IllegalStateException; unchecked ones are rethrown unchanged above.
            throw new IllegalStateException(t);
        }
    }
}
