// Compose UI stand-in for the code's name modifiers.Alignments: start = Alignment.Start.
package modifiers;

public final class Alignments {
    public static final S.g_2 start = S.b_2.p;

    private Alignments() {}
}
