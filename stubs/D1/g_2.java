// Kotlin stdlib stand-in for the shrunk name D1.g_2: Function4, whose invoke the code names b.
package D1;

public interface g_2 extends kotlin.jvm.functions.Function4 {
    Object b(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) { return b(p1, (Comparable) p2, p3, p4); }
}
