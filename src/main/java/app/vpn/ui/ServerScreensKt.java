/*
 * Draws the server-list screen and the small pieces it is built from. The screen is a header row
 * with back, ping and add controls, above a list whose content comes from ServerListContent. The
 * pieces are text buttons, an upper-cased section label and a server row that can show a ping
 * reading, a remove button and a selection marker. Every function starts with composer.U(constant)
 * and ends by giving the scope from composer.s() a restart object built from its own arguments.
 * Each helper except serverScreen folds the caller's flags and the composer's comparisons into a
 * dirty mask, three bits per parameter starting at bit 1, and can skip its body when nothing
 * changed.
 */
package app.vpn.ui;

import D.T0_2;

import G.n0_2;
import G.s0_2;


import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.DeleteServerAction;
import app.ui.DeleteSubscriptionAction;
import app.ui.DispatchLambda;
import app.ui.MainActions;
import app.ui.MainActivityProvider;
import app.ui.RefreshSubscriptionAction;
import app.ui.ServerInputLambda;

import ru.drabevel.vpn.core.Api;

public abstract class ServerScreensKt {
    /**
     * Draws text at size N(22) inside a box of size 40 with corner value 8, with onClick attached
     * to the modifier chain. Both callers, the back arrow in serverScreen and the remove cross in
     * serverItem, pass 6 in the text slot because their text is a constant.
     */
    public static final void symbolButton(String text, D1.a_2 onClick, G.p_2 composer, int changed) {
        composer.U(674446869);
        int dirty;
        // The text slot is bits 1–3. When the caller left it empty, composer.f(text) chooses 4 or
        // 2; otherwise the caller's bits are kept unchanged. The onClick slot, bits 4–6, is filled
        // the same way with 32 or 16.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // Mask 0x5b keeps bit 0 plus the low and high bit of each slot, and 18 is 2 | 16. Skipping
        // is possible only when both slots read that way and composer.z() is true. A caller's 6 in
        // the text slot masks to 2, so a constant text always counts as unchanged.
        if ((dirty & 0x5b) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 modifier = androidx.compose.foundation.a_2.c(j0.c_2.v(androidx.compose.foundation.layout.c_2.h(40),
                    w.e_2.a(8)), false, null, onClick, 7);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.h, false);
            int compositeKey = composer.P;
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
            r0.h_2 setCompositeKey = r0.i_2.f;
            // The composite-key setter runs only on the O_3 path, or when composer.I() no longer
            // equals the key read from composer.P before the node was opened.
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKey)) {
                B.m_2.k(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            // Only the text slot of dirty is forwarded, because text is also the first argument of
            // T0_2.b.
            T0_2.b(text, null, AppColors.text, a.a_2.N(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131058);
            composer.q(true);
        }
        // Register the restart lambda so this composable can be recomposed on its own.
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ServerButtonRestart(text, onClick, changed, 2);
        }
    }

    /**
     * Lays out the whole server page: a root box with the surface colour, a column inside it, a
     * header row, and then f1.p_2.a given a ServerListContent that holds the lists, selection
     * state, pings and row callbacks. Unlike the helpers, this function has no skip test, so each
     * call runs the entire body. Its eighteen parameters are spread over changed (the first ten)
     * and changed1 (the rest).
     */
    public static final void serverScreen(boolean accessVisible, Api.Access access, List custom, List subs,
            String selected, ServerInputLambda callbacks, D1.a_2 onBack, MainActivityProvider content,
            D1.a_2 onAdd, DeleteServerAction onDelete, RefreshSubscriptionAction onRefreshSub,
            DeleteSubscriptionAction onDeleteSub, Map pings, boolean pinging, DispatchLambda onPing,
            MainActions onBulkSelect, boolean selecting, MainActions onSelectAll, G.p_2 composer, int changed,
            int changed1) {
        // Only these six arguments pass through E1.k_2.e with their names. Access, callbacks,
        // content and the remaining handlers go on to the children without that call.
        E1.k_2.e(custom, "custom");
        E1.k_2.e(subs, "subs");
        E1.k_2.e(selected, "selected");
        E1.k_2.e(onBack, "onBack");
        E1.k_2.e(onAdd, "onAdd");
        E1.k_2.e(pings, "pings");
        composer.U(878472967);
        S.n_2 modifierCompanion = S.n_2.a;
        S.q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        long background = AppColors.surface;
        F0.a_2 rectangleShape = Z.L_2.a_3;
        S.q_2 rootModifier = androidx.compose.foundation.a_2.a(fillMaxSize, background, rectangleShape);
        p0.G_2 rootPolicy = r.p_2.e(S.b_2.e, false);
        int rootKey = composer.P;
        n0_2 rootLocals = composer.m();
        S.q_2 rootMaterialized = S.a_2.d(composer, rootModifier);
        r0.j_2.c.getClass();
        r0.n_2 constructor = r0.i_2.b;
        // Opens the root node. The same sequence repeats for the column, the header row and the
        // add box: W(), the O_3 branch, the setter calls, then the key check. The constructor and
        // setters captured here are reused each time.
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        r0.h_2 setMeasurePolicy = r0.i_2.e;
        G.d_2.P(setMeasurePolicy, composer, rootPolicy);
        r0.h_2 setLocals = r0.i_2.d;
        G.d_2.P(setLocals, composer, rootLocals);
        r0.h_2 setCompositeKey = r0.i_2.f;
        if (composer.O_3 || !E1.k_2.a(composer.I(), rootKey)) {
            B.m_2.k(rootKey, composer, rootKey, setCompositeKey);
        }
        r0.h_2 setModifier = r0.i_2.c;
        G.d_2.P(setModifier, composer, rootMaterialized);
        // The column's modifier is c_2.m(560) chained with fillMaxSize. Its children are the
        // header row and, after it, the list.
        S.q_2 columnModifier = androidx.compose.foundation.layout.c_2.m(560).d(fillMaxSize);
        r.d_2 arrangement = r.l_2.a;
        r.u_2 columnPolicy = r.s_2.a(S.b_2.p, composer, 0);
        int columnKey = composer.P;
        n0_2 columnLocals = composer.m();
        S.q_2 columnMaterialized = S.a_2.d(composer, columnModifier);
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        G.d_2.P(setMeasurePolicy, composer, columnPolicy);
        G.d_2.P(setLocals, composer, columnLocals);
        if (composer.O_3 || !E1.k_2.a(composer.I(), columnKey)) {
            B.m_2.k(columnKey, composer, columnKey, setCompositeKey);
        }
        G.d_2.P(setModifier, composer, columnMaterialized);
        S.q_2 headerWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
        float gap = 8;
        S.q_2 headerModifier = androidx.compose.foundation.layout.a_2.f(headerWidth, gap, gap);
        S.h_2 verticalCenter = S.b_2.n;
        r.M_2 headerPolicy = r.L_2.a(r.l_2.a, verticalCenter, composer, 48);
        int headerKey = composer.P;
        n0_2 headerLocals = composer.m();
        S.q_2 headerMaterialized = S.a_2.d(composer, headerModifier);
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        G.d_2.P(setMeasurePolicy, composer, headerPolicy);
        G.d_2.P(setLocals, composer, headerLocals);
        if (composer.O_3 || !E1.k_2.a(composer.I(), headerKey)) {
            B.m_2.k(headerKey, composer, headerKey, setCompositeKey);
        }
        G.d_2.P(setModifier, composer, headerMaterialized);
        r.N_2 rowScope = r.N_2.a_3;
        // onBack is parameter 6, so its flags sit in bits 19–21 (0x380000) of changed. Shifting
        // right by 15 moves them to 0x70, the onClick slot of symbolButton, and | 6 marks the
        // constant arrow text.
        symbolButton("‹", onBack, composer, changed >> 15 & 0x70 | 6);
        long titleColor = AppColors.heading;
        long titleSize = a.a_2.N(18);
        F0.l_2 titleWeight = F0.l_2.h;
        T0_2.b("Серверы", r.N_2.a(rowScope), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199686, 0, 131024);
        // onPing is the fifth parameter held in changed1, so its slot is bits 13–15 (0xe000). A
        // shift of 9 moves it into pingButton's onClick slot (0x70). The text slot is left at 0
        // because the label depends on pinging, so pingButton compares the label itself.
        pingButton(pinging ? "Пинг…" : "Пинг", onPing, composer, changed1 >> 9 & 0x70);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(gap));
        // The add control is onAdd attached to an accent-coloured chain with corner value gap,
        // padded with 14 and gap. onAdd is also handed to ServerListContent below.
        S.q_2 addModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.c(
                androidx.compose.foundation.a_2.a(j0.c_2.v(modifierCompanion, w.e_2.a(gap)), AppColors.accent,
                        rectangleShape), false, null, onAdd, 7), 14, gap);
        p0.G_2 addPolicy = r.p_2.e(S.b_2.d, false);
        int addKey = composer.P;
        n0_2 addLocals = composer.m();
        S.q_2 addMaterialized = S.a_2.d(composer, addModifier);
        composer.W();
        if (composer.O_3) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        G.d_2.P(setMeasurePolicy, composer, addPolicy);
        G.d_2.P(setLocals, composer, addLocals);
        if (composer.O_3 || !E1.k_2.a(composer.I(), addKey)) {
            B.m_2.k(addKey, composer, addKey, setCompositeKey);
        }
        G.d_2.P(setModifier, composer, addMaterialized);
        T0_2.b("+ Добавить", null, Z.u_2.c, a.a_2.N(13), null, F0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200070, 0, 131026);
        // This q(true) and the next close the add box and then the header row, mirroring the order
        // of their W() calls. The two after the list close the column and then the root. Keep this
        // balance when adding nodes.
        composer.q(true);
        r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(gap));
        composer.q(true);
        f1.p_2.a(androidx.compose.foundation.layout.a_2.g(fillMaxSize, 16, 0.0F, 2), null, null, false, null, null,
                null, false,
                new ServerListContent(accessVisible, access, selecting, custom, subs, selected, onBulkSelect,
                        content, callbacks, pings, onSelectAll, onAdd, onDelete, onRefreshSub, onDeleteSub),
                composer, 6);
        composer.q(true);
        composer.q(true);
        // Register the restart lambda so this composable can be recomposed on its own.
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ServerListSectionContent(accessVisible, access, custom, subs, selected, callbacks,
                    onBack, content, onAdd, onDelete, onRefreshSub, onDeleteSub, pings, pinging, onPing, onBulkSelect,
                    selecting, onSelectAll, changed, changed1);
        }
    }

    /**
     * Built the same way as symbolButton, but with a primary-coloured background, corner value 6,
     * padding of 10 and 5, and text size N(12). Its skip test and flag slots match symbolButton
     * exactly.
     */
    public static final void pingButton(String text, D1.a_2 onClick, G.p_2 composer, int changed) {
        composer.U(843436556);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 modifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.a_2.a(j0.c_2.v(S.n_2.a, w.e_2.a(6)), AppColors.primary, Z.L_2.a_3),
                    false, null, onClick, 7), 10, 5);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.d, false);
            int compositeKey = composer.P;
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
            r0.h_2 setCompositeKey = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKey)) {
                B.m_2.k(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            T0_2.b(text, null, AppColors.text, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131058);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            // Tagged 3. symbolButton uses tag 2 and actionButton tag 1, so all three share
            // ServerButtonRestart.
            scope.d = new ServerButtonRestart(text, onClick, changed, 3);
        }
    }

    /**
     * A full-width text button on the subtle colour with corner value 10 and padding of 14.
     * onClick may be null.
     */
    public static final void actionButton(String text, D1.a_2 onClick, G.p_2 composer, int changed) {
        composer.U(594476566);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // composer.h still receives onClick when it is null, so a null handler also ends up with
        // 32 or 16 in its slot and can take part in skipping.
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.z()) {
            composer.N();
        } else {
            S.q_2 background = androidx.compose.foundation.a_2.a(j0.c_2.v(
                    androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F), w.e_2.a(10)), AppColors.subtle,
                    Z.L_2.a_3);
            // Only clickable when a click handler is given.
            S.q_2 modifier = androidx.compose.foundation.layout.a_2.e(onClick != null
                    ? androidx.compose.foundation.a_2.c(background, false, null, onClick, 7) : background, 14);
            p0.G_2 measurePolicy = r.p_2.e(S.b_2.d, false);
            int compositeKey = composer.P;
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
            r0.h_2 setCompositeKey = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), compositeKey)) {
                B.m_2.k(compositeKey, composer, compositeKey, setCompositeKey);
            }
            G.d_2.P(r0.i_2.c, composer, materialized);
            T0_2.b(text, null, AppColors.text, a.a_2.N(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131058);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ServerButtonRestart(text, onClick, changed, 1);
        }
    }

    public static final void upperCaseLabel(String text, G.p_2 composer, int changed) {
        composer.U(2142794852);
        // This is the single-parameter form of the skip test. Mask 0xb covers bit 0 and bits 1 and
        // 3 of the text slot, and 2 means text compared equal. A caller passing 6 also masks to 2.
        if ((((changed & 0xe) == 0 ? (composer.f(text) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.z()) {
            composer.N();
        } else {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is. Otherwise
            // rules such as the Turkish dotted i could change the label.
            String upperCase = text.toUpperCase(Locale.ROOT);
            E1.k_2.d(upperCase, "toUpperCase(...)");
            long color = AppColors.secondary;
            long size = a.a_2.N(12);
            F0.l_2 weight = F0.l_2.g;
            T0_2.b(upperCase, androidx.compose.foundation.layout.a_2.h(S.n_2.a, 0.0F, 18, 0.0F, 8, 5), color, size,
                    null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new UpperCaseLabelRestart(changed, 4, text);
        }
    }

    /**
     * Draws one server row: the icon, then a title over a subtitle, then an optional ping reading,
     * an optional remove cross and a marker when selected. The whole row is clickable through
     * onClick. Bits 4, 5 and 6 of defaults mark onRemove, pings and pingKey as omitted.
     */
    public static final void serverItem(String icon, String title, String subtitle, boolean selected,
            D1.a_2 onRemove, Map pings, String pingKey, D1.a_2 onClick, G.p_2 composer, int changed, int defaults) {
        composer.U(-1623492603);
        int dirty;
        // The slots for icon, title, subtitle and selected are bits 1–3, 4–6, 7–9 and 10–12.
        // selected goes through composer.g instead of composer.f.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(subtitle) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.g(selected) ? 2048 : 1024;
        }
        // 0x10 is bit 4, matching onRemove's parameter index. When it is set, 0x6000 writes 6 into
        // the remove slot (bits 13–15), so the value is not compared.
        int removeDefault = defaults & 0x10;
        D1.a_2 remove;
        if (removeDefault != 0) {
            dirty |= 0x6000;
            remove = onRemove;
        } else if ((0xe000 & changed) == 0) {
            remove = onRemove;
            dirty |= composer.h(onRemove) ? 16384 : 8192;
        } else {
            remove = onRemove;
        }
        int pingsDefault = defaults & 0x20;
        // When pings is omitted, only the low bit of its slot (0x10000) is set. A supplied map is
        // never compared by the composer.
        if (pingsDefault != 0) {
            dirty |= 0x10000;
        }
        int keyDefault = defaults & 0x40;
        String key;
        if (keyDefault != 0) {
            // 0x180000 writes 6 into the key slot (bits 19–21), just as 0x6000 does for remove.
            dirty |= 0x180000;
            key = pingKey;
        } else if ((0x380000 & changed) == 0) {
            key = pingKey;
            dirty |= composer.f(pingKey) ? 1048576 : 524288;
        } else {
            key = pingKey;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composer.h(onClick) ? 8388608 : 4194304;
        }
        Map pingMap;
        // 4793490 is 0x492492: the low bit of each of the eight slots, which is 2, 16, 128 and so
        // on. Mask 0x16db6db checks bit 0 and each slot's low and high bit. Because a supplied
        // pings map is never compared, skipping also requires pingsDefault == 32, meaning pings
        // was omitted.
        if (pingsDefault == 32 && (0x16db6db & dirty) == 4793490 && composer.z()) {
            composer.N();
            pingMap = pings;
        } else {
            // Apply defaults for omitted arguments.
            remove = removeDefault != 0 ? null : remove;
            // Omitted arguments get their defaults: remove becomes null, pings an empty map and
            // key null. With null, the ping and remove parts below are simply left out.
            pingMap = pingsDefault != 0 ? kotlin.collections.MapsKt.emptyMap() : pings;
            key = keyDefault != 0 ? null : key;
            S.n_2 modifierCompanion = S.n_2.a;
            S.q_2 padded = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F), 0.0F, 4, 1);
            float corner = 10;
            S.q_2 clipped = j0.c_2.v(padded, w.e_2.a(corner));
            // Selection changes both the fill (selected or subtle) and the border (accent or
            // border colour). The border is drawn at width 1 with the same corner value 10 as the
            // clip.
            long background = selected ? AppColors.selected : AppColors.subtle;
            F0.a_2 rectangleShape = Z.L_2.a_3;
            S.q_2 clickable = androidx.compose.foundation.a_2.c(r1.w_2.h(
                    androidx.compose.foundation.a_2.a(clipped, background, rectangleShape), 1,
                    selected ? AppColors.accent : AppColors.border, w.e_2.a(corner)), false, null, onClick, 7);
            float spacing = 12;
            S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.f(clickable, 14, spacing);
            S.h_2 verticalCenter = S.b_2.n;
            r.M_2 rowPolicy = r.L_2.a(r.l_2.a, verticalCenter, composer, 48);
            int rowKey = composer.P;
            n0_2 rowLocals = composer.m();
            S.q_2 rowMaterialized = S.a_2.d(composer, rowModifier);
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
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.P(setLocals, composer, rowLocals);
            r0.h_2 setCompositeKey = r0.i_2.f;
            if (composer.O_3 || !E1.k_2.a(composer.I(), rowKey)) {
                B.m_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.P(setModifier, composer, rowMaterialized);
            r.N_2 rowScope = r.N_2.a_3;
            // The icon is passed 0L as its colour. Only the icon slot of dirty is forwarded.
            T0_2.b(icon, null, 0L, a.a_2.N(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, dirty & 0xe | 0xc00, 0, 131062);
            r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(spacing));
            S.q_2 columnModifier = r.N_2.a(rowScope);
            r.u_2 columnPolicy = r.s_2.a(S.b_2.p, composer, 0);
            int columnKey = composer.P;
            n0_2 columnLocals = composer.m();
            S.q_2 columnMaterialized = S.a_2.d(composer, columnModifier);
            composer.W();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            G.d_2.P(setMeasurePolicy, composer, columnPolicy);
            G.d_2.P(setLocals, composer, columnLocals);
            if (composer.O_3 || !E1.k_2.a(composer.I(), columnKey)) {
                B.m_2.k(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.P(setModifier, composer, columnMaterialized);
            // dirty >> 3 & 0xe moves the title slot (0x70) down to bits 1–3. The subtitle below
            // uses >> 6 to move its 0x380 slot the same way.
            T0_2.b(title, null, AppColors.heading, a.a_2.N(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composer, dirty >> 3 & 0xe | 0xc00, 3120, 120818);
            T0_2.b(subtitle, null, AppColors.secondary, a.a_2.N(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, dirty >> 6 & 0xe | 0xc00, 0, 131058);
            composer.q(true);
            // The ping, remove and marker blocks are each wrapped in S(key) … q(false), whether or
            // not their body runs, so the calls stay balanced in both cases.
            composer.S(1990497427);
            // A reading is shown only when key is non-null and pingMap has an entry for it. An
            // entry whose value is null still shows, as "нет ответа".
            if (key != null && pingMap.containsKey(key)) {
                Integer ping = (Integer) pingMap.get(key);
                String pingText;
                if (ping == null || (pingText = ping.intValue() + " мс") == null) {
                    pingText = "нет ответа";
                }
                // Latency colour: below 150 ms good, below 300 ms warning, otherwise bad.
                long pingColor = ping == null ? AppColors.bad
                        : ping.intValue() < 150 ? AppColors.good : ping.intValue() < 300 ? AppColors.warn : AppColors.bad;
                long pingSize = a.a_2.N(12);
                // Example: 120 gives "120 мс" in the good colour, 200 gives the warn colour, and
                // 300 or a null value gives the bad colour.
                T0_2.b(pingText, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 8, 0.0F, 2), pingColor,
                        pingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                        131056);
            }
            composer.q(false);
            composer.S(1990497918);
            if (remove != null) {
                // The remove slot, bits 13–15 (0xe000), shifted right by 9 lands in symbolButton's
                // onClick slot (0x70). | 6 marks the constant "✕".
                symbolButton("✕", remove, composer, dirty >> 9 & 0x70 | 6);
            }
            composer.q(false);
            composer.S(361512235);
            // The selection marker is an accent box of size 10 with corner value 5, placed after
            // the other row content.
            if (selected) {
                r.p_2.a(androidx.compose.foundation.a_2.a(j0.c_2.v(androidx.compose.foundation.layout.c_2.h(corner),
                        w.e_2.a(5)), AppColors.accent, rectangleShape), composer, 0);
            }
            composer.q(false);
            composer.q(true);
        }
        s0_2 scope = composer.s();
        if (scope != null) {
            // The restart object keeps the original changed and defaults, so the same defaults
            // apply again on a rerun. remove, pingMap and key are already resolved at this point.
            scope.d = new InputFieldContent(icon, title, subtitle, selected, remove, pingMap, key, onClick,
                    changed, defaults);
        }
    }
}
