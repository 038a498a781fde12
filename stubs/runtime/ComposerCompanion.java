// Compose runtime stand-in for the code's name runtime.ComposerCompanion: Composer.Companion (EMPTY = Composer.Empty).
package runtime;

public final class ComposerCompanion {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {}
}
