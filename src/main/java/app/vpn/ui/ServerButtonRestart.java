/*
 * Replays one server-screen button call. It keeps the text, the click callback and the caller's
 * change flags. Each invoke calls the button function picked by kind, with the composer it is
 * given and with the flags, bit 1 set, passed through G.d_2.S.
 */
package app.vpn.ui;

/**
 * Restart block of the server screen's buttons, chosen by kind: 1 actionButton, 2 symbolButton,
 * 3 pingButton.
 */
public final class ServerButtonRestart extends E1.l_2 implements D1.e_2 {
    public final String $text;
    public final D1.a_2 $onClick;
    public final int $$changed;
    public final int kind;

    public ServerButtonRestart(String text, D1.a_2 onClick, int changed, int kind) {
        super(2);
        this.$text = text;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        int changed = G.d_2.S(this.$$changed | 1);
        // Only 2 and 3 are matched, so 1 and any other value draw actionButton.
        switch (this.kind) {
            case 2:
                ServerScreensKt.symbolButton(this.$text, this.$onClick, composer, changed);
                break;
            case 3:
                ServerScreensKt.pingButton(this.$text, this.$onClick, composer, changed);
                break;
            default:
                ServerScreensKt.actionButton(this.$text, this.$onClick, composer, changed);
                break;
        }
        return q1.m_2.a;
    }
}
