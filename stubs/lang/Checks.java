// Kotlin stdlib stand-in for the code's name lang.Checks: equal = Intrinsics.areEqual.
package lang;

public final class Checks {
    private Checks() {}

    public static boolean equal(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
}
