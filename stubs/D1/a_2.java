// Kotlin stdlib stand-in for the shrunk name D1.a_2: Function0.
package D1;

public interface a_2 extends kotlin.jvm.functions.Function0 {
}
