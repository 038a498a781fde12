/*
 * Routes the parameterless actions of the VPN screen to the function-reference receiver, and kind
 * picks the action. Kinds 0, 3, 5, 6, 7 and 8 cast the receiver to VpnViewModel, and kinds 1, 2
 * and 4 cast it to MainActivity, so a wrong pairing fails at the cast. The actions open and close
 * the email dialog, call startGuest2, activate a trial, toggle the VPN connection, ping servers,
 * log out and drop a bridge test.
 */
package app.ui;

import kotlinx.coroutines.Job;


import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.AwgVpnService;
import ru.drabevel.vpn.core.VpnState;

public final class DispatchLambda extends kotlin.jvm.internal.FunctionReferenceImpl implements functions.Action, actions.HeaderContent {
    public final int kind;

    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Every kind returns NoValue.INSTANCE.
     */
    @Override // functions.Action
    public final Object invoke() {
        Object result = base.NoValue.INSTANCE;
        switch (this.kind) {
            // Closes the email dialog. Kind 3 opens it at the email step.
            case 0:
                ((VpnViewModel) this.receiver).pendingEmail.setValue(null);
                return result;
            case 1:
                MainActivity.startGuest2((MainActivity) this.receiver);
                return result;
            case 2:
                MainActivity mainActivity = (MainActivity) this.receiver;
                VpnViewModel viewModel = mainActivity.getViewModel();
                StatusChangeAction callback = new StatusChangeAction(mainActivity);
                // Activation runs as a coroutine in the view model's scope, so it continues after
                // the click returns and is cancelled when the view model is cleared.
                // StatusChangeAction is passed in as its callback.
                tasks.TaskLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new TrialActivator(mainActivity, viewModel, callback, null), 3);
                return result;
            case 3:
                kotlinx.coroutines.flow.MutableStateFlow pendingEmail = ((VpnViewModel) this.receiver).pendingEmail;
                // An empty email opens the dialog at the email step.
                pendingEmail.setValue("");
                return result;
            case 4:
                MainActivity mainActivity2 = (MainActivity) this.receiver;
                VpnState.Status status = (VpnState.Status) VpnState.INSTANCE.getStatus().getValue();
                // Only Started and Stopped lead to an action: Started stops the service and
                // Stopped calls toggle2. Any other status makes the tap do nothing.
                switch (status) {
                    case Started:
                        mainActivity2.getViewModel();
                        AwgVpnService.Companion.stop(mainActivity2);
                        break;
                    case Stopped:
                        mainActivity2.toggle2();
                        break;
                    default:
                        break;
                }
                return result;
            case 5:
                ((VpnViewModel) this.receiver).pingServers();
                return result;
            case 6:
                ((VpnViewModel) this.receiver).logout();
                return result;
            case 7:
                VpnViewModel viewModel7 = (VpnViewModel) this.receiver;
                Job job7 = viewModel7.bridgeTestJob;
                // A null job is skipped. The result state is cleared either way, so any shown
                // result disappears.
                if (job7 != null) {
                    job7.cancel(null);
                }
                viewModel7.bridgeTest.setValue(null);
                return result;
            // Does exactly what kind 7 does.
            case 8:
                VpnViewModel viewModel8 = (VpnViewModel) this.receiver;
                Job job8 = viewModel8.bridgeTestJob;
                if (job8 != null) {
                    job8.cancel(null);
                }
                viewModel8.bridgeTest.setValue(null);
                return result;
        }
        // Reached only for kinds outside 0 to 8, which do nothing.
        return result;
    }
}
