/*
 * Builds the body of the login dialog as a two-argument composable lambda, and kind picks which
 * part to build. Kind 0 draws the confirm text button: a click runs LoginLambda kind 0 over the
 * same activity, input holder and emailStep, and the label comes from ButtonTextLambda kind 0. Any
 * other kind emits a column with an instruction text, a spacer and an outlined text field bound to
 * the input holder. Payload has a different type for each: the MainActivity for kind 0, and the
 * pending email string otherwise.
 */
package app.ui;

import material.Texts;
import material.TextFields;
import material.Buttons;

import runtime.MutableHolder;
import runtime.LocalsMap;

import ru.drabevel.vpn.MainActivity;

public final class CodeEntryContent extends lang.ArityLambda implements functions.BinaryAction {
    public final int kind;
    public final boolean emailStep;
    public final Object payload;
    public final MutableHolder input;

    public CodeEntryContent(boolean emailStep, Object payload, MutableHolder input, int kind) {
        super(2);
        this.kind = kind;
        this.emailStep = emailStep;
        this.payload = payload;
        this.input = input;
    }

    @Override // functions.BinaryAction
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result = base.NoValue.INSTANCE;
        MutableHolder input = this.input;
        Object payload = this.payload;
        boolean emailStep = this.emailStep;
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) composerArg;
                // The button is emitted unless the masked flags equal 2 and the composer can skip.
                // The other kind uses the same test.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.isSkipping()) {
                    Buttons.textButton(new LoginLambda(0, (MainActivity) payload, input, emailStep), null, false, null, null, null, null, null, null, composables.LambdaCache.remember(1743799973, new ButtonTextLambda(0, emailStep), composer), composer, 805306368);
                } else {
                    composer.skipGroup();
                }
                return result;
            default:
                G.p_2 composer2 = (G.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.isSkipping()) {
                    modifiers.EmptyChain chain = modifiers.EmptyChain.INSTANCE;
                    layout.VerticalArrangement arrangement = layout.Arrangements.top;
                    layout.ColumnPolicy policy = layout.Columns.policy(modifiers.Alignments.start, composer2, 0);
                    int keyHash = composer2.keyHash;
                    LocalsMap locals = composer2.currentLocals();
                    modifiers.Chain materialized = modifiers.ChainMaterializer.materialize(composer2, chain);
                    nodes.NodeFactory factory = nodes.NodeSetters.factory;
                    // Starts the column's layout node. On insertion a node is created from the
                    // factory, and later passes reuse the existing node.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    runtime.Updaters.set(nodes.NodeSetters.policy, composer2, policy);
                    runtime.Updaters.set(nodes.NodeSetters.locals, composer2, locals);
                    nodes.KeyHashSetter keyHashSetter = nodes.NodeSetters.keyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so a recomposition with no change skips the update.
                    if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        hashing.KeyHashes.update(keyHash, composer2, keyHash, keyHashSetter);
                    }
                    runtime.Updaters.set(nodes.NodeSetters.chain, composer2, materialized);
                    Texts.text(emailStep ? "Укажите почту, привязанную в боте @example_login_bot (кнопка «📧 Почта для входа в приложение»)." : "Отправили код на " + ((String) payload) + ". Введите 6 цифр из письма. Нет письма — проверьте «Спам».", null, app.vpn.ui.Palette.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    layout.Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(chain, 10));
                    String value = (String) input.getValue();
                    modifiers.Chain fieldChain = androidx.compose.foundation.layout.c_2.b(chain, 1.0F);
                    composer2.startGroup(1515538074);
                    // The change handler is rebuilt only when a different input holder arrives or
                    // nothing is remembered yet. Otherwise the stored StateUpdateAction is reused,
                    // so typed text keeps going into the same holder.
                    boolean changed = composer2.changed(input);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction(input, 1);
                        composer2.updateRemembered(remembered);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) remembered;
                    composer2.endGroup(false);
                    TextFields.outlined(value, onValueChange, fieldChain, false, false, null, null, composables.LambdaCache.remember(-895298404, new PlaceholderTextLambda(emailStep), composer2), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer2, 12583296, 12582912, 0, 8257400);
                    // Closes the column opened by startNode. The remember group above was closed
                    // separately with false.
                    composer2.endGroup(true);
                } else {
                    composer2.skipGroup();
                }
                return result;
        }
    }
}
