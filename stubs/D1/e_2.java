// Kotlin stdlib stand-in for the shrunk name D1.e_2: Function2.
package D1;

public interface e_2 extends kotlin.jvm.functions.Function2 {
}
