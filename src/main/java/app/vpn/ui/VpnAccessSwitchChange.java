/*
 * Change handler for the mode card's switch. The new value is cast to Boolean and passed to
 * $uiState unchanged, unless $free is true; then it is dropped and the state keeps its value.
 */
package app.vpn.ui;

import B.f0_2;

/** The mode card's switch: sets "only messengers" unless the access is free. */
public final class VpnAccessSwitchChange extends E1.l_2 implements D1.c_2 {
    public final boolean $free;
    public final f0_2 $uiState;

    public VpnAccessSwitchChange(boolean free, f0_2 uiState) {
        super(1);
        this.$free = free;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object checked) {
        if (!this.$free) {
            this.$uiState.invoke((Boolean) checked);
        }
        return q1.m_2.a;
    }
}
