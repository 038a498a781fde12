/*
 * Dialog background and snackbar text copy Palette values at class initialisation.
 * snackbarBackground is a separate literal equal to Palette.border's, so changing border leaves it
 * as is.
 */
package app.vpn.ui;

import androidx.compose.ui.graphics.ColorKt;

/** Colours of the dialogs and the snackbar. */
public final class VpnTheme {
    public static final long dialogBackground = Palette.surface;
    public static final long snackbarBackground = ColorKt.Color(0xFF2A303A);
    public static final long snackbarContent = Palette.textPrimary;

    private VpnTheme() {
    }
}
