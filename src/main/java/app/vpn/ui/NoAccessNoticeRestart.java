/*
 * Replays one VpnScreens.noAccessNotice call: it keeps the $onClaim callback and the caller's
 * $$changed flags, and each invoke calls noAccessNotice again with the composer it is given and
 * with $$changed, bit 1 set, passed through G.d_2.S.
 */
package app.vpn.ui;

import app.ui.DispatchLambda;

/** Restart block of VpnScreens.noAccessNotice (kind 3). */
public final class NoAccessNoticeRestart extends E1.l_2 implements D1.e_2 {
    public final int $$changed;
    public final int kind;
    public final DispatchLambda $onClaim;

    public NoAccessNoticeRestart(int changed, int kind, DispatchLambda onClaim) {
        super(2);
        this.$$changed = changed;
        this.kind = kind;
        this.$onClaim = onClaim;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        VpnScreens.noAccessNotice(this.$onClaim, composer, G.d_2.S(this.$$changed | 1));
        return q1.m_2.a;
    }
}
