/*
 * Draws one fixed text label for a button, chosen by index. Each of the eight shared constants
 * carries an index from 0 to 7, and c switches on it to pick the string passed to T0_2.b. Every
 * case follows the same steps: it casts the three arguments and passes the scope to E1.k_2.e. It
 * then either draws the text or calls composer.N(), depending on the changed flags and
 * composer.z(). The constants hold nothing beyond their index, so one instance can serve any
 * number of buttons.
 */
package app.ui;

import D.T0_2;

// Label content for text buttons; the index selects the label.
public final class ButtonTextContent extends E1.l_2 implements D1.f_2 {
    /**
     * Every constant passes arity 3, matching the three arguments c takes. Indexes run from 0 to 7
     * in declaration order, and indexes 3, 4 and 6 all produce the same text.
     */
    public static final ButtonTextContent openBotLabel = new ButtonTextContent(3, 0);
    public static final ButtonTextContent closeLabel = new ButtonTextContent(3, 1);
    public static final ButtonTextContent applyLabel = new ButtonTextContent(3, 2);
    public static final ButtonTextContent cancelLabel = new ButtonTextContent(3, 3);
    public static final ButtonTextContent secondCancelLabel = new ButtonTextContent(3, 4);
    public static final ButtonTextContent addLabel = new ButtonTextContent(3, 5);
    public static final ButtonTextContent thirdCancelLabel = new ButtonTextContent(3, 6);
    public static final ButtonTextContent pasteLabel = new ButtonTextContent(3, 7);
    /**
     * The index is set once in the constructor and read only by the switch in c; a value outside 0
     * to 6 falls to the default branch.
     */
    public final int index;

    public ButtonTextContent(int arity, int index) {
        super(arity);
        this.index = index;
    }

    // Skips drawing when recomposition can be skipped.
    @Override
    public final Object c(Object scope, Object composerObj, Object changedObj) {
        // The switch only picks the string; every branch otherwise makes the same calls with the
        // same fixed arguments, so changing a shared argument means editing all eight branches.
        switch (this.index) {
            case 0:
                r.N_2 rowScope = (r.N_2) scope;
                G.p_2 composer = (G.p_2) composerObj;
                // changedObj must be a Number; anything else makes this cast throw
                // ClassCastException before anything is drawn.
                int intValue = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope, "$this$TextButton");
                // Mask 81 keeps bits 0, 4 and 6 of the flags, and drawing is skipped only when bit
                // 4 alone of those is set and composer.z() is true. Example: flags 16 give 16 & 81
                // = 16, so z() decides; flags 0 give 0 and flags 17 give 17, so the text is drawn.
                if ((intValue & 81) != 16 || !composer.z()) {
                    T0_2.b("Открыть бота", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.N();
                    break;
                }
            case 1:
                r.N_2 rowScope2 = (r.N_2) scope;
                G.p_2 composer2 = (G.p_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope2, "$this$TextButton");
                if ((intValue2 & 81) != 16 || !composer2.z()) {
                    T0_2.b("Закрыть", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    composer2.N();
                    break;
                }
            case 2:
                r.N_2 rowScope3 = (r.N_2) scope;
                G.p_2 composer3 = (G.p_2) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope3, "$this$TextButton");
                if ((intValue3 & 81) != 16 || !composer3.z()) {
                    T0_2.b("Применить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.N();
                    break;
                }
            case 3:
                r.N_2 rowScope4 = (r.N_2) scope;
                G.p_2 composer4 = (G.p_2) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope4, "$this$TextButton");
                if ((intValue4 & 81) != 16 || !composer4.z()) {
                    T0_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.N();
                    break;
                }
            case 4:
                r.N_2 rowScope5 = (r.N_2) scope;
                G.p_2 composer5 = (G.p_2) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope5, "$this$TextButton");
                if ((intValue5 & 81) != 16 || !composer5.z()) {
                    T0_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.N();
                    break;
                }
            case 5:
                r.N_2 rowScope6 = (r.N_2) scope;
                G.p_2 composer6 = (G.p_2) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope6, "$this$TextButton");
                if ((intValue6 & 81) != 16 || !composer6.z()) {
                    T0_2.b("Добавить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.N();
                    break;
                }
            case 6:
                r.N_2 rowScope7 = (r.N_2) scope;
                G.p_2 composer7 = (G.p_2) composerObj;
                int intValue7 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope7, "$this$TextButton");
                if ((intValue7 & 81) != 16 || !composer7.z()) {
                    T0_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    composer7.N();
                    break;
                }
            // This branch catches index 7, pasteLabel, and any unlisted index, so an index such as
            // 9 also draws this text.
            default:
                r.N_2 rowScope8 = (r.N_2) scope;
                G.p_2 composer8 = (G.p_2) composerObj;
                int intValue8 = ((Number) changedObj).intValue();
                E1.k_2.e(rowScope8, "$this$TextButton");
                if ((intValue8 & 81) != 16 || !composer8.z()) {
                    T0_2.b("Вставить из буфера", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    composer8.N();
                    break;
                }
        }
        // Every path, drawn or skipped, returns the same q1.m_2.a value.
        return q1.m_2.a;
    }
}
