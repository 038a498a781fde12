// Kotlin stdlib stand-in for the shrunk name q1.m_2: a = Unit.INSTANCE.
package q1;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {}
}
