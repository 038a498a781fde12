/*
 * Keeps the six arguments of a VpnScreens.headerSection call plus its change mask. When invoked
 * with a composer, it calls headerSection again with exactly those arguments in the same order.
 * The logout and e-mail login callbacks share the DispatchLambda type, so swapping them in the
 * constructor would go unnoticed until run.
 */
package app.vpn.ui;

import app.ui.DispatchLambda;
import app.ui.MainActivityProvider;

/** Restart block of VpnScreens.headerSection. */
public final class HeaderSectionRestart extends E1.l_2 implements D1.e_2 {
    public final boolean $loggedIn;
    public final MainActivityProvider $onTelegramLogin;
    public final DispatchLambda $onLogout;
    public final D1.a_2 $onFriendCode;
    public final D1.a_2 $onAddServer;
    public final DispatchLambda $onEmailLogin;
    public final int $$changed;

    public HeaderSectionRestart(boolean loggedIn, MainActivityProvider onTelegramLogin, DispatchLambda onLogout, D1.a_2 onFriendCode,
            D1.a_2 onAddServer, DispatchLambda onEmailLogin, int changed) {
        super(2);
        this.$loggedIn = loggedIn;
        this.$onTelegramLogin = onTelegramLogin;
        this.$onLogout = onLogout;
        this.$onFriendCode = onFriendCode;
        this.$onAddServer = onAddServer;
        this.$onEmailLogin = onEmailLogin;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        // $$changed gains its low bit first: 8 becomes 9.
        VpnScreens.headerSection(this.$loggedIn, this.$onTelegramLogin, this.$onLogout, this.$onFriendCode,
                this.$onAddServer, this.$onEmailLogin, composer, G.d_2.S(this.$$changed | 1));
        return q1.m_2.a;
    }
}
