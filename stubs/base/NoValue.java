// Kotlin stdlib stand-in for the code's name base.NoValue: INSTANCE = Unit.INSTANCE.
package base;

public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {}
}
