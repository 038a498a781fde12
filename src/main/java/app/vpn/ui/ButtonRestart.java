/*
 * Repeats a VpnScreens call with the composer it is given. Kind 4 replays clickableCard with
 * $content as the card content; any other kind replays secondaryButton with $content as the text.
 * The three-argument constructor fixes kind at 0, so it always takes the button path.
 */
package app.vpn.ui;

/** Restart block of VpnScreens.clickableCard (kind 4) or VpnScreens.secondaryButton (the text constructor). */
public final class ButtonRestart extends E1.l_2 implements D1.e_2 {
    public final int $$changed;
    public final int kind;
    public final D1.a_2 $onClick;
    public final Object $content;

    public ButtonRestart(int changed, int kind, D1.a_2 onClick, Object content) {
        super(2);
        this.$$changed = changed;
        this.kind = kind;
        this.$onClick = onClick;
        this.$content = content;
    }

    public ButtonRestart(String text, D1.a_2 onClick, int changed) {
        this(changed, 0, onClick, text);
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        int changed = G.d_2.S(this.$$changed | 1);
        // With kind 4, $content must be an O.a_2; with any other kind it must be a String.
        if (this.kind == 4) {
            VpnScreens.clickableCard(this.$onClick, (O.a_2) this.$content, composer, changed);
        } else {
            VpnScreens.secondaryButton((String) this.$content, this.$onClick, composer, changed);
        }
        return q1.m_2.a;
    }
}
