/*
 * One class for several bound method references that each take a single String, dispatched on
 * kind. The constructor hands receiver, owner, name and signature to E1.i_2. invoke casts this.e
 * to VpnViewModel or to MainActivity depending on kind.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * A bound one-argument method reference, chosen by kind: 1, 2, 5 and 6 are
 * MainActivity.openLink(url); 3 is VpnViewModel.setAppMode(mode); 4 is VpnViewModel.toggleApp(pkg).
 */
public class StringMethodReference extends E1.i_2 implements D1.c_2, app.core.UriOpener, N1.UriOpener {
    public final int kind;

    public StringMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String arg = (String) value;
        E1.k_2.e(arg, "p0");
        switch (this.kind) {
            case 3:
                ((VpnViewModel) this.e).setAppMode(arg);
                break;
            case 4:
                ((VpnViewModel) this.e).toggleApp(arg);
                break;
            // Every kind other than 3 and 4 opens a link, including unlisted ones.
            default:
                MainActivity.openLink((MainActivity) this.e, arg);
                break;
        }
        return q1.m_2.a;
    }
}
