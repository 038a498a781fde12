/*
 * Draws one of two composable bodies that share a state holder and the activity; which body is
 * drawn depends on the constructor that built the instance. Index 0 lays out a column with a hint
 * text and a text input read from state. Edits are written back through a remembered
 * StateUpdateAction. A button under the paste label runs MainActions with index 0. Index 1 draws
 * only a button under the open-bot label running MainActions with index 3.
 */
package app.ui;

import D.T0_2;
import D.o0;
import D.w0_2;

import G.c0_2;
import G.n0_2;

import app.vpn.ui.ThemeColors;

import ru.drabevel.vpn.MainActivity;

// Composable bodies around the server link input; the index selects the body.
public final class ServerInputContent extends E1.l_2 implements D1.e_2 {
    public final int index;
    public final c0_2 state;
    public final MainActivity activity;

    /**
     * Putting the state first selects index 0, the input column; both constructors pass 2 to
     * super, matching invoke's two arguments.
     */
    public ServerInputContent(c0_2 c0_2State, MainActivity mainActivity) {
        super(2);
        this.index = 0;
        this.state = c0_2State;
        this.activity = mainActivity;
    }

    /**
     * Putting the activity first selects index 1, the single-button body; argument order is the
     * only thing that tells the two constructors apart.
     */
    public ServerInputContent(MainActivity mainActivity, c0_2 c0_2State) {
        super(2);
        this.index = 1;
        this.activity = mainActivity;
        this.state = c0_2State;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.index) {
            case 0:
                G.p_2 composer = (G.p_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // This uses the same mask as the text contents: bits 0, 1 and 3 of the flags must
                // equal 2, and composer.z() must be true, before composer.N() replaces the whole
                // body.
                if ((intValue & 11) != 2 || !composer.z()) {
                    // Column layout node with its measure policy and modifiers
                    S.n_2 modifier = S.n_2.a;
                    r.d_2 arrangement = r.l_2.a;
                    r.u_2 measurePolicy = r.s_2.a(S.b_2.p, composer, 0);
                    int compositeKeyHash = composer.P;
                    n0_2 localMap = composer.m();
                    S.q_2 materializedModifier = S.a_2.d(composer, modifier);
                    r0.j_2.c.getClass();
                    r0.n_2 nodeFactory = r0.i_2.b;
                    composer.W();
                    // composer.O_3 chooses between l(nodeFactory) and f0(); the P calls that
                    // follow run in both cases.
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    G.d_2.P(r0.i_2.e, composer, measurePolicy);
                    G.d_2.P(r0.i_2.d, composer, localMap);
                    r0.h_2 keyHashSetter = r0.i_2.f;
                    // The hash is written when O_3 is true or when I() returns something other
                    // than compositeKeyHash, so an unchanged hash is not written again on a later
                    // pass.
                    if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                        B.m_2.k(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }
                    G.d_2.P(r0.i_2.c, composer, materializedModifier);
                    T0_2.b("Ссылка на сервер (vless, vmess, trojan, ss, hysteria2, tuic) или ссылка на подписку. Можно несколько — каждую с новой строки.", null, ThemeColors.hintTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
                    String input = (String) this.state.getValue();
                    // S(669292939) and the q(false) below bracket the callback lookup, so the two
                    // calls stay paired around it.
                    composer.S(669292939);
                    // Remembered value-change callback
                    Object cached = composer.I();
                    // The StateUpdateAction is built only when I() returns G.l_2.a; it is then
                    // stored with c0 for later passes to read through I().
                    if (cached == G.l_2.a) {
                        cached = new StateUpdateAction(this.state, 0);
                        composer.c0(cached);
                    }
                    D1.c_2 onValueChange = (D1.c_2) cached;
                    composer.q(false);
                    // The input shows the value just read from state, and its callback writes each
                    // new String back into that same state through StateUpdateAction case 0.
                    o0.a(input, onValueChange, androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 120), false, false, null, null, ComposableCache.linkPlaceholderContent, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 12583344, 0, 0, 8388472);
                    w0_2.c(new MainActions(this.activity, this.state, 0), null, false, null, null, null, null, null, null, ComposableCache.pasteContent, composer, 805306368);
                    composer.q(true);
                    break;
                } else {
                    composer.N();
                    break;
                }
            default:
                G.p_2 composer2 = (G.p_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 11) != 2 || !composer2.z()) {
                    // This body passes index 3 to MainActions, while the link column's
                    // paste button passes 0.
                    w0_2.c(new MainActions(this.activity, this.state, 3), null, false, null, null, null, null, null, null, ComposableCache.openBotContent, composer2, 805306368);
                    break;
                } else {
                    composer2.N();
                    break;
                }
        }
        return q1.m_2.a;
    }
}
