/*
 * Supplies composable content for three cases chosen by variant. Variant 0 emits w0_2.c with a
 * DispatchLambda for cancelLogin and ComposableCache.cancelContent. Variant 1 draws the activity's
 * content through MainActivity.renderContent. Every other variant wraps a fresh variant-1 instance
 * with O.f_2.b and hands it to a.a_2.a.
 */
package app.ui;

import D.w0_2;

import ru.drabevel.vpn.MainActivity;

public final class LoginScreenLambda extends E1.l_2 implements D1.e_2 {
    public final int variant;
    public final MainActivity activity;

    public LoginScreenLambda(MainActivity mainActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        switch (this.variant) {
            case 0:
                // Content is emitted unless the changed bits masked by 11 equal 2 and composer.z()
                // returns true; only in that case composer.N() is called instead.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
                    VpnViewModel viewModel = this.activity.getViewModel();
                    // DispatchLambda binds cancelLogin to the view model that is current when
                    // this runs.
                    w0_2.c(new DispatchLambda(0, viewModel, VpnViewModel.class, "cancelLogin", "cancelLogin()V", 0, 8), null, false, null, null, null, null, null, null, ComposableCache.cancelContent, composer, 805306368);
                } else {
                    composer.N();
                }
                return q1.m_2.a;
            case 1:
                if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
                    MainActivity.renderContent(this.activity, composer, 8);
                } else {
                    composer.N();
                }
                return q1.m_2.a;
            default:
                if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
                    // For example, variant 2 passes a new LoginScreenLambda(activity, 1) here, so
                    // the nested call ends in renderContent.
                    a.a_2.a(O.f_2.b(1202609457,
                            new LoginScreenLambda(this.activity, 1), composer), composer, 6);
                } else {
                    composer.N();
                }
                return q1.m_2.a;
        }
    }
}
