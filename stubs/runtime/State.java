// Compose runtime stand-in for the code's name runtime.State: State.
package runtime;

public interface State extends androidx.compose.runtime.State {
}
