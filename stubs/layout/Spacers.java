// Compose foundation stand-in for the code's name layout.Spacers: Spacer(modifier).
package layout;

public final class Spacers {
    private Spacers() {}

    public static void spacer(G.p_2 c, modifiers.Chain m) { r.e_2.a(c, m); }
}
