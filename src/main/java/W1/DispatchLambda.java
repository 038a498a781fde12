package W1;

// app.ui.DispatchLambda under the name the server screen uses.
public interface DispatchLambda extends actions.HeaderContent {
}
