/*
 * Draws the e-mail dialog's second button. emailStep picks both the click action, a
 * CallbackLambda, and the label, a ButtonTextLambda of kind 1. So the text and what the click does
 * always switch together when the dialog moves between steps.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * The e-mail dialog's second button: "Отмена" on the e-mail step closes the dialog, "Другая почта"
 * on the code step goes back to the e-mail step.
 */
public final class EmailDismissButton extends E1.l_2 implements D1.e_2 {
    public final boolean emailStep;
    public final MainActivity activity;

    public EmailDismissButton(boolean emailStep, MainActivity activity) {
        super(2);
        this.emailStep = emailStep;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
            // Both lambdas are built anew on each call, from the same emailStep and activity.
            D.w0_2.c(new CallbackLambda(this.emailStep, this.activity), null, false, null, null, null, null, null, null,
                    O.f_2.b(-1397445519, new ButtonTextLambda(1, this.emailStep), composer), composer, 805306368);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
