// Kotlin stdlib stand-in for the shrunk name N1.t_2: NoWhenBranchMatchedException.
package N1;

public final class t_2 extends kotlin.NoWhenBranchMatchedException {
}
