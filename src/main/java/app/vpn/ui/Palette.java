/*
 * A fixed set of app colours, each built once at class load from a 32-bit ARGB literal by
 * Compose's Color() and kept as the packed long. Kotlin callers rebuild a Color from it, as
 * selectableRow does with toULong(). ThemeColors and VpnTheme copy their values from these fields.
 */
package app.vpn.ui;

import androidx.compose.ui.graphics.ColorKt;

/** The app's colours (dark theme), as packed Color values. */
public final class Palette {
    public static final long background = ColorKt.Color(0xFF0F1115);
    public static final long surface = ColorKt.Color(0xFF1C2027);
    public static final long card = ColorKt.Color(0xFF161A20);
    public static final long border = ColorKt.Color(0xFF2A303A);
    /**
     * track has the same value as border but is its own constant, so changing one leaves the other
     * as it is.
     */
    public static final long track = ColorKt.Color(0xFF2A303A);
    public static final long accent = ColorKt.Color(0xFF3B82F6);
    public static final long success = ColorKt.Color(0xFF22C55E);
    public static final long warning = ColorKt.Color(0xFFF59E0B);
    public static final long danger = ColorKt.Color(0xFFEF4444);
    public static final long textPrimary = ColorKt.Color(0xFFF3F4F6);
    public static final long textSecondary = ColorKt.Color(0xFFB4BAC4);
    public static final long textMuted = ColorKt.Color(0xFF7D8592);

    private Palette() {
    }
}
