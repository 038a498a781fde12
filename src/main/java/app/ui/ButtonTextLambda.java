/*
 * Supplies the labels of the two login-dialog buttons as a three-argument composable lambda. Kind
 * 0 labels the main button "Get code" on the email step and "Log in" on the code step. Any other
 * kind labels the second button "Cancel" or "Another email".
 */
package app.ui;

import material.Texts;

public final class ButtonTextLambda extends lang.ArityLambda implements functions.TernaryAction {
    public final int kind;
    public final boolean emailStep;

    public ButtonTextLambda(int kind, boolean emailStep) {
        super(3);
        this.kind = kind;
        this.emailStep = emailStep;
    }

    @Override // functions.TernaryAction
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) composerArg;
                // The label is drawn unless the masked change flags equal 16 and the composer
                // allows skipping, in which case the whole group is skipped.
                if ((((Number) changedArg).intValue() & 81) != 16 || !composer.isSkipping()) {
                    Texts.text(this.emailStep ? "Получить код" : "Войти", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                return base.NoValue.INSTANCE;
            default:
                G.p_2 composer2 = (G.p_2) composerArg;
                // Uses the same skip test as kind 0; only the pair of labels differs.
                if ((((Number) changedArg).intValue() & 81) != 16 || !composer2.isSkipping()) {
                    Texts.text(this.emailStep ? "Отмена" : "Другая почта", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipGroup();
                }
                return base.NoValue.INSTANCE;
        }
    }
}
