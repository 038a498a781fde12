package W1;

// app.ui.MainActivityProvider under the name the server screen uses.
public interface MainActivityProvider extends actions.PromptAction {
}
