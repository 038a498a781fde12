/*
 * Body of the server card: a size-22 flag text, then a nested group with the "Сервер" label over
 * the server name, then a size-22 "›". The change flags decide whether anything is emitted. The
 * scope bits are filled in first, and if the result matches the skip pattern while composer.z() is
 * true, composer.N() runs instead. Secondary colour is read once and shared by the label and the
 * arrow.
 */
package app.vpn.ui;

import D.T0_2;

import G.n0_2;

/** The server card's body: the flag, "Сервер" over the server's name, and "›". */
public final class ServerCardContent extends E1.l_2 implements D1.f_2 {
    public final String $flag;
    public final String $name;

    public ServerCardContent(String flag, String name) {
        super(3);
        this.$flag = flag;
        this.$name = name;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        r.N_2 cardScope = (r.N_2) scope;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        E1.k_2.e(cardScope, "$this$Card");
        // Bits 1–3 (mask 14) carry the state of cardScope. When the caller left them at 0, they
        // become 4 or 2 depending on composer.f(cardScope).
        if ((changed & 14) == 0) {
            changed |= composer.f(cardScope) ? 4 : 2;
        }
        // 91 masks bits 0, 1, 3, 4 and 6, and only the pattern 18 (bits 1 and 4) can skip.
        // Example: changed 0 becomes 2 or 4 above, 2 & 91 = 2 and 4 & 91 = 0, so the body runs.
        if ((changed & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            long textSecondary = Palette.textSecondary;
            T0_2.b(this.$flag, null, 0L, a.a_2.N(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(12));
            S.q_2 columnModifier = r.N_2.a(cardScope);
            r.u_2 measurePolicy = r.s_2.a(S.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materializedModifier = S.a_2.d(composer, columnModifier);
            r0.j_2.c.getClass();
            r0.n_2 factory = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setKeyHash = r0.i_2.f;
            // The hash goes through B.m_2.k only when composer.O_3 is set or composer.I() differs
            // from compositeKeyHash, so an equal value is not written again.
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            G.d_2.P(r0.i_2.c, composer, materializedModifier);
            T0_2.b("Сервер", null, textSecondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            T0_2.b(this.$name, null, Palette.textPrimary, a.a_2.N(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // The label and name texts sit between composer.W() and this call. The "›" below comes
            // after it.
            composer.q(true);
            T0_2.b("›", null, textSecondary, a.a_2.N(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        return q1.m_2.a;
    }
}
