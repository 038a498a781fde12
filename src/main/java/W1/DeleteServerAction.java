package W1;

// app.ui.DeleteServerAction under the name the server screen uses.
public interface DeleteServerAction extends actions.CustomServerAction {
}
