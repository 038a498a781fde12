/*
 * Builds one dialog part from a single MutableState. Kinds 4 and 5 and the default each draw a
 * button whose click is a StateAction that writes false into that state. Kind 6 draws the code
 * field, bound to the same state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

/**
 * Dialog parts that only touch one state holder, chosen by kind: 4 the routing dialog's
 * "Закрыть", 5 and 7 "Отмена" of the friend-code and add-server dialogs (each closes its dialog),
 * 6 the friend-code field.
 */
public final class ContentSlot extends E1.l_2 implements D1.e_2 {
    public final MutableState state;
    public final int kind;

    public ContentSlot(MutableState state, int kind) {
        super(2);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        // The same mask test as the other content lambdas: changed 6 masks to 2 and may skip,
        // while changed 3 masks to 3 and always builds the part.
        if ((((Number) changed).intValue() & 11) == 2 && composer.z()) {
            composer.N();
            return q1.m_2.a;
        }
        switch (this.kind) {
            case 4:
                // StateAction kind 1 falls to its default branch and writes false, which closes
                // the routing dialog.
                D.w0_2.c(new StateAction(this.state, 1), null, false, null, null, null, null, null, null, ComposableCache.closeContent, composer, 805306368);
                break;
            case 5:
                // StateAction kind 3 also lands in the default branch, so this cancel closes its
                // dialog the same way.
                D.w0_2.c(new StateAction(this.state, 3), null, false, null, null, null, null, null, null, ComposableCache.secondCancelContent, composer, 805306368);
                break;
            case 6: {
                // Kind 6 needs a state that holds a String and is also a G.c0_2, since both casts
                // run here.
                String value = (String) this.state.getValue();
                composer.S(-1170713613);
                Object cached = composer.I();
                if (cached == G.l_2.a) {
                    cached = new StateUpdateAction((G.c0_2) this.state, 2);
                    composer.c0(cached);
                }
                D1.c_2 onValueChange = (D1.c_2) cached;
                composer.q(false);
                D.o0.a(value, onValueChange, androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F), false, false, null, null, ComposableCache.enterCodeContent, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583296, 12582912, 0, 8257400);
                break;
            }
            default:
                // Every kind other than 4, 5 and 6, including 7, ends here; StateAction kind 12
                // writes false.
                D.w0_2.c(new StateAction(this.state, 12), null, false, null, null, null, null, null, null, ComposableCache.thirdCancelContent, composer, 805306368);
                break;
        }
        return q1.m_2.a;
    }
}
