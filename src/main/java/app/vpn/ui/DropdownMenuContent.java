/*
 * Emits the entries of a dropdown menu inside an r.v_2 receiver scope. When the body runs, a
 * dismiss entry comes first, and then $showExtras picks one of two pairs: extra and edit, or
 * toggle-import and remove. Each entry's handler is a DismissMenuAction that wraps its callback
 * together with the shared $menuState$delegate, so choosing any entry first sets that state to
 * false and then runs the callback. A handler is rebuilt and handed to composer.c0 only when
 * composer.f returns true for its callback or composer.I yields the G.l_2.a marker; otherwise the
 * earlier object is reused.
 */
package app.vpn.ui;

import app.ui.DispatchLambda;
import app.ui.MainActivityProvider;

public final class DropdownMenuContent extends E1.l_2 implements D1.f_2 {
    public final D1.a_2 $onDismiss;
    public final boolean $showExtras;
    public final D1.a_2 $onExtra;
    public final DispatchLambda $onEdit;
    public final MainActivityProvider $onToggleImport;
    public final DispatchLambda $onRemove;
    public final G.c0_2 $menuState$delegate;

    public DropdownMenuContent(D1.a_2 action, boolean z, D1.a_2 action2, DispatchLambda dispatchLambda, MainActivityProvider mainActivityProvider, DispatchLambda dispatchLambda2, G.c0_2 menuState) {
        super(3);
        this.$onDismiss = action;
        this.$showExtras = z;
        this.$onExtra = action2;
        this.$onEdit = dispatchLambda;
        this.$onToggleImport = mainActivityProvider;
        this.$onRemove = dispatchLambda2;
        this.$menuState$delegate = menuState;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        r.v_2 dropdownMenuScope = (r.v_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(dropdownMenuScope, "$this$DropdownMenu");
        // The mask 81 is 0b1010001. When the masked $changed equals 16 and composer.z() is true,
        // the body is skipped and composer.N() runs instead; any other masked value, such as 0 or
        // 17, runs the body.
        if (($changed & 81) != 16 || !composer.z()) {
            O.a_2 dismissItemLabel = ComposableSingletons.dismissItemLabel;
            composer.S(1135140073);
            // Only the callback is checked here, not $menuState$delegate, so a handler built
            // earlier keeps the state object it was given.
            boolean invalid$iv = composer.f(this.$onDismiss);
            Object rememberedValue = composer.I();
            G.W_2 it$iv = G.l_2.a;
            if (invalid$iv || rememberedValue == it$iv) {
                rememberedValue = new DismissMenuAction(this.$onDismiss, this.$menuState$delegate, 0);
                composer.c0(rememberedValue);
            }
            // Each composer.S call with a fixed number is matched by one composer.q(false) in the
            // same branch, and a new entry has to keep that pairing.
            composer.q(false);
            D.t_2.b(dismissItemLabel, (D1.a_2) rememberedValue, null, null, null, false, null, null, null, composer, 6);
            // Either branch adds two entries after dismiss, so the menu shows three entries
            // whatever $showExtras is.
            if (this.$showExtras) {
                composer.S(1135140158);
                O.a_2 extraItemLabel = ComposableSingletons.extraItemLabel;
                composer.S(1135140222);
                boolean invalid$iv2 = composer.f(this.$onExtra);
                Object rememberedValue2 = composer.I();
                if (invalid$iv2 || rememberedValue2 == it$iv) {
                    // Variant 1 here, and 7, 8 and 9 below, all reach the default branch of
                    // DismissMenuAction and behave the same.
                    rememberedValue2 = new DismissMenuAction(this.$onExtra, this.$menuState$delegate, 1);
                    composer.c0(rememberedValue2);
                }
                composer.q(false);
                D.t_2.b(extraItemLabel, (D1.a_2) rememberedValue2, null, null, null, false, null, null, null, composer, 6);
                O.a_2 editItemLabel = ComposableSingletons.editItemLabel;
                composer.S(1135140341);
                boolean invalid$iv3 = composer.f(this.$onEdit);
                Object rememberedValue3 = composer.I();
                if (invalid$iv3 || rememberedValue3 == it$iv) {
                    G.c0_2 menuState = this.$menuState$delegate;
                    Object value$iv = new DismissMenuAction(this.$onEdit, menuState, 7);
                    composer.c0(value$iv);
                    rememberedValue3 = value$iv;
                }
                composer.q(false);
                D.t_2.b(editItemLabel, (D1.a_2) rememberedValue3, null, null, null, false, null, null, null, composer, 6);
                // This composer.q(false) matches composer.S(1135140158), which opened the extras
                // branch.
                composer.q(false);
            } else {
                // The second branch opens with its own number, 1135140416, and is matched by the
                // last composer.q(false) before the branch ends.
                composer.S(1135140416);
                O.a_2 toggleImportItemLabel = ComposableSingletons.toggleImportItemLabel;
                composer.S(1135140484);
                boolean invalid$iv4 = composer.f(this.$onToggleImport);
                Object rememberedValue4 = composer.I();
                if (invalid$iv4 || rememberedValue4 == it$iv) {
                    G.c0_2 menuState2 = this.$menuState$delegate;
                    Object value$iv2 = new DismissMenuAction(this.$onToggleImport, menuState2, 8);
                    composer.c0(value$iv2);
                    rememberedValue4 = value$iv2;
                }
                composer.q(false);
                D.t_2.b(toggleImportItemLabel, (D1.a_2) rememberedValue4, null, null, null, false, null, null, null, composer, 6);
                O.a_2 removeItemLabel = ComposableSingletons.removeItemLabel;
                composer.S(1135140595);
                boolean invalid$iv5 = composer.f(this.$onRemove);
                Object rememberedValue5 = composer.I();
                if (invalid$iv5 || rememberedValue5 == it$iv) {
                    G.c0_2 menuState3 = this.$menuState$delegate;
                    Object value$iv3 = new DismissMenuAction(this.$onRemove, menuState3, 9);
                    composer.c0(value$iv3);
                    rememberedValue5 = value$iv3;
                }
                composer.q(false);
                D.t_2.b(removeItemLabel, (D1.a_2) rememberedValue5, null, null, null, false, null, null, null, composer, 6);
                composer.q(false);
            }
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
