// Compose UI stand-in for the code's name ui.Modifier: Modifier (holds the real one).
package ui;

public final class Modifier extends S.q_2 {
    public Modifier(androidx.compose.ui.Modifier m) { super(m); }
}
