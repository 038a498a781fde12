/*
 * Repeats VpnScreens.statusLabel for the stored status whenever invoke gets a composer, passing
 * G.d_2.S of $$changed with its lowest bit set, so 8 becomes 9; the second argument's value is
 * ignored.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.VpnState;

public final class VpnStatusContent extends E1.l_2 implements D1.e_2 {
    public final VpnState.Status $status;
    public final int $$changed;

    public VpnStatusContent(VpnState.Status status, int i) {
        super(2);
        this.$status = status;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        ((Number) changedValue).intValue();
        int changed = G.d_2.S(this.$$changed | 1);
        VpnScreens.statusLabel(this.$status, composer, changed);
        return q1.m_2.a;
    }
}
