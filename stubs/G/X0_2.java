// Compose stand-in for the shrunk name G.X0_2: State<Color> (getValue gives the boxed colour as Z.u_2).
package G;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class X0_2 {
    private static final MethodHandle UNBOX;
    static {
        try {
            UNBOX = MethodHandles.publicLookup().findVirtual(Color.class, "unbox-impl", MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final State real;

    public X0_2(State real) { this.real = real; }

    /**
     * Unlike State.getValue, which gives the Color itself, this gives its packed long wrapped in
     * Z.u_2.
     */
    public Object getValue() {
        try {
            return new Z.u_2((long) UNBOX.invokeExact((Color) real.getValue()));
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
