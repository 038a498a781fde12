package theme;

/** Muted text colour of the dialogs. */
public final class Palette {
    public static final long muted = app.vpn.ui.Palette.textMuted;

    private Palette() {
    }
}
