// Kotlin stdlib stand-in for the shrunk name D1.f_2: Function3, whose invoke the code names c.
package D1;

public interface f_2 extends kotlin.jvm.functions.Function3 {
    Object c(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) { return c(p1, p2, p3); }
}
