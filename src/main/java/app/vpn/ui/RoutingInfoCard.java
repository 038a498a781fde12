/*
 * Draws the body of the routing card: a small secondary-coloured label, a line that is either a
 * fixed text or the stored routing hint, and a larger secondary-coloured arrow glyph. The three
 * constructor values are fixed per instance and only pick the second line's text; c repeats the
 * same scope check and column setup as the apps card before emitting.
 */
package app.vpn.ui;

import D.T0_2;

import G.n0_2;

public final class RoutingInfoCard extends kotlin.jvm.internal.Lambda implements D1.f_2 {

    /**
     * Either flag being true hides routingHint behind the fixed text, so routingHint is shown only
     * when both flags are false.
     */
    public final boolean isFreeServer;
    public final boolean isVpnOnly;
    public final String routingHint;

    public RoutingInfoCard(boolean isFreeServer, boolean isVpnOnly, String routingHint) {
        super(3);
        this.isFreeServer = isFreeServer;
        this.isVpnOnly = isVpnOnly;
        this.routingHint = routingHint;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        S.q_2 cardModifier;
        r.N_2 cardScope = (r.N_2) scope;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When the caller leaves the bits under mask 14 at zero, composer.f on the scope decides
        // whether 4 or 2 is added to changed.
        if ((changed & 14) == 0) {
            changed |= composer.f(cardScope) ? 4 : 2;
        }
        // The emitting branch is skipped only when the masked flags equal 18 and composer.z() is
        // true; for example 16 from the caller plus 2 gives 18.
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
            long textSecondary = Palette.textSecondary;
            // Example: isFreeServer false and isVpnOnly true gives the fixed text, both false
            // gives routingHint unchanged, so a null routingHint reaches the text call only in
            // that last case.
            String routingText = (this.isFreeServer || this.isVpnOnly) ? "Через VPN только Discord и Telegram" : this.routingHint;
            T0_2.b(
                "Маршрутизация", null, textSecondary,
                a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078,
                0, 131058);
            // The routing line uses the larger size 15 and passes different trailing integers than
            // the label call above, so its layout arguments differ from the label's.
            T0_2.b(
                routingText, null, Palette.textPrimary, a.a_2.N(15),
                null, null, null, 0L, null, null, 0L,
                2,
                false, 1, 0, null, null, composer, 3072,
                3120, 120818);
            composer.q(true);
            // The arrow is emitted after composer.q(true), apart from the two text calls before
            // it.
            T0_2.b(
                "›", null, textSecondary, a.a_2.N(22),
                null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078,
                0, 131058);
        }
        return kotlin.Unit.INSTANCE;
    }
}
