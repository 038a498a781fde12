/*
 * Handles a click whose behaviour kind chooses. For kind 0 the target must be the MainActivity and
 * the argument the input holder, and flag picks between requesting a code and checking one. Other
 * kinds do nothing.
 */
package app.ui;

import runtime.ValueHolder;
import runtime.MutableHolder;

import ru.drabevel.vpn.MainActivity;

/**
 * Kind 0 submits the login step. The types of target and argument depend on kind.
 */
public final class LoginLambda extends lang.ArityLambda implements functions.Action {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    public LoginLambda(int kind, Object target, Object argument, boolean flag) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ValueHolder field = (MutableHolder) this.argument;
                MainActivity activity = (MainActivity) this.target;
                // On the email step the typed text is taken as the email, and SendCodeTask is
                // launched in the view model's scope.
                if (this.flag) {
                    VpnViewModel viewModel = activity.getViewModel();
                    String email = (String) field.getValue();
                    tasks.TaskLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SendCodeTask(viewModel, email, null), 3);
                } else {
                    VpnViewModel viewModel2 = activity.getViewModel();
                    String code = (String) field.getValue();
                    String pendingEmail = (String) viewModel2.pendingEmail.getValue();
                    // On the code step the typed text is checked against the email held in
                    // pendingEmail. If that value is null, nothing is launched and the click has
                    // no effect.
                    if (pendingEmail != null) {
                        tasks.TaskLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, null, new VerifyCodeTask(pendingEmail, code, viewModel2, null), 3);
                    }
                }
                return base.NoValue.INSTANCE;
        }
        return base.NoValue.INSTANCE;
    }
}
