/*
 * Builds the VPN app's main screen and its parts: a header with a menu, a round power indicator, a
 * status line with an elapsed-time counter, an optional whitelist notice, four tappable cards, and
 * an access section that changes with login and subscription state. mainScreen calls the other
 * composables in a fixed order, and small builders such as actionButton, secondaryButton,
 * chipButton and clickableCard are reused inside the sections. Every composable receives a
 * `changed` int that holds a 3-bit slot per parameter: slot 0 uses bits 1-3 (mask 14), slot 1 bits
 * 4-6 (mask 112), and so on. Callers move these slots into the callee's layout by shifting and
 * masking. Click handlers are cached through composer.I()/composer.c0 and rebuilt only when the
 * relevant slot bits or comparisons ask for it. formatDays, formatBytes and formatDate turn
 * counts, byte sizes and ISO timestamps into the Russian display strings.
 */
package app.vpn.ui;

import B.f0_2;

import D.T0_2;

import G.X0_2;
import G.n0_2;
import G.s0_2;

import app.ui.StringMethodReference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.DispatchLambda;
import app.ui.MainActivityProvider;

import ru.drabevel.vpn.R;
import ru.drabevel.vpn.core.Api;
import ru.drabevel.vpn.core.VpnState;

/**
 * Only static members are declared here; because the class is abstract it cannot be instantiated
 * directly, and callers use its functions without an instance.
 */
public abstract class VpnScreens {
    /**
     * Draws str centred in a full-width box of height 44 with 8-radius corners, filled with
     * Palette.accent, with action passed into the modifier chain. In changed, str uses slot 0
     * (mask 14) and action uses slot 1 (mask 112). A slot that already holds bits is used as
     * given, and an empty slot is filled from a composer query.
     */
    public static final void actionButton(final String str, final D1.a_2 action, final G.p_2 composer, final int changed) {
        int dirty;
        composer.U(-2140671568);
        // Slot 0 is empty, so it is set to 4 when composer.f(str) returns true and to 2 when it
        // returns false, and the caller's other bits are OR-ed in.
        if ((changed & 14) == 0) {
            dirty = (composer.f(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for action in slot 1, shifted by three bits: 32 when composer.h(action) is
        // true, otherwise 16.
        if ((changed & 112) == 0) {
            dirty |= composer.h(action) ? 32 : 16;
        }
        // Worked example: with changed = 0 and both queries false, dirty = 2 | 16 = 18, and 18 &
        // 91 = 18, so the body is skipped only if composer.z() also returns true. If
        // composer.f(str) returns true, dirty = 4 | 16 = 20, 20 & 91 = 16, and the body runs.
        if ((dirty & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 modifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F), 44), w.e_2.a(8)), Palette.accent, Z.L_2.a_3), false, null, action, 7);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.h, false);
            // Each layout node in this file follows the same sequence: read composer.P, take
            // composer.m(), build the materialized modifier, call composer.W(), choose
            // composer.l(constructor) or composer.f0() by composer.O_3, write the policy, local
            // map and modifier through G.d_2.P, and finally call composer.q(true) after the
            // children.
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, modifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            // The key hash is written through B.m_2.k only when composer.O_3 is true or when
            // E1.k_2.a reports that the value from composer.I() does not match compositeKeyHash.
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // (dirty & 14) copies str's slot into bits 1-3 of the text call's first flag int, and
            // 200064 supplies the fixed bits for the other literal arguments.
            T0_2.b(str, null, Z.u_2.c, a.a_2.N(14), null, F0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 200064, 0, 131026);
            // Closes the box opened by composer.W() above; the text is its only child.
            composer.q(true);
        }
        // Runs on both the skip path and the draw path. When composer.s() is non-null, its d field
        // receives an ActionButtonRestart built from the caller's original changed value, not from
        // dirty.
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ActionButtonRestart(str, action, changed, 0);
        }
    }
    /**
     * Wraps content supplied through composableLambdaHolder in a full-width row with 10-radius
     * corners, Palette.card fill, a 1-wide Palette.border outline and padding 14/12, with onClick
     * in the modifier chain. onClick is slot 0 and the holder is slot 1, and both are filled the
     * same way as in actionButton.
     */
    public static final void clickableCard(final D1.a_2 onClick, final O.a_2 composableLambdaHolder, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(900620636);
        if ((changed & 14) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.h(composableLambdaHolder) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F);
            float radius = 10;
            // The same radius value of 10 is used for both the clip shape and the border shape, so
            // both have matching corners.
            S.q_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.c(r1.w_2.h(androidx.compose.foundation.a_2.a(j0.c_2.v(fillWidth, w.e_2.a(radius)), Palette.card, Z.L_2.a_3), 1, Palette.border, w.e_2.a(radius)), false, null, onClick, 7), 14, 12);
            S.h_2 verticalAlignment = S.b_2.n;
            r.d_2 arrangement = r.l_2.a;
            int rowChanged = (dirty << 6) & 7168 | 432;
            r.M_2 rowPolicy = r.L_2.a(arrangement, verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, modifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, rowPolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // The content receives r.N_2.a_3 as its scope, so it can use weight modifiers the same
            // way the other row contents in this file do. The value | 6 sets the bits of that
            // scope slot.
            composableLambdaHolder.c(r.N_2.a_3, composer, (rowChanged >> 6) & 112 | 6);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            // Unlike secondaryButton, this ButtonRestart uses the constructor that takes (changed,
            // 4, onClick, holder).
            scope.d = new ButtonRestart(changed, 4, onClick, composableLambdaHolder);
        }
    }
    /**
     * Takes 22 parameters spread over three changed ints of 10 slots each. changed covers status
     * through onTelegramLogin (slots 0-9), changed1 covers onMenuAction through
     * showWhitelistNotice, and changed2 covers onClaimFreeGb and onEmailLogin. This function never
     * fills dirty bits or skips; it always lays out the whole screen.
     */
    public static final void mainScreen(VpnState.Status status, boolean loggedIn, Api.Access access, String serverFlag,
            String serverName, boolean limited, DispatchLambda onToggle, D1.a_2 onOpenServers, f0_2 uiState,
            MainActivityProvider onTelegramLogin, DispatchLambda onMenuAction, D1.a_2 onFriendCode,
            D1.a_2 onAddServer, String appsSummary, D1.a_2 onOpenApps, String routingSummary,
            D1.a_2 onOpenRouting, StringMethodReference uriOpener, DispatchLambda onGuestAccess, boolean showWhitelistNotice,
            DispatchLambda onClaimFreeGb, DispatchLambda onEmailLogin, G.p_2 composer, int changed, int changed1,
            int changed2) {
        composer.U(-179406734);
        S.n_2 companion = S.n_2.a;
        S.q_2 rootModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b, Palette.background, Z.L_2.a_3);
        p0.G_2 boxPolicy = r.p_2.e(S.b_2.e, false);
        int compositeKeyHash = composer.P;
        n0_2 localMap = composer.m();
        S.q_2 materialized = S.a_2.d(composer, rootModifier);
        r0.j_2.c.getClass();
        r0.n_2 constructor = r0.i_2.b;
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        r0.h_2 setMeasurePolicy = r0.i_2.e;
        G.d_2.P(setMeasurePolicy, composer, boxPolicy);
        r0.h_2 setLocalMap = r0.i_2.d;
        G.d_2.P(setLocalMap, composer, localMap);
        r0.h_2 setHash = r0.i_2.f;
        if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
            B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
        }
        r0.h_2 setModifier = r0.i_2.c;
        G.d_2.P(setModifier, composer, materialized);
        // The column's modifier chain includes the value 560, a full width, a composer-dependent
        // part from f1.i_2.u(composer), and padding 16/12, in that order.
        S.q_2 columnModifier = androidx.compose.foundation.layout.a_2.f(f1.i_2.x(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.m(560), 1.0F), f1.i_2.u(composer)), 16, 12);
        S.g_2 horizontalAlignment = S.b_2.q;
        r.d_2 arrangement = r.l_2.a;
        r.u_2 columnPolicy = r.s_2.a(horizontalAlignment, composer, 48);
        int columnKeyHash = composer.P;
        n0_2 columnLocalMap = composer.m();
        S.q_2 columnMaterialized = S.a_2.d(composer, columnModifier);
        composer.W();
        // The column reuses the constructor and setter references taken for the root box; only the
        // policy, local map and modifier values differ.
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        G.d_2.P(setMeasurePolicy, composer, columnPolicy);
        G.d_2.P(setLocalMap, composer, columnLocalMap);
        if (composer.O_3 || !E1.k_2.a(composer.I(), columnKeyHash)) {
            B.m_2.k(columnKeyHash, composer, columnKeyHash, setHash);
        }
        G.d_2.P(setModifier, composer, columnMaterialized);
        // Moves loggedIn's bits from slot 1 (bits 4-6) down to slot 0 (bits 1-3) for headerSection
        // and accessSection, where loggedIn is the first parameter.
        int loggedInBits = (changed >> 3) & 14;
        int shifted1 = changed1 << 6;
        // Moves onEmailLogin from slot 1 of changed2 (bits 4-6) up to slot 5 (bits 16-18, mask
        // 458752), which is dispatchLambda2's slot in both headerSection and accessSection.
        int shifted2 = (changed2 << 12) & 458752;
        // Flag mapping: onTelegramLogin moves from slot 9 (bits 28-30) down by 24 to slot 1.
        // changed1 << 6 shifts onMenuAction, onFriendCode and onAddServer from slots 0-2 into
        // slots 2-4, matching headerSection's parameter order.
        headerSection(loggedIn, onTelegramLogin, onMenuAction, onFriendCode, onAddServer, onEmailLogin, composer,
                (changed >> 24) & 112 | loggedInBits | shifted1 & 896 | shifted1 & 7168 | shifted1 & 57344 | shifted2);
        float largeGap = 36;
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, largeGap));
        int statusBits = changed & 14;
        // onToggle moves from slot 6 (bits 19-21) down by 15 into slot 1, while status keeps slot
        // 0.
        statusIndicator(status, onToggle, composer, (changed >> 15) & 112 | statusBits);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 20));
        statusLabel(status, composer, statusBits);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, largeGap));
        // The group opened by composer.S and closed by composer.q(false) wraps a block that may or
        // may not be emitted. Each composer.S in this file is paired with a composer.q(false) on
        // every path.
        composer.S(-1831893680);
        if (showWhitelistNotice) {
            // onClaimFreeGb is slot 0 of changed2, so changed2 & 14 is passed through unshifted.
            noAccessNotice(onClaimFreeGb, composer, changed2 & 14);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 10));
        }
        composer.q(false);
        O.a_2 serverContent = O.f_2.b(990711344, new ServerCardContent(serverFlag, serverName), composer);
        int shifted = changed >> 21;
        // changed >> 21 moves onOpenServers from slot 7 (bits 22-24) into bits 1-3. The 48 fills
        // the content slot, because serverContent comes from O.f_2.b here and not from the caller.
        clickableCard(onOpenServers, serverContent, composer, shifted & 14 | 48);
        float gap = 10;
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
        // When access is null, free is false, so before the subscription loads the mode and
        // routing cards behave as they do for a paid user.
        boolean free = access != null && access.getFree();
        composer.S(-1831892951);
        boolean freeChanged = composer.g(free);
        boolean invalid = (((changed & 234881024) ^ 100663296) > 67108864 && composer.f(uiState) || (changed & 100663296) == 67108864) | freeChanged;
        int limitedBits = (changed & 458752) ^ 196608;
        boolean invalidMode = invalid | (limitedBits > 131072 && composer.g(limited) || (changed & 196608) == 131072);
        Object cachedMode = composer.I();
        G.W_2 empty = G.l_2.a;
        // A cached action is reused only when no input reports a change and the stored value is
        // not the empty marker from G.l_2.a. Otherwise a new ModeCardAction holding uiState, free
        // and limited is created and handed to composer.c0.
        if (invalidMode || cachedMode == empty) {
            cachedMode = new ModeCardAction(uiState, free, limited);
            composer.c0(cachedMode);
        }
        D1.a_2 onModeClick = (D1.a_2) cachedMode;
        composer.q(false);
        // The card content receives the same uiState, free and limited values as the click action,
        // so the card's text and its click behaviour come from one set of inputs.
        clickableCard(onModeClick, O.f_2.b(1507316953, new VpnAccessCard(uiState, free, limited), composer), composer, 48);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
        composer.S(-1831892129);
        // The routing action depends on free, limited and onOpenRouting. onOpenRouting is slot 6
        // of changed1 (bits 19-21, mask 3670016), and all three are checked the same way as in the
        // mode card.
        boolean invalidRouting = composer.g(free) | (limitedBits > 131072 && composer.g(limited) || (changed & 196608) == 131072)
                | (((changed1 & 3670016) ^ 1572864) > 1048576 && composer.f(onOpenRouting) || (changed1 & 1572864) == 1048576);
        Object cachedRouting = composer.I();
        if (invalidRouting || cachedRouting == empty) {
            cachedRouting = new VpnToggleAction(free, limited, onOpenRouting);
            composer.c0(cachedRouting);
        }
        D1.a_2 onRoutingClick = (D1.a_2) cachedRouting;
        composer.q(false);
        clickableCard(onRoutingClick, O.f_2.b(1092269368, new RoutingInfoCard(free, limited, routingSummary), composer), composer, 48);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
        O.a_2 appsContent = O.f_2.b(677221783, new AppsCard(appsSummary), composer);
        // changed1 >> 12 moves onOpenApps from slot 4 (bits 13-15) into bits 1-3 for
        // clickableCard. The same shifted value supplies uriOpener and onGuestAccess to
        // accessSection below.
        int shiftedApps = changed1 >> 12;
        clickableCard(onOpenApps, appsContent, composer, shiftedApps & 14 | 48);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
        // Flag mapping: loggedIn goes to slot 0, and 64 is a fixed value for access in slot 1.
        // onTelegramLogin moves from slot 9 to slot 2 (>> 21, mask 896). uriOpener moves from
        // changed1 slot 7 to slot 3 (>> 12, mask 7168), onGuestAccess from changed1 slot 8 to slot
        // 4 (mask 57344), and onEmailLogin goes to slot 5.
        accessSection(loggedIn, access, onTelegramLogin, uriOpener, onGuestAccess, onEmailLogin, composer,
                loggedInBits | 64 | shifted & 896 | shiftedApps & 7168 | 57344 & shiftedApps | shifted2);
        // Closes the column; the next composer.q(true) closes the root box. The order matches the
        // two composer.W() calls above.
        composer.q(true);
        composer.q(true);
        s0_2 scope = composer.s();
        if (scope != null) {
            // Stores every argument and all three changed ints unchanged in VpnStatusScreen when
            // composer.s() is non-null.
            scope.d = new VpnStatusScreen(status, loggedIn, access, serverFlag, serverName, limited, onToggle, onOpenServers,
                    uiState, onTelegramLogin, onMenuAction, onFriendCode, onAddServer, appsSummary, onOpenApps,
                    routingSummary, onOpenRouting, uriOpener, onGuestAccess, showWhitelistNotice, onClaimFreeGb,
                    onEmailLogin, changed, changed1, changed2);
        }
    }
    /**
     * Like actionButton but with three slots: str, modifier and action (mask 896). Worked example:
     * with changed = 0 and all queries false, dirty = 2 | 16 | 128 = 146, and 146 & 731 = 146
     * matches, so the body is skipped only if composer.z() is true.
     */
    public static final void chipButton(final String str, final S.q_2 modifier, final D1.a_2 action, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(2137648843);
        if ((changed & 14) == 0) {
            dirty = (composer.f(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.h(action) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.z()) {
            composer.N();
        } else {
            // The caller's modifier starts the chain and 40 is applied on top, so a weight passed
            // in by accessSection is kept. The box uses 8-radius corners and Palette.surface.
            S.q_2 chipModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.c_2.c(modifier, 40), w.e_2.a(8)), Palette.surface, Z.L_2.a_3), false, null, action, 7);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.h, false);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, chipModifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // Text is drawn at size 13 in Palette.textSecondary, with no font-weight argument
            // (null) unlike the other buttons. 3072 is the fixed flag for the literal size
            // argument.
            T0_2.b(str, null, Palette.textSecondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 3072, 0, 131058);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            // The trailing 4 is passed as a constant together with the caller's changed value.
            scope.d = new ChipButtonRestart(str, modifier, action, changed, 4);
        }
    }
    /**
     * Draws the round power control. Its ring and fill colours follow status, and dispatchLambda
     * is placed in the modifier chain with !busy as the second argument.
     */
    public static final void statusIndicator(final VpnState.Status status, final DispatchLambda dispatchLambda, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(741762494);
        if ((changed & 14) == 0) {
            dirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // This inlines the slot-1 fill from actionButton into the skip test: dispatchLambda adds
        // 32 or 16 only when the caller left slot 1 empty.
        if ((((changed & 112) == 0 ? dirty | (composer.h(dispatchLambda) ? 32 : 16) : dirty) & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            boolean started = status == VpnState.Status.Started;
            // busy covers the two transitional states. Stopped leaves both started and busy false.
            boolean busy = status == VpnState.Status.Starting || status == VpnState.Status.Stopping;
            // Ring colour: Palette.accent when started, Palette.warning when Starting or Stopping,
            // Palette.track when Stopped. Fill colour is Palette.accent only when started,
            // otherwise Palette.surface. Both are animated values labelled "ring" and "fill" with
            // the constant 300.
            X0_2 ringColor = l.g_2.a(started ? Palette.accent : busy ? Palette.warning : Palette.track, m.e_2.i(300, 0, null, 6), "ring", composer, 432, 8);
            X0_2 fillColor = l.g_2.a(started ? Palette.accent : Palette.surface, m.e_2.i(300, 0, null, 6), "fill", composer, 432, 8);
            S.q_2 size = androidx.compose.foundation.layout.c_2.h(188);
            w.d_2 circle = w.e_2.a;
            // the power button is not clickable while connecting or disconnecting
            S.q_2 buttonModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.a_2.e(r1.w_2.h(j0.c_2.v(size, circle), 3, ((Z.u_2) ringColor.getValue()).a, circle), 14), circle), ((Z.u_2) fillColor.getValue()).a, Z.L_2.a_3), !busy, null, dispatchLambda, 6);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.h, false);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, buttonModifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // Draws R.drawable.ic_power centred in the box, with 64 as the figure passed into its
            // modifier.
            r1.w_2.c(f1.p_2.v(R.drawable.ic_power, composer), androidx.compose.foundation.layout.c_2.h(64), null, null, 0.0F, null, composer, 440, 120);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new VpnStatusBar(status, dispatchLambda, changed);
        }
    }
    /**
     * Same slot handling and box height as actionButton, but the box is filled with Palette.track,
     * outlined with a 1-wide Palette.accent border, and the text uses Palette.textPrimary.
     */
    public static final void secondaryButton(final String str, final D1.a_2 action, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(347456206);
        if ((changed & 14) == 0) {
            dirty = (composer.f(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.h(action) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F), 44);
            float radius = 8;
            S.q_2 modifier = androidx.compose.foundation.a_2.c(r1.w_2.h(androidx.compose.foundation.a_2.a(j0.c_2.v(sized, w.e_2.a(radius)), Palette.track, Z.L_2.a_3), 1, Palette.accent, w.e_2.a(radius)), false, null, action, 7);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.h, false);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, modifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, measurePolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            T0_2.b(str, null, Palette.textPrimary, a.a_2.N(14), null, F0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 14) | 199680, 0, 131026);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            // This ButtonRestart uses the (str, action, changed) constructor, unlike the one in
            // clickableCard.
            scope.d = new ButtonRestart(str, action, changed);
        }
    }
    /**
     * Shows the status word in a colour chosen by status, then either an hh:mm:ss counter (when
     * Started) or a hint line for the other states. status is the only slot.
     */
    public static final void statusLabel(final VpnState.Status status, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(565783982);
        if ((changed & 14) == 0) {
            dirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Single-slot skip test: with changed = 0 and composer.f(status) false, dirty = 2, and 2 &
        // 11 = 2, so the body is skipped only if composer.z() is true.
        if ((dirty & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            composer.S(-1809364806);
            Object cachedNow = composer.I();
            G.W_2 empty = G.l_2.a;
            // now is created only when the slot is empty, starting from
            // System.currentTimeMillis(), so the same G.h0_2 object is kept across calls and
            // shared with the effect below.
            if (cachedNow == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                int ignored = G.b_2.b;
                cachedNow = new G.h0_2(currentTimeMillis);
                composer.c0(cachedNow);
            }
            G.h0_2 now = (G.h0_2) cachedNow;
            composer.q(false);
            composer.S(-1809364719);
            boolean statusChanged = (dirty & 14) == 4;
            Object cachedEffect = composer.I();
            // The ConnectionTimerEffect object is rebuilt only when the status slot reads 4 (changed). Otherwise the
            // cached instance is reused.
            if (statusChanged || cachedEffect == empty) {
                cachedEffect = new ConnectionTimerEffect(status, now, null);
                composer.c0(cachedEffect);
            }
            D1.e_2 effect = (D1.e_2) cachedEffect;
            composer.q(false);
            // keeps "now" updated while the status stays the same
            G.d_2.e(effect, composer, status);
            q1.g_2 label;
            // Every VpnState.Status value listed here maps to a text and colour pair: green for
            // connected, warning colour for the two transitional states, and Palette.textSecondary
            // for stopped. Any value not listed throws.
            switch (status) {
                case Started:
                    label = new q1.g_2("Подключено", new Z.u_2(Palette.success));
                    break;
                case Starting:
                    label = new q1.g_2("Подключаемся…", new Z.u_2(Palette.warning));
                    break;
                case Stopping:
                    label = new q1.g_2("Отключаемся…", new Z.u_2(Palette.warning));
                    break;
                case Stopped:
                    label = new q1.g_2("Не подключено", new Z.u_2(Palette.textSecondary));
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            T0_2.b((String) label.d, null, ((Z.u_2) label.e).a, a.a_2.N(20), null, F0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // The counter subtracts VpnState.INSTANCE.getStartedAt() from now.g() and divides by
            // 1000, so milliseconds are truncated to whole seconds.
            if (status == VpnState.Status.Started) {
                composer.S(-1809364125);
                long seconds = (now.g() - VpnState.INSTANCE.getStartedAt()) / 1000;
                // If the start time is later than now, the difference is negative; clamping to 0
                // makes the counter show 00:00:00.
                if (seconds < 0L) {
                    seconds = 0L;
                }
                long sixty = 60;
                // Worked example: 3725 seconds gives 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes
                // and 3725 % 60 = 5 seconds, shown as 01:02:05. Hours are not wrapped, so 90000
                // seconds shows 25:00:00.
                String elapsed = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{seconds / 3600, seconds / sixty % sixty, seconds % sixty}, 3));
                T0_2.b(elapsed, null, Palette.textMuted, a.a_2.N(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.q(false);
            } else {
                composer.S(-1809363939);
                // Stopped gets the "tap to connect" ending; Starting and Stopping both get the
                // "tap to wait" ending.
                T0_2.b("Нажмите, чтобы ".concat(status == VpnState.Status.Stopped ? "подключиться" : "подождать"), null, Palette.textMuted, a.a_2.N(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.q(false);
            }
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new VpnStatusContent(status, changed);
        }
    }
    /**
     * Lays out a bordered card whose body depends on state, followed by a row of three link chips.
     * Body cases, checked in order: not logged in, logged in with access still null, free access,
     * and paid access. uriOpener is slot 3 (mask 7168); mainActivityProvider, dispatchLambda and
     * dispatchLambda2 are slots 2, 4 and 5.
     */
    public static final void accessSection(final boolean loggedIn, final Api.Access access, final MainActivityProvider mainActivityProvider, final StringMethodReference uriOpener, final DispatchLambda dispatchLambda, final DispatchLambda dispatchLambda2, G.p_2 composer, final int changed) {
        composer.U(1802334089);
        S.n_2 companion = S.n_2.a;
        S.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
        float gap = 10;
        S.q_2 cardModifier = androidx.compose.foundation.layout.a_2.e(r1.w_2.h(androidx.compose.foundation.a_2.a(j0.c_2.v(fillWidth, w.e_2.a(gap)), Palette.card, Z.L_2.a_3), 1, Palette.border, w.e_2.a(gap)), 14);
        r.d_2 arrangement = r.l_2.a;
        r.u_2 columnPolicy = r.s_2.a(S.b_2.p, composer, 0);
        int compositeKeyHash = composer.P;
        n0_2 localMap = composer.m();
        S.q_2 materialized = S.a_2.d(composer, cardModifier);
        r0.j_2.c.getClass();
        r0.n_2 constructor = r0.i_2.b;
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        G.d_2.P(r0.i_2.e, composer, columnPolicy);
        G.d_2.P(r0.i_2.d, composer, localMap);
        r0.h_2 setHash = r0.i_2.f;
        if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
            B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
        }
        G.d_2.P(r0.i_2.c, composer, materialized);
        G.W_2 empty = G.l_2.a;
        r.N_2 rowScope = r.N_2.a_3;
        // Not logged in: shows an explanation, a primary login button that uses
        // mainActivityProvider, an email login button that uses dispatchLambda2, and a
        // guest-access button that uses dispatchLambda.
        if (!loggedIn) {
            composer.S(1761974301);
            T0_2.b("Войдите через Telegram, чтобы пользоваться серверами Sample VPN", null, Palette.textSecondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
            // (changed >> 3) & 112 moves mainActivityProvider from slot 2 (bits 7-9) to
            // actionButton's slot 1, and | 6 sets the slot-0 bits for the literal string.
            actionButton("Войти через Telegram", mainActivityProvider, composer, (changed >> 3) & 112 | 6);
            float smallGap = 8;
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, smallGap));
            // dispatchLambda2 moves from slot 5 (bits 16-18) down by 12 to slot 1.
            secondaryButton("Войти по почте", dispatchLambda2, composer, (changed >> 12) & 112 | 6);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
            T0_2.b("Telegram не открывается?", null, Palette.textPrimary, a.a_2.N(13), null, F0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            T0_2.b("Включите гостевой доступ на 1 час — VPN подключится сам, и вы сможете войти через бота. После входа загрузится ваша подписка или бесплатный режим.", null, Palette.textMuted, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, smallGap));
            // dispatchLambda moves from slot 4 (bits 13-15) down by 9 to slot 1.
            secondaryButton("Гостевой доступ на 1 час", dispatchLambda, composer, (changed >> 9) & 112 | 6);
            composer.q(false);
        } else if (access == null) {
            composer.S(1761975253);
            T0_2.b("Загружаем подписку…", null, Palette.textMuted, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.q(false);
        } else if (access.getFree()) {
            composer.S(1761964018);
            String freeCode = access.getFreeCode();
            q1.g_2 title;
            if ("traffic_exceeded".equals(freeCode)) {
                title = new q1.g_2("Трафик закончился", new Z.u_2(Palette.danger));
            } else if ("expired".equals(freeCode)) {
                title = new q1.g_2("Подписка закончилась", new Z.u_2(Palette.danger));
            } else if ("awg_only".equals(freeCode)) {
                title = new q1.g_2("Подписка на протоколе AWG", new Z.u_2(Palette.warning));
            } else {
                title = new q1.g_2("Нет подписки", new Z.u_2(Palette.warning));
            }
            T0_2.b((String) title.d, null, ((Z.u_2) title.e).a, a.a_2.N(15), null, F0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 4));
            String freeReason = access.getFreeReason();
            // A non-null getFreeReason() becomes its own line above the free-mode description;
            // when it is null, nothing is prepended.
            String prefix = freeReason != null ? freeReason.concat("\n") : "";
            T0_2.b(prefix.concat("Сейчас работает бесплатный режим: Discord и Telegram, до 3 Мбит/с."), null, Palette.textSecondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
            String freeCode2 = access.getFreeCode();
            String str;
            // The button label follows the same freeCode cases as the title, in the same order, so
            // each title has a matching call to action.
            if ("traffic_exceeded".equals(freeCode2)) {
                str = "Докупить трафик";
            } else if ("expired".equals(freeCode2)) {
                str = "Продлить подписку";
            } else if ("awg_only".equals(freeCode2)) {
                str = "Сменить протокол в боте";
            } else {
                str = "Купить подписку";
            }
            composer.S(1761976517);
            // The uriOpener slot is checked the same way as in mainScreen: either its bits call
            // for a composer.f(uriOpener) check that returns true, or they directly hold the
            // pattern tested against 2048.
            boolean openerChanged = (((changed & 7168) ^ 3072) > 2048 && composer.f(uriOpener)) || (changed & 3072) == 2048;
            Object cachedBuy = composer.I();
            if (openerChanged || cachedBuy == empty) {
                cachedBuy = new OpenShopBotFirst(uriOpener);
                composer.c0(cachedBuy);
            }
            D1.a_2 action = (D1.a_2) cachedBuy;
            composer.q(false);
            // Passing 0 leaves both slots empty, so actionButton probes both str and action
            // itself.
            actionButton(str, action, composer, 0);
            composer.q(false);
        } else {
            composer.S(1761976601);
            // Paid case: daysLeft stays null when there is no expiry or when parsing fails, and
            // then the remaining-days line is not shown.
            String expiresAt = access.getExpiresAt();
            Integer daysLeft = null;
            if (expiresAt != null) {
                Object result;
                try {
                    // The pattern has no time-zone field and the format is set to UTC, so the text
                    // from M1.e_2.F0(19, expiresAt) is read as UTC time.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = format.parse(M1.e_2.F0(19, expiresAt));
                    int days = (int) ((date.getTime() - System.currentTimeMillis()) / 86400000L);
                    result = days < 0 ? 0 : days;
                } catch (Throwable e) {
                    // Any Throwable from the parse, including a ParseException on malformed text,
                    // is caught here and wrapped with f1.i_2.j.
                    result = f1.i_2.j(e);
                }
                // result is read as an Integer only when it is not a q1.i_2; otherwise daysLeft
                // stays null.
                if (!(result instanceof q1.i_2)) {
                    daysLeft = (Integer) result;
                }
            }
            // Includes 0, so an expired or same-day subscription also counts as expiring soon.
            boolean expiringSoon = daysLeft != null && daysLeft.intValue() <= 3;
            S.h_2 verticalAlignment = S.b_2.n;
            r.M_2 rowPolicy = r.L_2.a(r.l_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = composer.P;
            n0_2 rowLocalMap = composer.m();
            S.q_2 rowMaterialized = S.a_2.d(composer, companion);
            r0.j_2.c.getClass();
            r0.n_2 rowConstructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(rowConstructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, rowPolicy);
            G.d_2.P(r0.i_2.d, composer, rowLocalMap);
            r0.h_2 rowSetHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), rowKeyHash)) {
                B.m_2.k(rowKeyHash, composer, rowKeyHash, rowSetHash);
            }
            G.d_2.P(r0.i_2.c, composer, rowMaterialized);
            // The title takes the row's weight from r.N_2.a(rowScope), which pushes the date text
            // to the right edge.
            T0_2.b("Подписка активна", r.N_2.a(rowScope), Palette.success, a.a_2.N(15), null, F0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            composer.S(1761976966);
            if (access.getExpiresAt() != null) {
                // The date shown comes from formatDate, which uses only the date part of the
                // timestamp; the time and zone are not used.
                T0_2.b("до " + formatDate(access.getExpiresAt()), null, Palette.textSecondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.q(false);
            composer.q(true);
            composer.S(1761977160);
            if (daysLeft != null) {
                String days = formatDays(daysLeft);
                // Worked example: daysLeft = 2 gives "Осталось 2 дня — не забудьте продлить" in
                // Palette.warning, and daysLeft = 10 gives "Осталось 10 дней" in
                // Palette.textMuted.
                String remaining = "Осталось " + days + (expiringSoon ? " — не забудьте продлить" : "");
                T0_2.b(remaining, null, expiringSoon ? Palette.warning : Palette.textMuted, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.q(false);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
            trafficUsage(access.getTrafficUsed(), access.getTrafficLimit(), composer, 0);
            // offer renewal when the subscription ends soon or 90% of the traffic is used
            if (expiringSoon || access.getTrafficLimit() > 0L && access.getTrafficUsed() >= access.getTrafficLimit() * 0.9) {
                r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
                composer.S(1761977785);
                boolean openerChanged = (((changed & 7168) ^ 3072) > 2048 && composer.f(uriOpener)) || (changed & 3072) == 2048;
                Object cachedRenew = composer.I();
                if (openerChanged || cachedRenew == empty) {
                    cachedRenew = new OpenShopBotSecond(uriOpener);
                    composer.c0(cachedRenew);
                }
                D1.a_2 onRenew = (D1.a_2) cachedRenew;
                composer.q(false);
                // 6 fills the literal string's slot, and the action's slot 1 stays empty, so
                // actionButton probes onRenew itself.
                actionButton("Продлить в боте", onRenew, composer, 6);
            }
            composer.q(false);
        }
        // Closes the card column. The link row after it is built for every branch, including the
        // logged-out one.
        composer.q(true);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, gap));
        S.q_2 linksModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
        // The link row uses r.i_2(8) as its arrangement and S.b_2.m for vertical alignment.
        r.M_2 linksPolicy = r.L_2.a(new r.i_2(8), S.b_2.m, composer, 6);
        int linksKeyHash = composer.P;
        n0_2 linksLocalMap = composer.m();
        S.q_2 linksMaterialized = S.a_2.d(composer, linksModifier);
        r0.j_2.c.getClass();
        r0.n_2 linksConstructor = r0.i_2.b;
        composer.W();
        if (composer.O_3) {
            composer.l(linksConstructor);
        } else {
            composer.f0();
        }
        G.d_2.P(r0.i_2.e, composer, linksPolicy);
        G.d_2.P(r0.i_2.d, composer, linksLocalMap);
        r0.h_2 linksSetHash = r0.i_2.f;
        if (composer.O_3 || !E1.k_2.a(composer.I(), linksKeyHash)) {
            B.m_2.k(linksKeyHash, composer, linksKeyHash, linksSetHash);
        }
        G.d_2.P(r0.i_2.c, composer, linksMaterialized);
        S.q_2 botWeight = r.N_2.a(rowScope);
        composer.S(1761978056);
        // The uriOpener bits are computed once and reused by all three chips. Each chip still has
        // its own cache slot and its own S/q group, so rebuilding one does not depend on the
        // others.
        int openerBits = (changed & 7168) ^ 3072;
        boolean botChanged = (openerBits > 2048 && composer.f(uriOpener)) || (changed & 3072) == 2048;
        Object cachedBot = composer.I();
        if (botChanged || cachedBot == empty) {
            cachedBot = new OpenShopBotThird(uriOpener);
            composer.c0(cachedBot);
        }
        D1.a_2 onBot = (D1.a_2) cachedBot;
        composer.q(false);
        // Each chip takes a weight from r.N_2.a(rowScope), so the three chips divide the row width
        // among themselves.
        chipButton("Бот", botWeight, onBot, composer, 6);
        S.q_2 supportWeight = r.N_2.a(rowScope);
        composer.S(1761978135);
        boolean supportChanged = (openerBits > 2048 && composer.f(uriOpener)) || (changed & 3072) == 2048;
        Object cachedSupport = composer.I();
        if (supportChanged || cachedSupport == empty) {
            cachedSupport = new OpenHelpBot(uriOpener);
            composer.c0(cachedSupport);
        }
        D1.a_2 onSupport = (D1.a_2) cachedSupport;
        composer.q(false);
        chipButton("Поддержка", supportWeight, onSupport, composer, 6);
        S.q_2 chatWeight = r.N_2.a(rowScope);
        composer.S(1761978212);
        boolean chatChanged = (openerBits > 2048 && composer.f(uriOpener)) || (changed & 3072) == 2048;
        Object cachedChat = composer.I();
        if (chatChanged || cachedChat == empty) {
            cachedChat = new OpenChatLink(uriOpener);
            composer.c0(cachedChat);
        }
        D1.a_2 onChat = (D1.a_2) cachedChat;
        composer.q(false);
        chipButton("Чат", chatWeight, onChat, composer, 6);
        composer.q(true);
        s0_2 scope = composer.s();
        if (scope != null) {
            // All six arguments and the caller's changed are kept in AccessCardContent when
            // composer.s() is non-null.
            scope.d = new AccessCardContent(loggedIn, access, mainActivityProvider, uriOpener, dispatchLambda, dispatchLambda2, changed);
        }
    }
    /**
     * Shows the logo, the app title and a menu button in one row; tapping the button opens a
     * dropdown whose items use the five callbacks. The six slots run from loggedIn (slot 0) to
     * dispatchLambda2 (slot 5, mask 458752).
     */
    public static final void headerSection(final boolean loggedIn, final MainActivityProvider mainActivityProvider, final DispatchLambda dispatchLambda, final D1.a_2 action, final D1.a_2 action2, final DispatchLambda dispatchLambda2, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(-1481524855);
        if ((changed & 14) == 0) {
            dirty = (composer.g(loggedIn) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.h(mainActivityProvider) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.h(dispatchLambda) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.h(action) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.h(action2) ? 16384 : 8192;
        }
        // Worked example: with changed = 0 and all six queries false, dirty =
        // 2+16+128+1024+8192+65536 = 74898, which matches the 374491 mask test, so the body is
        // skipped only if composer.z() is true.
        if ((((458752 & changed) == 0 ? dirty | (composer.h(dispatchLambda2) ? 131072 : 65536) : dirty) & 374491) == 74898 && composer.z()) {
            composer.N();
        } else {
            composer.S(-88334451);
            Object cachedMenu = composer.I();
            G.W_2 empty = G.l_2.a;
            // menuOpen is created once, starting from Boolean.FALSE, and the same object is then
            // shared by the open action, the close action and DropdownMenuContent.
            if (cachedMenu == empty) {
                cachedMenu = G.d_2.I(Boolean.FALSE, G.W_2.i);
                composer.c0(cachedMenu);
            }
            G.c0_2 menuOpen = (G.c0_2) cachedMenu;
            composer.q(false);
            S.n_2 companion = S.n_2.a;
            S.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
            S.h_2 verticalAlignment = S.b_2.n;
            r.M_2 rowPolicy = r.L_2.a(r.l_2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, fillWidth);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.P(setMeasurePolicy, composer, rowPolicy);
            r0.h_2 setLocalMap = r0.i_2.d;
            G.d_2.P(setLocalMap, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.P(setModifier, composer, materialized);
            r.N_2 rowScope = r.N_2.a_3;
            r1.w_2.c(f1.p_2.v(R.drawable.ic_logo, composer), androidx.compose.foundation.layout.c_2.h(28), null, null, 0.0F, null, composer, 440, 120);
            float smallGap = 8;
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(smallGap));
            // The title takes the row weight, which pushes the menu box to the end of the row.
            T0_2.b("Sample VPN", r.N_2.a(rowScope), Palette.textPrimary, a.a_2.N(19), null, F0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            // The menu box holds both the button and the dropdown, so the menu is placed relative
            // to the button.
            p0.G_2 boxPolicy = r.p_2.e(S.b_2.d, false);
            int boxKeyHash = composer.P;
            n0_2 boxLocalMap = composer.m();
            S.q_2 boxMaterialized = S.a_2.d(composer, companion);
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(setMeasurePolicy, composer, boxPolicy);
            G.d_2.P(setLocalMap, composer, boxLocalMap);
            if (composer.O_3 || !E1.k_2.a(composer.I(), boxKeyHash)) {
                B.m_2.k(boxKeyHash, composer, boxKeyHash, setHash);
            }
            G.d_2.P(setModifier, composer, boxMaterialized);
            S.q_2 menuButtonModifier = androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.c_2.h(36), w.e_2.a(smallGap)), Palette.surface, Z.L_2.a_3);
            composer.S(-616588134);
            Object cachedOpen = composer.I();
            // Both StateAction objects (15 and 16) are built only when their slot is empty and are
            // never rebuilt. This works because menuOpen itself stays the same object.
            if (cachedOpen == empty) {
                cachedOpen = new app.ui.StateAction(menuOpen, 15);
                composer.c0(cachedOpen);
            }
            D1.a_2 openMenu = (D1.a_2) cachedOpen;
            composer.q(false);
            S.q_2 clickableButton = androidx.compose.foundation.a_2.c(menuButtonModifier, false, null, openMenu, 7);
            p0.G_2 buttonPolicy = r.p_2.e(S.b_2.h, false);
            int buttonKeyHash = composer.P;
            n0_2 buttonLocalMap = composer.m();
            S.q_2 buttonMaterialized = S.a_2.d(composer, clickableButton);
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(setMeasurePolicy, composer, buttonPolicy);
            G.d_2.P(setLocalMap, composer, buttonLocalMap);
            if (composer.O_3 || !E1.k_2.a(composer.I(), buttonKeyHash)) {
                B.m_2.k(buttonKeyHash, composer, buttonKeyHash, setHash);
            }
            G.d_2.P(setModifier, composer, buttonMaterialized);
            T0_2.b("⋯", null, Palette.textSecondary, a.a_2.N(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.q(true);
            // expanded is read from menuOpen on each pass, so a change to menuOpen is picked up by
            // the next D.t_2.a call.
            boolean expanded = (Boolean) menuOpen.getValue();
            composer.S(-616587936);
            Object cachedClose = composer.I();
            if (cachedClose == empty) {
                cachedClose = new app.ui.StateAction(menuOpen, 16);
                composer.c0(cachedClose);
            }
            D1.a_2 closeMenu = (D1.a_2) cachedClose;
            composer.q(false);
            D.t_2.a(expanded, closeMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    O.f_2.b(546557914, new DropdownMenuContent(action2, loggedIn, action, dispatchLambda, mainActivityProvider, dispatchLambda2, menuOpen), composer), composer, 48, 48);
            composer.q(true);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new HeaderSectionRestart(loggedIn, mainActivityProvider, dispatchLambda, action, action2, dispatchLambda2, changed);
        }
    }
    /**
     * Shows a "Трафик" row with a used/limit text. When the limit is positive, it also shows a
     * progress bar and a remaining-bytes line. Both long values are probed with composer.e, using
     * slots 0 and 1.
     */
    public static final void trafficUsage(final long trafficUsed, final long trafficLimit, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(-2025545783);
        if ((changed & 14) == 0) {
            dirty = changed | (composer.e(trafficUsed) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((((changed & 112) == 0 ? dirty | (composer.e(trafficLimit) ? 32 : 16) : dirty) & 91) == 18 && composer.z()) {
            composer.N();
        } else {
            S.h_2 verticalAlignment = S.b_2.n;
            S.n_2 companion = S.n_2.a;
            r.M_2 rowPolicy = r.L_2.a(r.l_2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, companion);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.P(setMeasurePolicy, composer, rowPolicy);
            r0.h_2 setLocalMap = r0.i_2.d;
            G.d_2.P(setLocalMap, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.P(setModifier, composer, materialized);
            r.N_2 rowScope = r.N_2.a_3;
            long mutedColor = Palette.textMuted;
            long labelSize = a.a_2.N(12);
            T0_2.b("Трафик", r.N_2.a(rowScope), mutedColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
            long zero = 0L;
            String used = formatBytes(trafficUsed);
            // Worked example: 1.5 GiB used out of 10 GiB gives "1.5 ГБ из 10.0 ГБ". With a limit
            // of 0 it gives "1.5 ГБ · без ограничений". The decimal separator follows the default
            // locale.
            T0_2.b(trafficLimit > 0L ? used + " из " + formatBytes(trafficLimit)
                    : used.concat(" · без ограничений"),
                    null, Palette.textSecondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.q(true);
            if (trafficLimit > 0L) {
                // Float division of used by limit, passed to a.a_2.q together with the bounds 0.0F
                // and 1.0F before it sets the fill width.
                float progress = a.a_2.q((float) trafficUsed / trafficLimit, 0.0F, 1.0F);
                float barHeight = 6;
                r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, barHeight));
                S.q_2 barModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), barHeight);
                float barRadius = 3;
                S.q_2 clippedBar = j0.c_2.v(barModifier, w.e_2.a(barRadius));
                long trackColor = Palette.track;
                F0.a_2 shape = Z.L_2.a_3;
                S.q_2 trackModifier = androidx.compose.foundation.a_2.a(clippedBar, trackColor, shape);
                p0.G_2 boxPolicy = r.p_2.e(S.b_2.d, false);
                int boxKeyHash = composer.P;
                n0_2 boxLocalMap = composer.m();
                S.q_2 boxMaterialized = S.a_2.d(composer, trackModifier);
                composer.W();
                if (composer.O_3) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                G.d_2.P(setMeasurePolicy, composer, boxPolicy);
                G.d_2.P(setLocalMap, composer, boxLocalMap);
                if (composer.O_3 || !E1.k_2.a(composer.I(), boxKeyHash)) {
                    B.m_2.k(boxKeyHash, composer, boxKeyHash, setHash);
                }
                G.d_2.P(setModifier, composer, boxMaterialized);
                r.p_2.a(androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(companion,
                        progress), barHeight), w.e_2.a(barRadius)), progress >= 0.9F ? Palette.danger : Palette.accent, shape), composer, 0);
                composer.q(true);
                // Usage above the limit would give a negative remainder, so 0 is used instead.
                // Worked example: 10 GiB minus 9.5 GiB leaves 536870912 bytes, shown as "Осталось
                // 512 МБ".
                long remaining = trafficLimit - trafficUsed;
                String remainingText = "Осталось ".concat(formatBytes(remaining >= 0L ? remaining : zero));
                long remainingSize = a.a_2.N(12);
                T0_2.b(remainingText, androidx.compose.foundation.layout.a_2.h(companion, 0.0F, 4, 0.0F, 0.0F, 13), mutedColor, remainingSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            }
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new DurationContent(trafficUsed, trafficLimit, changed);
        }
    }
    /**
     * Shows a warning-bordered card with two lines of text and a claim button that calls
     * dispatchLambda. dispatchLambda is the only slot.
     */
    public static final void noAccessNotice(final DispatchLambda dispatchLambda, G.p_2 composer, final int changed) {
        int dirty;
        composer.U(-626415818);
        if ((changed & 14) == 0) {
            dirty = (composer.h(dispatchLambda) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            S.n_2 companion = S.n_2.a;
            S.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
            float radius = 10;
            S.q_2 background = androidx.compose.foundation.a_2.a(j0.c_2.v(fillWidth, w.e_2.a(radius)), Palette.surface, Z.L_2.a_3);
            long warningColor = Palette.warning;
            S.q_2 cardModifier = androidx.compose.foundation.layout.a_2.e(r1.w_2.h(background, 1, warningColor, w.e_2.a(radius)), 14);
            r.d_2 arrangement = r.l_2.a;
            r.u_2 columnPolicy = r.s_2.a(S.b_2.p, composer, 0);
            int compositeKeyHash = composer.P;
            n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, cardModifier);
            r0.j_2.c.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(r0.i_2.e, composer, columnPolicy);
            G.d_2.P(r0.i_2.d, composer, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKeyHash)) {
                B.m_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // The title uses the same warningColor as the border.
            T0_2.b("Похоже, у оператора включены белые списки", null, warningColor, a.a_2.N(15), null, F0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 4));
            T0_2.b("Обычные серверы и Telegram сейчас недоступны. Получите бесплатно 1 ГБ на 3 дня через сервер обхода белых списков — без входа и без ограничений по приложениям.", null, Palette.textSecondary, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, radius));
            // (dirty << 3) & 112 moves dispatchLambda's bits from slot 0 to actionButton's slot 1,
            // and | 6 covers the literal label.
            actionButton("Получить 1 ГБ бесплатно", dispatchLambda, composer, (dirty << 3) & 112 | 6);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new NoAccessNoticeRestart(changed, 3, dispatchLambda);
        }
    }
    /**
     * Writes value into state through setValue, with no check against the current value.
     */
    public static final void setBooleanState(G.c0_2 state, boolean value) {
        state.setValue(value);
    }
    // Russian plural form: 1 день, 2 дня, 5 дней
    public static final String formatDays(int count) {
        // Worked examples: 21 gives "день", 11 and 111 give "дней", 22 gives "дня", 12 and 14 give
        // "дней", and 0 gives "дней". Callers here pass only values clamped to 0 or more.
        int lastDigit = count % 10;
        int lastTwoDigits = count % 100;
        return count + " " + (lastDigit == 1 && lastTwoDigits != 11 ? "день"
                : 2 <= lastDigit && lastDigit < 5 && (12 > lastTwoDigits || lastTwoDigits >= 15) ? "дня" : "дней");
    }
    /**
     * Worked example: 1610612736 bytes, which is 1.5 × 1073741824, gives "1.5 ГБ" with one
     * decimal, while megabytes and kilobytes are rounded to whole numbers. 300 bytes gives "0 КБ".
     * The decimal separator follows the default locale.
     */
    public static final String formatBytes(long bytes) {
        return bytes >= 1073741824L
                ? String.format("%.1f ГБ", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E09)}, 1))
                : bytes >= 1048576L
                ? String.format("%.0f МБ", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.048576E06)}, 1))
                : String.format("%.0f КБ", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1024.0)}, 1));
    }
    // turns the yyyy-MM-dd prefix into dd.MM.yyyy
    public static final String formatDate(String iso) {
        // When the list from M1.e_2.z0 does not have exactly three parts, the whole input string
        // is returned as it came in.
        List list = M1.e_2.z0(M1.e_2.F0(10, iso), new String[]{"-"}, 0, 6);
        if (list.size() == 3) {
            Object day = list.get(2);
            Object month = list.get(1);
            Object year = list.get(0);
            iso = day + "." + month + "." + year;
        }
        return iso;
    }
}
