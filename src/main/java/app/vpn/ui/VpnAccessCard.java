/*
 * Draws the VPN access card: a fixed heading in the primary colour, a hint that depends on whether
 * the server is free, and a switch. The switch is checked when the server is free or the hint flag
 * is set, and it gets !isFreeServer as its fifth argument. Its change handler is kept through
 * composer.I() and composer.c0() and rebuilt only when isFreeServer or appsState differ or no
 * handler is stored yet.
 */
package app.vpn.ui;

import B.f0_2;

import D.M0_2;
import D.T0_2;

import G.n0_2;

public final class VpnAccessCard extends kotlin.jvm.internal.Lambda implements D1.f_2 {

    /**
     * Handed to the switch handler and passed to composer.f on each composition, so a different
     * state object forces a new handler.
     */
    public final f0_2 appsState;
    public final boolean isFreeServer;
    public final boolean showVpnHint;

    public VpnAccessCard(f0_2 appsState, boolean isFreeServer, boolean showVpnHint) {
        super(3);
        this.isFreeServer = isFreeServer;
        this.showVpnHint = showVpnHint;
        this.appsState = appsState;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        S.q_2 cardModifier;
        r.N_2 cardScope = (r.N_2) scope;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if ((changed & 14) == 0) {
            changed |= composer.f(cardScope) ? 4 : 2;
        }
        if ((changed & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            cardModifier = r.N_2.a(cardScope);
            r.d_2 arrangement = r.l_2.a;
            r.u_2 measurePolicy = r.s_2.a(S.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materializedModifier = S.a_2.d(composer, cardModifier);
            r0.j_2.c.getClass();
            r0.n_2 factory = r0.i_2.b;
            // Emit the column node, then apply its measure policy, locals, key hash and modifier
            composer.W();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setKeyHash = r0.i_2.f;
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            G.d_2.P(r0.i_2.c, composer, materializedModifier);
            long textPrimary = Palette.textPrimary;
            // The hint depends only on isFreeServer; showVpnHint affects the switch state but
            // never this text.
            String hint = this.isFreeServer ? "На бесплатном сервере доступны только они" : "Остальные приложения — напрямую, без VPN";
            T0_2.b(
                "Только Discord и Telegram",
                null, textPrimary, a.a_2.N(15),
                null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078,
                0, 131058);
            T0_2.b(
                hint, null, Palette.textSecondary, a.a_2.N(12),
                null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3072,
                0, 131058);
            composer.q(true);
            // Example: isFreeServer true makes the switch checked whatever showVpnHint is; with
            // isFreeServer false, checked simply equals showVpnHint.
            boolean checked = this.isFreeServer || this.showVpnHint;
            // Reuse the remembered switch handler while its inputs are unchanged
            composer.S(-397380369);
            // The bitwise | makes sure composer.g and composer.f are both called each time, which
            // || would not do once the first returned true.
            boolean invalid = composer.g(this.isFreeServer) | composer.f(this.appsState);
            boolean freeServer = this.isFreeServer;
            f0_2 state = this.appsState;
            Object onCheckedChange = composer.I();
            // A new VpnAccessSwitchChange is built from the current flag and state when either
            // input differs or the stored value is the G.l_2.a marker, and c0 stores it for later
            // passes.
            if (invalid || onCheckedChange == G.l_2.a) {
                onCheckedChange = new VpnAccessSwitchChange(freeServer, state);
                composer.c0(onCheckedChange);
            }
            composer.q(false);
            long accent = Palette.accent;
            long transparent = Z.u_2.f;
            float switchToken = F.m_2.a;
            // Switch colours come from textPrimary, accent, transparent and tokens from D.M_2.b,
            // several blended with alpha 1.0, 0.12 or 0.38 through Z.L_2.l using the p value read
            // from composer.k(D.M_2.a).
            M0_2 color = new M0_2(
                    textPrimary, accent,
                    transparent, D.M_2.b(11, composer),
                    D.M_2.b(24, composer), D.M_2.b(39, composer),
                    D.M_2.b(24, composer), D.M_2.b(39, composer),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(35, composer), 1.0F), ((D.K_2) composer.k(D.M_2.a)).p),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(18, composer), 0.12F), ((D.K_2) composer.k(D.M_2.a)).p),
                    transparent,
                    Z.L_2.l(Z.u_2.b(D.M_2.b(18, composer), 0.38F), ((D.K_2) composer.k(D.M_2.a)).p),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(18, composer), 0.38F), ((D.K_2) composer.k(D.M_2.a)).p),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(39, composer), 0.12F), ((D.K_2) composer.k(D.M_2.a)).p),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(18, composer), 0.12F), ((D.K_2) composer.k(D.M_2.a)).p),
                    Z.L_2.l(Z.u_2.b(D.M_2.b(39, composer), 0.38F), ((D.K_2) composer.k(D.M_2.a)).p));
            // Example: on a free server checked is true and the fifth argument is false; otherwise
            // the fifth argument is true and checked follows showVpnHint.
            androidx.compose.material3.a_2.a(checked, (D1.c_2) onCheckedChange, null, null, !freeServer, color, null, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
