package theme;

import app.vpn.ui.Palette;

/** Text colours of the dialogs' lists. */
public final class AppColors {
    public static final long textPrimary = Palette.textPrimary;
    public static final long textSecondary = Palette.textSecondary;

    private AppColors() {
    }
}
