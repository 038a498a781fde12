/*
 * Draws one placeholder text with T0_2.b: a sample email address when $emailMode is true,
 * otherwise "123456", with the remaining arguments passed as null, zero or false.
 */
package app.ui;

import D.T0_2;

public final class PlaceholderTextLambda extends E1.l_2 implements D1.e_2 {
    public final boolean $emailMode;

    public PlaceholderTextLambda(boolean z) {
        super(2);
        this.$emailMode = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
            T0_2.b(this.$emailMode ? "you@mail.ru" : "123456", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
