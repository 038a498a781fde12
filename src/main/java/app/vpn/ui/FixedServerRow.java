/*
 * Draws one of two fixed server rows through ServerScreensKt.serverItem, chosen by kind, and
 * $selectedId decides whether the row shows as selected. Kind 2 uses $action directly as its
 * click. Any other kind wraps $action, a server-selection callback, in a cached SelectModeAction.
 */
package app.vpn.ui;

/**
 * A fixed row of the server list, chosen by kind: 2 the guest server (shown when logged out;
 * selects guest and connects), 3 automatic choice of the best server.
 */
public final class FixedServerRow extends E1.l_2 implements D1.f_2 {
    public final String $selectedId;
    public final int kind;
    public final Object $action;

    public FixedServerRow(String selectedId, int kind, Object action) {
        super(3);
        this.$selectedId = selectedId;
        this.kind = kind;
        this.$action = action;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        s.c_2 lazyItemScope = (s.c_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(lazyItemScope, "$this$item");
        // Worked mask: changed 16 masked with 81 gives 16 and lets composer.z decide; changed 17
        // gives 17 and always draws.
        if (($changed & 81) != 16 || !composer.z()) {
            if (this.kind == 2) {
                // Kind 2 is marked selected when $selectedId is "guest", and here $action must be
                // a D1.a_2.
                ServerScreensKt.serverItem("\ud83c\udf81", "Гостевой доступ", "1 час · Discord и Telegram",
                        E1.k_2.a(this.$selectedId, "guest"), null, null, null, (D1.a_2) this.$action, composer, 438, 112);
            } else {
                composer.S(458249102);
                boolean invalid = composer.f(this.$action);
                Object rememberedValue = composer.I();
                if (invalid || rememberedValue == G.l_2.a) {
                    // A new one is built only when invalid is true or the slot holds G.l_2.a. The
                    // auto row is marked selected when $selectedId is "auto".
                    rememberedValue = new SelectModeAction((B.x_2) this.$action, 1);
                    composer.c0(rememberedValue);
                }
                composer.q(false);
                ServerScreensKt.serverItem("\u26a1", "Авто", "Лучший сервер по задержке",
                        E1.k_2.a(this.$selectedId, "auto"), null, null, null, (D1.a_2) rememberedValue, composer, 438, 112);
            }
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
