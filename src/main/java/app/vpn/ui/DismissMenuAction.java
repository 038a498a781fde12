/*
 * Click handler for menu entries: it sets the boolean in $menuState$inlined to false through
 * VpnScreens.setBooleanState, then runs the wrapped action.
 */
package app.vpn.ui;

public final class DismissMenuAction extends E1.l_2 implements D1.a_2 {
    public final int $variant;
    public final D1.a_2 $action;
    public final G.c0_2 $menuState$inlined;

    public DismissMenuAction(D1.a_2 action, G.c0_2 menuState, int i) {
        super(0);
        this.$variant = i;
        this.$action = action;
        this.$menuState$inlined = menuState;
    }

    @Override
    public final Object invoke() {
        // Every $variant takes the same two steps, including the 1, 7, 8 and 9 that
        // DropdownMenuContent passes, so the number changes nothing here; the state is always
        // cleared before the action runs.
        switch (this.$variant) {
            case 0:
                VpnScreens.setBooleanState(this.$menuState$inlined, false);
                this.$action.invoke();
                return q1.m_2.a;
            default:
                VpnScreens.setBooleanState(this.$menuState$inlined, false);
                this.$action.invoke();
                return q1.m_2.a;
        }
    }
}
