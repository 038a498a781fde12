// Compose foundation stand-in for the code's name layout.Arrangements: top = Arrangement.Top.
package layout;

public final class Arrangements {
    public static final VerticalArrangement top = new VerticalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());

    private Arrangements() {}
}
