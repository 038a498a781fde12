/*
 * Draws one fixed title, hint or placeholder text chosen by index. It is the two-argument
 * counterpart of ButtonTextContent: invoke takes only the composer and the changed flags, with no
 * scope argument. Each of the eight shared constants carries an index from 0 to 7, and the switch
 * picks the string passed to T0_2.b. When the masked flags equal 2 and composer.z() is true,
 * composer.N() is called and nothing is drawn.
 */
package app.ui;

import D.T0_2;

// Text content for titles, hints and placeholders; the index selects the text.
public final class HintTextContent extends E1.l_2 implements D1.e_2 {
    /**
     * All constants pass arity 2, matching invoke's two arguments, and each index from 0 to 7
     * yields its own distinct text.
     */
    public static final HintTextContent emailLoginLabel = new HintTextContent(2, 0);
    public static final HintTextContent routingLabel = new HintTextContent(2, 1);
    public static final HintTextContent friendCodeLabel = new HintTextContent(2, 2);
    public static final HintTextContent enterCodeLabel = new HintTextContent(2, 3);
    public static final HintTextContent telegramLoginLabel = new HintTextContent(2, 4);
    public static final HintTextContent telegramHintText = new HintTextContent(2, 5);
    public static final HintTextContent addServerLabel = new HintTextContent(2, 6);
    public static final HintTextContent linkPlaceholder = new HintTextContent(2, 7);
    /**
     * The index is fixed at construction; values other than 0 to 6 reach the default branch.
     */
    public final int index;

    public HintTextContent(int arity, int index) {
        super(arity);
        this.index = index;
    }

    // Skips drawing when recomposition can be skipped.
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the string differs between branches; the remaining arguments of T0_2.b are
        // identical in all eight, including the trailing 6, 0 and 131070.
        switch (this.index) {
            case 0:
                G.p_2 composer = (G.p_2) composerObj;
                // composerObj must be a G.p_2 and changedObj a Number, otherwise these casts throw
                // ClassCastException.
                int intValue = ((Number) changedObj).intValue();
                // Mask 11 keeps bits 0, 1 and 3, and the skip path needs bit 1 alone of those set.
                // Example: flags 2 give 2 & 11 = 2, so composer.z() decides; flags 3 give 3 and
                // flags 10 give 10, so the text is drawn.
                if ((intValue & 11) != 2 || !composer.z()) {
                    T0_2.b("Вход по почте", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.N();
                    break;
                }
            case 1:
                G.p_2 composer2 = (G.p_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 11) != 2 || !composer2.z()) {
                    T0_2.b("Маршрутизация", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    composer2.N();
                    break;
                }
            case 2:
                G.p_2 composer3 = (G.p_2) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 11) != 2 || !composer3.z()) {
                    T0_2.b("Код друга", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.N();
                    break;
                }
            case 3:
                G.p_2 composer4 = (G.p_2) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 11) != 2 || !composer4.z()) {
                    T0_2.b("Введите код", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.N();
                    break;
                }
            case 4:
                G.p_2 composer5 = (G.p_2) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                if ((intValue5 & 11) != 2 || !composer5.z()) {
                    T0_2.b("Вход через Telegram", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.N();
                    break;
                }
            case 5:
                G.p_2 composer6 = (G.p_2) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                if ((intValue6 & 11) != 2 || !composer6.z()) {
                    T0_2.b("Откроется бот @example_vpn_helper — нажмите в нём «Start». После подтверждения вход произойдёт сам.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.N();
                    break;
                }
            case 6:
                G.p_2 composer7 = (G.p_2) composerObj;
                int intValue7 = ((Number) changedObj).intValue();
                if ((intValue7 & 11) != 2 || !composer7.z()) {
                    T0_2.b("Добавить сервер", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    composer7.N();
                    break;
                }
            // This branch covers index 7, linkPlaceholder, which ServerInputContent passes into
            // o0.a through ComposableCache.linkPlaceholderContent; any unlisted index also lands
            // here.
            default:
                G.p_2 composer8 = (G.p_2) composerObj;
                int intValue8 = ((Number) changedObj).intValue();
                if ((intValue8 & 11) != 2 || !composer8.z()) {
                    T0_2.b("vless://… или https://…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    composer8.N();
                    break;
                }
        }
        // Both the draw path and the skip path end here with the same q1.m_2.a result.
        return q1.m_2.a;
    }
}
