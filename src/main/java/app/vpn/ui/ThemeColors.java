/*
 * Hint text colour for dialogs, copied from Palette.textSecondary when the class initialises.
 */
package app.vpn.ui;

/** Colour of hint texts in dialogs. */
public final class ThemeColors {
    public static final long hintTextColor = Palette.textSecondary;

    private ThemeColors() {
    }
}
