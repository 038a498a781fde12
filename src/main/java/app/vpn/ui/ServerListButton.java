/*
 * Content for the server list's single-button rows: kind picks a fixed label, and actionButton is
 * drawn with it and $onClick, with 0 passed as its change flags.
 */
package app.vpn.ui;

/**
 * A button row of the server list, chosen by kind: 1 Telegram login (logged out), 2 connect
 * (shown while no whitelist subscription exists), 3 add a server (no own servers yet).
 */
public final class ServerListButton extends E1.l_2 implements D1.f_2 {
    public final int kind;
    public final D1.a_2 $onClick;

    public ServerListButton(int kind, D1.a_2 onClick) {
        super(3);
        this.kind = kind;
        this.$onClick = onClick;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        s.c_2 lazyItemScope = (s.c_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(lazyItemScope, "$this$item");
        // The button is drawn unless (changed & 81) == 16 and composer.z() is true. In that case
        // composer.N() runs instead.
        if (($changed & 81) != 16 || !composer.z()) {
            // Any kind other than 1 or 2, not only 3, gets the add-server label.
            String label = this.kind == 1 ? "Войти через Telegram" : this.kind == 2 ? "Подключиться" : "+ Добавить сервер";
            ServerScreensKt.actionButton(label, this.$onClick, composer, 0);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
