/*
 * Holds the arguments of one VpnScreens.accessSection call and repeats that call whenever invoke
 * gets a composer, so the access section can be drawn again with the same inputs. The constructor
 * only stores values. invoke casts its first argument to G.p_2, reads the integer of the second
 * without using it, and forwards every stored field plus a flag word derived from $$dirty.
 */
package app.vpn.ui;

import app.core.UriOpener;
import app.ui.DispatchLambda;
import app.ui.MainActivityProvider;

import ru.drabevel.vpn.core.Api;

public final class AccessCardContent extends E1.l_2 implements D1.e_2 {
    public final boolean $hasAccess;
    public final Api.Access $access;
    public final MainActivityProvider $onBuySub;
    public final UriOpener $onOpenUrl;
    public final DispatchLambda $onCopyProfile;
    public final DispatchLambda $onCopyOrKey;
    public final int $$dirty;

    public AccessCardContent(boolean z, Api.Access access, MainActivityProvider mainActivityProvider, UriOpener uriOpener, DispatchLambda dispatchLambda, DispatchLambda dispatchLambda2, int i) {
        super(2);
        this.$hasAccess = z;
        this.$access = access;
        this.$onBuySub = mainActivityProvider;
        this.$onOpenUrl = uriOpener;
        this.$onCopyProfile = dispatchLambda;
        this.$onCopyOrKey = dispatchLambda2;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        ((Number) changedValue).intValue();
        // The lowest bit of $$dirty is set before it goes to G.d_2.S: a stored 6 becomes 7, and a
        // 7 stays 7.
        int changed = G.d_2.S(this.$$dirty | 1);
        // $onOpenUrl is stored as a UriOpener but cast to app.ui.StringMethodReference here, so
        // the stored object must also be of that type or a ClassCastException is thrown.
        VpnScreens.accessSection(this.$hasAccess, this.$access, this.$onBuySub, (app.ui.StringMethodReference) this.$onOpenUrl, this.$onCopyProfile, this.$onCopyOrKey, composer, changed);
        return q1.m_2.a;
    }
}
