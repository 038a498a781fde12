/*
 * Draws the body of the apps card: inside a column node it emits a small secondary-coloured label,
 * then the title in the primary colour, then a larger arrow glyph in the secondary colour. The
 * method c receives the card scope, the composer and the change flags, checks the scope, then
 * either calls composer.N() or emits the node and texts, and returns Unit.
 */
package app.vpn.ui;

import D.T0_2;

import G.n0_2;

public final class AppsCard extends kotlin.jvm.internal.Lambda implements D1.f_2 {
    /**
     * This is read on each emitting call of c; the field is final, so showing a different title
     * needs a new instance.
     */
    public final String title;

    public AppsCard(String title) {
        super(3);
        this.title = title;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        S.q_2 cardModifier;
        r.N_2 cardScope = (r.N_2) scope;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The bits under mask 14 carry the scope flag; when the caller leaves them zero,
        // composer.f decides whether 4 or 2 is added.
        if ((changed & 14) == 0) {
            changed |= composer.f(cardScope) ? 4 : 2;
        }
        // Example: the caller passes 16 and composer.f returns false, giving 18, and 18 & 91 is
        // 18, so composer.N() runs if composer.z() is true; had composer.f returned true the value
        // would be 20, masked 16, and the card is emitted.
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
            // The key hash is written only when O_3 is set or the stored value differs from
            // compositeKeyHash, so an equal hash is not written again.
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            G.d_2.P(r0.i_2.c, composer, materializedModifier);
            long textSecondary = Palette.textSecondary;
            T0_2.b("Приложения", null, textSecondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            String str = this.title;
            T0_2.b(str, null, Palette.textPrimary, a.a_2.N(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.q(true);
            T0_2.b("›", null, textSecondary, a.a_2.N(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        return kotlin.Unit.INSTANCE;
    }
}
