package W1;

// app.ui.MainActions under the name the server screen uses.
public interface MainActions extends actions.ListAction {
}
