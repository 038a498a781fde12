/*
 * Tap handler for the mode card: unless $free is set, it passes the opposite of $limited to
 * $uiState, so limited true sends false and limited false sends true; with free access a tap
 * changes nothing.
 */
package app.vpn.ui;

import B.f0_2;

/** Click on the mode card: flips "only messengers"; free access keeps it on. */
public final class ModeCardAction extends E1.l_2 implements D1.a_2 {
    public final f0_2 $uiState;
    public final boolean $free;
    public final boolean $limited;

    public ModeCardAction(f0_2 uiState, boolean free, boolean limited) {
        super(0);
        this.$uiState = uiState;
        this.$free = free;
        this.$limited = limited;
    }

    @Override
    public final Object invoke() {
        if (!this.$free) {
            this.$uiState.invoke(Boolean.valueOf(!this.$limited));
        }
        return q1.m_2.a;
    }
}
