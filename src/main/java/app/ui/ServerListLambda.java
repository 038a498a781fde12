/*
 * Supplies three pieces of composable content picked by variant, all sharing the activity and two
 * state holders. Variant 0 lays out one clickable row per entry of RoutingOptions.modeLabels, each
 * with a radio control and two texts, and ends with a fixed note; clicking a row runs a
 * SelectModeAction for that mode key. Variant 1 and all other variants each emit a w0_2.c button
 * whose action is SubmitCodeAction variant 0 or 1, with ComposableCache.applyContent or addContent
 * as its content.
 */
package app.ui;

import D.T0_2;
import D.u0_2;
import D.w0_2;

import G.c0_2;
import G.n0_2;

import java.util.Map;
import java.util.Set;

import ru.drabevel.vpn.MainActivity;

import app.vpn.ui.AppColors;

public final class ServerListLambda extends E1.l_2 implements D1.e_2 {
    public final int variant;
    public final MainActivity activity;
    /**
     * The two states change roles by variant: in variant 0 the row click gets $selectedState while
     * the radio reads $valueState; in the other variants SubmitCodeAction takes them as its code
     * text and loading flag.
     */
    public final c0_2 $selectedState;
    public final c0_2 $valueState;

    public ServerListLambda(MainActivity mainActivity, c0_2 selectedState, c0_2 valueState, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
        this.$selectedState = selectedState;
        this.$valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    S.n_2 baseModifier = S.n_2.a;
                    r.d_2 arrangement = r.l_2.a;
                    S.g_2 alignment = S.b_2.p;
                    r.u_2 columnPolicy = r.s_2.a(alignment, composer, 0);
                    // Every node below follows the same sequence: read composer.P and the locals,
                    // call W(), create the node with the constructor when O_3 is set or call f0()
                    // otherwise, then set policy, locals, key hash and modifier; each such node is
                    // later closed by one q(true).
                    int keyHash = composer.P;
                    n0_2 locals = composer.m();
                    S.q_2 columnModifier = S.a_2.d(composer, baseModifier);
                    r0.j_2.c.getClass();
                    r0.n_2 constructor = r0.i_2.b;
                    composer.W();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    G.d_2.P(r0.i_2.e, composer, columnPolicy);
                    G.d_2.P(r0.i_2.d, composer, locals);
                    r0.h_2 setHash = r0.i_2.f;
                    if (composer.O_3 || !E1.k_2.a(composer.I(), keyHash)) {
                        B.m_2.k(keyHash, composer, keyHash, setHash);
                    }
                    G.d_2.P(r0.i_2.c, composer, columnModifier);
                    // This S(669295566) group is paired with the q(false) after the loop, and all
                    // rows emitted in between sit inside it.
                    composer.S(669295566);

                    // One clickable row per routing mode: a radio button followed by its two labels
                    for (Map.Entry entry : (Set<Map.Entry>) RoutingOptions.modeLabels.entrySet()) {
                        String key = (String) entry.getKey();
                        String label = (String) entry.getValue();
                        // The click handler is a fresh SelectModeAction carrying this row's key
                        // and $selectedState, so each row reports its own mode key.
                        S.q_2 clickableRow = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), false, null, new SelectModeAction(this.activity, key, this.$selectedState, 0), 7);
                        // The same 10 serves as the row's padding argument and as the gap width
                        // between the radio control and the labels.
                        float spacing = 10;
                        S.q_2 paddedRow = androidx.compose.foundation.layout.a_2.g(clickableRow, 0.0f, spacing, 1);
                        S.h_2 rowAlignment = S.b_2.n;
                        r.M_2 rowPolicy = r.L_2.a(r.l_2.a, rowAlignment, composer, 48);
                        int rowKeyHash = composer.P;
                        n0_2 rowLocals = composer.m();
                        S.q_2 rowModifier = S.a_2.d(composer, paddedRow);
                        r0.j_2.c.getClass();
                        r0.n_2 nodeConstructor = r0.i_2.b;
                        composer.W();
                        if (composer.O_3) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.f0();
                        }
                        r0.h_2 setPolicy = r0.i_2.e;
                        G.d_2.P(setPolicy, composer, rowPolicy);
                        r0.h_2 setLocals = r0.i_2.d;
                        G.d_2.P(setLocals, composer, rowLocals);
                        r0.h_2 setKeyHash = r0.i_2.f;
                        if (composer.O_3 || !E1.k_2.a(composer.I(), rowKeyHash)) {
                            B.m_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.i_2.c;
                        G.d_2.P(setModifier, composer, rowModifier);
                        // The radio control's first argument is derived from this row's key and
                        // the current $valueState value, so which row appears chosen follows
                        // $valueState rather than $selectedState.
                        u0_2.a(E1.k_2.a((String) this.$valueState.getValue(), key), null, false, null, null, composer, 48);
                        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(spacing));
                        // A nested node holds the two labels; it reuses the outer alignment plus
                        // the row's constructor and setters.
                        r.u_2 labelsPolicy = r.s_2.a(alignment, composer, 0);
                        int labelsKeyHash = composer.P;
                        n0_2 labelsLocals = composer.m();
                        S.q_2 labelsModifier = S.a_2.d(composer, baseModifier);
                        composer.W();
                        if (composer.O_3) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.f0();
                        }
                        G.d_2.P(setPolicy, composer, labelsPolicy);
                        G.d_2.P(setLocals, composer, labelsLocals);
                        if (composer.O_3 || !E1.k_2.a(composer.I(), labelsKeyHash)) {
                            B.m_2.k(labelsKeyHash, composer, labelsKeyHash, setKeyHash);
                        }
                        G.d_2.P(setModifier, composer, labelsModifier);
                        T0_2.b(label, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        // The secondary text is looked up in RoutingOptions.privacyLabels by the
                        // same mode key and drawn at size 12 in the secondary color.
                        T0_2.b((String) r1.w_2.p(key, (Map) RoutingOptions.privacyLabels), null, AppColors.textSecondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        // The first q(true) closes the labels node and the second closes the row
                        // node, matching the two nodes opened in this iteration.
                        composer.q(true);
                        composer.q(true);
                    }
                    composer.q(false);
                    // A fixed note follows all rows, saying the site lists are downloaded and
                    // updated automatically.
                    T0_2.b("Списки российских и заблокированных сайтов скачиваются и обновляются автоматически.",
                            androidx.compose.foundation.layout.a_2.h(baseModifier, 0.0f, 6, 0.0f, 0.0f, 13), AppColors.textSecondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    // Closes the outer node opened before the loop.
                    composer.q(true);
                }
                return q1.m_2.a;
            }
            case 1: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Variant 1 builds SubmitCodeAction variant 0, which submits the code text
                    // held in $selectedState.
                    w0_2.c(new SubmitCodeAction(this.activity, this.$selectedState, this.$valueState, 0), null, false, null, null, null, null, null, null, ComposableCache.applyContent, composer, 805306368);
                }
                return q1.m_2.a;
            }
            default: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // All other variants build SubmitCodeAction variant 1, which imports servers
                    // from that same text.
                    w0_2.c(new SubmitCodeAction(this.activity, this.$selectedState, this.$valueState, 1), null, false, null, null, null, null, null, null, ComposableCache.addContent, composer, 805306368);
                }
                return q1.m_2.a;
            }
        }
    }
}
