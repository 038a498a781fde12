// Stand-in for the shrunk name r1.w_2 (merged statics): Image(painter), border, and the maps helpers mapCapacity/putAll/mapOf/getValue.
package r1;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class w_2 {
    private static final MethodHandle BORDER;
    static {
        try {
            BORDER = MethodHandles.publicLookup().findStatic(BorderKt.class, "border-xT4_qwU",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, long.class, Shape.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private w_2() {}

    /** Image(painter, contentDescription = null, modifier, ...) */
    public static void c(Painter painter, modifiers.Chain modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, G.p_2 c, int changed, int defaults) {
        ImageKt.Image(painter, null, modifiers.Chain.un(modifier), alignment, contentScale, alpha, colorFilter, c, changed,
                defaults);
    }

    public static S.q_2 h(modifiers.Chain m, float width, long color, F0.a_2 shape) {
        try {
            return new S.q_2((Modifier) BORDER.invokeExact(modifiers.Chain.un(m), width, color, shape.s));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static int s(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static void u(Map map, q1.g_2[] pairs) {
        for (q1.g_2 pair : pairs) map.put(pair.d, pair.e);
    }

    // Kotlin's mapOf returns its shared empty map when given no pairs, but this stub always builds
    // a new LinkedHashMap, even for zero pairs.
    public static LinkedHashMap t(q1.g_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(s(pairs.length));
        u(map, pairs);
        return map;
    }

    /** MapsKt.getValue(map, key) */
    public static Object p(Object key, Map map) { return MapsKt.getValue(map, key); }
}
