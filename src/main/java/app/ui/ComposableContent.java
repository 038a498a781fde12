/*
 * Draws a single string as composable content. invoke takes a composer and a change mask, and
 * either passes value, cast to String, to T0_2.b or calls composer.N instead.
 */
package app.ui;

import D.T0_2;

/** Composable content by kind; kind 7 is the snackbar's message text. */
public final class ComposableContent extends E1.l_2 implements D1.e_2 {
    public final int kind;
    public final Object value;

    public ComposableContent(int kind, Object value) {
        super(2);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        // Worked mask: changed 2 or 6 gives 2 after masking with 11, so composer.z decides;
        // changed 3 gives 3 and always draws.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
            T0_2.b((String) this.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
