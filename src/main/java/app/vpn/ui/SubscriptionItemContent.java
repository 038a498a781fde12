/*
 * Lays out one subscription row in a lazy list. A full-width row holds a text column with the
 * title and, for managed subscriptions, an expiry line; a refresh button follows, then a delete
 * button only for unmanaged ones. The row and the column are emitted by the same steps: get a
 * measure policy, read composer.P and composer.m(), call composer.W, choose composer.l or
 * composer.f0 by composer.O_3, then apply the policy, locals, key and modifier through G.d_2.P. A
 * button handler is rebuilt when composer.f returns true for its callback or for the subscription,
 * or when composer.I yields the G.l_2.a marker.
 */
package app.vpn.ui;

import app.core.ComposeHelpers;
import actions.SubscriptionAction;
import app.ui.SubscriptionRemover;

import ru.drabevel.vpn.core.CustomServers;

public final class SubscriptionItemContent extends E1.l_2 implements D1.f_2 {
    public final SubscriptionAction $onRefresh;
    public final CustomServers.Subscription $sub;
    public final SubscriptionRemover $onDelete;

    public SubscriptionItemContent(SubscriptionAction subscriptionRefresher, CustomServers.Subscription subscription, SubscriptionRemover subscriptionRemover) {
        super(3);
        this.$onRefresh = subscriptionRefresher;
        this.$sub = subscription;
        this.$onDelete = subscriptionRemover;
    }

    @Override
    public final Object c(Object receiver, Object composerValue, Object changedValue) {
        s.c_2 lazyItemScope = (s.c_2) receiver;
        G.p_2 composer = (G.p_2) composerValue;
        int $changed = ((Number) changedValue).intValue();
        E1.k_2.e(lazyItemScope, "$this$item");
        // A masked $changed of 16 together with a true composer.z() skips the whole row and calls
        // composer.N(); for example, 0 or 17 draws it.
        if (($changed & 81) != 16 || !composer.z()) {
            S.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(S.n_2.a, 1.0F);
            // gap is used twice: as the fifth argument of the row modifier and as the size handed
            // to c_2.l for the spacer between the two buttons.
            float gap = 6;
            S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.h(fillWidth, 0.0F, 14, 0.0F, gap, 5);
            S.h_2 verticalAlignment = S.b_2.n;
            r.M_2 rowMeasurePolicy = r.L_2.a(r.l_2.a, verticalAlignment, composer, 48);
            int compoKey = composer.P;
            G.n0_2 compositionLocalMap = composer.m();
            S.q_2 materializedRow = S.a_2.d(composer, rowModifier);
            r0.n_2 nodeConstructor = r0.i_2.b;
            composer.W();
            // When composer.O_3 is set, nodeConstructor goes to composer.l; otherwise composer.f0
            // runs. The same flag also forces the key hash step that follows.
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.f0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.P(setMeasurePolicy, composer, rowMeasurePolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.P(setLocals, composer, compositionLocalMap);
            r0.h_2 setKeyHash = r0.i_2.f;
            // The key hash is applied when composer.O_3 is set or when the value from composer.I
            // differs from compoKey.
            if (composer.O_3 || !E1.k_2.a(composer.I(), compoKey)) {
                ComposeHelpers.setCompositeKeyHash(compoKey, composer, compoKey, setKeyHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.P(setModifier, composer, materializedRow);
            // The column repeats the row's steps with its own policy, locals and key, reusing
            // nodeConstructor and the setters taken from r0.i_2 for the row.
            S.q_2 columnModifier = r.N_2.a(r.N_2.a_3);
            r.u_2 columnMeasurePolicy = r.s_2.a(S.b_2.p, composer, 0);
            int compoKey2 = composer.P;
            G.n0_2 compositionLocalMap2 = composer.m();
            S.q_2 materializedColumn = S.a_2.d(composer, columnModifier);
            composer.W();
            if (composer.O_3) {
                composer.l(nodeConstructor);
            } else {
                composer.f0();
            }
            G.d_2.P(setMeasurePolicy, composer, columnMeasurePolicy);
            G.d_2.P(setLocals, composer, compositionLocalMap2);
            if (composer.O_3 || !E1.k_2.a(composer.I(), compoKey2)) {
                ComposeHelpers.setCompositeKeyHash(compoKey2, composer, compoKey2, setKeyHash);
            }
            G.d_2.P(setModifier, composer, materializedColumn);
            CustomServers.Subscription subscription = this.$sub;
            // The title starts with a shield emoji for managed subscriptions and a clipboard emoji
            // for the rest, followed by the name.
            D.T0_2.b((subscription.getManaged() ? "🛡 " : "📋 ") + subscription.getName(), null, AppColors.titleColor, a.a_2.N(13), null,
                    F0.l_2.g, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
            composer.S(556954821);
            if (subscription.getManaged()) {
                // A null expiry gives an empty suffix, so the managed line shows only its fixed
                // label. Otherwise the date passes through VpnScreens.formatDate and follows a dot
                // separator and the word meaning until.
                String expiresAt = subscription.getExpiresAt();
                String expirySuffix = expiresAt != null ? " · до " + VpnScreens.formatDate(expiresAt) : "";
                D.T0_2.b("Подписка Example Net".concat(expirySuffix), null, AppColors.subtitleColor, a.a_2.N(11),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.q(false);
            // The q(false) pairs with composer.S(556954821). This q(true) and the final one match
            // the column's and the row's composer.W calls, in reverse order of opening.
            composer.q(true);
            composer.S(556955131);
            // The two composer.f results are joined with the non-short-circuit |, so both checks
            // always run, even when the first one is already true.
            boolean invalid$iv$iv$iv = composer.f(this.$onRefresh) | composer.f(subscription);
            Object rememberedValue = composer.I();
            G.W_2 it$iv$iv$iv = G.l_2.a;
            if (invalid$iv$iv$iv || rememberedValue == it$iv$iv$iv) {
                Object value$iv$iv$iv = new RefreshSubscriptionAction(this.$onRefresh, subscription);
                composer.c0(value$iv$iv$iv);
                rememberedValue = value$iv$iv$iv;
            }
            composer.q(false);
            ServerScreensKt.pingButton("Обновить", (D1.a_2) rememberedValue, composer, 6);
            composer.S(-1832010520);
            // composer.S(-1832010520) runs whatever the subscription is and is matched by the
            // composer.q(false) after the block. Managed subscriptions skip both the spacer and
            // the delete button.
            if (!subscription.getManaged()) {
                r.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(gap));
                composer.S(556955401);
                // As with refresh, both checks run, so a changed subscription with the same
                // $onDelete still gets a new DeleteSubscriptionAction.
                boolean invalid$iv$iv$iv$iv = composer.f(this.$onDelete) | composer.f(subscription);
                Object rememberedValue2 = composer.I();
                if (invalid$iv$iv$iv$iv || rememberedValue2 == it$iv$iv$iv) {
                    Object value$iv$iv$iv$iv = new DeleteSubscriptionAction(this.$onDelete, subscription);
                    composer.c0(value$iv$iv$iv$iv);
                    rememberedValue2 = value$iv$iv$iv$iv;
                }
                composer.q(false);
                ServerScreensKt.pingButton("Удалить", (D1.a_2) rememberedValue2, composer, 6);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.N();
        }
        return q1.m_2.a;
    }
}
