// Kotlin stdlib stand-in for the shrunk name D1.c_2: Function1.
package D1;

public interface c_2 extends kotlin.jvm.functions.Function1 {
}
