/*
 * Holds the header menu's item labels as static values built when the class is first loaded. Each
 * one wraps a MenuItemLabel that draws its fixed text through T0_2.b. The string inside each
 * field, not the field's name, tells which menu item it labels.
 */
package app.vpn.ui;

import D.T0_2;

/** Labels of the header menu's items. */
public final class ComposableSingletons {
    public static final O.a_2 dismissItemLabel = new O.a_2(-1530215042, false, new MenuItemLabel("Добавить сервер"));
    public static final O.a_2 extraItemLabel = new O.a_2(1364593181, false, new MenuItemLabel("Код друга"));
    public static final O.a_2 editItemLabel = new O.a_2(-35631012, false, new MenuItemLabel("Выйти"));
    public static final O.a_2 toggleImportItemLabel = new O.a_2(859111451, false, new MenuItemLabel("Вход через Telegram"));
    public static final O.a_2 removeItemLabel = new O.a_2(-541114534, false, new MenuItemLabel("Вход по почте"));

    private ComposableSingletons() {
    }

    /** One menu item's text. */
    public static final class MenuItemLabel extends E1.l_2 implements D1.e_2 {
        public final String text;

        public MenuItemLabel(String text) {
            super(2);
            this.text = text;
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
            G.p_2 composer = (G.p_2) composerArg;
            if ((((Number) changed).intValue() & 11) != 2 || !composer.z()) {
                T0_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
                composer.N();
            }
            return q1.m_2.a;
        }
    }
}
