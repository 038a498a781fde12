package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * The constructor picks the kind: an Action gives kind 2 and a MainActivity gives kind 0.
 */
public final class CallbackLambda extends lang.ArityLambda implements functions.Action {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public CallbackLambda(functions.Action action, boolean flag) {
        super(0);
        this.kind = 2;
        this.flag = flag;
        this.target = (lang.ArityLambda) action;
    }

    public CallbackLambda(boolean flag, MainActivity mainActivity) {
        super(0);
        this.kind = 0;
        this.flag = flag;
        this.target = mainActivity;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When flag is set, the email dialog closes. Otherwise it goes back to the email
                // step (an empty email). This matches DispatchLambda kinds 0 and 3.
                if (this.flag) {
                    ((MainActivity) this.target).getViewModel().pendingEmail.setValue(null);
                } else {
                    VpnViewModel viewModel = ((MainActivity) this.target).getViewModel();
                    kotlinx.coroutines.flow.MutableStateFlow pendingEmail = viewModel.pendingEmail;
                    pendingEmail.setValue("");
                }
                return base.NoValue.INSTANCE;
            default:
                // The wrapped action runs only when flag is set.
                if (this.flag) {
                    ((functions.Action) (lang.ArityLambda) this.target).invoke();
                }
                return base.NoValue.INSTANCE;
        }
    }
}
