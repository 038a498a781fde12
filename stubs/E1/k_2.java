// Kotlin stdlib stand-in for the shrunk name E1.k_2: Intrinsics (a = areEqual, d = checkNotNullExpressionValue, e = checkNotNullParameter).
package E1;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {}

    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
