/*
 * Holds the twenty-two values and three flag words that VpnScreens.mainScreen takes and passes
 * them all to it in one call each time invoke runs. Every field is final and set once by the
 * constructor, so each call repeats the same values and only the composer changes. Each flag word
 * goes through G.d_2.S, and only the first gets bit 1 forced on before that.
 */
package app.vpn.ui;

import B.f0_2;

import app.ui.StringMethodReference;

import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.VpnState;

/**
 * Deferred call that reruns VpnScreens.mainScreen with the arguments captured at construction.
 * It takes only the composer from its caller and ignores changedArg.
 */
public final class VpnStatusScreen extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final f0_2 appsState;
    /**
     * The three flag words are the caller's bits stored for the later call; changedBits gets bit 1
     * added in invoke, while changedBits1 and changedBits2 are passed through G.d_2.S as stored.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int changedBits2;
    public final StringMethodReference contentPadding;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isSelected;
    public final app.ui.DispatchLambda leadingModifier;
    public final app.ui.DispatchLambda modifier;
    public final app.ui.DispatchLambda iconModifier;
    public final app.ui.DispatchLambda labelModifier;
    /**
     * The callbacks are stored as Function0 but cast to D1.a_2 in invoke, so an object that is not
     * a D1.a_2 makes invoke throw ClassCastException.
     */
    public final kotlin.jvm.functions.Function0 onConnect;
    public final kotlin.jvm.functions.Function0 onDisconnect;
    public final kotlin.jvm.functions.Function0 onOpenSettings;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final app.ui.MainActivityProvider shape;
    public final app.ui.DispatchLambda trailingModifier;
    public final Api.Access access;
    public final VpnState.Status status;
    public final String serverAddress;
    public final String serverName;
    public final String subtitle;
    public final String title;

    /**
     * Parameters appear in the same order as the arguments of the mainScreen call, so adding or
     * moving one means changing the constructor, the fields and that call together.
     */
    public VpnStatusScreen(VpnState.Status status, boolean isEnabled, Api.Access access, String serverName, String serverAddress, boolean isSelected, app.ui.DispatchLambda modifier, kotlin.jvm.functions.Function0 onConnect, f0_2 appsState, app.ui.MainActivityProvider shape, app.ui.DispatchLambda labelModifier, kotlin.jvm.functions.Function0 onDisconnect, kotlin.jvm.functions.Function0 onOpenSettings, String subtitle, kotlin.jvm.functions.Function0 onRetry, String title, kotlin.jvm.functions.Function0 onDismiss, StringMethodReference contentPadding, app.ui.DispatchLambda trailingModifier, boolean isLoading, app.ui.DispatchLambda leadingModifier, app.ui.DispatchLambda iconModifier, int changedBits, int changedBits1, int changedBits2) {
        super(2);
        this.status = status;
        this.isEnabled = isEnabled;
        this.access = access;
        this.serverName = serverName;
        this.serverAddress = serverAddress;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.onConnect = onConnect;
        this.appsState = appsState;
        this.shape = shape;
        this.labelModifier = labelModifier;
        this.onDisconnect = onDisconnect;
        this.onOpenSettings = onOpenSettings;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.title = title;
        this.onDismiss = onDismiss;
        this.contentPadding = contentPadding;
        this.trailingModifier = trailingModifier;
        this.isLoading = isLoading;
        this.leadingModifier = leadingModifier;
        this.iconModifier = iconModifier;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        // Example: changedBits 0 becomes 1 and 8 becomes 9 before G.d_2.S, while an odd value such
        // as 5 stays 5.
        int changedFlags = G.d_2.S(this.changedBits | 1);
        int changedFlags1 = G.d_2.S(this.changedBits1);
        int changedFlags2 = G.d_2.S(this.changedBits2);
        app.ui.DispatchLambda leadingModifier = this.leadingModifier;
        app.ui.DispatchLambda iconModifier = this.iconModifier;
        app.ui.DispatchLambda modifier = this.modifier;
        f0_2 appsState = this.appsState;
        app.ui.MainActivityProvider shape = this.shape;
        app.ui.DispatchLambda labelModifier = this.labelModifier;
        String subtitle = this.subtitle;
        StringMethodReference contentPadding = this.contentPadding;
        app.ui.DispatchLambda trailingModifier = this.trailingModifier;
        boolean isLoading = this.isLoading;
        VpnState.Status status = this.status;
        boolean isEnabled = this.isEnabled;
        Api.Access access = this.access;
        String serverName = this.serverName;
        String serverAddress = this.serverAddress;
        boolean isSelected = this.isSelected;
        kotlin.jvm.functions.Function0 onConnect = this.onConnect;
        kotlin.jvm.functions.Function0 onDisconnect = this.onDisconnect;
        kotlin.jvm.functions.Function0 onOpenSettings = this.onOpenSettings;
        // Arguments are positional: the composer is placed after iconModifier and before the three
        // converted flag words, matching mainScreen's parameter order.
        VpnScreens.mainScreen(status, isEnabled, access, serverName, serverAddress, isSelected, modifier, (D1.a_2) onConnect, appsState, shape, labelModifier, (D1.a_2) onDisconnect, (D1.a_2) onOpenSettings, subtitle, (D1.a_2) this.onRetry, this.title, (D1.a_2) this.onDismiss, contentPadding, trailingModifier, isLoading, leadingModifier, iconModifier, composer, changedFlags, changedFlags1, changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
