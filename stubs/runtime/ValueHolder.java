// Compose runtime stand-in for the code's name runtime.ValueHolder: State.
package runtime;

public interface ValueHolder extends androidx.compose.runtime.State {
}
