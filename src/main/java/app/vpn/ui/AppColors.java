/*
 * Gives the server screen and the dialog lists their own colour names. Most fields alias a Palette
 * entry, read when AppColors is first loaded. Two fields come from ARGB literals through Compose's
 * Color. Several names share one Palette value, so changing that entry changes all of its aliases.
 */
package app.vpn.ui;

import androidx.compose.ui.graphics.ColorKt;

/** The server screen's and the dialog lists' colours: the same palette under the names they use. */
public final class AppColors {
    public static final long text = ColorKt.Color(0xFFFFFFFF);
    public static final long surface = Palette.background;
    public static final long heading = Palette.textPrimary;
    /**
     * accent and primary both read Palette.accent, just as heading, titleColor and textPrimary
     * share Palette.textPrimary.
     */
    public static final long accent = Palette.accent;
    public static final long primary = Palette.accent;
    public static final long subtle = Palette.card;
    public static final long selected = ColorKt.Color(0xFF1E2B40);
    public static final long border = Palette.border;
    public static final long secondary = Palette.textSecondary;
    public static final long good = Palette.success;
    public static final long warn = Palette.warning;
    public static final long bad = Palette.danger;
    public static final long titleColor = Palette.textPrimary;
    public static final long subtitleColor = Palette.textMuted;
    public static final long textPrimary = Palette.textPrimary;
    public static final long textSecondary = Palette.textSecondary;

    private AppColors() {
    }
}
