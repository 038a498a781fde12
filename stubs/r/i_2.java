// Compose foundation stand-in for the shrunk name r.i_2: Arrangement.spacedBy(space.dp).
package r;

import androidx.compose.foundation.layout.Arrangement;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class i_2 extends d_2 {
    public i_2(float space) { super(spacedBy(space)); }

    private static Arrangement.Horizontal spacedBy(float space) {
        try {
            return (Arrangement.Horizontal) MethodHandles.publicLookup().findVirtual(Arrangement.class, "spacedBy-0680j_4",
                    MethodType.methodType(Arrangement.HorizontalOrVertical.class, float.class)).invoke(Arrangement.INSTANCE, space);
        } catch (Throwable t) {
            // Any lookup or call failure surfaces here as IllegalStateException, whereas calling
            // Arrangement.spacedBy directly has no lookup step.
            throw new IllegalStateException(t);
        }
    }
}
