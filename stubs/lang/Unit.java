// Kotlin stdlib stand-in for the code's name lang.Unit: INSTANCE = Unit.INSTANCE.
package lang;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
