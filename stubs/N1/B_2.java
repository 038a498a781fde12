// kotlinx.coroutines stand-in for the shrunk name N1.B_2: CoroutineScope.
package N1;

public interface B_2 extends kotlinx.coroutines.CoroutineScope {
}
