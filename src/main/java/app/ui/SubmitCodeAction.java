/*
 * Runs one of two submissions, picked by variant, on the text held in $codeState. Variant 0 sends
 * the entered code with the stored token through SubmitCodeCoroutine, or shows an error when no
 * token is stored. Other variants start ImportServersTask on the same text and give it a
 * StateAction wrapping $loadingState as its completion callback.
 */
package app.ui;

import G.c0_2;

import ru.drabevel.vpn.MainActivity;

public final class SubmitCodeAction extends E1.l_2 implements D1.a_2 {
    public final int variant;
    public final MainActivity activity;
    public final c0_2 $codeState;
    public final c0_2 $loadingState;

    public SubmitCodeAction(MainActivity mainActivity, c0_2 codeState, c0_2 loadingState, int variant) {
        super(0);
        this.variant = variant;
        this.activity = mainActivity;
        this.$codeState = codeState;
        this.$loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                VpnViewModel viewModel = this.activity.getViewModel();
                String code = (String) this.$codeState.getValue();
                E1.k_2.e(code, "code");
                String token = (String) viewModel.tokenState.getValue();
                // Without a token the code is not sent; the user sees an error message asking them
                // to log in first.
                if (token == null) {
                    viewModel.showError("Сначала войдите через Telegram");
                } else {
                    N1.D_2.p(androidx.lifecycle.J_2.h(viewModel), null, null, new SubmitCodeCoroutine(token, code, viewModel, null), 3);
                }
                // Clears the loading flag in both branches, including the one where no token was
                // found.
                this.$loadingState.setValue(Boolean.FALSE);
                return q1.m_2.a;
            }
            default: {
                VpnViewModel viewModel = this.activity.getViewModel();
                String text = (String) this.$codeState.getValue();
                // This branch does not change $loadingState directly; it hands it to
                // ImportServersTask inside this StateAction.
                StateAction onDone = new StateAction(this.$loadingState, 13);
                E1.k_2.e(text, "text");
                N1.D_2.p(androidx.lifecycle.J_2.h(viewModel), null, null, new ImportServersTask(viewModel, text, onDone, null), 3);
                return q1.m_2.a;
            }
        }
    }
}
