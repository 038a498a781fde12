/*
 * Writes one fixed value into a MutableState, chosen by kind. Kinds 5, 7 and 10 write a screen
 * name, kinds 6, 8, 9, 11 and 15 write true, and every other kind writes false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

/**
 * Sets one UI state holder, chosen by kind: the screen ("home", "servers", "apps"), a dialog's
 * open flag, or the header menu's open flag.
 */
public final class StateAction extends E1.l_2 implements functions.Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The caller must pair each kind with a matching holder. For example, kind 7 on the screen
        // state shows "servers", while kind 13 on a dialog flag closes it. Nothing checks the
        // pairing.
        switch (this.kind) {
            case 5:
                this.state.setValue("home");
                break;
            case 7:
                this.state.setValue("servers");
                break;
            case 10:
                this.state.setValue("apps");
                break;
            // open a dialog or the menu
            case 6:
            case 8:
            case 9:
            case 11:
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            // close a dialog or the menu (1, 3, 12, 13, 16)
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return q1.m_2.a;
    }
}
