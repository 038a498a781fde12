/*
 * Replays one ServerScreensKt.upperCaseLabel call with its stored text and change flags. Each
 * invoke calls it again with the given composer and with the flags, bit 1 set, passed through
 * G.d_2.S.
 */
package app.vpn.ui;

/** Restart block of ServerScreensKt.upperCaseLabel (kind 4). */
public final class UpperCaseLabelRestart extends E1.l_2 implements D1.e_2 {
    public final int $$changed;
    public final int kind;
    public final String $text;

    public UpperCaseLabelRestart(int changed, int kind, String text) {
        super(2);
        this.$$changed = changed;
        this.kind = kind;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        ServerScreensKt.upperCaseLabel(this.$text, composer, G.d_2.S(this.$$changed | 1));
        return q1.m_2.a;
    }
}
