/*
 * Holds the arguments of one VpnScreens.actionButton call and repeats that call with the composer
 * it is given. Whatever kind holds, invoke makes the same call.
 */
package app.vpn.ui;

/** Restart block of VpnScreens.actionButton (kind 0). */
public final class ActionButtonRestart extends E1.l_2 implements D1.e_2 {
    public final String $text;
    public final D1.a_2 $onClick;
    public final int $$changed;
    public final int kind;

    public ActionButtonRestart(String text, D1.a_2 onClick, int changed, int kind) {
        super(2);
        this.$text = text;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        // The low bit of $$changed is set first: 0 becomes 1, and 4 becomes 5.
        VpnScreens.actionButton(this.$text, this.$onClick, composer, G.d_2.S(this.$$changed | 1));
        return q1.m_2.a;
    }
}
