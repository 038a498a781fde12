// material3 stand-in for the shrunk name F.m_2: a = a SwitchTokens size the code reads but does not use.
package F;

public final class m_2 {
    public static final float a = 0f;

    private m_2() {}
}
