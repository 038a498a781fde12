/*
 * Wraps one call to VpnScreens.statusIndicator with the status, modifier and flag bits captured at
 * construction, taking only the composer from its caller.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.VpnState;

public final class VpnStatusBar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int changedBits;
    public final app.ui.DispatchLambda modifier;
    public final VpnState.Status status;

    public VpnStatusBar(VpnState.Status status, app.ui.DispatchLambda modifier, int changedBits) {
        super(2);
        this.status = status;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        // Bit 1 is forced on before G.d_2.S, so changedBits 0 becomes 1 and 6 becomes 7;
        // changedArg itself is never read.
        int changedFlags = G.d_2.S(this.changedBits | 1);
        VpnScreens.statusIndicator(this.status, this.modifier, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
