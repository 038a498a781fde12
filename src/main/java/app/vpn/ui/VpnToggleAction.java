/*
 * Runs onClick only when the server is neither free nor VPN-only; in every case it returns Unit.
 */
package app.vpn.ui;

public final class VpnToggleAction extends kotlin.jvm.internal.Lambda implements D1.a_2 {

    public final boolean isFreeServer;
    public final boolean isVpnOnly;
    public final kotlin.jvm.functions.Function0 onClick;

    public VpnToggleAction(boolean isFreeServer, boolean isVpnOnly, kotlin.jvm.functions.Function0 onClick) {
        super(0);
        this.isFreeServer = isFreeServer;
        this.isVpnOnly = isVpnOnly;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Example: isFreeServer false and isVpnOnly true gives no call, both false calls onClick
        // once.
        if (!this.isFreeServer && !this.isVpnOnly) {
            this.onClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
