/*
 * Handles a server id picked on the servers screen, in a fixed order. The view model stores the
 * id, the screen state switches to "home", and stopIfStarted runs last, with the new id already
 * stored.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import ru.drabevel.vpn.MainActivity;

/**
 * Kind 15: a server picked on the servers screen. The choice is stored, the home screen comes
 * back, and a running tunnel restarts on the new server.
 */
public final class ServerInputLambda extends E1.l_2 implements B.x_2 {
    public final MainActivity activity;
    public final int kind;
    public final MutableState screen;

    public ServerInputLambda(MainActivity activity, int kind, MutableState screen) {
        super(1);
        this.activity = activity;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object id) {
        VpnViewModel viewModel = this.activity.getViewModel();
        // The id must be a String; any other type fails the cast before anything changes.
        viewModel.selectServer((String) id);
        this.screen.setValue("home");
        viewModel.stopIfStarted(this.activity);
        return q1.m_2.a;
    }
}
