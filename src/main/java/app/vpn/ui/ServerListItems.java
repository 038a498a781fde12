/*
 * Stateless content for the server list's fixed rows. Five shared O.a_2 wrappers are built once,
 * each around a ServerListItems with its own kind and a fixed int key. The list refers to these
 * constants instead of making new instances. invoke checks the change flags first, then draws by
 * kind.
 */
package app.vpn.ui;

import D.T0_2;

/** Fixed items of the server list: spacing at its ends, section titles, the loading line. */
public final class ServerListItems extends E1.l_2 implements D1.f_2 {
    /**
     * listTop (kind 0) and listBottom (kind 4) both fall to the default branch, so they draw the
     * same element.
     */
    public static final O.a_2 listTop = new O.a_2(-1004931627, false, new ServerListItems(0));
    public static final O.a_2 noAccessItem = new O.a_2(1457381342, false, new ServerListItems(1));
    public static final O.a_2 extraTitle = new O.a_2(-276392861, false, new ServerListItems(2));
    public static final O.a_2 customTitle = new O.a_2(1102814916, false, new ServerListItems(3));
    public static final O.a_2 listBottom = new O.a_2(-1813604473, false, new ServerListItems(4));
    public final int kind;

    public ServerListItems(int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        s.c_2 lazyItemScope = (s.c_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(lazyItemScope, "$this$item");
        // Same skip test as the button rows: (changed & 81) == 16 with composer.z() true means
        // composer.N() and an early return.
        if (($changed & 81) == 16 && composer.z()) {
            composer.N();
            return q1.m_2.a;
        }
        switch (this.kind) {
            // Kind 1, held by noAccessItem, draws the subscription-loading line in
            // AppColors.secondary.
            case 1:
                T0_2.b("Загружаем подписку…", null, AppColors.secondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                break;
            case 2:
                ServerScreensKt.upperCaseLabel("Подключение", composer, 6);
                break;
            case 3:
                ServerScreensKt.upperCaseLabel("Свои серверы", composer, 6);
                break;
            default:
                r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.n_2.a, 8));
                break;
        }
        return q1.m_2.a;
    }
}
